/*
 * Loads sites from the API, turns them into map cluster items and a flat list of nearby stations,
 * and publishes both through LiveData for the UI to observe. getMap fetches all sites, or a
 * filtered set when asked, and feeds them to setClusterData. On the first load it then calls
 * getNearMeStations, which sends a copy of the cluster filter narrowed to the current location and
 * feeds the reply to setNearByStationListData. The permission flag, cluster items, cluster filter
 * and the last map call are static, so every MapViewModel instance shares them. The progress
 * flags, the site set by setSite and the nearby list belong to one instance. In all three lists a
 * station counts only if it has at least one port, and a site counts only if it keeps at least one
 * such station.
 */
package com.callanor.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.callanor.R;
import com.callanor.api.ApiClient;
import com.callanor.api.ApiInterface;
import com.callanor.api.SiteResponse;
import com.callanor.model.Filter;
import com.callanor.model.SiteClusterItem;
import com.callanor.model.SiteToStation;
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
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapViewModel extends ViewModel {

    /**
     * Static, so this value is shared by every MapViewModel instance and outlives any one of them;
     * it starts false.
     */
    private static MutableLiveData<Boolean> locationPermissionGranted = new MutableLiveData<>(false);
    /**
     * Shared across instances; setClusterData replaces the whole list on each successful map load
     * rather than adding to it.
     */
    private static MutableLiveData<ArrayList<SiteClusterItem>> siteClusterItems = new MutableLiveData<>(new ArrayList<SiteClusterItem>());
    /**
     * Shared filter that getMap sends when isFilter is true and that getNearMeStations copies
     * before narrowing it; it starts as a default Filter.
     */
    private static MutableLiveData<Filter> clusterFilter = new MutableLiveData<>(new Filter());

    /**
     * Per-instance flags: progress tracks a map call made with its dialog shown, and
     * progressSecond tracks a nearby-stations call made with showProgressDialog true.
     */
    private MutableLiveData<Boolean> progress ;
    private MutableLiveData<Boolean> progressSecond;
    private MutableLiveData<SiteToStation> site;
    private MutableLiveData<ArrayList<SiteToStation.Station>> nearByStationList;

    public MapViewModel(){
        progress = new MutableLiveData<>(false);
        progressSecond = new MutableLiveData<>(false);
        site = new MutableLiveData<>(new SiteToStation());
        nearByStationList = new MutableLiveData<>(new ArrayList<SiteToStation.Station>());
    }

    public void setLocationPermissionGranted(Boolean value){
        locationPermissionGranted.setValue(value);
    }

    public void setSiteClusterItems(ArrayList<SiteClusterItem> siteClusterItems){
        this.siteClusterItems.setValue(siteClusterItems);
    }

    public void setProgress(Boolean value){
        this.progress.setValue(value);
    }

    public void setProgressSecond(Boolean value){
        this.progressSecond.setValue(value);
    }

    public void setClusterFilter(Filter filter){
        this.clusterFilter.setValue(filter);
    }

    /**
     * Publishes a new SiteToStation built from value, whose stations are copies of only those with
     * at least one port, in sorted order. When none remain, the empty list is still published and
     * a not-found alert is shown on context. Example: stations with 2, 0 and 1 ports leave two
     * stations.
     */
    public void setSite(Context context, SiteToStation value){
        SiteToStation site = new SiteToStation(value);
        ArrayList<SiteToStation.Station> stations = new ArrayList<>();

        if(value!=null && value.getStations().size()>0){
            stations = new ArrayList<>();

            for(int p=0 ; p<value.getStations().size() ; p++){
                if(value.getStations().get(p).getPorts().size()>0){
                    stations.add(new SiteToStation.Station(value.getStations().get(p))
                    );
                }

            }
            // Uses Station's own ordering, so the displayed order depends on its compareTo.
            Collections.sort(stations);
        }

        site.setStations(stations);

        this.site.setValue(site);

        if(stations.size()==0){
            Alert.alertCustomDone(context,null,context.getString(R.string.record_not_found_in_station_list));
        }

    }

    /**
     * Builds one cluster item per distinct coordinate from sites that keep at least one station
     * with ports, carrying only those stations, then replaces the shared cluster list. A null list
     * publishes an empty one.
     */
    private void setClusterData(ArrayList<SiteToStation> list){
        ArrayList<SiteClusterItem> clusterItems = new ArrayList<>();
        ArrayList<Integer> id = new ArrayList<>();
        ArrayList<LatLng> latLng = new ArrayList<>();

        if(list!=null){
            for(int f=0 ; f<list.size() ; f++){
                SiteToStation site = list.get(f);

                if(site.getStations().size()>0){
                    ArrayList<SiteToStation.Station> stations = new ArrayList<>();

                    for(int p=0 ; p<site.getStations().size() ; p++){
                        if(site.getStations().get(p).getPorts().size()>0){
                            stations.add(site.getStations().get(p));
                        }
                    }

                    if(stations.size()>0){
                        LatLng pt = new LatLng(0,0);
                        // If reading the coordinates throws, the item falls back to (0,0), so
                        // several such sites collapse into the first one placed at (0,0) by the
                        // check below.
                        try {
                            pt = new LatLng(site.getLatitude(), site.getLongitude());
                        }catch (Exception e){
                            AppLogger.log("getCluster",e.toString());
                        }

                        // only one cluster item per coordinate
                        if(latLng.contains(pt)){
                            // LatLng equality compares latitude and longitude, so a later site at
                            // exactly the same point as an earlier one is logged and dropped; the
                            // first site in list order wins.
                            AppLogger.log("Duplicate",site.getName());
                        }else {
                            latLng.add(pt);

                            clusterItems.add(new SiteClusterItem(site.getId(),
                                    site.getName(),
                                    site.getOrgId(),
                                    site.getCurrencyCode(),
                                    site.getCurrencySymbol(),
                                    pt,
                                    stations));
                        }

                    }

                }



            }

        }
        setSiteClusterItems(clusterItems);
    }

    public void setNearByStationList(ArrayList<SiteToStation.Station> value){
        this.nearByStationList.setValue(value);
    }

    /**
     * Flattens the stations that have ports from every site into one list, wrapping each with its
     * parent site, and publishes it; a null list publishes an empty one.
     */
    private void setNearByStationListData(ArrayList<SiteToStation> list){
        ArrayList<SiteToStation.Station> stations = new ArrayList<>();

        if(list!=null){
            for(int f=0 ; f<list.size() ; f++){
                SiteToStation site = list.get(f);

                if(site.getStations().size()>0){
                    for(int p=0 ; p<site.getStations().size() ; p++){
                        if(site.getStations().get(p).getPorts().size()>0){
                            stations.add(new SiteToStation.Station(site,site.getStations().get(p)));
                        }
                    }
                }

            }
        }
        setNearByStationList(stations);
    }

    /**
     * Static, so the latest map call is shared by all instances; each getMap overwrites it before
     * enqueueing.
     */
    private static Call<SiteResponse.Cluster> call;
    /**
     * Requests sites only when online. showProgressDialog controls both the progress flag and
     * every error snackbar, so a silent refresh reports nothing to the user. Offline, nothing is
     * sent.
     */
    public void getMap(Context context, View view, LatLng currentLatLng, Boolean isFilter, Boolean showProgressDialog, Boolean isFirstCall){
        if(Connectivity.isOnline(context)){

            if(showProgressDialog){
                setProgress(true);
            }

            call = ApiClient.AuthFree.getClient().create(ApiInterface.class)
                    .map(AppConfig.ORG_ID,
                            Utils.timestamp());

            // The filtered request replaces the default one built above, so only one of the two
            // calls is enqueued.
            if(isFilter){
                call = ApiClient.AuthFree.getClient().create(ApiInterface.class)
                        .map(getClusterFilter().getValue());

                AppLogger.log("request", new Gson().toJson(getClusterFilter().getValue()));
            }

            // A new trace is started for each request and handed to AppLogger.response in both
            // callbacks.
            Trace performance = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            performance.start();
            call.enqueue(new Callback<SiteResponse.Cluster>() {
                @Override
                public void onResponse(Call<SiteResponse.Cluster> call, Response<SiteResponse.Cluster> response) {
                    // Cleared only when this call set it, whereas onFailure clears it
                    // unconditionally.
                    if(showProgressDialog){
                        setProgress(false);
                    }
                    AppLogger.response(response,performance);
                    if (response.isSuccessful()) {
                        // A successful HTTP reply can still carry a non-success status, which is
                        // treated like a server failure.
                        if(response.body().getStatus()==ResponseCode.SUCCESS){

                            try {
                                setClusterData(response.body().getSites());

                                // on the first load, also fetch nearby stations for a real (non-default) location
                                if(isFirstCall){
                                    // Both coordinates must be non-zero and the point must differ
                                    // from AppConfig.GEO_COORDINATES; for example (0, 10) is
                                    // skipped because its latitude is 0.
                                    if(currentLatLng.latitude!=0 && currentLatLng.longitude!=0){
                                        if(currentLatLng.latitude!= AppConfig.GEO_COORDINATES.latitude ||
                                                currentLatLng.longitude!=AppConfig.GEO_COORDINATES.longitude){

                                            // The null view model is never touched here because
                                            // showProgressDialog is false, so progressSecond is
                                            // left alone.
                                            getNearMeStations(context,currentLatLng,false, null);
                                        }
                                    }
                                }

                            }catch (Exception e){
                                // Exceptions from building clusters or from starting the nearby
                                // call both land here; in the latter case the clusters have
                                // already been published.
                                if(showProgressDialog){
                                    Alert.snackbarOk(view, context.getString(R.string.server_failed));
                                }
                            }

                        }else {
                            if(showProgressDialog){
                                Alert.snackbarOk(view, context.getString(R.string.server_failed));
                            }
                        }
                    }else {
                        if(showProgressDialog){
                            Alert.snackbarOk(view, context.getString(R.string.server_failed));
                        }
                    }
                }


                @Override
                public void onFailure(Call<SiteResponse.Cluster> call, Throwable t) {
                    setProgress(false);
                    AppLogger.response(call, t, performance);
                    if(showProgressDialog){
                        // Timeouts and other I/O errors get the same connection message; anything
                        // else is reported as a server failure.
                        if (t instanceof SocketTimeoutException) {
                            Alert.snackbarOk(view,context.getString(R.string.connection_timeout));
                        } else if (t instanceof IOException) {
                            Alert.snackbarOk(view,context.getString(R.string.connection_timeout));
                        } else {
                            Alert.snackbarOk(view,context.getString(R.string.server_failed));
                        }
                    }
                }

            });
        }else {
            if(showProgressDialog){
                Alert.snackbarOk(view,context.getString(R.string.no_internet_connection));
            }
        }
    }

    /**
     * Fetches stations near currentLatLng when online and publishes them on this instance's nearby
     * list, but toggles progressSecond on mapViewModel, which must be non-null when
     * showProgressDialog is true. Offline, on error or on a non-success status, no message is
     * shown and the list keeps its previous value.
     */
    public void getNearMeStations(Context context, LatLng currentLatLng, boolean showProgressDialog, MapViewModel mapViewModel){
        if(Connectivity.isOnline(context)){

            if(showProgressDialog){
                mapViewModel.setProgressSecond(true);
            }

            // copy of the cluster filter, restricted to the current location
            Filter request = new Filter();
            // If any step throws, the request keeps whatever was set so far, at worst a default
            // Filter.
            try {
                // The Gson round trip gives an independent copy, so clearing and refilling status
                // here leaves the shared cluster filter unchanged.
                request = new Gson().fromJson(new Gson().toJson(getClusterFilter().getValue()),Filter.class);
                // Whatever statuses the filter held are replaced by exactly these three.
                request.status.clear();
                request.status.add(AppKeyValue.AVAILABLE);
                request.status.add(AppKeyValue.REMOVED);
                request.status.add(AppKeyValue.RESERVED);

                request.lat = currentLatLng.latitude;
                request.lng = currentLatLng.longitude;
            }catch (Exception ignored){
            }

            AppLogger.log("request", new Gson().toJson(request));

            Call<SiteResponse.SearchResult> call = ApiClient.AuthFree.getClient().create(ApiInterface.class)
                    .nearMeStations(request);

            Trace performance = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            performance.start();

            call.enqueue(new Callback<SiteResponse.SearchResult>() {
                @Override
                public void onResponse(Call<SiteResponse.SearchResult> call, Response<SiteResponse.SearchResult> response) {
                    AppLogger.response(response,performance);

                    if(showProgressDialog){
                        mapViewModel.setProgressSecond(false);
                    }

                    if(response.isSuccessful() && response.body().getStatus()==ResponseCode.SUCCESS){
                        // Exceptions while flattening are swallowed, leaving the previous nearby
                        // list in place.
                        try{
                            setNearByStationListData(response.body().getSiteList());
                        }catch (Exception ignored){
                        }
                    }
                }

                @Override
                public void onFailure(Call<SiteResponse.SearchResult> call, Throwable t) {
                    AppLogger.response(call, t, performance);

                    if(showProgressDialog){
                        mapViewModel.setProgressSecond(false);
                    }
                }
            });

        }
    }

    /**
     * Returns the shared static value, so every instance observes the same permission state.
     */
    public LiveData<Boolean> getLocationPermissionGranted(){
        return locationPermissionGranted;
    }

    /**
     * Observers of any instance see each replacement made by setClusterData.
     */
    public LiveData<ArrayList<SiteClusterItem>> getSiteClusterItems(){
        return siteClusterItems ;
    }

    public LiveData<Boolean> getProgress(){
        return progress;
    }

    public LiveData<Boolean> getProgressSecond(){
        return progressSecond;
    }

    /**
     * The same shared filter that getMap and getNearMeStations read.
     */
    public LiveData<Filter> getClusterFilter(){
        return clusterFilter;
    }

    public LiveData<SiteToStation> getSite(){
        return site ;
    }

    public LiveData<ArrayList<SiteToStation.Station>> getNearByStationList(){
        return nearByStationList;
    }
}
