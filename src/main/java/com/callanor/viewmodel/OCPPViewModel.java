/*
 * Sends a charger control request (remote start, remote stop, reserve now or cancel reservation)
 * to the OCPP server through Retrofit and turns the reply into UI state and user alerts. While the
 * call runs, a progress dialog is shown and a Firebase Performance trace is running. The reply is
 * handled in two steps: first by the returned status, then by the request type and message text.
 * That handling updates port status through the given CommonViewModel, refreshes the station's
 * active transaction through the given StationViewModel, and can file a charger issue report. A
 * static LiveData flag, shared by every instance, tells observers when an accepted cancellation
 * removed a reservation.
 */
package com.callanor.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.callanor.R;
import com.callanor.api.ApiClient;
import com.callanor.api.ApiInterface;
import com.callanor.api.OCPPResponse;
import com.callanor.model.ChargerIssue;
import com.callanor.model.OCPP;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.AppConfig;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.AppLogger;
import com.callanor.utils.Connectivity;
import com.callanor.utils.DataStorage;
import com.callanor.utils.Utils;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OCPPViewModel extends ViewModel {
    /**
     * Static, so every OCPPViewModel instance and all of their observers share one flag. It starts
     * false and is set true only after an accepted CANCEL_RESERVATION; callers reset it through
     * setRecordRemoved.
     */
    private static MutableLiveData<Boolean> recordRemoved = new MutableLiveData<>(false);
    /**
     * Uses setValue rather than postValue, so it must run on the main thread; the call inside
     * onResponse relies on Retrofit delivering Android callbacks there.
     */
    public void setRecordRemoved(Boolean status) {
        recordRemoved.setValue(status);
    }

    /**
     * Returns at once; the outcome arrives asynchronously in the callbacks below.
     * ocpp.getRequestType() must be non-null, because equals is called on it before any request is
     * sent.
     */
    public void ocppRequest(Context context, OCPP ocpp, ChargerIssue chargerIssue,
                            CommonViewModel commonViewModel, StationViewModel stationViewModel) {
        // When offline, no request is built and only the no-connection alert at the end is shown.
        if (Connectivity.isOnline(context)) {

            // A remote start gets the "connecting" progress dialog; every other request type gets
            // the generic one. Both are closed by Alert.hideProgress in the callbacks.
            if (ocpp.getRequestType().equals(AppKeyValue.REMOTE_START)) {
                Alert.showProgressConnecting(context);
            } else
                Alert.showProgress(context);
            AppLogger.log("ocppRequest", ocpp);
            Call<OCPPResponse> call = ApiClient.OCPP.getClient().create(ApiInterface.class).ocppRequest(ocpp);
            // The trace is started before enqueue and captured by both callbacks, so the same
            // trace object is passed to AppLogger.response whether the call succeeds or fails.
            Trace myTrace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            myTrace.start();

            call.enqueue(new Callback<OCPPResponse>() {
                @Override
                public void onResponse(Call<OCPPResponse> callback, final Response<OCPPResponse> response) {
                    // The progress dialog is hidden first, before any branch shows its own alert,
                    // so the two dialogs never stack.
                    Alert.hideProgress();
                    AppLogger.response(response, myTrace);

                    // Only HTTP 2xx replies reach the status handling; any other HTTP code falls
                    // through to the generic server-failed alert near the end.
                    if (response.isSuccessful()) {
                        AppLogger.log("ocppResponse", new Gson().toJson(response.body()));
                        // The server's message and status are copied into chargerIssue before
                        // branching, and responseTime is cleared. Any later reportChargerIssue
                        // call in this callback therefore sends this reply's details.
                        chargerIssue.moreInfo.OCPPResponse = response.body().getMessage();
                        chargerIssue.moreInfo.OCPPResponseStatus = response.body().getStatus();
                        chargerIssue.moreInfo.responseTime = "";
                        // Status is matched case-insensitively, first against ACCEPTED, then
                        // REJECTED. Any other status, for example "Pending", is reported as a
                        // charger issue with the maintenance message.
                        if (response.body().getStatus().equalsIgnoreCase(AppKeyValue.ACCEPTED)) {
                            // For an accepted request, the port moves to the state the request
                            // implies: start becomes PLANNED, stop becomes REMOVED, reserve
                            // becomes RESERVED, and cancel becomes AVAILABLE. An unmatched type
                            // changes no port.
                            if (ocpp.requestType.equalsIgnoreCase(AppKeyValue.REMOTE_START)) {
                                // Static flag read elsewhere; it is raised only for an accepted
                                // remote start.
                                DataStorage.showSessionScreen = true;
                                commonViewModel.setPortStatus(ocpp.getStationId(), ocpp.getConnectorId(), AppKeyValue.PLANNED);
                            } else if (ocpp.requestType.equalsIgnoreCase(AppKeyValue.REMOTE_STOP)) {
                                commonViewModel.setPortStatus(ocpp.getStationId(), ocpp.getConnectorId(), AppKeyValue.REMOVED);

                            } else if (ocpp.requestType.equalsIgnoreCase(AppKeyValue.RESERVE_NOW)) {
                                commonViewModel.setPortStatus(ocpp.getStationId(), ocpp.getConnectorId(), AppKeyValue.RESERVED);

                            } else if (ocpp.requestType.equalsIgnoreCase(AppKeyValue.CANCEL_RESERVATION)) {
                                commonViewModel.setPortStatus(ocpp.getStationId(), ocpp.getConnectorId(), AppKeyValue.AVAILABLE);
                                // Raising the shared flag lets screens listing reservations drop
                                // the cancelled record; the success alert follows it.
                                setRecordRemoved(true);
                                Alert.alertCustomDone(context, AppKeyValue.SUCCESS, context.getString(R.string.reservation_cancelled_successfully));
                            }
                            // Runs for every accepted request, whatever its type, so station
                            // transaction data is refreshed with the true flag after any accepted
                            // command.
                            stationViewModel.ocppActiveTransaction(context, ocpp.getStationId(), true, null);
                        } else if (response.body().getStatus().equalsIgnoreCase(AppKeyValue.REJECTED)) {
                            // For a rejected request, the request type is checked first, and then
                            // the message text is compared against known reasons.
                            if (ocpp.requestType.equalsIgnoreCase(AppKeyValue.REMOTE_START)) {
                                // The constant is placed on the left, so a null message simply
                                // fails every comparison and reaches the final else instead of
                                // throwing.
                                if (AppKeyValue.UNAVAILABLE.equalsIgnoreCase(response.body().getMessage())) {
                                    stationViewModel.ocppActiveTransaction(context, ocpp.getStationId(), false, null);
                                    Alert.alertCustomDone(context, null, context.getString(R.string.charger_unavailable_try_later));
                                } else if (AppKeyValue.RESERVED.equalsIgnoreCase(response.body().getMessage())) {
                                    stationViewModel.ocppActiveTransaction(context, ocpp.getStationId(), false, null);
                                    Alert.alertCustomDone(context, null, context.getString(R.string.port_reserved));
                                } else if (AppKeyValue.IN_USE.equalsIgnoreCase(response.body().getMessage())) {
                                    stationViewModel.ocppActiveTransaction(context, ocpp.getStationId(), false, null);
                                    Alert.alertCustomDone(context, null, context.getString(R.string.port_already_in_use));
                                } else if (AppKeyValue.OCPP_DRIVER_GROUP.equalsIgnoreCase(response.body().getMessage())) {
                                    // For a driver-group refusal, only an alert is shown: no issue
                                    // report and no transaction refresh.
                                    Alert.alertCustomDone(context, null, context.getString(R.string.station_not_allowed_for_public_use));
                                } else if (AppKeyValue.OCPP_INVALID_PHONE_NUMBER.equalsIgnoreCase(response.body().getMessage())) {
                                    // For an invalid phone number, the issue is reported before
                                    // the alert offering a report is displayed.
                                    CommonViewModel.reportChargerIssue(context, chargerIssue);
                                    Alert.alertWithReportIssue(context, context.getString(R.string.invalid_phone_number_please_use_valid_number));
                                } else if (AppKeyValue.INSUFFICIENT_FUNDS.equalsIgnoreCase(response.body().getMessage()) || AppKeyValue.OCPP_LOW_BALANCE.equalsIgnoreCase(response.body().getMessage())) {
                                    // With a logged-in session, the user is prompted to add funds;
                                    // otherwise a report-issue alert with a plain
                                    // insufficient-balance text is shown.
                                    if (User.session()) {
                                        // The minimum-balance text is built from the HTML-decoded
                                        // currency symbol followed by the formatted configured
                                        // low-balance threshold. For example, a "$" symbol and a
                                        // threshold of 10 give something like "$10.00", depending
                                        // on Utils.currencyFormat.
                                        Alert.alertAddAmount(context, String.format(context.getString(R.string.your_account_balance_low_make_sure_minimum_balance_of_n), Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(AppConfig.CONFIG.getLowBalance())));
                                    } else {
                                        Alert.alertWithReportIssue(context, context.getString(R.string.insufficient_balance));
                                    }
                                } else if (AppKeyValue.OCPP_STATION_DISCONNECTED.equalsIgnoreCase(response.body().getMessage())) {
                                    CommonViewModel.reportChargerIssue(context, chargerIssue);
                                    Alert.alertWithReportIssue(context, context.getString(R.string.station_not_connected_to_server));
                                } else if (AppKeyValue.OCPP_STATION_DISCONNECTED.equalsIgnoreCase(response.body().getMessage())) {
                                    CommonViewModel.reportChargerIssue(context, chargerIssue);
                                    Alert.alertWithReportIssue(context, context.getString(R.string.charger_currently_unresponsive));
                                } else if (AppKeyValue.TIME_OUT.equalsIgnoreCase(response.body().getMessage())) {
                                    // A timed-out start leaves the port as PLANNED and refreshes
                                    // the transaction with false before the timeout alert.
                                    commonViewModel.setPortStatus(ocpp.getStationId(), ocpp.getConnectorId(), AppKeyValue.PLANNED);
                                    stationViewModel.ocppActiveTransaction(context, ocpp.getStationId(), false, null);
                                    Alert.alertCustomDone(context, null, context.getString(R.string.time_out));
                                } else if ("Card Expired".equalsIgnoreCase(response.body().getMessage())) {
                                    stationViewModel.ocppActiveTransaction(context, ocpp.getStationId(), false, null);
                                    Alert.alertCustomDone(context, null, context.getString(R.string.card_expired));
                                } else {
                                    CommonViewModel.reportChargerIssue(context, chargerIssue);
                                    Alert.alertWithReportIssue(context, context.getString(R.string.charger_rejected));
                                }
                            } else if (ocpp.requestType.equalsIgnoreCase(AppKeyValue.REMOTE_STOP)) {
                                // A rejected remote stop is handled with a shorter set of reasons
                                // than a rejected start.
                                if (AppKeyValue.OCPP_STATION_DISCONNECTED.equalsIgnoreCase(response.body().getMessage())) {
                                    CommonViewModel.reportChargerIssue(context, chargerIssue);
                                    Alert.alertWithReportIssue(context, context.getString(R.string.station_not_connected_to_server));
                                } else if (AppKeyValue.OCPP_STATION_DISCONNECTED.equalsIgnoreCase(response.body().getMessage())) {
                                    CommonViewModel.reportChargerIssue(context, chargerIssue);
                                    Alert.alertWithReportIssue(context, context.getString(R.string.charger_currently_unresponsive));
                                } else if (AppKeyValue.TIME_OUT.equalsIgnoreCase(response.body().getMessage())) {
                                    // A timed-out stop also sets the port to PLANNED, the same as
                                    // a timed-out start.
                                    commonViewModel.setPortStatus(ocpp.getStationId(), ocpp.getConnectorId(), AppKeyValue.PLANNED);
                                    stationViewModel.ocppActiveTransaction(context, ocpp.getStationId(), false, null);
                                    Alert.alertCustomDone(context, null, context.getString(R.string.time_out));
                                } else {
                                    CommonViewModel.reportChargerIssue(context, chargerIssue);
                                    stationViewModel.ocppActiveTransaction(context, ocpp.getStationId(), false, null);
                                    Alert.alertWithReportIssue(context, context.getString(R.string.charging_session_already_stopped));
                                }

                            } else if (ocpp.requestType.equalsIgnoreCase(AppKeyValue.RESERVE_NOW)) {
                                // UNAVAILABLE and FAULTED share one branch and one message for
                                // reservations.
                                if (AppKeyValue.UNAVAILABLE.equalsIgnoreCase(response.body().getMessage()) ||
                                        AppKeyValue.FAULTED.equalsIgnoreCase(response.body().getMessage())) {
                                    stationViewModel.ocppActiveTransaction(context, ocpp.getStationId(), false, null);
                                    Alert.alertCustomDone(context, null, context.getString(R.string.charger_unavailable_try_later));
                                } else if (AppKeyValue.RESERVED.equalsIgnoreCase(response.body().getMessage())) {
                                    stationViewModel.ocppActiveTransaction(context, ocpp.getStationId(), false, null);
                                    Alert.alertCustomDone(context, null, context.getString(R.string.port_reserved));
                                } else if (AppKeyValue.OCCUPIED.equalsIgnoreCase(response.body().getMessage())) {
                                    stationViewModel.ocppActiveTransaction(context, ocpp.getStationId(), false, null);
                                    Alert.alertCustomDone(context, null, context.getString(R.string.port_already_occupied));
                                } else if (AppKeyValue.INSUFFICIENT_FUNDS.equalsIgnoreCase(response.body().getMessage())
                                        || AppKeyValue.OCPP_LOW_BALANCE.equalsIgnoreCase(response.body().getMessage())) {
                                    // Unlike the remote-start branch, there is no session check
                                    // here, so the add-amount prompt is always shown for a
                                    // low-balance reservation rejection.
                                    Alert.alertAddAmount(context, String.format(context.getString(R.string.your_account_balance_low_make_sure_minimum_balance_of_n), Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(AppConfig.CONFIG.getLowBalance())));
                                } else if (AppKeyValue.REJECTED.equalsIgnoreCase(response.body().getMessage())) {
                                    Alert.alertCustomDone(context, null, context.getString(R.string.charger_rejected));
                                } else if (AppKeyValue.OCPP_STATION_DISCONNECTED.equalsIgnoreCase(response.body().getMessage())) {
                                    Alert.alertCustomDone(context, null, context.getString(R.string.station_not_connected_to_server));
                                } else if (AppKeyValue.OCPP_STATION_DISCONNECTED.equalsIgnoreCase(response.body().getMessage())) {
                                    Alert.alertCustomDone(context, null, context.getString(R.string.station_not_connected_to_server));
                                } else if (AppKeyValue.TIME_OUT.equalsIgnoreCase(response.body().getMessage())) {
                                    // A timed-out reservation puts the port back to AVAILABLE,
                                    // since no reservation was confirmed.
                                    commonViewModel.setPortStatus(ocpp.getStationId(), ocpp.getConnectorId(), AppKeyValue.AVAILABLE);
                                    stationViewModel.ocppActiveTransaction(context, ocpp.getStationId(), false, null);
                                    Alert.alertCustomDone(context, null, context.getString(R.string.time_out));
                                } else if ("Card Expired".equalsIgnoreCase(response.body().getMessage())) {
                                    stationViewModel.ocppActiveTransaction(context, ocpp.getStationId(), false, null);
                                    Alert.alertCustomDone(context, null, context.getString(R.string.card_expired));
                                } else {
                                    // A reservation rejection with an unmatched reason shows the
                                    // charger-rejected alert, but without an issue report or a
                                    // transaction refresh.
                                    Alert.alertCustomDone(context, null, context.getString(R.string.charger_rejected));
                                }
                            } else if (ocpp.requestType.equalsIgnoreCase(AppKeyValue.CANCEL_RESERVATION)) {
                                // A rejected cancellation and any unmatched reason show the same
                                // cancel-rejected alert; only a timeout takes a different path.
                                if (AppKeyValue.REJECTED.equalsIgnoreCase(response.body().getMessage())) {
                                    Alert.alertCustomDone(context, null, context.getString(R.string.cancel_reservation_rejected));
                                } else if (AppKeyValue.TIME_OUT.equalsIgnoreCase(response.body().getMessage())) {
                                    // A timed-out cancellation restores the port to RESERVED,
                                    // because the reservation is assumed to still hold.
                                    commonViewModel.setPortStatus(ocpp.getStationId(), ocpp.getConnectorId(), AppKeyValue.RESERVED);
                                    stationViewModel.ocppActiveTransaction(context, ocpp.getStationId(), false, null);
                                    Alert.alertCustomDone(context, null, context.getString(R.string.time_out));
                                } else {
                                    Alert.alertCustomDone(context, null, context.getString(R.string.cancel_reservation_rejected));
                                }
                            }
                        } else {
                            // This branch is reached for any status other than ACCEPTED or
                            // REJECTED.
                            CommonViewModel.reportChargerIssue(context, chargerIssue);
                            Alert.alertWithReportIssue(context, context.getString(R.string.server_under_maintenance_try_later));
                        }
                    } else {
                        // A non-2xx HTTP reply only shows an alert: no issue report and no port
                        // change.
                        Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                    }
                }

                @Override
                public void onFailure(Call<OCPPResponse> callback, Throwable t) {
                    Alert.hideProgress();
                    stationViewModel.ocppActiveTransaction(context, ocpp.getStationId(), false, null);
                    AppLogger.response(callback, t, myTrace);
                    Utils.errorHandler(context, t);
                }
            });

        } else {
            Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
        }
    }


    /**
     * Exposes the shared flag as read-only LiveData; writes go through setRecordRemoved.
     */
    public LiveData<Boolean> getRecordRemoved() {
        return recordRemoved;
    }

}
