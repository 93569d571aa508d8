/*
 * Keeps the trip map's state as LiveData and fills two of those values from network calls.
 * mapDirections asks the maps directions service for a route, setRouteData decodes each step's
 * encoded polyline into one RoutePath, and the result is published on routePath. stationsOnRoute
 * posts a TripPlanner to the app's API, and setClusterData turns the returned sites into at most
 * one cluster item per coordinate for siteClusterItems. Both calls check connectivity first and
 * show a progress dialog that each callback hides. They report failures through alerts rather than
 * by changing the published values. The permission flag and cluster filter are static, so every
 * instance shares them.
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
import com.callanor.api.GoogleApiResponse;
import com.callanor.api.SiteResponse;
import com.callanor.model.Filter;
import com.callanor.model.RoutePath;
import com.callanor.model.SiteClusterItem;
import com.callanor.model.SiteToStation;
import com.callanor.model.TripPlanner;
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
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds trip-map state: location permission, cluster filter, the route, the map's cluster items
 * and the selected site.
 */
public class TripMapViewModel extends ViewModel {

    /**
     * Static, so a value set through any instance is seen by every instance and outlives a single
     * ViewModel; it starts as false until a caller sets it.
     */
    private static MutableLiveData<Boolean> locationPermissionGranted = new MutableLiveData<>(false);
    /**
     * Also static and shared across instances, starting with a fresh Filter; this class exposes no
     * getter for it, and only setClusterFilter writes it.
     */
    private static MutableLiveData<Filter> clusterFilter = new MutableLiveData<>(new Filter());
    /**
     * Starts as an empty list, so an observer's first value is empty rather than null; each
     * successful stations call replaces the whole list.
     */
    private MutableLiveData<ArrayList<SiteClusterItem>> siteClusterItems = new MutableLiveData<>(new ArrayList<>());
    private MutableLiveData<SiteToStation> site = new MutableLiveData<>(new SiteToStation());
    /**
     * Starts without a value, so observers hear of a route only once directions have answered.
     */
    private MutableLiveData<RoutePath> routePath = new MutableLiveData<>();

    public void setLocationPermissionGranted(Boolean locationPermissionGranted) {
        this.locationPermissionGranted.setValue(locationPermissionGranted);
    }

    public void setSiteClusterItems(ArrayList<SiteClusterItem> siteClusterItems) {
        this.siteClusterItems.setValue(siteClusterItems);
    }

    /**
     * Keeps sites that have at least one station with at least one port, keeps only those
     * port-bearing stations, and publishes one cluster item per distinct coordinate. A null input
     * publishes an empty list, which clears the map's items.
     */
    private void setClusterData(ArrayList<SiteToStation> siteToStations) {

        ArrayList<SiteClusterItem> siteClusterItemList = new ArrayList<>();
        ArrayList<SiteClusterItem> duplicateSiteClusterList = new ArrayList<>();
        ArrayList<LatLng> singleLocation = new ArrayList<>();

        if (null != siteToStations) {
            for (int i = 0; i < siteToStations.size(); i++) {

                SiteToStation siteToStation = siteToStations.get(i);

                // Sites with no stations are skipped before any station is checked.
                if (siteToStation.getStations().size() > 0) {
                    // only stations that have at least one port
                    ArrayList<SiteToStation.Station> stations = new ArrayList<>();
                    for (int s = 0; s < siteToStation.getStations().size(); s++) {
                        if (siteToStation.getStations().get(s).getPorts().size() > 0)
                            stations.add(siteToStation.getStations().get(s));
                    }
                    // A site whose stations all lack ports is skipped just like one with no
                    // stations.
                    if (stations.size() > 0) {
                        // If reading the coordinates throws, the item falls back to (0, 0) and is
                        // still added, so all such sites compete for that one location slot.
                        LatLng latLng = new LatLng(0.0, 0.0);
                        try {
                            latLng = new LatLng(siteToStation.getLatitude(), siteToStation.getLongitude());
                        } catch (Exception exception) {
                            AppLogger.log("getCluster", exception.toString());
                        }

                        // one cluster item per location
                        if (!singleLocation.contains(latLng)) {
                            // Duplicates are found by LatLng equality, so the first site at a
                            // coordinate wins: with sites A and B both at (1.5, 2.5) in that
                            // order, only A becomes an item and B's stations are dropped.
                            singleLocation.add(latLng);
                            siteClusterItemList.add(new SiteClusterItem(siteToStation.getId(),
                                    siteToStation.getName(),
                                    siteToStation.getOrgId(),
                                    siteToStation.getCurrencyCode(),
                                    siteToStation.getCurrencySymbol(),
                                    latLng,
                                    stations)
                            );
                        }
                    }
                }
            }
        }

        // Replaces the previous items rather than merging with them.
        setSiteClusterItems(siteClusterItemList);
    }

    public void setClusterFilter(Filter filter) {
        clusterFilter.setValue(filter);
    }

    public void setSite(SiteToStation siteToStation) {
        site.setValue(siteToStation);
    }

    public void setRoutePath(RoutePath routePath) {
        this.routePath.setValue(routePath);
    }

    /**
     * Builds the route from a directions response: every step's points make the path, each step's
     * last point is a short step, and the leg gives the distance and duration.
     */
    private void setRouteData(GoogleApiResponse.Direction direction) {
        RoutePath routePath = new RoutePath();
        // Every route and leg in the response is appended to one path, so with several routes
        // their points run on in response order.
        for (GoogleApiResponse.Direction.Route route : direction.getRoutes()) {
            for (GoogleApiResponse.Direction.Route.Leg leg : route.getLegs()) {
                for (GoogleApiResponse.Direction.Route.Leg.Step step : leg.getSteps()) {
                    List<LatLng> points = PolyUtil.decode(step.getPolyline().getPoints());
                    routePath.getPath().addAll(points);
                    // Throws on a step whose decoded polyline is empty; the exception reaches the
                    // try in mapDirections' onResponse, which shows the server-failed alert and
                    // publishes nothing.
                    routePath.getShortStep().add(points.get(points.size() - 1));
                }
                // Set inside the leg loop, so each leg overwrites the one before: with two legs,
                // the path holds both legs' points but distance and duration are the second leg's.
                routePath.setDistance(leg.getDistance());
                routePath.setDuration(leg.getDuration());
            }
        }
        // Published only after the whole response is walked, so a failure part-way leaves the
        // previous route on routePath.
        setRoutePath(routePath);
    }

    /**
     * Asks the maps host for the driving route from start to destination, in the app's distance
     * unit, and publishes it as a RoutePath. When offline, no request is made and only an alert is
     * shown.
     */
    public void mapDirections(Context context, LatLng startLocation, LatLng endLocation) {

        // When offline, no progress dialog is shown and routePath keeps its prior value.
        if (Connectivity.isOnline(context)) {
            Alert.showProgress(context);
            // Coordinates go as "lat,lng" strings; the unit is "imperial" only when the configured
            // DISTANCE equals MI ignoring case, otherwise "metric".
            Call<GoogleApiResponse.Direction> call = ApiClient.GoogleMap.getClient().create(ApiInterface.class).mapDirections(
                    startLocation.latitude + "," + startLocation.longitude,
                    endLocation.latitude + "," + endLocation.longitude,
                    false, "driving", false,
                    AppConfig.DISTANCE.equalsIgnoreCase(AppKeyValue.MI) ? "imperial" : "metric",
                    context.getString(R.string.google_maps_key));

            //performance trace
            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            // The trace starts before enqueue and is handed to AppLogger in both callbacks, so it
            // spans the whole request.
            trace.start();
            call.enqueue(new Callback<GoogleApiResponse.Direction>() {
                @Override
                public void onResponse(@NonNull Call<GoogleApiResponse.Direction> call, @NonNull Response<GoogleApiResponse.Direction> response) {

                    AppLogger.response(response, trace);
                    // Both callbacks hide the progress shown before the call; any new branch must
                    // do the same or the dialog stays up.
                    Alert.hideProgress();
                    if (response.isSuccessful()) {
                        try {
                            // A null body or malformed route throws here and ends in the same
                            // server-failed alert as an HTTP error.
                            setRouteData(response.body());
                        } catch (Exception exception) {
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
                    } else {
                        Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GoogleApiResponse.Direction> call, @NonNull Throwable t) {
                    AppLogger.response(call, t, trace);
                    Alert.hideProgress();
                    Utils.errorHandler(context, t);
                }
            });
        } else {
            Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Posts the trip plan to the app's API and, on success, replaces the map's cluster items with
     * the sites it returns. Being offline, an HTTP error, a non-success status or an exception
     * while building items each ends in an alert and leaves the items unchanged.
     */
    public void stationsOnRoute(Context context, TripPlanner tripPlanner) {

        if (Connectivity.isOnline(context)) {
            Alert.showProgress(context);
            Call<SiteResponse.Sites> call = ApiClient.AuthFree.getClient().create(ApiInterface.class).tripPlanner(tripPlanner);

            //performance trace
            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();
            call.enqueue(new Callback<SiteResponse.Sites>() {
                @Override
                public void onResponse(@NonNull Call<SiteResponse.Sites> call, @NonNull Response<SiteResponse.Sites> response) {

                    AppLogger.response(response, trace);
                    Alert.hideProgress();
                    if (response.isSuccessful()) {
                        // A successful HTTP reply can still carry a non-success status in its
                        // body; that case gets the same alert as an HTTP error.
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            try {
                                setClusterData(response.body().getSites());
                            } catch (Exception exception) {
                                Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                            }
                        } else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
                    } else {
                        Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<SiteResponse.Sites> call, @NonNull Throwable t) {
                    AppLogger.response(call, t, trace);
                    Alert.hideProgress();
                    Utils.errorHandler(context, t);
                }
            });
        } else {
            Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Returned as LiveData so observers can read but not set it; changes go through the setters.
     */
    public LiveData<Boolean> getLocationPermissionGranted() {
        return this.locationPermissionGranted;
    }

    public LiveData<SiteToStation> getSite() {
        return this.site;
    }

    public LiveData<RoutePath> getRoutePath() {
        return this.routePath;
    }

    public LiveData<ArrayList<SiteClusterItem>> getSiteClusterItems() {
        return this.siteClusterItems;
    }

}
