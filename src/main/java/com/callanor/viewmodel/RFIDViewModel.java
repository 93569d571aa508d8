/*
 * Holds the data for the screens that list shipping addresses, RFID cards and RFID request
 * history, and runs the server calls that change them. Loading methods (getShippingAddress,
 * rfidList, rfidRequestHistory) set the progress flag, enqueue a Retrofit call and report through
 * LiveData: a list on success, or an ErrorIdentifier whose flag pattern tells offline, server
 * failure and network failure apart. Action methods (deleteShippingAddress, requestRFIDCard,
 * addNewRFIDCard, updateCardStatus) show a blocking progress dialog and report through Alert
 * dialogs. Two actions also publish a result through LiveData: the deleted address position and
 * the changed card. An expired session sends any call to a forced logout.
 */
package com.callanor.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.callanor.R;
import com.callanor.api.ApiClient;
import com.callanor.api.ApiInterface;
import com.callanor.api.InfoResponse;
import com.callanor.api.UserResponse;
import com.callanor.model.AddressInfo;
import com.callanor.model.ErrorIdentifier;
import com.callanor.model.RFID;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.AppConfig;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.AppLogger;
import com.callanor.utils.Connectivity;
import com.callanor.utils.ResponseCode;
import com.callanor.utils.Utils;
import com.google.firebase.perf.FirebasePerformance;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Setters call setValue, so they must run on the main thread; Retrofit on Android delivers enqueue
 * callbacks there, which lets the callbacks below call them directly.
 */
public class RFIDViewModel extends ViewModel {

    /**
     * Spinner flag for the list loaders only; the action methods use Alert.showProgress and never
     * touch it.
     */
    private MutableLiveData<Boolean> progress;
    /**
     * All three start at -1 and are changed only through their setters; deletedAddressPosition is
     * set after a successful delete, while the other two are never written by this class's own
     * calls.
     */
    private MutableLiveData<Integer> addressPosition, selectedAddressPosition, deletedAddressPosition;
    /**
     * Set to the card whose activate or deactivate request succeeded, so an observer can update or
     * drop that row.
     */
    private MutableLiveData<RFID.RFIDCard> removedCard;
    /**
     * Each constructor call passes three booleans, and only one is true in every call made here.
     * The first is true when offline, the second for server or parse failures, and the third for
     * timeouts and other I/O failures.
     */
    private MutableLiveData<ErrorIdentifier> errorIdentifier;
    private MutableLiveData<ArrayList<AddressInfo>> addressList;
    private MutableLiveData<ArrayList<RFID.RFIDCard>> rfidCardList;
    private MutableLiveData<ArrayList<RFID.RFIDRequestHistory>> rfidRequestHistory;

    /**
     * Every LiveData gets a non-null start value: false, -1, empty lists and fresh default
     * objects. An observer attached before any call therefore receives a usable value at once
     * instead of null.
     */
    public RFIDViewModel() {
        this.progress = new MutableLiveData<>(false);
        this.addressPosition = new MutableLiveData<>(-1);
        this.selectedAddressPosition = new MutableLiveData<>(-1);
        this.deletedAddressPosition = new MutableLiveData<>(-1);
        this.removedCard = new MutableLiveData<>(new RFID.RFIDCard());
        this.errorIdentifier = new MutableLiveData<>(new ErrorIdentifier());
        this.addressList = new MutableLiveData<>(new ArrayList<>());
        this.rfidCardList = new MutableLiveData<>(new ArrayList<>());
        this.rfidRequestHistory = new MutableLiveData<>(new ArrayList<>());
    }

    /**
     * Used by the loaders to turn the spinner on before enqueueing and off first thing in each
     * callback.
     */
    public void setProgress(Boolean progress) {
        this.progress.setValue(progress);
    }

    public void setAddressPosition(Integer addressPosition) {
        this.addressPosition.setValue(addressPosition);
    }

    public void setSelectedAddressPosition(Integer selectedAddressPosition) {
        this.selectedAddressPosition.setValue(selectedAddressPosition);
    }

    public void setDeletedAddressPosition(Integer deletedAddressPosition) {
        this.deletedAddressPosition.setValue(deletedAddressPosition);
    }

    public void setRemovedCard(RFID.RFIDCard removedCard) {
        this.removedCard.setValue(removedCard);
    }

    /**
     * Setting a new ErrorIdentifier, even one equal to the last, makes LiveData notify observers
     * again, so a repeated failure is still shown.
     */
    public void setErrorIdentifier(ErrorIdentifier errorIdentifier) {
        this.errorIdentifier.setValue(errorIdentifier);
    }

    public void setAddressList(ArrayList<AddressInfo> addressList) {
        this.addressList.setValue(addressList);
    }

    /**
     * Replaces the whole list reference; observers receive the server's list object and no merging
     * with the previous value happens.
     */
    public void setRFIDCardList(ArrayList<RFID.RFIDCard> rfidCardList) {
        this.rfidCardList.setValue(rfidCardList);
    }

    public void setRFIDRequestHistory(ArrayList<RFID.RFIDRequestHistory> rfidRequestHistory) {
        this.rfidRequestHistory.setValue(rfidRequestHistory);
    }

    /**
     * Loads the current user's shipping addresses into addressList. The UUID and a fresh timestamp
     * go to the server, and commonViewModel is only needed for the forced-logout dialog.
     */
    public void getShippingAddress(Context context, CommonViewModel commonViewModel) {
        // When offline nothing is sent; the else branch below reports the first-flag error
        // instead.
        if (Connectivity.isOnline(context)) {
            setProgress(true);
            // Building the Call does not send it; the request only goes out at enqueue below.
            Call<UserResponse.ShippingAddressList> shippingAddressListCall = ApiClient.Auth.getClient().create(ApiInterface.class).shippingAddress(User.getUuid(), Utils.timestamp());
            // Each request gets its own performance trace. It is started here and handed to
            // AppLogger.response with the result or failure.
            com.google.firebase.perf.metrics.Trace myTrace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            myTrace.start();
            shippingAddressListCall.enqueue(new Callback<UserResponse.ShippingAddressList>() {
                @Override
                public void onResponse(Call<UserResponse.ShippingAddressList> call, Response<UserResponse.ShippingAddressList> response) {
                    // The spinner is cleared before any branch runs, so every outcome below,
                    // including the forced logout, leaves it off.
                    setProgress(false);
                    AppLogger.response(response, myTrace);
                    // A two-level check. An HTTP 2xx can still carry a non-success status in its
                    // body, and both that case and a non-2xx reply end in the second-flag error
                    // unless it is the session-expired code.
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            // An exception thrown while reading or publishing the list is reported
                            // like a non-success status, with the second flag.
                            try {
                                setAddressList(response.body().getAddressList());
                            } catch (Exception e) {
                                setErrorIdentifier(new ErrorIdentifier(false, true, false));
                            }
                        } else
                            setErrorIdentifier(new ErrorIdentifier(false, true, false));
                    } else {
                        // An expired session is detected here by the HTTP status code, not by the
                        // body. Unlike the other calls in this class, this one passes the account
                        // activity's class name as the last argument to the logout alert.
                        if (response.code() == ResponseCode.SESSION_EXPIRED) {
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, com.callanor.AccountActivity.class.getName());
                        } else
                            setErrorIdentifier(new ErrorIdentifier(false, true, false));
                    }

                }

                @Override
                public void onFailure(Call<UserResponse.ShippingAddressList> call, Throwable t) {
                    setProgress(false);
                    AppLogger.response(call, t, myTrace);
                    // A SocketTimeoutException is itself an IOException, so both branches set the
                    // third-flag error. Any other Throwable is treated as a server-side failure.
                    if (t instanceof SocketTimeoutException) {
                        setErrorIdentifier(new ErrorIdentifier(false, false, true));
                    } else if (t instanceof IOException)
                        setErrorIdentifier(new ErrorIdentifier(false, false, true));
                    else
                        setErrorIdentifier(new ErrorIdentifier(false, true, false));
                }
            });
        } else {
            // The spinner is reset even though this path never turned it on, which clears any
            // spinner left over from an earlier call.
            setProgress(false);
            setErrorIdentifier(new ErrorIdentifier(true, false, false));
        }
    }

    /**
     * Deletes one shipping address by server id. position is the caller's list index, and it is
     * published on the passed-in rfidViewModel, not on this instance, only when the server reports
     * success.
     */
    public void deleteShippingAddress(Context context, long id, int position, CommonViewModel commonViewModel, RFIDViewModel rfidViewModel) {
        if (Connectivity.isOnline(context)) {
            Alert.showProgress(context);
            // The address id is sent together with the user UUID and a timestamp; the reply
            // carries only a status and a message.
            Call<InfoResponse.Status> deleteShippingAddressCall = ApiClient.Auth.getClient().create(ApiInterface.class).deleteShippingAddress(id, User.getUuid(), Utils.timestamp());
            com.google.firebase.perf.metrics.Trace myTrace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            myTrace.start();
            deleteShippingAddressCall.enqueue(new Callback<InfoResponse.Status>() {
                @Override
                public void onResponse(Call<InfoResponse.Status> call, Response<InfoResponse.Status> response) {
                    AppLogger.response(response, myTrace);
                    // The progress dialog is hidden before any result dialog, so the two never
                    // show at once.
                    Alert.hideProgress();
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            Alert.alertCustomDone(context, AppKeyValue.SUCCESS, context.getString(R.string.shipping_address_removed_successfully));
                            // Set after the success alert is requested. An observer can then
                            // remove the row at this index, while a failed delete leaves the list
                            // untouched.
                            rfidViewModel.setDeletedAddressPosition(position);
                        } else {
                            // Message texts are compared ignoring case and are checked before the
                            // status code. A session-expired reply whose message matched one of
                            // these strings would show that message instead of logging out. For
                            // example, a message of "rfid exists" shows the request-in-progress
                            // text.
                            if ("Record Not Found".equalsIgnoreCase(response.body().getMessage())) {
                                Alert.alertCustomDone(context, null, context.getString(R.string.record_not_found));
                            } else if ("RFID exists".equalsIgnoreCase(response.body().getMessage())) {
                                Alert.alertCustomDone(context, null, context.getString(R.string.rfid_request_in_progress));
                            } else if (response.body().getStatus() == ResponseCode.SESSION_EXPIRED) {
                                Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                            } else
                                Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }

                    } else {
                        // Expiry is checked twice in each action method: by the status field
                        // inside a 2xx body above, and by the HTTP code here. Both paths lead to
                        // the same logout alert.
                        if (response.code() == ResponseCode.SESSION_EXPIRED) {
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        } else
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                    }
                }

                @Override
                public void onFailure(Call<InfoResponse.Status> call, Throwable t) {
                    Alert.hideProgress();
                    AppLogger.response(call, t, myTrace);
                    // Network failures in the action methods go to Utils.errorHandler for a dialog
                    // instead of through errorIdentifier.
                    Utils.errorHandler(context, t);
                }
            });

        } else
            Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));

    }

    /**
     * Submits an RFID card order built by the caller. On success it refreshes the account balance
     * through userViewModel and shows the order id; every other outcome becomes a dialog.
     */
    public void requestRFIDCard(Context context, RFID.RFIDRequest rfidRequest, CommonViewModel commonViewModel, UserViewModel userViewModel) {
        if (Connectivity.isOnline(context)) {
            Alert.showProgress(context);
            Call<UserResponse.RFIDRequest> rfidRequestCall = ApiClient.Auth.getClient().create(ApiInterface.class).requestRFIDCard(rfidRequest);
            // The full request is logged as JSON before it is sent, so the logged body matches
            // what is posted.
            AppLogger.log("requestRFIDCard", new Gson().toJson(rfidRequest));
            com.google.firebase.perf.metrics.Trace myTrace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            myTrace.start();
            rfidRequestCall.enqueue(new Callback<UserResponse.RFIDRequest>() {
                @Override
                public void onResponse(Call<UserResponse.RFIDRequest> call, Response<UserResponse.RFIDRequest> response) {
                    AppLogger.response(response, myTrace);
                    Alert.hideProgress();
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            // The balance reload is started before the success alert, because the
                            // order was accepted and the balance is refreshed for it.
                            UserViewModel.accountBalance(context, userViewModel);
                            // getOrder().getOrderId() is read only on the success path; error
                            // replies are never asked for an order.
                            Alert.alertCustomRFIDRequestSuccess(context, response.body().getOrder().getOrderId(), commonViewModel);
                        } else {
                            // Four known server messages map to their own dialogs, checked in this
                            // order. Any other non-success message falls through to the
                            // session-expired check and then to the generic server-failure dialog.
                            if ("RFID request is in progress".equalsIgnoreCase(response.body().getMessage())) {
                                Alert.alertCustomDone(context, null, context.getString(R.string.rfid_request_in_progress));
                            } else if ("Payment Failed".equalsIgnoreCase(response.body().getMessage())) {
                                Alert.alertCustomDone(context, null, context.getString(R.string.payment_failed));
                            } else if ("Insufficient Balance".equalsIgnoreCase(response.body().getMessage())) {
                                // Only this outcome offers a follow-up, an add-money prompt,
                                // instead of a plain acknowledgement.
                                Alert.alertAddAmount(context, context.getString(R.string.insufficient_balance_do_you_want_to_load_money));
                            } else if ("Card Expired".equalsIgnoreCase(response.body().getMessage())) {
                                Alert.alertCustomDone(context, null, context.getString(R.string.card_expired));
                            } else if (response.body().getStatus() == ResponseCode.SESSION_EXPIRED) {
                                Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                            } else
                                Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
                    } else {
                        if (response.code() == ResponseCode.SESSION_EXPIRED) {
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        } else
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                    }
                }

                @Override
                public void onFailure(Call<UserResponse.RFIDRequest> call, Throwable t) {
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
     * Loads the user's RFID cards of the given type for the configured organisation into
     * rfidCardList. Offset 0 and AppKeyValue.LIST_LIMIT are fixed, so each call fetches the same
     * first page and replaces the list with it.
     */
    public void rfidList(Context context, String type, CommonViewModel commonViewModel) {
        if (Connectivity.isOnline(context)) {
            setProgress(true);
            // type is passed through to the server unchanged; the same method serves any card type
            // the caller names.
            Call<UserResponse.RFIDList> rfidListCall = ApiClient.Auth.getClient().create(ApiInterface.class).rfidList(User.getUuid(), AppConfig.ORG_ID, type, 0, AppKeyValue.LIST_LIMIT, Utils.timestamp());
            com.google.firebase.perf.metrics.Trace myTrace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            myTrace.start();
            rfidListCall.enqueue(new Callback<UserResponse.RFIDList>() {
                @Override
                public void onResponse(Call<UserResponse.RFIDList> call, Response<UserResponse.RFIDList> response) {
                    setProgress(false);
                    AppLogger.response(response, myTrace);
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            try {
                                // The list sits one level deeper here than in the other loaders,
                                // under getData(). An exception at either step becomes the
                                // second-flag error.
                                setRFIDCardList(response.body().getData().getRfidCardList());
                            } catch (Exception e) {
                                setErrorIdentifier(new ErrorIdentifier(false, true, false));
                            }
                        } else
                            setErrorIdentifier(new ErrorIdentifier(false, true, false));
                    } else {
                        if (response.code() == ResponseCode.SESSION_EXPIRED) {
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        } else
                            setErrorIdentifier(new ErrorIdentifier(false, true, false));
                    }
                }

                @Override
                public void onFailure(Call<UserResponse.RFIDList> call, Throwable t) {
                    setProgress(false);
                    AppLogger.response(call, t, myTrace);
                    if (t instanceof SocketTimeoutException) {
                        setErrorIdentifier(new ErrorIdentifier(false, false, true));
                    } else if (t instanceof IOException)
                        setErrorIdentifier(new ErrorIdentifier(false, false, true));
                    else
                        setErrorIdentifier(new ErrorIdentifier(false, true, false));
                }
            });
        } else {
            setProgress(false);
            setErrorIdentifier(new ErrorIdentifier(true, false, false));
        }
    }

    /**
     * Loads the user's past RFID card requests into rfidRequestHistory and handles errors the same
     * way as the other two loaders.
     */
    public void rfidRequestHistory(Context context, CommonViewModel commonViewModel) {
        if (Connectivity.isOnline(context)) {
            setProgress(true);
            // Only the UUID and a timestamp are sent, so the history is neither paged nor filtered
            // by type.
            Call<UserResponse.RFIDRequestHistory> rfidListCall = ApiClient.Auth.getClient().create(ApiInterface.class).rfidRequestHistory(User.getUuid(), Utils.timestamp());
            com.google.firebase.perf.metrics.Trace myTrace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            myTrace.start();
            rfidListCall.enqueue(new Callback<UserResponse.RFIDRequestHistory>() {
                @Override
                public void onResponse(Call<UserResponse.RFIDRequestHistory> call, Response<UserResponse.RFIDRequestHistory> response) {
                    setProgress(false);
                    AppLogger.response(response, myTrace);
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            try {
                                // A successful reply replaces the whole history list in one
                                // setValue, so observers never see a partly filled list.
                                setRFIDRequestHistory(response.body().getRfidRequestHistoryList());
                            } catch (Exception e) {
                                setErrorIdentifier(new ErrorIdentifier(false, true, false));
                            }
                        } else
                            setErrorIdentifier(new ErrorIdentifier(false, true, false));
                    } else {
                        if (response.code() == ResponseCode.SESSION_EXPIRED) {
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        } else
                            setErrorIdentifier(new ErrorIdentifier(false, true, false));
                    }
                }

                @Override
                public void onFailure(Call<UserResponse.RFIDRequestHistory> call, Throwable t) {
                    setProgress(false);
                    AppLogger.response(call, t, myTrace);
                    if (t instanceof SocketTimeoutException) {
                        setErrorIdentifier(new ErrorIdentifier(false, false, true));
                    } else if (t instanceof IOException)
                        setErrorIdentifier(new ErrorIdentifier(false, false, true));
                    else
                        setErrorIdentifier(new ErrorIdentifier(false, true, false));
                }
            });
        } else {
            setProgress(false);
            setErrorIdentifier(new ErrorIdentifier(true, false, false));
        }
    }

    /**
     * Registers a card the user already holds and reports every outcome through dialogs. No
     * LiveData here changes, so a list shown elsewhere is not refreshed by this method.
     */
    public void addNewRFIDCard(Context context, RFID.NewRFIDCard newRFIDCard, CommonViewModel commonViewModel) {
        if (Connectivity.isOnline(context)) {
            Alert.showProgress(context);
            Call<InfoResponse.Status> rfidCardCall = ApiClient.Auth.getClient().create(ApiInterface.class).addNewRFIDCard(newRFIDCard);
            com.google.firebase.perf.metrics.Trace myTrace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            myTrace.start();
            rfidCardCall.enqueue(new Callback<InfoResponse.Status>() {
                @Override
                public void onResponse(Call<InfoResponse.Status> call, Response<InfoResponse.Status> response) {
                    AppLogger.response(response, myTrace);
                    Alert.hideProgress();
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            // On success this overload of alertCustomDone also receives
                            // commonViewModel, unlike the plain success alert in
                            // deleteShippingAddress.
                            Alert.alertCustomDone(context, AppKeyValue.SUCCESS, context.getString(R.string.rfid_card_added_successfully), commonViewModel, null);
                        } else {
                            // The only named rejection is a duplicate card, matched ignoring case;
                            // other non-success replies go to the expiry check, then to the
                            // generic failure.
                            if ("card already exist".equalsIgnoreCase(response.body().getMessage())) {
                                Alert.alertCustomDone(context, null, context.getString(R.string.card_already_exist));
                            } else if (response.body().getStatus() == ResponseCode.SESSION_EXPIRED) {
                                Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                            } else
                                Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
                    } else {
                        if (response.code() == ResponseCode.SESSION_EXPIRED) {
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        } else
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                    }
                }

                @Override
                public void onFailure(Call<InfoResponse.Status> call, Throwable t) {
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
     * Activates the card when activate is true and deactivates it otherwise, identifying it only
     * by its hex id. type is used only as the format argument of the result messages. On success
     * rfidCard is published as removedCard on the passed-in rfidViewModel.
     */
    public void updateCardStatus(Context context, RFID.RFIDCard rfidCard, String type, boolean activate, CommonViewModel commonViewModel, RFIDViewModel rfidViewModel) {
        if (Connectivity.isOnline(context)) {
            Alert.showProgress(context);
            RFID.RFIDStatusChange rfidStatusChange = new RFID.RFIDStatusChange();
            rfidStatusChange.rfidHex = rfidCard.getRfidHex();
            // The deactivate call is always built, then replaced when activate is true. Since a
            // Retrofit Call sends nothing until it is enqueued, only one request reaches the
            // server.
            Call<InfoResponse.Status> statusCall = ApiClient.Auth.getClient().create(ApiInterface.class).deActivateRFIDCard(rfidStatusChange);
            if (activate)
                statusCall = ApiClient.Auth.getClient().create(ApiInterface.class).activateRFIDCard(rfidStatusChange);
            com.google.firebase.perf.metrics.Trace myTrace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            myTrace.start();
            // Logged with android.util.Log, not AppLogger, so this line follows the platform's
            // logging rules, not the app logger's.
            Log.d("rfidStatusChange", new Gson().toJson(rfidStatusChange));
            statusCall.enqueue(new Callback<InfoResponse.Status>() {
                @Override
                public void onResponse(Call<InfoResponse.Status> call, Response<InfoResponse.Status> response) {
                    AppLogger.response(response, myTrace);
                    Alert.hideProgress();
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            // The original rfidCard object from the caller is published, not a
                            // copy, and only after the server confirms the change.
                            rfidViewModel.setRemovedCard(rfidCard);
                            if (activate)
                                Alert.alertCustomDone(context, AppKeyValue.SUCCESS, String.format(context.getString(R.string.s_activated_successfully), type));
                            else
                                Alert.alertCustomDone(context, AppKeyValue.SUCCESS, String.format(context.getString(R.string.s_deactivated_successfully), type));
                        } else {
                            // Server messages are matched ignoring case, in this order. An active
                            // charging session blocks the change, and messages that name the card
                            // pass type as the format argument, so the text follows the card kind
                            // the caller named.
                            if ("Card Already Activated".equalsIgnoreCase(response.body().getMessage())) {
                                Alert.alertCustomDone(context, null, String.format(context.getString(R.string.s_already_activated), type));
                            } else if ("Invalid Card".equalsIgnoreCase(response.body().getMessage())) {
                                Alert.alertCustomDone(context, null, String.format(context.getString(R.string.invalid_s), type));
                            } else if ("Active Session".equalsIgnoreCase(response.body().getMessage())) {
                                Alert.alertCustomDone(context, null, context.getString(R.string.charging_session_going_on_can_not_perform_action));
                            } else if ("Record Not Found".equalsIgnoreCase(response.body().getMessage())) {
                                Alert.alertCustomDone(context, null, context.getString(R.string.record_not_found));
                            } else if (response.body().getStatus() == ResponseCode.SESSION_EXPIRED) {
                                Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                            } else
                                Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
                    } else {
                        if (response.code() == ResponseCode.SESSION_EXPIRED) {
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        } else
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                    }
                }

                @Override
                public void onFailure(Call<InfoResponse.Status> call, Throwable t) {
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
     * Each getter returns the mutable holder typed as LiveData, so screens can observe but only
     * this class's setters change the values.
     */
    public LiveData<ArrayList<AddressInfo>> getAddressList() {
        return addressList;
    }

    public LiveData<Integer> getAddressPosition() {
        return addressPosition;
    }

    public LiveData<Integer> getDeletedAddressPosition() {
        return deletedAddressPosition;
    }

    public LiveData<ErrorIdentifier> getErrorIdentifier() {
        return errorIdentifier;
    }

    /**
     * Reflects only the three list loaders. It stays false while an action method's progress
     * dialog is showing.
     */
    public LiveData<Boolean> getProgress() {
        return progress;
    }

    public LiveData<ArrayList<RFID.RFIDCard>> getRFIDCardList() {
        return rfidCardList;
    }

    public LiveData<ArrayList<RFID.RFIDRequestHistory>> getRFIDRequestHistory() {
        return rfidRequestHistory;
    }

    /**
     * Before any status change succeeds, this holds the empty card made in the constructor, so
     * observers should expect that initial value.
     */
    public LiveData<RFID.RFIDCard> getRemovedCard() {
        return removedCard;
    }

    public LiveData<Integer> getSelectedAddressPosition() {
        return selectedAddressPosition;
    }
}
