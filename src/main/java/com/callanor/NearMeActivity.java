/*
 * Lists charging sites around a chosen point, within a radius picked on a slider, and opens a
 * bottom sheet of a site's stations when the map view model reports a site. The point is held in
 * latLng, and (0, 0) marks "no location". onCreate resolves it first from GPS and then from the
 * location shared in CommonViewModel, which wins when set. Later values arrive through the shared
 * location observer. Every search goes through NearMeViewModel.getNearMeSite, and observers on its
 * progress, sites and error LiveData switch the list, spinner and error panel. Those observers are
 * registered before the first search is started at the end of onCreate.
 */
package com.callanor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.callanor.adapter.SiteAdapter;
import com.callanor.adapter.StationAdapter;
import com.callanor.databinding.ActivityNearMeBinding;
import com.callanor.databinding.LayoutBottomSheetSiteBinding;
import com.callanor.model.ErrorIdentifier;
import com.callanor.model.LocationAddress;
import com.callanor.model.LocationHistory;
import com.callanor.model.SiteToStation;
import com.callanor.utils.AppConfig;
import com.callanor.utils.Connectivity;
import com.callanor.utils.GPSTracker;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.LocationService;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.MapViewModel;
import com.callanor.viewmodel.NearMeViewModel;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.LabelFormatter;
import com.google.android.material.slider.Slider;

import java.util.ArrayList;

public class NearMeActivity extends AppCompatActivity {

    /**
     * View binding for the screen; it is inflated in onCreate before any listener or observer
     * touches it.
     */
    private ActivityNearMeBinding binding;
    private CommonViewModel commonViewModel;
    private NearMeViewModel nearMeViewModel;
    private MapViewModel mapViewModel;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Current search centre. A coordinate of exactly 0 in either axis counts as unknown, so a
     * point on the equator or prime meridian is treated like a missing fix.
     */
    private LatLng latLng;
    /**
     * The last toast shown, kept so singleToast can cancel it before showing the next.
     */
    private Toast toast;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapViewModel = new ViewModelProvider(this).get(MapViewModel.class);
        nearMeViewModel = new ViewModelProvider(this).get(NearMeViewModel.class);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);

        binding = ActivityNearMeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Start at the (0, 0) sentinel so every latitude/longitude check below reads "no location"
        // until GPS or the shared value supplies one.
        latLng = new LatLng(0, 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(NearMeActivity.this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.hasFixedSize();

        binding.imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                onBackPressed();
            }
        });

        binding.textViewLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                startActivity(new Intent(getBaseContext(), LocationSearchActivity.class)
                        .putExtra("page", NearMeActivity.class.getName()));
            }
        });

        binding.layout_2.buttonErrorRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                // Retry repeats the last search with the current radius; with no usable location
                // it only asks the user to enable GPS.
                if (latLng.latitude != 0 && latLng.longitude != 0) {
                    binding.textViewLocation.setText(LocationService.getAddress(getBaseContext(), latLng).getAddress());
                    nearMeViewModel.getNearMeSite(NearMeActivity.this, latLng, binding.sliderRadius.getValue());
                } else {
                    singleToast(NearMeActivity.this, getString(R.string.enable_gps_for_better_user_experience));
                }
            }
        });

        //Near me sites radius
        binding.sliderRadius.setValue(50);
        // Write the starting radius label once, because the formatter below only runs when the
        // slider draws its label.
        binding.textViewRadius.setText(String.format(getString(R.string.radius_s), Utils.numberFormat(binding.sliderRadius.getValue()) + " " + AppConfig.DISTANCE));
        binding.sliderRadius.setLabelFormatter(new LabelFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Besides returning the bubble text, this keeps the radius caption in step with
                // the thumb while the user drags, e.g. 75 becomes the formatted number plus
                // AppConfig.DISTANCE.
                binding.textViewRadius.setText(String.format(getString(R.string.radius_s), Utils.numberFormat(value) + " " + AppConfig.DISTANCE));
                return Utils.numberFormat(value) + " " + AppConfig.DISTANCE;
            }
        });
        binding.sliderRadius.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(@NonNull Slider slider) {

            }

            // Search only when the finger lifts, so dragging across values does not start one
            // request per step.
            @Override
            public void onStopTrackingTouch(@NonNull Slider slider) {
                if (latLng.latitude != 0 && latLng.longitude != 0) {
                    binding.textViewLocation.setText(LocationService.getAddress(getBaseContext(), latLng).getAddress());
                    nearMeViewModel.getNearMeSite(NearMeActivity.this, latLng, binding.sliderRadius.getValue());
                } else {
                    singleToast(NearMeActivity.this, getString(R.string.enable_gps_for_better_user_experience));
                }
            }
        });

        //Observe the latitude and longitude changes
        commonViewModel.getLocationLatLng().observe(this, new Observer<LatLng>() {
            @Override
            public void onChanged(LatLng posLatLng) {
                try {
                    // Zero coordinates from the shared LiveData are ignored, so a reset value
                    // never replaces a real location or triggers a search.
                    if (posLatLng.latitude != 0 && posLatLng.longitude != 0) {
                        //Latitude and longitude updated
                        latLng = posLatLng;
                        LocationAddress locationAddress = LocationService.getAddress(getBaseContext(), latLng);
                        binding.textViewLocation.setText(locationAddress.getAddress());
                        nearMeViewModel.getNearMeSite(NearMeActivity.this, latLng, binding.sliderRadius.getValue());

                        //Save location to history
                        commonViewModel.addToLocationHistory(NearMeActivity.this, new LocationHistory(locationAddress));
                    }
                } catch (Exception e) {
                }
            }
        });

        //Set progressbar with values
        nearMeViewModel.setProgress(false);
        // Any progress change hides the list and the error panel; the sites observer is what shows
        // the list again once loading ends.
        nearMeViewModel.getProgress().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isProgress) {
                try {
                    if (isProgress) {
                        binding.layout_2.progress.setVisibility(View.VISIBLE);
                    } else {
                        binding.layout_2.progress.setVisibility(View.GONE);
                    }
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.layout_2.constraintLayoutError.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }
        });

        //Get Site
        nearMeViewModel.getSites().observe(this, new Observer<ArrayList<SiteToStation>>() {
            @Override
            public void onChanged(ArrayList<SiteToStation> sites) {
                try {
                    // Sites are applied only after progress is false, so a value delivered
                    // mid-load is skipped; a fresh adapter is built with the current centre each
                    // time.
                    if (!nearMeViewModel.getProgress().getValue() && sites != null) {
                        SiteAdapter siteAdapter = new SiteAdapter(NearMeActivity.this, mapViewModel, sites, latLng);
                        binding.recyclerView.setAdapter(siteAdapter);

                        if (sites.size() > 0) {
                            binding.recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            // An empty result raises an error only while online; offline the list
                            // simply stays hidden.
                            if (Connectivity.isOnline(NearMeActivity.this)) {
                                nearMeViewModel.setErrorIdentifier(new ErrorIdentifier(true));
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

        //Error handler
        nearMeViewModel.getErrorIdentifier().observe(this, new Observer<ErrorIdentifier>() {
            @Override
            public void onChanged(ErrorIdentifier errorIdentifier) {
                try {
                    // Only the four failure kinds are drawn; for any other value this observer
                    // does nothing.
                    if (errorIdentifier.isNetworkFailed() || errorIdentifier.isServerFailed() ||
                            errorIdentifier.isConnectionTimeout() || errorIdentifier.isRecordNotFound()) {
                        Utils.errorHandler(NearMeActivity.this, errorIdentifier, binding.recyclerView,
                                binding.layout_2.progress, binding.layout_2.constraintLayoutError,
                                binding.layout_2.imageViewError, binding.layout_2.textViewError,
                                binding.layout_2.buttonErrorRetry);
                        // Replace the handled error in the view model, so the stored value no
                        // longer holds this failure once it has been shown.
                        nearMeViewModel.setErrorIdentifier(new ErrorIdentifier());
                    }
                } catch (Exception e) {
                }
            }
        });

        // mapViewModel is also passed to every SiteAdapter. A site with at least one station
        // closes any open sheet before opening its own, so one sheet shows at a time.
        mapViewModel.getSite().observe(this, new Observer<SiteToStation>() {
            @Override
            public void onChanged(SiteToStation site) {
                try {
                    if (site != null && site.getStations().size() > 0) {
                        if (bottomSheetDialog != null) {
                            bottomSheetDialog.cancel();
                        }
                        siteInfoBottomSheet(NearMeActivity.this, site);
                    }
                } catch (Exception e) {
                }
            }
        });

        // GPS gives the first guess. A non-zero location already held by CommonViewModel then
        // overrides it.
        GPSTracker gpsTracker = new GPSTracker(this);
        if (gpsTracker.canGetLocation) {
            latLng = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
        }

        // Relies on the shared LiveData already holding a LatLng; getValue() on an empty one would
        // return null here.
        LatLng latLng1 = commonViewModel.getLocationLatLng().getValue();
        if (latLng1.latitude != 0 && latLng1.longitude != 0) {
            latLng = latLng1;
        }

        // First search of the screen, run after all observers exist so its progress, sites and
        // errors are all seen.
        if (latLng.latitude != 0 && latLng.longitude != 0) {
            binding.textViewLocation.setText(LocationService.getAddress(getBaseContext(), latLng).getAddress());
            nearMeViewModel.getNearMeSite(this, latLng, binding.sliderRadius.getValue());
        } else {
            singleToast(NearMeActivity.this, getString(R.string.enable_gps_for_better_user_experience));
        }
    }

    /**
     * Finishes explicitly after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Builds a new sheet for one site and stores it in bottomSheetDialog so the site observer can
     * cancel it when another site arrives.
     */
    private void siteInfoBottomSheet(Context context, SiteToStation site) {
        bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomDialogTransparentTheme);
        LayoutBottomSheetSiteBinding layoutBottomSheetBinding = LayoutBottomSheetSiteBinding.inflate(LayoutInflater.from(context), null, false);
        View view = layoutBottomSheetBinding.getRoot();

        layoutBottomSheetBinding.recyclerViewStation.hasFixedSize();
        StationAdapter stationAdapter = new StationAdapter(context, site, site.getStations(), R.layout.layout_item_station_horizontal);
        layoutBottomSheetBinding.recyclerViewStation.setAdapter(stationAdapter);

        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(layoutBottomSheetBinding.recyclerViewStation);

        // The cast expects the station RecyclerView to already carry a LinearLayoutManager, since
        // no layout manager is set here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) layoutBottomSheetBinding.recyclerViewStation.getLayoutManager();
        layoutBottomSheetBinding.recyclerViewStation.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Arrows follow the first fully visible item. With 3 stations, position 0 hides
                // Backward and position 2 hides Forward. When no item is fully visible the
                // position is -1, and both arrows show.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    layoutBottomSheetBinding.imageButtonBackward.setVisibility(View.GONE);
                } else {
                    layoutBottomSheetBinding.imageButtonBackward.setVisibility(View.VISIBLE);
                }

                if (layoutManager.findFirstCompletelyVisibleItemPosition() == (site.getStations().size() - 1)) {
                    layoutBottomSheetBinding.imageButtonForward.setVisibility(View.GONE);
                } else {
                    layoutBottomSheetBinding.imageButtonForward.setVisibility(View.VISIBLE);
                }
            }
        });

        layoutBottomSheetBinding.imageButtonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                // Steps one item back from the first fully visible one, and does nothing at
                // position 0 or when no item is fully visible.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() > 0) {
                    layoutBottomSheetBinding.recyclerViewStation.getLayoutManager().scrollToPosition(layoutManager.findFirstCompletelyVisibleItemPosition() - 1);
                }
            }
        });

        layoutBottomSheetBinding.imageButtonForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                // Steps past the last fully visible item. With 4 stations and item 1 last fully
                // visible, it scrolls to 2; at item 3 it does nothing.
                if (layoutManager.findLastCompletelyVisibleItemPosition() < (site.getStations().size() - 1)) {
                    layoutBottomSheetBinding.recyclerViewStation.getLayoutManager().scrollToPosition(layoutManager.findLastCompletelyVisibleItemPosition() + 1);
                }
            }
        });

        // The content view must be set before show() so the sheet opens with the station list.
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    // Shows a toast, cancelling any previous one so only one is visible at a time
    private void singleToast(Context context, String message) {
        if (toast != null) toast.cancel();
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }

}
