/*
 * Holds observable station-screen state and runs the network calls that fill it. getStation,
 * ocppActiveTransaction, portList and notifyMe each check connectivity, build a Retrofit call,
 * start a Firebase Performance trace and enqueue the call. Their callbacks either publish results
 * through the MutableLiveData setters or show alerts. The active-transaction station, the filtered
 * port list and the request-guard flag are static, so every instance of this ViewModel shares
 * them. The four charging and reservation methods only build OCPP request objects and hand them to
 * an OCPPViewModel, passing a StationViewModel along. Observers read state through the LiveData
 * getters at the end.
 */
package com.callanor.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.callanor.R;
import com.callanor.api.ApiClient;
import com.callanor.api.ApiInterface;
import com.callanor.api.InfoResponse;
import com.callanor.api.SiteResponse;
import com.callanor.model.ChargerIssue;
import com.callanor.model.CreditCard;
import com.callanor.model.ErrorIdentifier;
import com.callanor.model.NotifyMe;
import com.callanor.model.OCPP;
import com.callanor.model.SelectedStationPort;
import com.callanor.model.SitePort;
import com.callanor.model.Station;
import com.callanor.model.StationShort;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.AppConfig;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.AppLogger;
import com.callanor.utils.Connectivity;
import com.callanor.utils.DataProcessor;
import com.callanor.utils.ResponseCode;
import com.callanor.utils.Utils;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StationViewModel extends ViewModel {
    /**
     * Loading flag observed by the UI; only getStation writes it, while the other calls use the
     * global Alert progress dialog instead.
     */
    private MutableLiveData<Boolean> progress = new MutableLiveData<>(false);
    /**
     * Error state for getStation. The three booleans follow a fixed pattern: (true,false,false)
     * when offline, (false,true,false) for server or parse failures, and (false,false,true) for
     * network I/O failures.
     */
    private MutableLiveData<ErrorIdentifier> errorIdentifier = new MutableLiveData<>(new ErrorIdentifier());
    /**
     * Station details loaded by getStation; notifyMe later reads this value, changes its notify
     * flag and publishes it again.
     */
    private MutableLiveData<Station> station = new MutableLiveData<>(new Station());
    /**
     * Static, so a value published by one instance is seen by observers of every instance;
     * ocppActiveTransaction fills it.
     */
    private static MutableLiveData<Station> ocppActiveTransactionData = new MutableLiveData<>(new Station());
    /**
     * Static like the field above; holds only the ports that pass the filter in setSitePortList,
     * or null.
     */
    private static MutableLiveData<ArrayList<SitePort>> sitePortList = new MutableLiveData<>(new ArrayList<>());
    /**
     * Only set and exposed here; nothing in this class reads it.
     */
    private MutableLiveData<SelectedStationPort> selectedStationPort = new MutableLiveData<>(new SelectedStationPort());
    /**
     * Static guard that lets one ocppActiveTransaction request run at a time across all instances:
     * cleared before the call is enqueued and set back to true in both callbacks.
     */
    public static Boolean canHitOCPPActiveTransaction = true;

    /**
     * setValue must run on the main thread; Retrofit on Android delivers enqueue callbacks there,
     * so the callbacks below can call these setters directly.
     */
    public void setProgress(Boolean value) {
        progress.setValue(value);
    }

    public void setErrorIdentifier(ErrorIdentifier value) {
        errorIdentifier.setValue(value);
    }

    public void setStationData(Station value) {
        station.setValue(value);
    }

    public void setOcppActiveTransactionData(Station station) {
        ocppActiveTransactionData.setValue(station);
    }

    /**
     * Publishes a filtered copy of the list. Each port is copied through the SitePort copy
     * constructor, and the incoming list is never changed. A port is kept only if it is AVAILABLE
     * with a reservation, or CHARGING without an active transaction; status is compared
     * case-insensitively. For example, ports (available and reserved, available and unreserved,
     * charging with an active transaction) yield a list holding only the first one.
     */
    public void setSitePortList(ArrayList<SitePort> value) {
        if (value != null) {
            ArrayList<SitePort> ports = new ArrayList<>();
            for (int i = 0; i < value.size(); i++) {
                SitePort port = new SitePort(value.get(i));
                if (port.getPortStatus().equalsIgnoreCase(AppKeyValue.AVAILABLE) && port.getReservation()) {
                    ports.add(port);
                } else if (port.getPortStatus().equalsIgnoreCase(AppKeyValue.CHARGING) && !port.getActiveTransactionFlag()) {
                    ports.add(port);
                }
            }
            sitePortList.setValue(ports);
        } else {
            sitePortList.setValue(null);
        }
    }

    public void setSelectedStationPort(SelectedStationPort value) {
        selectedStationPort.setValue(value);
    }

    /**
     * Loads one station's details for the given position; latLng must not be null because its
     * coordinates are read before the call is built. The result lands in station, and any failure
     * lands in errorIdentifier.
     */
    public void getStation(Context context, long id, LatLng latLng, CommonViewModel commonViewModel) {
        if (Connectivity.isOnline(context)) {
            setProgress(true);
            // The authenticated call is built first as the default. Building a Retrofit Call sends
            // nothing; only enqueue does, so if it is replaced below it is simply dropped unsent.
            Call<SiteResponse.StationData> call = ApiClient.Auth.getClient().create(ApiInterface.class).stationDetails(id, User.getUuid(), AppConfig.ORG_ID, latLng.latitude, latLng.longitude, Utils.timestamp());

            // Without a user session the guest endpoint is used. It is keyed by the in-memory
            // DEVICE_TOKEN when that is non-empty; otherwise it falls back to the temporary token
            // stored through DataProcessor.
            if (!User.session()) {
                if (AppKeyValue.DEVICE_TOKEN.length() > 0) {
                    call = ApiClient.AuthFree.getClient().create(ApiInterface.class).guestStationDetails(id, AppKeyValue.DEVICE_TOKEN, AppConfig.ORG_ID, latLng.latitude, latLng.longitude, Utils.timestamp());
                } else {
                    DataProcessor dp = new DataProcessor(context);
                    call = ApiClient.AuthFree.getClient().create(ApiInterface.class).guestStationDetails(id, dp.getString(dp.deviceTempToken), AppConfig.ORG_ID, latLng.latitude, latLng.longitude, Utils.timestamp());
                }
            }

            // The trace starts just before enqueue and is passed to AppLogger.response in
            // whichever callback runs.
            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();

            call.enqueue(new Callback<SiteResponse.StationData>() {
                @Override
                public void onResponse(Call<SiteResponse.StationData> call, Response<SiteResponse.StationData> response) {
                    // Progress is cleared first so the loader stops on every response path,
                    // including errors.
                    setProgress(false);
                    AppLogger.response(response, trace);

                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            // Any exception while reading the body or publishing the station is
                            // turned into the server-error state instead of reaching the
                            // callback's caller.
                            try {
                                setStationData(response.body().getStation());
                            } catch (Exception e) {
                                setErrorIdentifier(new ErrorIdentifier(false, true, false));
                            }
                        } else {
                            setErrorIdentifier(new ErrorIdentifier(false, true, false));
                        }
                    } else {
                        // An HTTP session-expired code forces logout through the shared
                        // CommonViewModel; this path does not set errorIdentifier.
                        if (response.code() == ResponseCode.SESSION_EXPIRED) {
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        } else {
                            setErrorIdentifier(new ErrorIdentifier(false, true, false));
                        }
                    }
                }

                @Override
                public void onFailure(Call<SiteResponse.StationData> call, Throwable t) {
                    setProgress(false);
                    AppLogger.response(call, t, trace);

                    // SocketTimeoutException is itself an IOException, so timeouts and other I/O
                    // failures both give the network-error state. Any other Throwable Retrofit
                    // reports, such as a conversion failure, gives the server-error state.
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
            // Offline: no call is made, and only the offline error state is published.
            setProgress(false);
            setErrorIdentifier(new ErrorIdentifier(true, false, false));
        }
    }

    /**
     * Fetches the current OCPP transaction state of a station and publishes it as a fresh Station
     * in the static ocppActiveTransactionData. The call does nothing while another request is in
     * flight. When show is false it runs silently: no progress dialog, no alerts and no forced
     * logout, which suits background refreshes.
     */
    public void ocppActiveTransaction(Context context, long stationId, boolean show, CommonViewModel commonViewModel) {
        if (canHitOCPPActiveTransaction) {
            if (Connectivity.isOnline(context)) {
                if (show) {
                    Alert.showProgress(context);
                }

                // The guard is cleared only once the device is online and the request is about to
                // be built, so an offline attempt leaves it set and a later call can still run.
                canHitOCPPActiveTransaction = false;
                Call<SiteResponse.OCPPActiveTransaction> call = ApiClient.Auth.getClient().create(ApiInterface.class).ocppActiveTransaction(stationId, User.getUuid(), AppConfig.ORG_ID, Utils.timestamp());

                // The guest endpoint and token fallback follow the same rules as in getStation.
                if (!User.session()) {
                    if (AppKeyValue.DEVICE_TOKEN.length() > 0) {
                        call = ApiClient.AuthFree.getClient().create(ApiInterface.class).guestOcppActiveTransaction(stationId, AppKeyValue.DEVICE_TOKEN, AppConfig.ORG_ID, Utils.timestamp());
                    } else {
                        DataProcessor dp = new DataProcessor(context);
                        call = ApiClient.AuthFree.getClient().create(ApiInterface.class).guestOcppActiveTransaction(stationId, dp.getString(dp.deviceTempToken), AppConfig.ORG_ID, Utils.timestamp());
                    }
                }

                Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
                trace.start();

                call.enqueue(new Callback<SiteResponse.OCPPActiveTransaction>() {
                    @Override
                    public void onResponse(Call<SiteResponse.OCPPActiveTransaction> call, Response<SiteResponse.OCPPActiveTransaction> response) {
                        if (show) {
                            Alert.hideProgress();
                        }

                        AppLogger.response(response, trace);

                        if (response.isSuccessful()) {
                            if (response.body().getStatus() == ResponseCode.SUCCESS) {
                                // Each port from the response is copied into a new Station.Port
                                // before being attached to the station.
                                ArrayList<Station.Port> ports = new ArrayList<>();
                                for (int i = 0; i < response.body().getData().getPorts().size(); i++) {
                                    ports.add(new Station.Port(response.body().getData().getPorts().get(i)));
                                }

                                // This local shadows the station field: the result is built from
                                // scratch and published only to the static
                                // ocppActiveTransactionData, leaving the station LiveData
                                // untouched.
                                Station station = new Station();
                                station.setId(stationId);
                                // Every nullable response field is replaced by a default: false
                                // for flags, 0 for numbers and "" for strings. A missing price
                                // therefore reads as 0, not as absent.
                                station.setNotify(response.body().getData().getNotify() == null ? false : response.body().getData().getNotify());
                                station.setDriverGroup(response.body().getData().getDriverGroup() == null ? false : response.body().getData().getDriverGroup());
                                station.setTransactionFee(response.body().getData().getTransactionFee() == null ? 0 : response.body().getData().getTransactionFee());
                                station.setStationMode(response.body().getData().getStationMode() == null ? "" : response.body().getData().getStationMode());
                                station.setChargerType(response.body().getData().getChargerType() == null ? "" : response.body().getData().getChargerType());
                                station.setCapacity(response.body().getData().getCapacity() == null ? 0 : response.body().getData().getCapacity());
                                station.setConnectedTimeBilling(response.body().getData().getConnectedTimeBilling() == null ? false : response.body().getData().getConnectedTimeBilling());
                                station.setConnectedTimeBillingUnit(response.body().getData().getConnectedTimeBillingUnit() == null ? "" : response.body().getData().getConnectedTimeBillingUnit());
                                station.setConnectedTimeBillingPrice(response.body().getData().getConnectedTimeBillingPrice() == null ? 0 : response.body().getData().getConnectedTimeBillingPrice());
                                station.setConnectedTimeBillingGraceTime(response.body().getData().getConnectedTimeBillingGraceTime() == null ? 0 : response.body().getData().getConnectedTimeBillingGraceTime());
                                station.setSalesTaxPer(response.body().getData().getSalesTaxPer() == null ? 0 : response.body().getData().getSalesTaxPer());
                                station.setIsTimeBasedPrice(response.body().getData().getIsTimeBasedPrice() == null ? false : response.body().getData().getIsTimeBasedPrice());
                                station.setTimeBasedStandardPriceUnit(response.body().getData().getTimeBasedStandardPriceUnit() == null ? "" : response.body().getData().getTimeBasedStandardPriceUnit());
                                station.setTimeBasedStandardPrice(response.body().getData().getTimeBasedStandardPrice() == null ? 0 : response.body().getData().getTimeBasedStandardPrice());
                                station.setTimeBasedPriceUnit(response.body().getData().getTimeBasedPriceUnit() == null ? "" : response.body().getData().getTimeBasedPriceUnit());
                                station.setTimeBasedPrice(response.body().getData().getTimeBasedPrice() == null ? 0 : response.body().getData().getTimeBasedPrice());
                                station.setTimeBasedChargerType(response.body().getData().getTimeBasedChargerType() == null ? "" : response.body().getData().getTimeBasedChargerType());
                                station.setDriverGroupPrice(response.body().getData().getDriverGroupPrice() == null ? false : response.body().getData().getDriverGroupPrice());
                                station.setTimeBasedDriverGroupStandardPriceUnit(response.body().getData().getTimeBasedDriverGroupStandardPriceUnit() == null ? "" : response.body().getData().getTimeBasedDriverGroupStandardPriceUnit());
                                station.setTimeBasedDriverGroupStandardPrice(response.body().getData().getTimeBasedDriverGroupStandardPrice() == null ? 0 : response.body().getData().getTimeBasedDriverGroupStandardPrice());
                                station.setTimeBasedDriverGroupPriceUnit(response.body().getData().getTimeBasedDriverGroupPriceUnit() == null ? "" : response.body().getData().getTimeBasedDriverGroupPriceUnit());
                                station.setTimeBasedDriverGroupPrice(response.body().getData().getTimeBasedDriverGroupPrice() == null ? 0 : response.body().getData().getTimeBasedDriverGroupPrice());
                                station.setTimeBasedDriverGroupChargerType(response.body().getData().getTimeBasedDriverGroupChargerType() == null ? "" : response.body().getData().getTimeBasedDriverGroupChargerType());

                                // The Site object comes from the fresh Station. Only its three
                                // access flags are filled from the response before it is set back.
                                Station.Site site = station.getSite();
                                site.setPublicAccess(response.body().getData().getPublicAccess() == null ? false : response.body().getData().getPublicAccess());
                                site.setPrivateAccess(response.body().getData().getPrivateAccess() == null ? false : response.body().getData().getPrivateAccess());
                                site.setFleetAccess(response.body().getData().getFleetAccess() == null ? false : response.body().getData().getFleetAccess());
                                station.setSite(site);
                                station.setPorts(ports);
                                setOcppActiveTransactionData(station);
                            } else {
                                // A non-success status in the body shows a generic server error,
                                // but only when show is true. Nothing is published in that case,
                                // so observers keep the previous value.
                                if (show) {
                                    Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                                }
                            }
                        } else {
                            if (show) {
                                if (response.code() == ResponseCode.SESSION_EXPIRED) {
                                    // Forced logout needs the CommonViewModel, so a null one skips
                                    // the session-expired handling entirely rather than showing
                                    // another alert.
                                    if (commonViewModel != null) {
                                        Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                                    }
                                } else {
                                    Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                                }
                            }
                        }
                        // The guard is released after every handled response, whether or not it
                        // succeeded.
                        canHitOCPPActiveTransaction = true;
                    }

                    @Override
                    public void onFailure(Call<SiteResponse.OCPPActiveTransaction> call, Throwable t) {
                        if (show) {
                            Alert.hideProgress();
                        }
                        AppLogger.response(call, t, trace);
                        // The guard is released before the error is reported, so a retry can start
                        // from the error handler's UI.
                        canHitOCPPActiveTransaction = true;
                        if (show) {
                            Utils.errorHandler(context, t);
                        }
                    }
                });
            } else {
                if (show) {
                    Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
                }
            }
        }
    }

    /**
     * Loads a site's ports through the authenticated endpoint only; there is no guest variant. The
     * result is published through setSitePortList, so observers get the filtered list. Errors here
     * are shown as alerts rather than through errorIdentifier.
     */
    public void portList(Context context, long siteId, CommonViewModel commonViewModel) {
        if (Connectivity.isOnline(context)) {
            Alert.showProgress(context);
            Call<SiteResponse.PortList> call = ApiClient.Auth.getClient().create(ApiInterface.class).portList(siteId, User.getUuid(), Utils.timestamp());

            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();

            call.enqueue(new Callback<SiteResponse.PortList>() {
                @Override
                public void onResponse(Call<SiteResponse.PortList> call, Response<SiteResponse.PortList> response) {
                    Alert.hideProgress();
                    AppLogger.response(response, trace);

                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            // Both a null and an empty port list from the server reach
                            // setSitePortList; a null one is published as null.
                            setSitePortList(response.body().getSitePortList());
                        } else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
                    } else {
                        if (response.code() == ResponseCode.SESSION_EXPIRED) {
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        } else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
                    }
                }

                @Override
                public void onFailure(Call<SiteResponse.PortList> call, Throwable t) {
                    Alert.hideProgress();
                    AppLogger.response(call, t, trace);
                    Utils.errorHandler(context, t);
                }
            });
        } else {
            Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Registers a notify request for a station. On success it marks the currently loaded station
     * as notified, so this depends on getStation having set a station. The LiveData's initial
     * empty Station would otherwise be the one updated.
     */
    public void notifyMe(Context context, NotifyMe notifyMe, CommonViewModel commonViewModel) {
        if (Connectivity.isOnline(context)) {
            Alert.showProgress(context);
            Call<InfoResponse.Status> call = ApiClient.Auth.getClient().create(ApiInterface.class).notifyMe(notifyMe);

            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();

            call.enqueue(new Callback<InfoResponse.Status>() {
                @Override
                public void onResponse(Call<InfoResponse.Status> call, Response<InfoResponse.Status> response) {
                    Alert.hideProgress();
                    AppLogger.response(response, trace);

                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            // The same Station instance is changed and then published again, so
                            // observers holding it see the flag change and also get a fresh
                            // notification.
                            Station temp = getStationData().getValue();
                            temp.setNotify(true);
                            setStationData(temp);
                            Alert.alertCustomDone(context, AppKeyValue.SUCCESS, context.getString(R.string.you_will_be_notified));
                        } else if(response.body().getStatus() == ResponseCode.SESSION_EXPIRED) {
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        } else {
                            // The server reports an already-registered station through this
                            // message, compared case-insensitively. It is treated as success, so
                            // the user sees the same confirmation and the station is marked
                            // notified.
                            if("Station ID Already Exists".equalsIgnoreCase(response.body().getMessage())){
                                Station temp = getStationData().getValue();
                                temp.setNotify(true);
                                setStationData(temp);
                                Alert.alertCustomDone(context, AppKeyValue.SUCCESS, context.getString(R.string.you_will_be_notified));
                            }else {
                                Alert.alertCustomDone(context, null, context.getString(R.string.something_went_wrong));
                            }
                        }
                    } else {
                        if (response.code() == ResponseCode.SESSION_EXPIRED) {
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        } else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
                    }
                }

                @Override
                public void onFailure(Call<InfoResponse.Status> call, Throwable t) {
                    Alert.hideProgress();
                    AppLogger.response(call, t, trace);
                    Utils.errorHandler(context, t);
                }
            });
        } else {
            Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Builds the remote-start request and passes it to the OCPPViewModel together with a
     * ChargerIssue tagged START_CHARGING. The payment card is included only when one is given:
     * with a null card the six-argument request is used, otherwise the seven-argument one carrying
     * the card.
     */
    public void startChargingRequest(Context context, StationShort station, Station.Port port, String paymentType, CreditCard creditCard, String rewardType, OCPPViewModel ocppViewModel, StationViewModel viewModel, CommonViewModel commonViewModel) {
        ChargerIssue chargerIssue = new ChargerIssue(context, station, port, AppKeyValue.START_CHARGING);
        OCPP ocpp = new OCPP(station.getStationId(), station.getReferNo(), port.getId(), AppKeyValue.REMOTE_START, paymentType, rewardType);
        OCPP ocppRequest = creditCard != null ? new OCPP(station.getStationId(), station.getReferNo(), port.getId(), AppKeyValue.REMOTE_START, paymentType, rewardType, creditCard) : ocpp;
        ocppViewModel.ocppRequest(context, ocppRequest, chargerIssue, commonViewModel, viewModel);
    }

    /**
     * Remote stop carries no payment or reward type, so both are passed as null to the same
     * six-argument OCPP constructor used for start.
     */
    public void stopChargingRequest(Context context, StationShort station, Station.Port port, OCPPViewModel ocppViewModel, StationViewModel viewModel, CommonViewModel commonViewModel) {
        ChargerIssue chargerIssue = new ChargerIssue(context, station, port, AppKeyValue.STOP_CHARGING);
        OCPP ocpp = new OCPP(station.getStationId(), station.getReferNo(), port.getId(), AppKeyValue.REMOTE_STOP, null, null);
        ocppViewModel.ocppRequest(context, ocpp, chargerIssue, commonViewModel, viewModel);
    }

    /**
     * Reservation uses the five-argument OCPP constructor, which adds the port's reservation id
     * and the RESERVE_NOW action.
     */
    public void reservationRequest(Context context, StationShort station, Station.Port port, OCPPViewModel ocppViewModel, StationViewModel viewModel, CommonViewModel commonViewModel) {
        ChargerIssue chargerIssue = new ChargerIssue(context, station, port, AppKeyValue.RESERVE_NOW);
        OCPP ocpp = new OCPP(station.getStationId(), station.getReferNo(), port.getId(), port.getReservationId(), AppKeyValue.RESERVE_NOW);
        ocppViewModel.ocppRequest(context, ocpp, chargerIssue, commonViewModel, viewModel);
    }

    /**
     * Same shape as reservationRequest; only the action and the ChargerIssue tag change to
     * CANCEL_RESERVATION.
     */
    public void cancelReservationRequest(Context context, StationShort station, Station.Port port, OCPPViewModel ocppViewModel, StationViewModel viewModel, CommonViewModel commonViewModel) {
        ChargerIssue chargerIssue = new ChargerIssue(context, station, port, AppKeyValue.CANCEL_RESERVATION);
        OCPP ocpp = new OCPP(station.getStationId(), station.getReferNo(), port.getId(), port.getReservationId(), AppKeyValue.CANCEL_RESERVATION);
        ocppViewModel.ocppRequest(context, ocpp, chargerIssue, commonViewModel, viewModel);
    }

    /**
     * The getters expose read-only LiveData, so observers cannot write state; only the setters and
     * callbacks in this class do.
     */
    public LiveData<Boolean> getProgress() {
        return progress;
    }

    public LiveData<ErrorIdentifier> getErrorIdentifier() {
        return errorIdentifier;
    }

    public LiveData<Station> getStationData() {
        return station;
    }

    /**
     * Backed by a static field, so every instance returns the same LiveData and its observers all
     * see the same list.
     */
    public LiveData<ArrayList<SitePort>> getSitePortList() {
        return sitePortList;
    }

    /**
     * Also static: a refresh started by any instance reaches observers attached through any other
     * instance.
     */
    public LiveData<Station> getOcppActiveTransactionData() {
        return ocppActiveTransactionData;
    }

    public LiveData<SelectedStationPort> getSelectedStationPort() {
        return selectedStationPort;
    }
}
