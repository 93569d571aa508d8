/*
 * Holds one TripPlanner per fragment instance and fills it from three sources: points picked on
 * the search screen and returned through CommonViewModel, the GPS button, and the filter panel.
 * Every change ends in stationsOnRoute, which asks TripMapViewModel for directions only once the
 * map is ready and both ends are set. The route observer then draws the polyline, copies steps,
 * distance and duration into the planner and asks for the sites on that route. The sites observer
 * refills the ClusterManager. onMapReady calls stationsOnRoute too, so ends picked before the map
 * loads are routed when it arrives.
 */
package com.callanor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.callanor.LocationSearchActivity;
import com.callanor.R;
import com.callanor.SiteInfoActivity;
import com.callanor.TripPlannerActivity;
import com.callanor.custom.MapMarkerClusterRenderer;
import com.callanor.databinding.FragmentTripMapBinding;
import com.callanor.model.LocationAddress;
import com.callanor.model.LocationHistory;
import com.callanor.model.SiteClusterItem;
import com.callanor.model.TripPlanner;
import com.callanor.utils.AppConfig;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.GPSTracker;
import com.callanor.utils.LocationService;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.TripMapViewModel;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

/**
 * Trip map: start and destination are picked through LocationSearchActivity (or the start from
 * GPS), the route between them is drawn with its distance and duration, and the sites on the
 * route that pass the filter panel are shown as clusters on the map.
 */
public class TripMapFragment extends Fragment implements OnMapReadyCallback {

    private FragmentTripMapBinding binding;
    private TripMapViewModel tripMapViewModel;
    private CommonViewModel commonViewModel;
    /**
     * Lives only as long as this fragment instance; setLocation, the filter submit, the route
     * observer and the site click all read or write this one object.
     */
    private TripPlanner tripPlanner;

    /**
     * Both stay null until onMapReady; the observers and stationsOnRoute check them, so results
     * arriving earlier are dropped rather than drawn.
     */
    private GoogleMap map;
    private ClusterManager<SiteClusterItem> clusterManager;
    /**
     * The route currently drawn, kept so the next route replaces it instead of being drawn over
     * it.
     */
    private Polyline polyline;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both view models use this fragment as owner, so they are kept across configuration
        // changes for as long as the fragment is.
        tripMapViewModel = new ViewModelProvider(this).get(TripMapViewModel.class);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        tripPlanner = new TripPlanner();
        // The picked point is shared with the nearby-sites screen, so one picked there is cleared
        // rather than taken as this trip's start.
        commonViewModel.setLocationLatLng(new LatLng(0, 0));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentTripMapBinding.inflate(inflater, container, false);

        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.textViewStartLocation.setOnClickListener(v -> searchLocation(v, false));
        binding.textViewDestination.setOnClickListener(v -> searchLocation(v, true));

        binding.imageButtonMyLocation.setOnClickListener(v -> {
            Utils.avoidDoubleClick(v);
            // A new tracker is built on each tap so it reads the current last-known fix; a point
            // with either coordinate exactly 0 counts as no fix and shows the GPS hint instead.
            GPSTracker gpsTracker = new GPSTracker(getActivity());
            if (gpsTracker.canGetLocation && gpsTracker.getLatitude() != 0 && gpsTracker.getLongitude() != 0) {
                // The GPS button only ever sets the start, never the destination.
                setLocation(new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude()), false);
            } else {
                Toast.makeText(getActivity(), getString(R.string.enable_gps_for_better_user_experience), Toast.LENGTH_SHORT).show();
            }
        });

        // The filter panel starts hidden; expand shows and hides it.
        binding.constraintLayoutFilter.setVisibility(View.GONE);
        binding.imageButtonExpand.setOnClickListener(v -> {
            Utils.avoidDoubleClick(v);
            if (binding.constraintLayoutFilter.getVisibility() == View.VISIBLE) {
                binding.constraintLayoutFilter.setVisibility(View.GONE);
            } else {
                binding.constraintLayoutFilter.setVisibility(View.VISIBLE);
            }
        });

        // The panel starts with both statuses ticked and the filter's radius, which restrict
        // nothing until submitted.
        binding.checkBoxStatusAvailable.setChecked(true);
        binding.checkBoxStatusInuse.setChecked(true);
        binding.sliderFilterRadius.setValue((float) tripPlanner.filter.radius);
        // The title is set here as well as in the change listener so it matches the slider before
        // the user first moves it.
        binding.textViewRadiusTitle.setText(String.format(getString(R.string.radius_s), Utils.numberFormat(binding.sliderFilterRadius.getValue()) + " " + AppConfig.DISTANCE));
        binding.sliderFilterRadius.addOnChangeListener((slider, value, fromUser) ->
                binding.textViewRadiusTitle.setText(String.format(getString(R.string.radius_s), Utils.numberFormat(value) + " " + AppConfig.DISTANCE)));

        binding.buttonSubmit.setOnClickListener(v -> {
            Utils.avoidDoubleClick(v);
            // "Available" covers three status values and "In use" two, as on the map's filter.
            tripPlanner.filter.status.clear();
            // The list was cleared just above so unticking a box drops its values; with both boxes
            // unticked the status list stays empty.
            if (binding.checkBoxStatusAvailable.isChecked()) {
                tripPlanner.filter.status.add(AppKeyValue.AVAILABLE);
                tripPlanner.filter.status.add(AppKeyValue.REMOVED);
                tripPlanner.filter.status.add(AppKeyValue.RESERVED);
            }
            if (binding.checkBoxStatusInuse.isChecked()) {
                tripPlanner.filter.status.add(AppKeyValue.CHARGING);
                tripPlanner.filter.status.add(AppKeyValue.PLANNED);
            }
            // The slider works in floats, so the radius goes in cast to float and comes back as
            // the slider's float value.
            tripPlanner.filter.radius = binding.sliderFilterRadius.getValue();
            tripPlanner.filter.filter = true;
            // Re-routes only when both ends are set; otherwise the new filter waits in tripPlanner
            // for the next stationsOnRoute call.
            stationsOnRoute();
        });

        // LocationSearchActivity sets the point first and the destination flag last, so the point
        // is read when the flag arrives. A point of 0,0 means none was picked yet.
        commonViewModel.getDestination().observe(getViewLifecycleOwner(), destination -> {
            LatLng latLng = commonViewModel.getLocationLatLng().getValue();
            // Either coordinate being exactly 0 skips the point, so a pick at latitude 0 is
            // ignored as well; the destination flag decides which end the point fills.
            if (latLng.latitude != 0 && latLng.longitude != 0) {
                setLocation(latLng, destination);
            }
        });

        // The route is drawn in place of the last one, and its short steps, distance (in metres, as
        // directions give it) and duration go into the trip before the sites on it are asked for.
        tripMapViewModel.getRoutePath().observe(getViewLifecycleOwner(), routePath -> {
            // A route arriving before onMapReady is dropped; the stationsOnRoute call in
            // onMapReady asks for it again.
            if (map != null) {
                if (polyline != null) {
                    polyline.remove();
                }
                polyline = map.addPolyline(new PolylineOptions().addAll(routePath.getPath()).color(Utils.getColor(getActivity(), R.color.secondary)));
                binding.textViewDistance.setText(routePath.getDistance().getText());
                binding.textViewDuration.setText(routePath.getDuration().getText());
                tripPlanner.steps = routePath.getShortStep();
                tripPlanner.distance.distance = routePath.getDistance().getValue();
                tripPlanner.distance.distanceUnit = "m";
                tripPlanner.duration = routePath.getDuration().getValue();
                // Sites are requested only here, after the planner holds this route's steps, so
                // they are looked up along the route just drawn.
                tripMapViewModel.stationsOnRoute(getActivity(), tripPlanner);
            }
        });

        // Items are replaced wholesale, so sites off the new route disappear from the map.
        tripMapViewModel.getSiteClusterItems().observe(getViewLifecycleOwner(), siteClusterItems -> {
            // While the cluster manager is not yet built, or when the list is null, the map and
            // the count stay as they were.
            if (clusterManager != null && siteClusterItems != null) {
                clusterManager.clearItems();
                clusterManager.addItems(siteClusterItems);
                // cluster() re-renders after the items change; without it the new markers would
                // wait for the next camera idle.
                clusterManager.cluster();
                binding.textViewStations.setText(String.valueOf(siteClusterItems.size()));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The observers use the view lifecycle owner, so none of them touches the binding once the
        // view is destroyed.
        binding = null;
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        map = googleMap;
        // The cluster manager needs the map, so it can only be built here; its renderer and
        // listeners are set before the map starts forwarding events to it.
        clusterManager = new ClusterManager<>(getActivity(), map);
        clusterManager.setRenderer(new MapMarkerClusterRenderer(getActivity(), map, clusterManager));
        clusterManager.setOnClusterItemClickListener(siteClusterItem -> {
            // The site screen gets the site id and the current filter serialized with Gson;
            // returning true consumes the click, so the map's default marker handling does not
            // run.
            startActivity(new Intent(getActivity(), SiteInfoActivity.class).putExtra("siteId", siteClusterItem.getSiteId()).putExtra("filter", new Gson().toJson(tripPlanner.filter)));
            return true;
        });
        clusterManager.setOnClusterClickListener(cluster -> {
            // Fits the camera to every site in the tapped cluster, with 100 px of padding.
            LatLngBounds.Builder bounds = LatLngBounds.builder();
            for (ClusterItem clusterItem : cluster.getItems()) {
                bounds.include(clusterItem.getPosition());
            }
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100));
            return true;
        });
        // Marker clicks and camera idle go to the cluster manager, which re-clusters on idle and
        // dispatches the item and cluster listeners set above.
        map.setOnMarkerClickListener(clusterManager);
        map.setOnCameraIdleListener(clusterManager);
        // Routes ends that were set before the map was ready.
        stationsOnRoute();
    }

    private void searchLocation(View v, boolean destination) {
        Utils.avoidDoubleClick(v);
        // page carries TripPlannerActivity's name and destination says which end to fill; the pick
        // comes back through the destination observer in onViewCreated.
        startActivity(new Intent(getActivity(), LocationSearchActivity.class)
                .putExtra("page", TripPlannerActivity.class.getName())
                .putExtra("destination", destination));
    }

    /**
     * Sets one end of the trip, shows it in the top bar and the filter panel, keeps it in the
     * location history and asks for the route.
     */
    private void setLocation(LatLng latLng, boolean destination) {
        // The point is turned into an address first; the same text fills both the top bar field
        // and its copy in the filter panel.
        LocationAddress locationAddress = LocationService.getAddress(getActivity(), latLng);
        if (destination) {
            tripPlanner.endLocation = latLng;
            binding.textViewDestination.setText(locationAddress.getAddress());
            binding.textViewFilterDestination.setText(locationAddress.getAddress());
        } else {
            tripPlanner.startLocation = latLng;
            binding.textViewStartLocation.setText(locationAddress.getAddress());
            binding.textViewFilterStartLocation.setText(locationAddress.getAddress());
        }
        // Every end set goes into the location history, GPS starts included.
        commonViewModel.addToLocationHistory(getActivity(), new LocationHistory(locationAddress));
        // The first end picked only fills its field; routing starts once the other end is set too.
        stationsOnRoute();
    }

    /**
     * Asks for the route once both ends are known and the map can show it (the sites on it follow
     * the route), and fits the camera to the two ends.
     */
    private void stationsOnRoute() {
        // A latitude of 0 marks an end as unset. With the start set and the end not yet picked,
        // nothing is requested; once the end arrives, both the directions request and the camera
        // fit run.
        if (map != null && tripPlanner.startLocation.latitude != 0 && tripPlanner.endLocation.latitude != 0) {
            tripMapViewModel.mapDirections(getActivity(), tripPlanner.startLocation, tripPlanner.endLocation);
            // The camera is fitted to both ends with 100 px of padding right away, before the
            // route comes back.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds.builder().include(tripPlanner.startLocation).include(tripPlanner.endLocation).build(), 100));
        }
    }
}
