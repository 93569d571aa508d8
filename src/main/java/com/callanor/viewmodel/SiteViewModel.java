/*
 * Holds the site screen's state as LiveData: a progress flag, an error identifier, a filtered
 * site, a notify-me flag, and a static station value shared by every instance. getSite(Context,
 * Filter, Boolean) checks connectivity, fills the filter's identity fields from the session, and
 * enqueues a Retrofit request. On a success status, the progress argument picks the path: setSite
 * publishes a filtered, sorted copy, and otherwise setSiteStations pushes converted stations into
 * the shared value. Errors are reported through ErrorIdentifier flags only when progress is true.
 * notifyMe posts a request, shows dialogs, and sets the flag on the view model passed to it.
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
import com.callanor.model.ErrorIdentifier;
import com.callanor.model.Filter;
import com.callanor.model.NotifyMe;
import com.callanor.model.SiteToStation;
import com.callanor.model.Station;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.AppLogger;
import com.callanor.utils.Connectivity;
import com.callanor.utils.ResponseCode;
import com.callanor.utils.Utils;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SiteViewModel extends ViewModel {
    private MutableLiveData<SiteToStation> site;
    /**
     * Static, so it is created once per class and shared by all SiteViewModel instances, outliving
     * any one of them; it starts as an empty Station.
     */
    private static MutableLiveData<Station> ocppActiveTransactionDataForSite = new MutableLiveData<>(new Station());
    private MutableLiveData<Boolean> progress, notifyMe;
    private MutableLiveData<ErrorIdentifier> errorIdentifier;

    /**
     * Every instance LiveData starts with a non-null default, so observers receive a usable value
     * as soon as they subscribe.
     */
    public SiteViewModel() {
        progress = new MutableLiveData<>(false);
        errorIdentifier = new MutableLiveData<>(new ErrorIdentifier());
        site = new MutableLiveData<>(new SiteToStation());
        notifyMe = new MutableLiveData<>(false);
    }

    public LiveData<Boolean> getProgress() {
        return progress;
    }

    public void setProgress(Boolean progress) {
        this.progress.setValue(progress);
    }

    public LiveData<ErrorIdentifier> getErrorIdentifier() {
        return errorIdentifier;
    }

    public void setErrorIdentifier(ErrorIdentifier errorIdentifier) {
        this.errorIdentifier.setValue(errorIdentifier);
    }

    public LiveData<SiteToStation> getSite() {
        return site;
    }

    // Keeps only the stations that have ports, sorted.
    public void setSite(SiteToStation siteToStation) {
        SiteToStation s = new SiteToStation(siteToStation);
        ArrayList<SiteToStation.Station> stations = new ArrayList<>();
        // A null input or an empty station list leaves the list empty, so the published site then
        // carries zero stations.
        if (siteToStation != null && siteToStation.getStations().size()>0){
            stations = new ArrayList<>();
            for (int i=0;i<siteToStation.getStations().size();i++){
                if (siteToStation.getStations().get(i).getPorts().size()>0)
                    stations.add(new SiteToStation.Station(siteToStation.getStations().get(i)));
            }
            // Sorting relies on the natural ordering of SiteToStation.Station.
            Collections.sort(stations);
        }
        s.setStations(stations);
        // LiveData.setValue must run on the main thread; Retrofit's enqueue callbacks on Android
        // arrive there by default.
        this.site.setValue(s);
    }

    /**
     * Each station with ports is converted and published in turn, so the shared value ends as the
     * last such station. For stations with 3, 0 and 2 ports, two values are set and the third
     * station remains.
     */
    public void setSiteStations(SiteToStation site) {
        if (site != null && site.getStations().size()>0){
            SiteToStation.Station station = new SiteToStation.Station();
            for (int i=0;i<site.getStations().size();i++){
                if (site.getStations().get(i).getPorts().size()>0) {
                    station = new SiteToStation.Station(site.getStations().get(i));
                    ArrayList<Station.Port> ports = new ArrayList<>();
                    for (int j = 0; j<station.getPorts().size();j++){
                        ports.add(new Station.Port(station.getPorts().get(j)));
                    }
                    Station s = new Station();
                    s.setId(station.getStationId());
                    // Null mode, charger type and capacity become "", "" and 0.0, so observers
                    // never see nulls in these fields.
                    s.setStationMode(station.getStationMode() != null ? station.getStationMode() : "");
                    s.setChargerType(station.getChargerType() != null ? station.getChargerType() : "");
                    s.setCapacity(station.getCapacity() != null ? station.getCapacity().doubleValue() : 0.0);
                    s.setPorts(ports);
                    // Each call goes to the static LiveData and overwrites the previous value.
                    setOcppActiveTransactionDataForSite(s);
                }
            }
        }
    }

    public LiveData<Station> getOcppActiveTransactionDataForSite() {
        return ocppActiveTransactionDataForSite;
    }

    public void setOcppActiveTransactionDataForSite(Station ocppActiveTransactionDataForSite) {
        SiteViewModel.ocppActiveTransactionDataForSite.setValue(ocppActiveTransactionDataForSite);
    }

    public LiveData<Boolean> getNotifyMe() {
        return notifyMe;
    }

    public void setNotifyMe(Boolean progress) {
        this.notifyMe.setValue(progress);
    }

    /**
     * The progress argument marks a foreground request: it drives the spinner, error reporting and
     * the choice between setSite and setSiteStations.
     */
    public void getSite(final Context context, Filter filter, final Boolean progress){
        if (Connectivity.isOnline(context)) {
            if (progress) {
                setProgress(true);
            }
            // This mutates the caller's filter. A logged-in session sends its uuid with a blank
            // device token, and a guest sends a blank uuid with the stored device token.
            if (User.session()) {
                filter.uuid = User.getUuid();
                filter.deviceToken = "";
            }
            else {
                filter.uuid = "";
                filter.deviceToken = AppKeyValue.DEVICE_TOKEN;
            }
            AppLogger.log("request", filter);
            Call<SiteResponse.Site> call = ApiClient.AuthFree.getClient().create(ApiInterface.class).site(filter);
            // The trace starts before enqueue and is handed to AppLogger.response on both
            // outcomes.
            final Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();
            call.enqueue(new Callback<SiteResponse.Site>() {
                @Override
                public void onResponse(Call<SiteResponse.Site> call, Response<SiteResponse.Site> response) {
                    // The spinner is cleared before the body is processed, so it stops even if
                    // processing fails.
                    if (progress)
                        setProgress(false);
                    AppLogger.response(response,trace);
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            if (progress) {
                                // Exceptions thrown while filtering are caught and reported with
                                // the second flag; the background setSiteStations path has no such
                                // guard.
                                try {
                                    setSite(response.body().getSiteToStations());
                                }catch (Exception e){
                                    setErrorIdentifier(new ErrorIdentifier(false,true,false));
                                }
                            } else {
                                setSiteStations(response.body().getSiteToStations());
                            }
                        } else {
                            // Non-success statuses and HTTP errors are reported only for
                            // foreground requests; background ones fail silently.
                            if (progress) {
                                setErrorIdentifier(new ErrorIdentifier(false, true, false));
                            }
                        }
                    } else {
                        if (progress) {
                            setErrorIdentifier(new ErrorIdentifier(false, true, false));
                        }
                    }
                }

                @Override
                public void onFailure(Call<SiteResponse.Site> call, Throwable t) {
                    // Unlike onResponse, this clears progress regardless of the progress argument.
                    setProgress(false);
                    AppLogger.response(call,t, trace);
                    if (progress)
                        if (t instanceof SocketTimeoutException) {
                            setErrorIdentifier(new ErrorIdentifier(false, false, true));
                        } else if (t instanceof IOException) {
                            setErrorIdentifier(new ErrorIdentifier(false, false, true));
                        } else {
                            setErrorIdentifier(new ErrorIdentifier(false, true, false));
                        }
                }
            });
        }else {
            // When offline, foreground requests report the first flag and no request is made.
            if (progress) {
                setProgress(false);
                setErrorIdentifier(new ErrorIdentifier(true, false, false));
            }
        }
    }

    /**
     * The result flag is set on the siteViewModel argument, not on this instance, and progress is
     * shown with an Alert dialog instead of the progress LiveData.
     */
    public void notifyMe(final Context context, NotifyMe notifyMe, final SiteViewModel siteViewModel){
        if (Connectivity.isOnline(context)) {
            Alert.showProgress(context);
            Call<InfoResponse.Status> call = ApiClient.AuthFree.getClient().create(ApiInterface.class).siteNotifyMe(notifyMe);
            final Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();
            call.enqueue(new Callback<InfoResponse.Status>() {
                @Override
                public void onResponse(Call<InfoResponse.Status> call, Response<InfoResponse.Status> response) {
                    Alert.hideProgress();
                    AppLogger.response(response,trace);
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            // The flag turns true only on a success status; other outcomes just
                            // show a dialog.
                            siteViewModel.setNotifyMe(true);
                            Alert.alertCustomDone(context, AppKeyValue.SUCCESS, context.getString(R.string.you_will_be_notified));
                        } else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.something_went_wrong));
                        }
                    } else {
                        Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                    }
                }

                @Override
                public void onFailure(Call<InfoResponse.Status> call, Throwable t) {
                    Alert.hideProgress();
                    AppLogger.response(call,t, trace);
                    // Network failures are handed to Utils.errorHandler for display.
                    Utils.errorHandler(context,t);
                }
            });
        }else {
            // When offline, the user gets a dialog and no request is sent.
            Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
        }
    }
}
