/*
 * Drives the station search screen by sending queries to the station API and turning replies into
 * LiveData updates, screen changes or alert dialogs. stationIdFromReferNo and
 * stationIdFromQRReferNo look up one reference: a single match opens the station page, several
 * open the result list, and no match shows an alert. searchStation sets the progress flag, then on
 * reply either flattens the returned sites into the station list or publishes an error flag set.
 * Each request starts a Firebase performance trace before it is queued and passes it to
 * AppLogger.response in both the success and failure callbacks.
 */
package com.callanor.viewmodel;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.callanor.R;
import com.callanor.SearchResultActivity;
import com.callanor.StationInfoActivity;
import com.callanor.api.ApiClient;
import com.callanor.api.ApiInterface;
import com.callanor.api.SiteResponse;
import com.callanor.model.ErrorIdentifier;
import com.callanor.model.SiteToStation;
import com.callanor.model.StationHistory;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.AppConfig;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.AppLogger;
import com.callanor.utils.Connectivity;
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

public class SearchViewModel extends ViewModel {

    /**
     * Progress for searchStation only; the two reference lookups show and hide a progress dialog
     * through Alert instead.
     */
    private MutableLiveData<Boolean> progress = new MutableLiveData<>(false);
    /**
     * Starts with a default ErrorIdentifier; searchStation replaces it with one of three flag
     * sets: (true,false,false) when offline, (false,false,true) on timeout or I/O failure, and
     * (false,true,false) for any other failure.
     */
    private MutableLiveData<ErrorIdentifier> errorIdentifier = new MutableLiveData<>(new ErrorIdentifier());
    /**
     * Static, so every SearchViewModel instance reads and writes the same list, and it keeps its
     * last contents after a view model is cleared.
     */
    private static MutableLiveData<ArrayList<SiteToStation.Station>> stationList = new MutableLiveData<>(new ArrayList<SiteToStation.Station>());

    public void setProgress(Boolean progress) {
        this.progress.setValue(progress);
    }

    public void setErrorIdentifier(ErrorIdentifier errorIdentifier) {
        this.errorIdentifier.setValue(errorIdentifier);
    }

    /**
     * Uses setValue, so it must be called on the main thread; it writes to the shared static
     * LiveData, not a per-instance one.
     */
    public void setStationList(ArrayList<SiteToStation.Station> stationList) {
        SearchViewModel.stationList.setValue(stationList);
    }

    /**
     * Flattens sites into one entry per station that has at least one port, each paired with its
     * site. Example: site one has station A with 2 ports and B with 0 ports, and site two has no
     * stations; the result holds only (site one, A). A null list publishes an empty list.
     */
    private void setStationListData(ArrayList<SiteToStation> dataList) {
        SiteToStation.Station stationToStation;
        ArrayList<SiteToStation.Station> stationToStationList = new ArrayList<>();
        if (dataList != null) {
            for (int x = 0; x < dataList.size(); x++) {
                SiteToStation stations = dataList.get(x);
                // A null station or port list throws here; searchStation wraps this call in a
                // catch that reports it as an error flag set.
                if (stations.getStations().size() > 0) {
                    for (int y = 0; y < stations.getStations().size(); y++) {
                        if (stations.getStations().get(y).getPorts().size() > 0) {
                            stationToStation = new SiteToStation.Station(stations, stations.getStations().get(y));
                            stationToStationList.add(stationToStation);
                        }
                    }
                }
            }
        }
        // Always publishes, even an empty list, so observers see earlier results replaced.
        setStationList(stationToStationList);
    }

    /**
     * isSearchFromHistory only chooses which "invalid" message is shown. saveQueryInHistory
     * records the query after any reply or failure, but not when the device is offline, because
     * then no request is sent.
     */
    public void stationIdFromReferNo(final Context context, final String stationId, final boolean isSearchFromHistory, final boolean saveQueryInHistory, final CommonViewModel commonViewModel) {
        if (Connectivity.isOnline(context)) {
            Alert.showProgress(context);
            // Uses the client without authentication, so the lookup does not need a signed-in
            // user.
            Call<SiteResponse.StationID> call = ApiClient.AuthFree.getClient().create(ApiInterface.class)
                    .searchStationId(stationId, AppConfig.ORG_ID, Utils.timestamp());
            final Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();
            call.enqueue(new Callback<SiteResponse.StationID>() {
                @Override
                public void onResponse(Call<SiteResponse.StationID> call, Response<SiteResponse.StationID> response) {
                    Alert.hideProgress();
                    // Logging comes after hiding the progress dialog, so the dialog closes even if
                    // later checks throw.
                    AppLogger.response(response, trace);
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            // The data count decides the screen: exactly one match opens the
                            // station page, more than one opens the result list for the same
                            // query, and zero shows an alert.
                            if (response.body().getData().size() == 1) {
                                // A single match with station id 0 is treated as not found, the
                                // same as an empty result.
                                if (response.body().getData().get(0).getStationId() != 0) {
                                    context.startActivity(
                                            new Intent(context, StationInfoActivity.class)
                                                    .putExtra("stationId", response.body().getData().get(0).getStationId()));
                                } else {
                                    if (isSearchFromHistory) {
                                        Alert.alertCustomDone(context, null, context.getString(R.string.invalid_station_id_or_name));
                                    } else {
                                        Alert.alertCustomDone(context, null, context.getString(R.string.invalid_station_id));
                                    }
                                }
                            } else if (response.body().getData().size() > 1) {
                                context.startActivity(
                                        new Intent(context, SearchResultActivity.class)
                                                .putExtra("query", stationId));
                            } else {
                                if (isSearchFromHistory) {
                                    Alert.alertCustomDone(context, null, context.getString(R.string.invalid_station_id_or_name));
                                } else {
                                    Alert.alertCustomDone(context, null, context.getString(R.string.invalid_station_id));
                                }
                            }
                        } else if ("Station Id Not Exist".equalsIgnoreCase(response.body().getMessage())) {
                            if (isSearchFromHistory) {
                                Alert.alertCustomDone(context, null, context.getString(R.string.invalid_station_id_or_name));
                            } else {
                                Alert.alertCustomDone(context, null, context.getString(R.string.invalid_station_id));
                            }
                        } else {
                            // The reply succeeded but carried neither a success status nor the
                            // "Station Id Not Exist" message (case ignored).
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
                    } else {
                        // Any HTTP status outside the success range ends here.
                        Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                    }
                    // The history entry is written after the dialogs or navigation above have
                    // started, whatever the outcome.
                    if (saveQueryInHistory) {
                        commonViewModel.addToStationHistory(context, new StationHistory(stationId, true), commonViewModel);
                    }
                }

                @Override
                public void onFailure(Call<SiteResponse.StationID> call, Throwable t) {
                    Alert.hideProgress();
                    AppLogger.response(call, t, trace);
                    Utils.errorHandler(context, t);
                    // A network failure also saves the query, matching the response path.
                    if (saveQueryInHistory) {
                        commonViewModel.addToStationHistory(context, new StationHistory(stationId, true), commonViewModel);
                    }
                }
            });
        } else {
            Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Same lookup as stationIdFromReferNo, but it never writes history, and every alert receives
     * commonViewModel. Before opening either screen it stores the current activity's class name in
     * commonViewModel.
     */
    public void stationIdFromQRReferNo(final Context context, final String stationId, final CommonViewModel commonViewModel) {
        if (Connectivity.isOnline(context)) {
            Alert.showProgress(context);
            Call<SiteResponse.StationID> call = ApiClient.AuthFree.getClient().create(ApiInterface.class)
                    .searchStationId(stationId, AppConfig.ORG_ID, Utils.timestamp());
            final Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();
            call.enqueue(new Callback<SiteResponse.StationID>() {
                @Override
                public void onResponse(Call<SiteResponse.StationID> call, Response<SiteResponse.StationID> response) {
                    Alert.hideProgress();
                    AppLogger.response(response, trace);
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            if (response.body().getData().size() == 1) {
                                if (response.body().getData().get(0).getStationId() != 0) {
                                    // The class name is the calling Context's runtime class, so
                                    // the Context passed in must be the scanning activity itself
                                    // for the stored name to match it.
                                    commonViewModel.setCloseActivityClassName(context.getClass().getName());
                                    context.startActivity(
                                            new Intent(context, StationInfoActivity.class)
                                                    .putExtra("stationId", response.body().getData().get(0).getStationId()));
                                } else {
                                    // Unlike the other lookup, there is only one invalid-id
                                    // message here, since there is no history case.
                                    Alert.alertCustomDone(context, null, context.getString(R.string.invalid_station_id), commonViewModel, null);
                                }
                            } else if (response.body().getData().size() > 1) {
                                commonViewModel.setCloseActivityClassName(context.getClass().getName());
                                context.startActivity(
                                        new Intent(context, SearchResultActivity.class)
                                                .putExtra("query", stationId));
                            } else {
                                Alert.alertCustomDone(context, null, context.getString(R.string.invalid_station_id), commonViewModel, null);
                            }
                        } else if ("Station Id Not Exist".equalsIgnoreCase(response.body().getMessage())) {
                            Alert.alertCustomDone(context, null, context.getString(R.string.invalid_station_id), commonViewModel, null);
                        } else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed), commonViewModel, null);
                        }
                    } else {
                        Alert.alertCustomDone(context, null, context.getString(R.string.server_failed), commonViewModel, null);
                    }
                }

                @Override
                public void onFailure(Call<SiteResponse.StationID> call, Throwable t) {
                    Alert.hideProgress();
                    AppLogger.response(call, t, trace);
                    Utils.errorHandler(context, t);
                }
            });
        } else {
            // The offline alert also receives commonViewModel, unlike the offline branch of
            // stationIdFromReferNo.
            Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection), commonViewModel, null);
        }
    }

    /**
     * currentLocation must not be null because its latitude and longitude are read when the call
     * is built. Results and errors reach the screen only through LiveData; this method shows no
     * dialogs.
     */
    public void searchStation(final Context context, final String query, LatLng currentLocation, final CommonViewModel commonViewModel) {
        if (Connectivity.isOnline(context)) {
            // Set before the request is queued; both callbacks set it back to false.
            setProgress(true);
            Call<SiteResponse.SearchResult> call = ApiClient.AuthFree.getClient().create(ApiInterface.class)
                    .searchStation(query, AppConfig.ORG_ID, User.getUuid(), currentLocation.latitude, currentLocation.longitude, Utils.timestamp());
            // Without a session the search is sent with an empty user id
            if (!User.session()) {
                call = ApiClient.AuthFree.getClient().create(ApiInterface.class)
                        .searchStation(query, AppConfig.ORG_ID, "", currentLocation.latitude, currentLocation.longitude, Utils.timestamp());
            }
            final Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();
            call.enqueue(new Callback<SiteResponse.SearchResult>() {
                @Override
                public void onResponse(Call<SiteResponse.SearchResult> call, Response<SiteResponse.SearchResult> response) {
                    setProgress(false);
                    AppLogger.response(response, trace);
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            // Any exception while flattening the sites, such as a null list inside
                            // a site, becomes the (false,true,false) error flags instead of
                            // crashing the callback.
                            try {
                                setStationListData(response.body().getSiteList());
                            } catch (Exception e) {
                                setErrorIdentifier(new ErrorIdentifier(false, true, false));
                            }
                        } else if ("Record Not Found".equalsIgnoreCase(response.body().getMessage())) {
                            // "Record Not Found" (case ignored) counts as a valid empty result, so
                            // the list is cleared and no error is published.
                            setStationListData(new ArrayList<>());
                        } else {
                            setErrorIdentifier(new ErrorIdentifier(false, true, false));
                        }
                    } else {
                        setErrorIdentifier(new ErrorIdentifier(false, true, false));
                    }
                    // Unlike the reference lookups, every finished search, whether it succeeded or
                    // failed, is saved, with the history flag false.
                    commonViewModel.addToStationHistory(context, new StationHistory(query, false), commonViewModel);
                }

                @Override
                public void onFailure(Call<SiteResponse.SearchResult> call, Throwable t) {
                    setProgress(false);
                    AppLogger.response(call, t, trace);
                    // Timeouts and other IOExceptions get the same flags; a SocketTimeoutException
                    // is itself an IOException.
                    if (t instanceof SocketTimeoutException) {
                        setErrorIdentifier(new ErrorIdentifier(false, false, true));
                    } else if (t instanceof IOException) {
                        setErrorIdentifier(new ErrorIdentifier(false, false, true));
                    } else {
                        setErrorIdentifier(new ErrorIdentifier(false, true, false));
                    }
                    commonViewModel.addToStationHistory(context, new StationHistory(query, false), commonViewModel);
                }
            });
        } else {
            // Clears progress in case it was left set by an earlier search, then publishes the
            // offline flag set.
            setProgress(false);
            setErrorIdentifier(new ErrorIdentifier(true, false, false));
        }
    }

    public LiveData<Boolean> getProgress() {
        return progress;
    }

    public LiveData<ErrorIdentifier> getErrorIdentifier() {
        return errorIdentifier;
    }

    /**
     * Returns the static LiveData, so observers in any screen see updates made through any
     * instance.
     */
    public LiveData<ArrayList<SiteToStation.Station>> getStationList() {
        return stationList;
    }
}
