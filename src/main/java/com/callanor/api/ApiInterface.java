/*
 * Declares the backend's HTTP endpoints as Retrofit service methods. Retrofit turns each call into
 * a Call whose URL is the method's relative path resolved against the base URL of the Retrofit
 * instance that built the proxy. @Query arguments go into the query string, and @Body objects are
 * serialized to JSON by the Gson converter those instances register. Nothing is sent until the
 * Call is executed or enqueued, and a Call can run only once, so a retry needs clone(). A non-2xx
 * status still completes the Call, with a null body and an error body set. Most GET methods also
 * take a caller-supplied time string.
 */
package com.callanor.api;

import com.callanor.model.AutoReload;
import com.callanor.model.ChargerIssue;
import com.callanor.model.CreditCard;
import com.callanor.model.CurrentScreen;
import com.callanor.model.DriverGroup;
import com.callanor.model.EV;
import com.callanor.model.Favourite;
import com.callanor.model.Filter;
import com.callanor.model.NotifyMe;
import com.callanor.model.OCPP;
import com.callanor.model.Payment;
import com.callanor.model.PromoCode;
import com.callanor.model.RFID;
import com.callanor.model.RatingsAndReview;
import com.callanor.model.ServerFailed;
import com.callanor.model.Settings;
import com.callanor.model.TripPlanner;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * The Register body is written to JSON from its fields. register, otpVerification, login and
     * validateUser all decode their reply into the same UserData type.
     */
    @POST("auth/register")
    Call<UserResponse.UserData> register(@Body UserRquest.Register register);

    @POST("auth/otpVerification")
    Call<UserResponse.UserData> otpVerification(@Body UserRquest.Login login);

    @POST("auth/login")
    Call<UserResponse.UserData> login(@Body UserRquest.Login login);

    @POST("auth/validate")
    Call<UserResponse.UserData> validateUser(@Body UserRquest.Validate validate);

    /**
     * The Validate body type is shared with validateUser and resetPassword, and only the path
     * decides what the server does with it.
     */
    @POST("auth/resendOTP")
    Call<InfoResponse.Status> resendOTP(@Body UserRquest.Validate validate);

    /**
     * The three guest authorize methods take the same PreAuthorization body and return the same
     * status type. They differ only in the path segment before /authorizeAmount.
     */
    @POST("guest/stripe/authorizeAmount")
    Call<InfoResponse.GuestAuthorizationStatus> stripeGuestAuthorizationAmount(@Body Payment.PreAuthorization preAuthorization);

    @POST("guest/razorpay/authorizeAmount")
    Call<InfoResponse.GuestAuthorizationStatus> razorpayGuestAuthorizationAmount(@Body Payment.PreAuthorization preAuthorization);

    @POST("guest/freeven/authorizeAmount")
    Call<InfoResponse.GuestAuthorizationStatus> freevenGuestAuthorizationAmount(@Body Payment.PreAuthorization preAuthorization);

    @POST("auth/resetPassword")
    Call<InfoResponse.Status> resetPassword(@Body UserRquest.Validate validate);

    @GET("user")
    Call<UserResponse.UserData> user(@Query("uuid") String uuid, @Query("time") String time);

    /**
     * orgId is a primitive int, so it is always sent. For example, orgId 3 becomes orgId=3, and
     * the six parameters appear in declaration order.
     */
    @GET("info/config")
    Call<InfoResponse.Configuration> config(@Query("orgId") int orgId, @Query("uuid") String uuid, @Query("deviceType") String deviceType, @Query("timeZone") String timeZone, @Query("timeZoneOffset") String timeZoneOffset, @Query("time") String time);

    @POST("changePassword")
    Call<InfoResponse.Status> changePassword(@Body UserRquest.ChangePassword changePassword);

    @GET("settings")
    Call<UserResponse.SettingsData> getSettings(@Query("uuid") String uuid, @Query("orgId") int orgId, @Query("time") String time);

    @POST("settings")
    Call<InfoResponse.Status> setSettings(@Body Settings settings);

    /**
     * A DELETE whose data travels only in the query string. No request body is sent.
     */
    @DELETE("logout")
    Call<InfoResponse.Status> logout(@Query("uuid") String uuid, @Query("deviceToken") String deviceToken);

    @POST("contactUs")
    Call<InfoResponse.Status> contactUs(@Body CommonRquest.ContactUs contactUs);

    /**
     * The path "user" is shared with the GET user call and the DELETE deleteUser call. Only the
     * HTTP verb picks the operation.
     */
    @PUT("user")
    Call<InfoResponse.Status> updateUser(@Body UserRquest.UpdateProfile updateProfile);

    @GET("info/network")
    Call<InfoResponse.NetworkList> networks(@Query("orgId") int orgId, @Query("time") String time);

    @PUT("twoFactorAuthentication")
    Call<InfoResponse.Status> twoFactorAuthentication(@Body UserRquest.TwoFactorAuthentication twoFactorAuthentication);

    /**
     * stripe/card backs three methods: GET lists the cards, POST adds one with a StripePayment
     * body, and DELETE removes the one named by cardId.
     */
    @GET("stripe/card")
    Call<UserResponse.CreditCardList> stripeCardList(@Query("uuid") String uuid, @Query("time") String time);

    @PUT("stripe/defaultCard")
    Call<InfoResponse.Status> stripeDefaultCard(@Body CreditCard creditCard);

    @POST("stripe/card")
    Call<InfoResponse.Status> stripeAddCard(@Body Payment.StripePayment stripePayment);

    @DELETE("stripe/card")
    Call<InfoResponse.Status> deleteStripeCard(@Query("cardId") String cardId, @Query("uuid") String uuid);

    /**
     * These three methods share the StripePayment body type and the status reply. Only the path
     * tells them apart.
     */
    @POST("stripe/addAmountWithSavingCard")
    Call<InfoResponse.Status> stripeAddAmountWithSavingCard(@Body Payment.StripePayment stripePayment);

    @POST("stripe/addAmountWithExistingCard")
    Call<InfoResponse.Status> stripeAddAmountWithExistingCard(@Body Payment.StripePayment stripePayment);

    @POST("stripe/addAmountWithoutSavingCard")
    Call<InfoResponse.Status> stripeAddAmountWithoutSavingCard(@Body Payment.StripePayment stripePayment);

    @POST("stripe/googlePay")
    Call<InfoResponse.Status> googlePayWithStripe(@Body Payment.GooglePayWithStripe googlePayWithStripe);

    @GET("stripe/payDueAmount")
    Call<InfoResponse.Status> payDueAmountWithStripe(@Query("uuid") String uuid, @Query("time") String time);

    @POST("stripe/autoReload")
    Call<InfoResponse.Status> stripeAutoReload(@Body AutoReload autoReload);

    @POST("razorpay/capture")
    Call<InfoResponse.Status> razorpayCapture(@Body Payment.RazorpayPayment razorpayPayment);

    @GET("transactionHistory")
    Call<UserResponse.TransactionHistoryData> transactionHistory(@Query("uuid") String uuid, @Query("time") String time);

    /**
     * promoCode and sessionPromoCode both decode into PromoCodeList. The second also narrows the
     * request by org, station and currency code.
     */
    @GET("promoCode")
    Call<UserResponse.PromoCodeList> promoCodeHistory(@Query("uuid") String uuid, @Query("time") String time);

    @GET("sessionPromoCode")
    Call<UserResponse.PromoCodeList> promoCodeList(@Query("uuid") String uuid, @Query("orgId") int orgId, @Query("stationId") long stationId, @Query("currencyCode") String currencyCode, @Query("time") String time);

    @POST("promoCode")
    Call<UserResponse.PromoCodeData> addPromoCode(@Body PromoCode promoCode);

    @DELETE("user")
    Call<InfoResponse.Status> deleteUser(@Query("uuid") String uuid, @Query("orgId") int orgId);

    @GET("ev")
    Call<UserResponse.EVList> evList(@Query("uuid") String uuid, @Query("time") String time);

    @POST("ev")
    Call<InfoResponse.Status> addEV(@Body EV ev);

    @PUT("ev")
    Call<InfoResponse.Status> editEV(@Body EV ev);

    /**
     * vehicleId is a primitive long, so it is always present, while a null uuid is left out.
     */
    @DELETE("ev")
    Call<InfoResponse.Status> deleteEV(@Query("vehicleId") long vehicleId, @Query("uuid") String uuid);

    @GET("reservation")
    Call<UserResponse.ReservationList> reservationList(@Query("uuid") String uuid, @Query("orgId") int orgId, @Query("time") String time);

    /**
     * start and limit page through the list, e.g. start 20 and limit 10 ask for the next ten after
     * twenty. A null status is omitted from the query.
     */
    @GET("rfid")
    Call<UserResponse.RFIDList> rfidList(@Query("uuid") String uuid, @Query("orgId") int orgId, @Query("status") String status, @Query("start") int start, @Query("limit") int limit, @Query("time") String time);

    @GET("rfid/history")
    Call<UserResponse.RFIDRequestHistory> rfidRequestHistory(@Query("uuid") String uuid, @Query("time") String time);

    @POST("rfid/request")
    Call<UserResponse.RFIDRequest> requestRFIDCard(@Body RFID.RFIDRequest rfidRequest);

    @POST("rfid")
    Call<InfoResponse.Status> addNewRFIDCard(@Body RFID.NewRFIDCard newRFIDCard);

    @POST("rfid/activate")
    Call<InfoResponse.Status> activateRFIDCard(@Body RFID.RFIDStatusChange activateRFIDCard);

    @POST("rfid/deactivate")
    Call<InfoResponse.Status> deActivateRFIDCard(@Body RFID.RFIDStatusChange deActivateRFIDCard);

    @GET("rfid/shippingAddress")
    Call<UserResponse.ShippingAddressList> shippingAddress(@Query("uuid") String uuid, @Query("time") String time);

    /**
     * Unlike the other DELETE methods here, this one also sends the time parameter.
     */
    @DELETE("rfid/shippingAddress")
    Call<InfoResponse.Status> deleteShippingAddress(@Query("addressId") long addressId, @Query("uuid") String uuid, @Query("time") String time);

    /**
     * Retrofit writes double coordinates with their string form, e.g. 12.5 becomes lat=12.5.
     */
    @GET("favourite")
    Call<UserResponse.FavouriteList> favouriteList(@Query("uuid") String uuid, @Query("orgId") int orgId, @Query("lat") double latitude, @Query("lng") double longitude, @Query("time") String time);

    @POST("favourite")
    Call<UserResponse.FavouriteData> favourite(@Body Favourite favourite);

    @GET("driverGroup")
    Call<UserResponse.DriverGroupRequestList> driverGroupRequest(@Query("uuid") String uuid, @Query("orgId") int orgId, @Query("time") String time);

    @POST("driverGroup")
    Call<InfoResponse.Status> requestToJoinInDriverGroup(@Body DriverGroup driverGroup);

    /**
     * startDate and endDate pass through as plain strings, so the caller must build them in the
     * format the server expects. start and limit page the results.
     */
    @GET("chargingActivity")
    Call<UserResponse.ChargingActivityData> chargingActivity(@Query("uuid") String uuid, @Query("orgId") int orgId, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("start") int start, @Query("limit") int limit, @Query("time") String time);

    /**
     * radius is a float and is always sent, next to the two coordinates.
     */
    @GET("info/sites")
    Call<SiteResponse.Sites> nearMeSite(@Query("orgId") int orgId, @Query("lat") double latitude, @Query("lng") double longitude, @Query("radius") float radius, @Query("time") String time);

    @POST("info/siteDetails")
    Call<SiteResponse.Site> site(@Body Filter filter);

    @POST("info/site/notifyMe")
    Call<InfoResponse.Status> siteNotifyMe(@Body NotifyMe notifyMe);

    @GET("stationDetails")
    Call<SiteResponse.StationData> stationDetails(@Query("stationId") long stationId, @Query("uuid") String uuid, @Query("orgId") int orgId, @Query("lat") double latitude, @Query("lng") double longitude, @Query("time") String time);

    /**
     * The counterpart of stationDetails under info/. It sends a deviceToken where stationDetails
     * sends a uuid.
     */
    @GET("info/stationDetails")
    Call<SiteResponse.StationData> guestStationDetails(@Query("stationId") long stationId, @Query("deviceToken") String deviceToken, @Query("orgId") int orgId, @Query("lat") double latitude, @Query("lng") double longitude, @Query("time") String time);

    @GET("portListBasedOnSite")
    Call<SiteResponse.PortList> portList(@Query("siteId") long siteId, @Query("uuid") String uuid, @Query("time") String time);

    @POST("info/tripPlanner")
    Call<SiteResponse.Sites> tripPlanner(@Body TripPlanner tripPlanner);

    /**
     * Overloaded with the GET map below. Java picks this one when a Filter is passed, which sends
     * a POST to info/filter with the filter as JSON.
     */
    @POST("info/filter")
    Call<SiteResponse.Cluster> map(@Body Filter filter);

    @POST("info/nearMeStations")
    Call<SiteResponse.SearchResult> nearMeStations(@Body Filter filter);

    /**
     * Booleans are written as true or false, and the key goes out in the query string. The
     * relative path is resolved against the base URL of whichever Retrofit instance creates this
     * proxy.
     */
    @GET("directions/json")
    Call<GoogleApiResponse.Direction> mapDirections(@Query("origin") String origin, @Query("destination") String destination, @Query("sensor") boolean sensor, @Query("mode") String mode, @Query("alternatives") boolean alternatives, @Query("units") String units, @Query("key") String key);

    /**
     * guestOcppActiveTransaction below hits the same resource under info/, with a deviceToken in
     * place of the uuid.
     */
    @GET("activeTransactions")
    Call<SiteResponse.OCPPActiveTransaction> ocppActiveTransaction(@Query("stationId") long stationId, @Query("uuid") String uuid, @Query("orgId") int orgId, @Query("time") String time);

    @GET("chargingSession")
    Call<SessionResponse.Session> chargingSession(@Query("uuid") String uuid, @Query("phone") String phone, @Query("time") String time);

    @GET("chargingSessionBasedOnSessionId")
    Call<SessionResponse.Session> chargingSessionBasedOnSessionId(@Query("sessionId") String sessionId, @Query("time") String time);

    @GET("chargingActivityInfo")
    Call<SessionResponse.ChargingActivityInfo> chargingActivityInfo(@Query("sessionId") String sessionId, @Query("time") String time);

    @GET("reviewGraph")
    Call<SiteResponse.ReviewGraph> reviewGraph(@Query("stationId") long stationId, @Query("time") String time);

    @GET("review")
    Call<SiteResponse.ReviewList> reviewList(@Query("stationId") long stationId, @Query("uuid") String uuid, @Query("start") int start, @Query("limit") int limit, @Query("time") String time);

    @Multipart
    @POST("station/uploadImage")
    Call<InfoResponse.UploadImage> uploadStationImage(@Part MultipartBody.Part image, @Query("siteId") long siteId, @Query("stationId") long stationId, @Query("uuid") String uuid, @Query("time") String time);

    /**
     * Overloaded with the POST below. A DELETE sends deviceToken and screen as query parameters,
     * while the POST sends a CurrentScreen body to the same path.
     */
    @DELETE("info/currentScreen")
    Call<InfoResponse.Status> currentScreen(@Query("deviceToken") String deviceToken, @Query("screen") String screen);

    @POST("info/currentScreen")
    Call<InfoResponse.Status> currentScreen(@Body CurrentScreen currentScreen);

    @GET("info/stations")
    Call<SiteResponse.StationName> totalStations(@Query("orgId") int orgId, @Query("time") String time);

    @GET("info/stationIdFromReferNo")
    Call<SiteResponse.StationID> searchStationId(@Query("referNo") String referNo, @Query("orgId") int orgId, @Query("time") String time);

    @GET("info/search")
    Call<SiteResponse.SearchResult> searchStation(@Query("query") String query, @Query("orgId") int orgId, @Query("uuid") String uuid, @Query("lat") double latitude, @Query("lng") double longitude, @Query("time") String time);

    /**
     * A GET form of map that takes only the org id and time, and decodes into the same Cluster
     * type as the POST form.
     */
    @GET("info/map")
    Call<SiteResponse.Cluster> map(@Query("orgId") int orgId, @Query("time") String time);

    @POST("review")
    Call<InfoResponse.Status> addReview(@Body RatingsAndReview.Review review);

    @PUT("review")
    Call<InfoResponse.Status> updateReview(@Body RatingsAndReview.Review review);

    /**
     * The Java parameter is named review, but it is sent as the reviewId query parameter.
     */
    @DELETE("review")
    Call<InfoResponse.Status> deleteReview(@Query("reviewId") long review, @Query("uuid") String uuid);

    /**
     * The same multipart rules apply as for uploadStationImage. Only the uuid goes in the query
     * string.
     */
    @Multipart
    @POST("uploadImage")
    Call<InfoResponse.UploadImage> uploadReviewImage(@Part MultipartBody.Part image, @Query("uuid") String uuid);

    @GET("balance")
    Call<UserResponse.AccountBalance> accountBalance(@Query("uuid") String uuid, @Query("time") String time);

    //OCPP
    @POST("info/ocpp/request")
    Call<OCPPResponse> ocppRequest(@Body OCPP ocpp);

    /**
     * Looks up meter readings by session id. A null sessionId is left out of the URL.
     */
    @GET("info/ocpp/meterValues")
    Call<InfoResponse.PowerActiveImportList> powerActiveImportValues(@Query("sessionId") String sessionId, @Query("time") String time);

    @POST("info/reportChargerIssue")
    Call<InfoResponse.Status> reportChargerIssue(@Body ChargerIssue chargerIssue);

    @POST("info/serverFailed")
    Call<InfoResponse.Status> serverFailed(@Body ServerFailed serverFailed);

    @POST("notifyMe")
    Call<InfoResponse.Status> notifyMe(@Body NotifyMe notifyMe);

    @GET("sendMail")
    Call<InfoResponse.Status> sendEmailReceipt(@Query("sessionId") String sessionId, @Query("time") String time);

    /**
     * The guest form of chargingSession. It is keyed by deviceToken instead of uuid and phone.
     */
    @GET("info/chargingSession")
    Call<SessionResponse.Session> guestChargingSession(@Query("deviceToken") String deviceToken, @Query("time") String time);

    @GET("info/chargingSessionBasedOnSessionId")
    Call<SessionResponse.Session> guestChargingSessionBasedOnSessionId(@Query("sessionId") String sessionId, @Query("time") String time);

    @GET("info/activeTransactions")
    Call<SiteResponse.OCPPActiveTransaction> guestOcppActiveTransaction(@Query("stationId") long stationId, @Query("deviceToken") String deviceToken, @Query("orgId") int orgId, @Query("time") String time);

}
