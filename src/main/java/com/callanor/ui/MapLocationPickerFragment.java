/*
 * A location picker built on a Google map, where the map's camera center is the picked position.
 * newInstance stores the starting position in a static field, and onCreateView falls back to
 * AppConfig.GEO_COORDINATES when it is null, starts the ripple animation and requests the map.
 * onMapReady configures controls and the day or night style, and registers an idle listener. That
 * listener publishes each new center to CommonViewModel and re-centers the camera. Finally it
 * moves the compass and watermark and animates to the start position at zoom 18.
 */
package com.callanor.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.callanor.R;
import com.callanor.databinding.FragmentMapLocationPickerBinding;
import com.callanor.utils.Alert;
import com.callanor.utils.AppConfig;
import com.callanor.viewmodel.CommonViewModel;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;

public class MapLocationPickerFragment extends Fragment implements OnMapReadyCallback {

    private FragmentMapLocationPickerBinding binding;


    private GoogleMap map;
    private CameraPosition cameraPosition;
    /**
     * Static, so it is shared by all instances and keeps the last picked center after the fragment
     * is gone. newInstance always overwrites it, and a null argument leads to the default
     * coordinates.
     */
    private static LatLng latLng;
    private CommonViewModel commonViewModel;

    public static MapLocationPickerFragment newInstance(LatLng latLng1) {

        latLng = latLng1;

        return new MapLocationPickerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {


        // Scoped to this fragment, not its activity, so setMapPickerLatLng updates the instance
        // owned by this fragment.
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);


        // Inflate the layout for this fragment
        binding = FragmentMapLocationPickerBinding.inflate(inflater, container, false);

        if (latLng == null) {
            latLng = AppConfig.GEO_COORDINATES;
        }

        binding.rippleBackground.startRippleAnimation();

        ((SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map)).getMapAsync(this);

        Alert.hideProgress();

        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {

        // An exception at any step skips the rest, including the initial camera move.
        try {


            map = googleMap;


            map.getUiSettings().setMapToolbarEnabled(false);
            map.getUiSettings().setCompassEnabled(true);
            map.getUiSettings().setMyLocationButtonEnabled(false);

            map.setBuildingsEnabled(true);
            map.setIndoorEnabled(true);

            // Padding of 50 px on the left and bottom insets the map's controls and shifts the
            // visible center by that amount.
            map.setPadding(50, 0, 0, 50);

            // Chooses a raw style resource for night or day mode; an undefined mode keeps the
            // map's default style.
            switch (getActivity().getResources().getConfiguration().uiMode &
                    Configuration.UI_MODE_NIGHT_MASK) {
                case Configuration.UI_MODE_NIGHT_YES:
                    map.setMapStyle(MapStyleOptions.loadRawResourceStyle(getActivity(), R.raw.map_night));
                    break;

                case Configuration.UI_MODE_NIGHT_NO:
                    map.setMapStyle(MapStyleOptions.loadRawResourceStyle(getActivity(), R.raw.map_light));
                    break;
            }


            map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                @Override
                public void onCameraIdle() {
                    // The re-centering animation below ends in another idle event at the same
                    // target, and this equality check stops that event from publishing and
                    // animating again.
                    if (!latLng.equals(map.getCameraPosition().target)) {

                        latLng = map.getCameraPosition().target;
                        commonViewModel.setMapPickerLatLng(latLng);

                        // Keeps the current zoom but resets bearing and tilt to 0.
                        cameraPosition(latLng, map.getCameraPosition().zoom);
                    }
                }
            });




            // Move the map's compass view (id 5 beside id 1) to the bottom right corner
            View view = (View) binding.getRoot().
                    findViewById(Integer.parseInt("1")).
                    getParent();
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams)
                    view.findViewById(Integer.parseInt("5"))
                            .getLayoutParams();

            // Passing 0 removes the left and top rules, so the compass can be anchored bottom
            // right with a 70 px bottom margin.
            rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rlp.setMargins(30, 0, 0, 70);


            // The watermark is found by its view tag and anchored bottom right with no margins.
            RelativeLayout.LayoutParams rlp1 = (RelativeLayout.LayoutParams)
                    binding.getRoot().findViewWithTag("GoogleWatermark")
                            .getLayoutParams();

            rlp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            rlp1.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            rlp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rlp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rlp1.setMargins(0, 0, 0, 0);


            cameraPosition(latLng, 18);

        } catch (Exception e) {
        }
    }

    /**
     * Does nothing until onMapReady has stored the map; it always builds a flat, north-up position
     * at the given target and zoom.
     */
    private void cameraPosition(LatLng latLng, float zoom) {
        if (map != null) {
            cameraPosition = CameraPosition.builder().
                    target(latLng).zoom(zoom).
                    bearing(0.0f).tilt(0.0f).
                    build();
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), null);
        }
    }

}
