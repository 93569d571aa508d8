/*
 * Holds the promo-code screen's state as LiveData and runs three authenticated Retrofit calls:
 * adding a code, loading code history, and loading the account balance. addPromoCode reports every
 * outcome through Alert dialogs and a blocking progress dialog. promoCodeHistory and rewardWallet
 * instead drive the progress and errorIdentifier LiveData for observers. All three treat an HTTP
 * 2xx with a non-SUCCESS body status as a failure. Each call starts a Firebase Performance trace
 * before enqueueing and hands it to AppLogger.response in both callbacks.
 */
package com.callanor.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.callanor.AccountActivity;
import com.callanor.R;
import com.callanor.api.ApiClient;
import com.callanor.api.ApiInterface;
import com.callanor.api.UserResponse;
import com.callanor.model.ErrorIdentifier;
import com.callanor.model.PromoCode;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.AppLogger;
import com.callanor.utils.Connectivity;
import com.callanor.utils.ResponseCode;
import com.callanor.utils.Utils;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.callanor.utils.AppKeyValue.AMOUNT;
import static com.callanor.utils.AppKeyValue.FIRST_CHARGE;
import static com.callanor.utils.AppKeyValue.KWH;
import static com.callanor.utils.AppKeyValue.PERFORMANCE_TRACE_NAME;
import static com.callanor.utils.AppKeyValue.SUCCESS;
import static com.callanor.utils.AppKeyValue.TIME;
import static com.callanor.utils.Utils.timestamp;

public class PromoCodeViewModel extends ViewModel {
    /**
     * Starts false. promoCodeHistory and rewardWallet set it true before enqueueing and false on
     * every path, including the offline branch.
     */
    private MutableLiveData<Boolean> progress = new MutableLiveData<>(false);
    /**
     * Starts with a default ErrorIdentifier and is only ever replaced, never reset, so observers
     * keep seeing the last error until a new one is set.
     */
    private MutableLiveData<ErrorIdentifier> errorIdentifier = new MutableLiveData<>(new ErrorIdentifier());
    /**
     * Starts as an empty list, so observers get a non-null list before history has loaded.
     */
    private MutableLiveData<ArrayList<PromoCode>> promoCodeList = new MutableLiveData<>(new ArrayList<>());
    /**
     * -1 means no row is selected; only setSelectedPosition changes it.
     */
    private MutableLiveData<Integer> selectedPosition = new MutableLiveData<>(-1);

    /**
     * Uses setValue, which must run on the main thread; the Retrofit callbacks here run on
     * Android's main-thread executor.
     */
    public void setProgress(Boolean progress) {
        this.progress.setValue(progress);
    }

    public void setErrorIdentifier(ErrorIdentifier errorIdentifier) {
        this.errorIdentifier.setValue(errorIdentifier);
    }

    /**
     * Builds a fresh list by passing each element through the PromoCode(PromoCode) constructor. A
     * null argument throws here, which promoCodeHistory catches and turns into an error
     * identifier.
     */
    public void setPromoCodeHitory(ArrayList<PromoCode> promoCodeListObj) {
        ArrayList<PromoCode> promoCodes = new ArrayList<>();
        for (int x = 0; x < promoCodeListObj.size(); x++) {
            promoCodes.add(new PromoCode(promoCodeListObj.get(x)));
        }
        promoCodeList.setValue(promoCodes);
    }

    public void setSelectedPosition(Integer selectedPosition) {
        this.selectedPosition.setValue(selectedPosition);
    }

    /**
     * Offline, it shows the no-internet dialog and sends nothing. Online, it shows a blocking
     * progress dialog rather than using the progress LiveData.
     */
    public void addPromoCode(Context context, PromoCode request, CommonViewModel commonViewModel, UserViewModel userViewModel) {
        if (Connectivity.isOnline(context)) {
            Alert.showProgress(context);
            Call<UserResponse.PromoCodeData> call = ApiClient.Auth.getClient().create(ApiInterface.class).addPromoCode(request);
            // The trace starts before enqueue so it spans the network round trip;
            // AppLogger.response receives it from whichever callback runs.
            Trace myTrace = FirebasePerformance.getInstance().newTrace(PERFORMANCE_TRACE_NAME);
            myTrace.start();
            call.enqueue(new Callback<UserResponse.PromoCodeData>() {
                @Override
                public void onResponse(Call<UserResponse.PromoCodeData> call, Response<UserResponse.PromoCodeData> response) {

                    AppLogger.response(response, myTrace);

                    // Hidden before any result dialog is shown, so the two dialogs never overlap.
                    Alert.hideProgress();
                    if (response.isSuccessful()) {

                        // body() is assumed non-null on HTTP success. The status inside the body
                        // decides success, independently of the HTTP code.
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {

                            // Requests a balance refresh through UserViewModel; the success dialog
                            // below is shown without waiting for that refresh.
                            UserViewModel.accountBalance(context, userViewModel);

                            // Categories are matched case-insensitively in order: AMOUNT,
                            // FIRST_CHARGE, KWH, TIME. Anything else falls to the last branch.
                            if (response.body().getPromoCode().getCategory().equalsIgnoreCase(AMOUNT)) {
                                // Prefixes the formatted value with the user's currency symbol,
                                // after HTML-decoding it.
                                Alert.alertCustomDone(context, SUCCESS, String.format(context.getString(R.string.s_added_to_your_wallet), Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(response.body().getPromoCode().getValue())), commonViewModel, null);
                            } else if (response.body().getPromoCode().getCategory().equalsIgnoreCase(FIRST_CHARGE)) {
                                // Ignores the returned value and always reports exactly 1 free
                                // session.
                                Alert.alertCustomDone(context, SUCCESS, String.format(context.getString(R.string.d_free_charging_session_added_to_your_account), 1), commonViewModel, null);
                            } else if (response.body().getPromoCode().getCategory().equalsIgnoreCase(KWH)) {
                                // Formats the value with kWFormat and appends the localized kW
                                // unit string.
                                Alert.alertCustomDone(context, SUCCESS, String.format(context.getString(R.string.s_free_charging_added_to_your_account), Utils.kWFormat(response.body().getPromoCode().getValue()) + context.getString(R.string._kw)), commonViewModel, null);
                            } else if (response.body().getPromoCode().getCategory().equalsIgnoreCase(TIME)) {
                                // Converts the value to hours and minutes with the context's
                                // resources.
                                Alert.alertCustomDone(context, SUCCESS, String.format(context.getString(R.string.s_free_charging_added_to_your_account), Utils.timeToHourMinute(context, response.body().getPromoCode().getValue())), commonViewModel, null);
                            } else {
                                // For an unknown category such as "Points", the message shows the
                                // number-formatted value, a space, then the category text as
                                // received.
                                Alert.alertCustomDone(context, SUCCESS, String.format(context.getString(R.string.s_free_charging_added_to_your_account), Utils.numberFormat(response.body().getPromoCode().getValue()) + " " + response.body().getPromoCode().getCategory()), commonViewModel, null);
                            }

                        } else if ("Invalid PromoCode".equalsIgnoreCase(response.body().getMessage())) {
                            // Reached only when the status is not SUCCESS. The message is compared
                            // as literal text, ignoring case, and these checks run before the
                            // SESSION_EXPIRED status check.
                            Alert.alertCustomDone(context, null, context.getString(R.string.invalid_promocode));
                        } else if ("Promocode Already Used".equalsIgnoreCase(response.body().getMessage())) {
                            Alert.alertCustomDone(context, null, context.getString(R.string.promocode_already_used));
                        } else if (response.body().getStatus() == ResponseCode.SESSION_EXPIRED) {
                            // Session expiry can arrive either as this body status or as the HTTP
                            // code checked below; both force a logout.
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        } else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }

                    } else if (response.code() == ResponseCode.SESSION_EXPIRED) {
                        Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                    } else {
                        Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                    }
                }

                @Override
                public void onFailure(Call<UserResponse.PromoCodeData> call, Throwable t) {
                    // On transport failure it dismisses the dialog first, then lets
                    // Utils.errorHandler present the throwable.
                    Alert.hideProgress();

                    AppLogger.response(call, t, myTrace);

                    Utils.errorHandler(context, t);
                }
            });
        } else {
            Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Reports state through LiveData rather than dialogs; only session expiry opens a dialog, the
     * forced logout.
     */
    public void promoCodeHistory(Context context, CommonViewModel commonViewModel) {

        if (Connectivity.isOnline(context)) {
            setProgress(true);

            // Sends the stored user UUID and a fresh timestamp with each request.
            Call<UserResponse.PromoCodeList> call = ApiClient.Auth.getClient().create(ApiInterface.class).promoCodeHistory(User.getUuid(), timestamp());
            Trace myTrace = FirebasePerformance.getInstance().newTrace(PERFORMANCE_TRACE_NAME);
            myTrace.start();
            call.enqueue(new Callback<UserResponse.PromoCodeList>() {
                @Override
                public void onResponse(Call<UserResponse.PromoCodeList> call, Response<UserResponse.PromoCodeList> response) {

                    // Cleared first so every response branch ends with progress off.
                    setProgress(false);

                    AppLogger.response(response, myTrace);

                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            // Any exception while copying the list, including a null list, maps to
                            // the same identifier as a server-side failure.
                            try {
                                setPromoCodeHitory(response.body().getPromoCodeList());
                            } catch (Exception e) {
                                setErrorIdentifier(new ErrorIdentifier(false, true, false));
                            }
                        } else {
                            setErrorIdentifier(new ErrorIdentifier(false, true, false));
                        }
                    } else if (response.code() == ResponseCode.SESSION_EXPIRED) {
                        // The session-expired branch sets no error identifier, so the last error
                        // value stays in place.
                        Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                    } else {
                        setErrorIdentifier(new ErrorIdentifier(false, true, false));
                    }

                }

                @Override
                public void onFailure(Call<UserResponse.PromoCodeList> call, Throwable t) {
                    setProgress(false);

                    AppLogger.response(call, t, myTrace);

                    // Both timeouts and other I/O failures set only the third flag. Any other
                    // throwable sets the second flag, the same as a server failure.
                    if (t instanceof SocketTimeoutException) {
                        setErrorIdentifier(new ErrorIdentifier(false, false, true));
                    } else if (t instanceof IOException) {
                        setErrorIdentifier(new ErrorIdentifier(false, false, true));
                    } else {
                        setErrorIdentifier(new ErrorIdentifier(false, true, false));
                    }
                }
            });
        } else {
            // Offline, no request is made; only the first flag of the identifier is set.
            setProgress(false);
            setErrorIdentifier(new ErrorIdentifier(true, false, false));
        }
    }

    /**
     * Loads the account balance and stores it in User. userViewModel is told its data changed;
     * errors go to this view model's own LiveData.
     */
    public void rewardWallet(Context context, UserViewModel userViewModel, CommonViewModel commonViewModel) {
        if (Connectivity.isOnline(context)) {
            setProgress(true);
            Call<UserResponse.AccountBalance> call = ApiClient.Auth.getClient().create(ApiInterface.class).accountBalance(User.getUuid(), timestamp());
            Trace myTrace = FirebasePerformance.getInstance().newTrace(PERFORMANCE_TRACE_NAME);
            myTrace.start();
            call.enqueue(new Callback<UserResponse.AccountBalance>() {
                @Override
                public void onResponse(Call<UserResponse.AccountBalance> call, Response<UserResponse.AccountBalance> response) {

                    setProgress(false);

                    AppLogger.response(response, myTrace);

                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            try {
                                // User.set runs before the change flag is raised, so observers of
                                // userViewModel read the updated data.
                                User.set(response.body().getData());

                                userViewModel.setUserDataChanges(true);

                            } catch (Exception e) {
                                setErrorIdentifier(new ErrorIdentifier(false, true, false));
                            }
                        } else {
                            setErrorIdentifier(new ErrorIdentifier(false, true, false));
                        }
                    } else if (response.code() == ResponseCode.SESSION_EXPIRED) {
                        // Unlike the other logout dialogs here, this one passes AccountActivity's
                        // class name as the last argument.
                        Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, AccountActivity.class.getName());
                    } else {
                        setErrorIdentifier(new ErrorIdentifier(false, true, false));
                    }
                }

                @Override
                public void onFailure(Call<UserResponse.AccountBalance> call, Throwable t) {
                    setProgress(false);

                    AppLogger.response(call, t, myTrace);

                    if (t instanceof SocketTimeoutException) {
                        setErrorIdentifier(new ErrorIdentifier(false, false, true));
                    } else if (t instanceof IOException) {
                        setErrorIdentifier(new ErrorIdentifier(false, false, true));
                    } else {
                        setErrorIdentifier(new ErrorIdentifier(false, true, false));
                    }
                }
            });
        } else {
            setProgress(false);
            setErrorIdentifier(new ErrorIdentifier(true, false, false));
        }
    }

    /**
     * Exposed as read-only LiveData; only the setters above can change it.
     */
    public LiveData<ErrorIdentifier> getErrorIdentifier() {
        return errorIdentifier;
    }

    public LiveData<Boolean> getProgress() {
        return progress;
    }

    /**
     * Returns the list built by setPromoCodeHitory, or the initial empty list if history never
     * loaded.
     */
    public LiveData<ArrayList<PromoCode>> getPromoCodeHitory() {
        return promoCodeList;
    }

    /**
     * Holds -1 until setSelectedPosition is called.
     */
    public LiveData<Integer> getSelectedPosition() {
        return selectedPosition;
    }
}
