/*
 * Holds the state behind a favourite-stations screen as LiveData and runs the two network calls
 * that change it. favouriteList fetches the user's favourite sites around a map centre and
 * flattens them into one station list through setStationList. It reports loading through the
 * progress value and failures through errorIdentifier. favourite toggles one station on the server
 * behind a blocking progress dialog, shows an alert with the result, and on removal drops the
 * station from the list through removeStation before publishing the new Favourite. setValue is
 * used throughout, so callers and callbacks must run on the main thread, which is where Retrofit
 * delivers enqueue callbacks on Android.
 */
package com.callanor.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.callanor.R;
import com.callanor.api.ApiClient;
import com.callanor.api.ApiInterface;
import com.callanor.api.UserResponse;
import com.callanor.model.ErrorIdentifier;
import com.callanor.model.Favourite;
import com.callanor.model.SiteToStation;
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
import com.google.gson.Gson;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavouriteViewModel extends ViewModel {

    /**
     * Static, so these two values outlive this ViewModel and are shared by every instance of the
     * class. Both start non-null: an empty list and a default Favourite.
     */
    private static MutableLiveData<ArrayList<SiteToStation.Station>> stationList = new MutableLiveData<>(new ArrayList<>());
    private static MutableLiveData<Favourite> favourite = new MutableLiveData<>(new Favourite());
    private MutableLiveData<Boolean> progress = new MutableLiveData<>(false);
    private MutableLiveData<ErrorIdentifier> errorIdentifier = new MutableLiveData<>(new ErrorIdentifier());
    /**
     * -1 means no row is selected. Nothing in this class reads the value; it only relays what the
     * view sets.
     */
    private MutableLiveData<Integer> selectedPosition = new MutableLiveData<>(-1);

    public void setProgress(Boolean isProgress){
        progress.setValue(isProgress);
    }

    public void setErrorIdentifier(ErrorIdentifier errorIdentifier) {
        this.errorIdentifier.setValue(errorIdentifier);
    }

    /**
     * Flattens sites into one entry per station. A site with no stations adds nothing, and a
     * station whose port list is empty is skipped. For example, a site with three stations, one of
     * them without ports, plus a second site with no stations, yields two entries. A null argument
     * publishes an empty list, not null.
     */
    public void setStationList(ArrayList<SiteToStation> stationsList) {
        ArrayList<SiteToStation.Station> stationToStationArrayList = new ArrayList<>();

        if (stationsList != null) {
            for (int i = 0; i < stationsList.size(); i++) {
                SiteToStation siteToStation = new SiteToStation(stationsList.get(i));
                if (siteToStation.getStations().size() > 0) {
                    for (int j = 0; j < siteToStation.getStations().size(); j++) {
                        if (siteToStation.getStations().get(j).getPorts().size() > 0) {
                            // Each entry is built from both the wrapping site and the station, so
                            // site details travel with every row.
                            stationToStationArrayList.add(new SiteToStation.Station(siteToStation, siteToStation.getStations().get(j)));
                        }
                    }
                }
            }
        }
        this.stationList.setValue(stationToStationArrayList);
    }

    /**
     * Removes the entry whose station id matches. The loop does not stop at the first hit, so if
     * an id appears more than once only the last match goes; for example, ids [5, 7, 5] with id 5
     * lose index 2. The list is changed in place and then set again so that observers are
     * notified. An unknown id republishes the list unchanged, and a null list is set back as null.
     */
    public void removeStation(long stationId){
        ArrayList<SiteToStation.Station> stationToStationArrayList = stationList.getValue();
        int position = -1;
        if(stationToStationArrayList != null) {
            for (int i = 0; i < stationToStationArrayList.size(); i++) {
                if(stationToStationArrayList.get(i).getStationId() == stationId){
                    position = i;
                }
            }
        }
        if(position > -1){
            stationToStationArrayList.remove(position);
        }
        this.stationList.setValue(stationToStationArrayList);
    }

    /**
     * Writes the static value, so the toggle result reaches observers of every instance.
     */
    public void setFavourite(Favourite favourite) {
        this.favourite.setValue(favourite);
    }


    public void setSelectedPosition(Integer selectedPosition) {
        this.selectedPosition.setValue(selectedPosition);
    }


    /**
     * Toggles a station's favourite state on the server and learns the new state only from the
     * reply. A data status equal to AppKeyValue.ADDED means the station was added, and any other
     * status is treated as removed. When offline it only shows an alert and sends nothing. The
     * dialog opened here is hidden in both callbacks, so every answered request closes it.
     */
    public void favourite(Context context, long stationId, CommonViewModel commonViewModel) {

        if (Connectivity.isOnline(context)) {
            Alert.showProgress(context);

            Favourite favourite = new Favourite(stationId);

            ApiInterface apiInterface = ApiClient.Auth.getClient().create(ApiInterface.class);
            Call<UserResponse.FavouriteData> call = apiInterface.favourite(favourite);
            AppLogger.log("favourite", new Gson().toJson(favourite));
            // The trace is started before the call and handed to AppLogger.response in both
            // callbacks, together with the response or the error.
            Trace mTrace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            mTrace.start();
            call.enqueue(new Callback<UserResponse.FavouriteData>() {
                @Override
                public void onResponse(@NonNull Call<UserResponse.FavouriteData> call, @NonNull Response<UserResponse.FavouriteData> response) {
                    AppLogger.response(response, mTrace);
                    Alert.hideProgress();
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            if(response.body().getData().getStatus().equalsIgnoreCase(AppKeyValue.ADDED)){
                                Alert.alertCustomDone(context, AppKeyValue.SUCCESS, context.getString(R.string.station_added_to_favorites));
                                setFavourite(new Favourite(stationId, true));
                            }else {
                                Alert.alertCustomDone(context, AppKeyValue.SUCCESS, context.getString(R.string.station_removed_from_favorites));
                                // removeStation runs before setFavourite, so by the time the
                                // Favourite change is observed the list no longer holds the
                                // station.
                                removeStation(stationId);
                                setFavourite(new Favourite(stationId, false));
                            }
                        } else if (response.body().getStatus() == ResponseCode.SESSION_EXPIRED) {
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        } else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
                    } else {
                        //Failure case Response Error From API
                        if (response.code() == ResponseCode.SESSION_EXPIRED) {
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        } else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UserResponse.FavouriteData> call, @NonNull Throwable t) {
                    Alert.hideProgress();
                    AppLogger.response(call, t, mTrace);
                    Utils.errorHandler(context, t);
                }
            });
        } else {
            Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Loads the favourites around centerLatLng, which must not be null. The request sends
     * User.getUuid(), AppConfig.ORG_ID, the centre's latitude and longitude, and a timestamp.
     * Unlike favourite, it reports loading through the progress LiveData rather than a dialog.
     * Every failure goes to errorIdentifier instead of an alert, except session expiry, which
     * forces a logout.
     */
    public void favouriteList(Context context, LatLng centerLatLng, CommonViewModel commonViewModel) {

        if (Connectivity.isOnline(context)) {
            setProgress(true);

            ApiInterface apiInterface = ApiClient.Auth.getClient().create(ApiInterface.class);
            Call<UserResponse.FavouriteList> call = apiInterface.favouriteList(User.getUuid(),AppConfig.ORG_ID, centerLatLng.latitude, centerLatLng.longitude, Utils.timestamp());

            Trace mTrace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            mTrace.start();
            call.enqueue(new Callback<UserResponse.FavouriteList>() {
                @Override
                public void onResponse(@NonNull Call<UserResponse.FavouriteList> call, @NonNull Response<UserResponse.FavouriteList> response) {
                    setProgress(false);
                    AppLogger.response(response, mTrace);
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            // A failure while flattening the sites is reported like a server
                            // error, so it does not crash the callback.
                            try {
                                setStationList(response.body().getSiteList());
                            } catch (Exception e) {
                                setErrorIdentifier(new ErrorIdentifier(false, true, false));
                            }
                        } else if (response.body().getStatus() == ResponseCode.SESSION_EXPIRED) {
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        } else {
                            setErrorIdentifier(new ErrorIdentifier(false, true, false));
                        }
                    } else {
                        if (response.code() == ResponseCode.SESSION_EXPIRED) {
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        } else {
                            setErrorIdentifier(new ErrorIdentifier(false, true, false));
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UserResponse.FavouriteList> call, @NonNull Throwable t) {
                    setProgress(false);
                    AppLogger.response(call, t, mTrace);
                    // The three ErrorIdentifier flags are used as follows: the first for no
                    // connection, the second for server or parsing failures, and the third for
                    // network I/O failures. SocketTimeoutException is itself an IOException, so
                    // its branch gives the same result as the next one.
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
            // Turns progress off so no spinner stays visible, then raises the offline flag.
            setProgress(false);
            setErrorIdentifier(new ErrorIdentifier(true, false, false));
        }
    }

    /**
     * Each getter returns its MutableLiveData typed as LiveData, so views can only observe and
     * writes go through this class's setters.
     */
    public LiveData<ErrorIdentifier> getErrorIdentifier() {
        return errorIdentifier;
    }

    public LiveData<Favourite> getFavourite() {
        return favourite;
    }

    public LiveData<Boolean> getProgress() {
        return progress;
    }

    public LiveData<Integer> getSelectedPosition() {
        return selectedPosition;
    }

    public LiveData<ArrayList<SiteToStation.Station>> getStationList() {
        return stationList;
    }
}
