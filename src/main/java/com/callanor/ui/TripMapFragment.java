package com.callanor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.google.gson.Gson;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Trip map: start and destination are picked through LocationSearchActivity, and the sites on the
 * route between them are shown as clusters on the map.
 */
public class TripMapFragment extends Fragment implements OnMapReadyCallback {

    private FragmentTripMapBinding binding;
    private TripMapViewModel tripMapViewModel;
    private CommonViewModel commonViewModel;
    private TripPlanner tripPlanner;

    private GoogleMap map;
    private ClusterManager<SiteClusterItem> clusterManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tripMapViewModel = new ViewModelProvider(this).get(TripMapViewModel.class);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        tripPlanner = new TripPlanner();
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

        // LocationSearchActivity sets the point first and the destination flag last, so the point
        // is read when the flag arrives. A point of 0,0 means none was picked yet.
        commonViewModel.getDestination().observe(getViewLifecycleOwner(), destination -> {
            LatLng latLng = commonViewModel.getLocationLatLng().getValue();
            if (latLng.latitude != 0 && latLng.longitude != 0) {
                LocationAddress locationAddress = LocationService.getAddress(getActivity(), latLng);
                if (destination) {
                    tripPlanner.endLocation = latLng;
                    binding.textViewDestination.setText(locationAddress.getAddress());
                } else {
                    tripPlanner.startLocation = latLng;
                    binding.textViewStartLocation.setText(locationAddress.getAddress());
                }
                commonViewModel.addToLocationHistory(getActivity(), new LocationHistory(locationAddress));
                stationsOnRoute();
            }
        });

        // Items are replaced wholesale, so sites off the new route disappear from the map.
        tripMapViewModel.getSiteClusterItems().observe(getViewLifecycleOwner(), siteClusterItems -> {
            if (clusterManager != null && siteClusterItems != null) {
                clusterManager.clearItems();
                clusterManager.addItems(siteClusterItems);
                clusterManager.cluster();
                binding.textViewStations.setText(String.valueOf(siteClusterItems.size()));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        map = googleMap;
        clusterManager = new ClusterManager<>(getActivity(), map);
        clusterManager.setRenderer(new MapMarkerClusterRenderer(getActivity(), map, clusterManager));
        clusterManager.setOnClusterItemClickListener(siteClusterItem -> {
            startActivity(new Intent(getActivity(), SiteInfoActivity.class).putExtra("siteId", siteClusterItem.getSiteId()).putExtra("filter", new Gson().toJson(tripPlanner.filter)));
            return true;
        });
        map.setOnMarkerClickListener(clusterManager);
        map.setOnCameraIdleListener(clusterManager);
        stationsOnRoute();
    }

    private void searchLocation(View v, boolean destination) {
        Utils.avoidDoubleClick(v);
        startActivity(new Intent(getActivity(), LocationSearchActivity.class)
                .putExtra("page", TripPlannerActivity.class.getName())
                .putExtra("destination", destination));
    }

    /**
     * Asks for the sites on the straight route once both ends are known and the map can show
     * them, and fits the camera to the two ends.
     */
    private void stationsOnRoute() {
        if (map != null && tripPlanner.startLocation.latitude != 0 && tripPlanner.endLocation.latitude != 0) {
            tripPlanner.steps = new ArrayList<>(Arrays.asList(tripPlanner.startLocation, tripPlanner.endLocation));
            tripMapViewModel.stationsOnRoute(getActivity(), tripPlanner);
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds.builder().include(tripPlanner.startLocation).include(tripPlanner.endLocation).build(), 100));
        }
    }
}
