/*
 * Shows charging sites as clustered markers on a Google map, with filter chips, a nearby-station
 * strip, a site bottom sheet, a draggable chat button and shortcut buttons to other screens.
 * onCreate registers LiveData observers on the view models. onCreateView inflates the binding,
 * wires the controls and starts the async map load. onMapReady styles the map, centres it on the
 * device location and builds the cluster manager, whose setup issues the first site fetch. Results
 * come back through the observers: site items refill the cluster manager, a selected site opens a
 * bottom sheet, and chip changes post a new filter that triggers a re-fetch; while resumed, a
 * single-thread scheduler re-fetches at a fixed interval until onPause shuts it down.
 */
package com.callanor.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.callanor.AccountActivity;
import com.callanor.ChargingSessionActivity;
import com.callanor.FilterMapActivity;
import com.callanor.MainActivity;
import com.callanor.NearMeActivity;
import com.callanor.PreLoginActivity;
import com.callanor.QRCodeScannerActivity;
import com.callanor.R;
import com.callanor.SearchStationActivity;
import com.callanor.SiteInfoActivity;
import com.callanor.TripPlannerActivity;
import com.callanor.adapter.StationAdapter;
import com.callanor.custom.MapMarkerClusterRenderer;
import com.callanor.databinding.FragmentMapBinding;
import com.callanor.databinding.LayoutBottomMapTypeBinding;
import com.callanor.databinding.LayoutBottomSheetSiteBinding;
import com.callanor.model.Filter;
import com.callanor.model.SiteClusterItem;
import com.callanor.model.SiteToStation;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.AppConfig;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.AppLogger;
import com.callanor.utils.AppPermission;
import com.callanor.utils.Connectivity;
import com.callanor.utils.DataProcessor;
import com.callanor.utils.FreshChat;
import com.callanor.utils.GPSTracker;
import com.callanor.utils.ShowcaseView;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.ChargingSessionViewModel;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.MapViewModel;
import com.callanor.viewmodel.PaymentViewModel;
import com.callanor.viewmodel.UserViewModel;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatCallbackStatus;
import com.freshchat.consumer.sdk.UnreadCountCallback;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MapFragment extends Fragment implements OnMapReadyCallback {

    /**
     * Valid from onCreateView until onDestroyView, which sets it to null; observers and callbacks
     * that fire outside that window reach it inside try blocks that swallow the resulting
     * exception.
     */
    private FragmentMapBinding binding;
    /**
     * Holds whichever bottom sheet was shown last, site info or map type; the site observer
     * cancels it before opening a new site sheet, so only one site sheet is on screen at a time.
     */
    private BottomSheetDialog bottomSheetDialog;
    private UserViewModel userViewModel;
    private MapViewModel mapViewModel;
    private CommonViewModel commonViewModel;
    private PaymentViewModel paymentViewModel;
    private ChargingSessionViewModel chargingSessionViewModel;
    private DataProcessor dataProcessor;

    /**
     * Cleared by updateFilterUI while it sets chip states itself, so the chip listeners ignore
     * those setChecked calls and do not write them back into the filter.
     */
    private boolean canChangeFilter = true;
    /**
     * Replaced with a new executor on each onResume and shut down in onPause.
     */
    private ScheduledExecutorService workerSecond;
    /**
     * True until the first non-null list of cluster items reaches the map; onResume skips the
     * near-me fetch while it is true.
     */
    private boolean firstCall = true;
    /**
     * Used only to hold the chat button's position during drags; the button is moved with
     * setX/setY, and these params are not passed to a WindowManager anywhere here.
     */
    private WindowManager.LayoutParams layoutParamsChat;

    /**
     * Last camera target built by cameraPosition.
     */
    private CameraPosition cameraPosition;
    /**
     * Starts at AppConfig.GEO_COORDINATES and is replaced only by a non-zero GPS fix in
     * focusLocation; it is the centre passed to every map and near-me fetch.
     */
    private LatLng latLng;

    /**
     * Null until onMapReady runs; cameraPosition and the cluster observer check for this.
     */
    private GoogleMap map;
    /**
     * Created in setUpClusterManager once the map exists; the cluster observer refills it on every
     * new item list.
     */
    private ClusterManager<SiteClusterItem> clusterManager;

    //==============================================================================================
    // BroadcastReceiver
    //==============================================================================================
    BroadcastReceiver unreadCountChangeReceiver = new BroadcastReceiver() {
        // Runs for each MessageCountChanged local broadcast, registered in onCreateView; it asks
        // the chat SDK for the unread count limited to the AppConfig.FRESHCHAT_TAG tag and pushes
        // that count into the chat badge.
        @Override
        public void onReceive(Context context, final Intent intent) {
            try {
                List<String> listFreshchatTags = new ArrayList<>();
                listFreshchatTags.add(AppConfig.FRESHCHAT_TAG);
                Freshchat.getInstance(context).getUnreadCountAsync(new UnreadCountCallback() {
                    @Override
                    public void onResult(FreshchatCallbackStatus freshchatCallbackStatus, int unreadCount) {
                        // The async result can arrive after onDestroyView has nulled binding; the
                        // exception is swallowed and the badge is left as it was.
                        try {
                            Utils.setMenuCounter(binding.constraintLayoutChat, binding.textViewChatCount, unreadCount);
                        } catch (Exception e) {
                        }
                    }
                }, listFreshchatTags);
            } catch (Exception e) {
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All five view models are scoped to this fragment through ViewModelProvider(this).
        mapViewModel = new ViewModelProvider(this).get(MapViewModel.class);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        chargingSessionViewModel = new ViewModelProvider(this).get(ChargingSessionViewModel.class);
        // Persists the chosen map type and the two-factor reminder flag read in onMapReady,
        // bottomSheetMapType and onResume.
        dataProcessor = new DataProcessor(getActivity());
        latLng = AppConfig.GEO_COORDINATES;

        // The filter is reset to a fresh Filter on each onCreate, before its observer is
        // registered, so that observer receives this value once the activity is started.
        mapViewModel.setClusterFilter(new Filter());
        // Every observer here uses the activity as its lifecycle owner, so each stays registered
        // until the activity is destroyed, outliving this fragment's view; those that touch
        // binding wrap the work in try.
        commonViewModel.getUiMode().observe(getActivity(), new Observer<Integer>() {

            @Override
            public void onChanged(Integer uiMode) {
            }
        });
        // Progress starts false; its observer below shows or hides the full-screen progress
        // overlay.
        mapViewModel.setProgress(false);
        mapViewModel.getProgress().observe(getActivity(), new Observer<Boolean>() {

            @Override
            public void onChanged(final Boolean aBoolean) {
                try {
                    if (aBoolean) {
                        binding.constraintLayoutProgress.setVisibility(View.VISIBLE);
                    } else {
                        binding.constraintLayoutProgress.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }
        });
        mapViewModel.getLocationPermissionGranted().observe(getActivity(), new Observer<Boolean>() {

            @Override
            public void onChanged(final Boolean aBoolean) {
                // A newly granted location permission recentres the map on the device at the
                // overview zoom of 10.
                if (aBoolean) {
                    focusLocation(getActivity(), false);
                }
            }
        });
        mapViewModel.getSiteClusterItems().observe(getActivity(), new Observer<ArrayList<SiteClusterItem>>() {

            @Override
            public void onChanged(ArrayList<SiteClusterItem> siteClusterItems) {
                try {
                    // Lists that arrive before onMapReady are ignored; clusterManager is assigned
                    // right after map in onMapReady, and a null manager would throw into the
                    // catch.
                    if (map != null && siteClusterItems != null) {
                        // Once real data has been shown, onResume starts issuing near-me fetches.
                        firstCall = false;
                        // The list replaces the previous markers rather than merging: clear, add,
                        // then recluster.
                        clusterManager.clearItems();
                        clusterManager.addItems(siteClusterItems);
                        clusterManager.cluster();
                        // With the manager as camera-idle listener it reclusters whenever the
                        // camera settles; animating to the unchanged position makes the camera
                        // settle once more right after the new items are added.
                        map.setOnCameraIdleListener(clusterManager);
                        map.animateCamera(CameraUpdateFactory.newCameraPosition(map.getCameraPosition()), null);
                    }
                } catch (Exception e) {
                }
            }
        });
        mapViewModel.getClusterFilter().observe(getActivity(), new Observer<Filter>() {

            @Override
            public void onChanged(Filter clusterFilter) {
                try {
                    // Only a filter whose filter flag is set triggers a fetch here; every chip
                    // listener sets that flag before posting the filter.
                    if (clusterFilter.filter) {
                        updateFilterUI(clusterFilter);
                        mapViewModel.getMap(getActivity(), binding.imageButtonFilter, latLng, true, true, true);
                    }
                } catch (Exception e) {
                }
            }
        });
        mapViewModel.getNearByStationList().observe(getActivity(), new Observer<ArrayList<SiteToStation.Station>>() {

            @Override
            public void onChanged(ArrayList<SiteToStation.Station> stations) {
                // A null list leaves the strip as it was; an empty list hides it.
                if (stations != null) {
                    try {
                        if (stations.size() > 0) {
                            binding.recyclerViewNearbyStation.setVisibility(View.VISIBLE);
                            binding.recyclerViewNearbyStation.hasFixedSize();
                            // Each update installs a new adapter built from the full list in the
                            // short station layout.
                            binding.recyclerViewNearbyStation.setAdapter(new StationAdapter(getActivity(), stations, R.layout.layout_item_station_short_view));
                            new LinearSnapHelper().attachToRecyclerView(binding.recyclerViewNearbyStation);
                        } else {
                            binding.recyclerViewNearbyStation.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
        mapViewModel.getSite().observe(getActivity(), new Observer<SiteToStation>() {

            @Override
            public void onChanged(SiteToStation siteToStation) {
                try {
                    // Sites with no stations are ignored, so no empty sheet opens.
                    if (siteToStation != null && siteToStation.getStations().size() > 0) {
                        if (bottomSheetDialog != null) {
                            bottomSheetDialog.cancel();
                        }
                        bottomSheetSiteInfo(getActivity(), siteToStation);
                    }
                } catch (Exception e) {
                }
            }
        });
        chargingSessionViewModel.getActiveSession().observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                try {
                    // An active session shows the animated charging GIF on a green circle;
                    // otherwise the static bolt icon on a gray circle.
                    if (aBoolean) {
                        Glide.with(getActivity()).asGif().load(R.drawable.gif_charging).into(binding.imageButtonChargingSession);
                        binding.imageButtonChargingSession.setBackgroundResource(R.drawable.button_light_green_circle);
                    } else {
                        binding.imageButtonChargingSession.setImageResource(R.drawable.ic_bolt);
                        binding.imageButtonChargingSession.setBackgroundResource(R.drawable.button_gray_circle);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // A new binding is inflated for each view creation and released in onDestroyView.
        binding = FragmentMapBinding.inflate(inflater, container, false);

        // The map is a child fragment declared in the layout; getMapAsync calls onMapReady later,
        // once the map can be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        // The nearby strip stays hidden until the near-me observer receives a non-empty list.
        binding.recyclerViewNearbyStation.setVisibility(View.GONE);

        binding.imageButtonMenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                // Signed-in users go to the account screen, others to the pre-login screen.
                if (User.session()) {
                    startActivity(new Intent(getActivity(), AccountActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), PreLoginActivity.class));
                }
            }
        });

        binding.constraintLayoutSearchStation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                startActivity(new Intent(getActivity(), SearchStationActivity.class));
            }
        });

        binding.imageButtonQRScanner.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                Utils.avoidDoubleClick(v);
                // The connection is checked before the camera permission; when permission is
                // missing this tap only requests it, and the scanner opens on a later tap once it
                // is granted.
                if (Connectivity.isOnline(getActivity())) {
                    if (!AppPermission.checkCameraPermission(getActivity())) {
                        AppPermission.requestCameraPermission(getActivity());
                    } else {
                        startActivity(new Intent(getActivity(), QRCodeScannerActivity.class));
                    }
                } else {
                    Alert.snackbarOk(v, getString(R.string.no_internet_connection));
                }
            }
        });

        binding.imageButtonFilter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                // While a fetch is in progress the filter screen is refused with a toast, so the
                // filter is not changed under a running request.
                if (mapViewModel.getProgress().getValue()) {
                    Toast.makeText(getActivity(), getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(getActivity(), FilterMapActivity.class));
                }
            }
        });

        binding.buttonFilterMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                try {
                    if (mapViewModel.getProgress().getValue()) {
                        Toast.makeText(getActivity(), getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                    } else {
                        // Delegates to the filter button, which repeats the progress check and
                        // opens the filter screen.
                        binding.imageButtonFilter.callOnClick();
                    }
                } catch (Exception e) {
                }
            }
        });

        binding.chipFilterAvailable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // All four chip listeners follow one pattern: read the current Filter, do nothing
                // while canChangeFilter is false, snap the chips back to the filter during a
                // fetch, otherwise change the filter in place, set its filter flag and post it,
                // which the filter observer turns into a fetch.
                Filter clusterFilter = mapViewModel.getClusterFilter().getValue();
                if (canChangeFilter) {
                    if (mapViewModel.getProgress().getValue()) {
                        updateFilterUI(clusterFilter);
                        Toast.makeText(getActivity(), getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                    } else {
                        if (isChecked) {
                            // Checking appends the available, removed and reserved statuses;
                            // unchecking removes one occurrence of each, so with status empty, a
                            // check gives those three and an uncheck empties it again.
                            clusterFilter.status.add(AppKeyValue.AVAILABLE);
                            clusterFilter.status.add(AppKeyValue.REMOVED);
                            clusterFilter.status.add(AppKeyValue.RESERVED);
                        } else {
                            clusterFilter.status.remove(AppKeyValue.AVAILABLE);
                            clusterFilter.status.remove(AppKeyValue.REMOVED);
                            clusterFilter.status.remove(AppKeyValue.RESERVED);
                        }
                        clusterFilter.filter = true;
                        mapViewModel.setClusterFilter(clusterFilter);
                    }
                }
            }
        });

        binding.chipFilterChargerTypeAC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Filter clusterFilter = mapViewModel.getClusterFilter().getValue();
                if (canChangeFilter) {
                    if (mapViewModel.getProgress().getValue()) {
                        updateFilterUI(clusterFilter);
                        Toast.makeText(getActivity(), getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                    } else {
                        if (isChecked) {
                            // Only the single AC type is added or removed.
                            clusterFilter.chargerType.add(AppKeyValue.AC);
                        } else {
                            clusterFilter.chargerType.remove(AppKeyValue.AC);
                        }
                        clusterFilter.filter = true;
                        mapViewModel.setClusterFilter(clusterFilter);
                    }
                }
            }
        });

        binding.chipFilterChargerTypeDC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Filter clusterFilter = mapViewModel.getClusterFilter().getValue();
                if (canChangeFilter) {
                    if (mapViewModel.getProgress().getValue()) {
                        updateFilterUI(clusterFilter);
                        Toast.makeText(getActivity(), getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                    } else {
                        // Every entry of the DC_CHARGER_TYPE list is added or removed together, so
                        // one chip stands for all DC types.
                        for (int i = 0; i < AppKeyValue.DC_CHARGER_TYPE().size(); i++) {
                            if (isChecked) {
                                clusterFilter.chargerType.add(AppKeyValue.DC_CHARGER_TYPE().get(i));
                            } else {
                                clusterFilter.chargerType.remove(AppKeyValue.DC_CHARGER_TYPE().get(i));
                            }
                        }
                        // Capacity is cleared either way: checking leaves exactly the three DC
                        // levels, unchecking leaves capacity empty.
                        clusterFilter.capacity.clear();
                        if (isChecked) {
                            clusterFilter.capacity.add(AppKeyValue.DC_LEVEL_1);
                            clusterFilter.capacity.add(AppKeyValue.DC_LEVEL_2);
                            clusterFilter.capacity.add(AppKeyValue.DC_LEVEL_3);
                        }
                        clusterFilter.filter = true;
                        mapViewModel.setClusterFilter(clusterFilter);
                    }
                }
            }
        });

        binding.chipFilterPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Filter clusterFilter = mapViewModel.getClusterFilter().getValue();

                if (canChangeFilter) {
                    if (mapViewModel.getProgress().getValue()) {
                        updateFilterUI(clusterFilter);
                        Toast.makeText(getActivity(), getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                    } else {
                        if (isChecked) {
                            // The free-price flag simply mirrors the chip state.
                            clusterFilter.price.free = true;
                        } else {
                            clusterFilter.price.free = false;
                        }
                        clusterFilter.filter = true;
                        mapViewModel.setClusterFilter(clusterFilter);
                    }
                }
            }
        });

        binding.imageButtonListView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                Utils.avoidDoubleClick(v);
                // Opens the nearby sites list screen.
                startActivity(new Intent(getActivity(), NearMeActivity.class));
            }
        });

        binding.imageButtonTripPlanner.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                // Opens the trip planner screen.
                startActivity(new Intent(getActivity(), TripPlannerActivity.class));
            }
        });

        binding.imageButtonChargingSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                // Only an active session opens the session screen; otherwise a toast reports no
                // record.
                if (chargingSessionViewModel.getActiveSession().getValue()) {
                    startActivity(new Intent(getActivity(), ChargingSessionActivity.class));
                } else {
                    Toast.makeText(getActivity(), getString(R.string.record_not_found_in_charging_session), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Hidden until updateLocationUI finds both permission and a usable location.
        binding.imageButtonMyLocation.setVisibility(View.GONE);
        binding.imageButtonMyLocation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The button zooms in closer than the automatic centring: 14 instead of 10.
                focusLocation(getActivity(), true);
            }
        });

        // Only the size, gravity and x/y fields of these params are used here; they act as the
        // stored position of the chat button.
        layoutParamsChat = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        layoutParamsChat.gravity = Gravity.TOP | Gravity.LEFT;
        // Starting position of the chat button, 30 px from the left and 370 px from the top.
        layoutParamsChat.x = 30;
        layoutParamsChat.y = 370;

        binding.constraintLayoutChat.setX(layoutParamsChat.x);
        binding.constraintLayoutChat.setY(layoutParamsChat.y);
        // The chat button starts hidden.
        binding.constraintLayoutChat.setVisibility(View.GONE);
        // Draggable chat button; a touch without movement opens the chat
        binding.constraintLayoutChat.setOnTouchListener(new View.OnTouchListener() {

            // X_Axis and Y_Axis hold the button position at touch-down, the Temp copies hold it
            // for tap detection, and TouchX/TouchY hold the raw finger position at touch-down.
            private int X_Axis;
            private int X_Axis_Temp;
            private int Y_Axis;
            private int Y_Axis_Temp;
            float TouchX, TouchY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Touch-down records both the button's position and the raw finger
                        // position; moves are measured from these.
                        X_Axis = layoutParamsChat.x;
                        Y_Axis = layoutParamsChat.y;
                        TouchX = event.getRawX();
                        TouchY = event.getRawY();
                        X_Axis_Temp = X_Axis;
                        Y_Axis_Temp = Y_Axis;
                        return true;
                    case MotionEvent.ACTION_UP:
                        // A release with the button still at its touch-down position counts as a
                        // tap: down at x=30, no move, up with x still 30 opens the chat. Any drag
                        // that changes the position does not.
                        if (layoutParamsChat.x == X_Axis_Temp && layoutParamsChat.y == Y_Axis_Temp) {
                            FreshChat.openChat(getActivity());
                        }
                        X_Axis_Temp = X_Axis;
                        Y_Axis_Temp = Y_Axis;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // New position is start plus finger offset: start x=30 with the finger at
                        // raw x=100, moved to 160, gives x=90.
                        layoutParamsChat.x = X_Axis + (int) (event.getRawX() - TouchX);
                        layoutParamsChat.y = Y_Axis + (int) (event.getRawY() - TouchY);
                        // The clamps that follow keep the button inside the screen: x from 0 to
                        // action-bar width minus button width, y from the top of the menu button
                        // to the window height minus the navigation bar minus the button height.
                        if (layoutParamsChat.x < 0) {
                            layoutParamsChat.x = 0;
                        }
                        if (layoutParamsChat.y < (binding.imageButtonMenu.getTop())) {
                            layoutParamsChat.y = (binding.imageButtonMenu.getTop());
                        }
                        if (layoutParamsChat.x > binding.constraintLayoutActionBar.getWidth() - binding.constraintLayoutChat.getWidth()) {
                            layoutParamsChat.x = binding.constraintLayoutActionBar.getWidth() - binding.constraintLayoutChat.getWidth();
                        }
                        // Usable height is the decor view height less the navigation bar.
                        int height = getActivity().getWindow().getDecorView().getHeight() - Utils.getNavigationBarHeight(getActivity());
                        if (layoutParamsChat.y > (height - binding.constraintLayoutChat.getHeight())) {
                            layoutParamsChat.y = height - binding.constraintLayoutChat.getHeight();
                        }
                        binding.constraintLayoutChat.setX(layoutParamsChat.x);
                        binding.constraintLayoutChat.setY(layoutParamsChat.y);
                        return true;
                }
                // Any other action, such as cancel, is not consumed.
                return false;
            }
        });

        // Location permission is requested up front; the permission observer recentres the map
        // once it is granted.
        if (!AppPermission.checkLocationPermission(getActivity())) {
            AppPermission.requestLocationPermission(getActivity());
        }
        // Syncs the chips with the current filter under the canChangeFilter guard so the listeners
        // do not fire back.
        updateFilterUI(mapViewModel.getClusterFilter().getValue());

        ArrayList<ShowcaseView> listShowcaseViews = new ArrayList<>();
        listShowcaseViews.add(new ShowcaseView(binding.imageButtonMenu, getString(R.string.my_account), getString(R.string.my_account_info)));
        listShowcaseViews.add(new ShowcaseView(binding.constraintLayoutSearchStation, getString(R.string.search_station), getString(R.string.search_station_info)));
        listShowcaseViews.add(new ShowcaseView(binding.imageButtonFilter, getString(R.string.filter), getString(R.string.filter_info)));
        listShowcaseViews.add(new ShowcaseView(binding.imageButtonListView, getString(R.string.nearby_sites), getString(R.string.nearby_sites_info)));
        listShowcaseViews.add(new ShowcaseView(binding.imageButtonChargingSession, getString(R.string.charging_session), getString(R.string.charging_session_info)));

        // Shows the guided walkthrough over these five controls in the order listed.
        ShowcaseView.target(getActivity(), listShowcaseViews);

        // Registered with each view creation and unregistered in onDestroyView.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(unreadCountChangeReceiver, new IntentFilter("com.freshchat.consumer.sdk.MessageCountChanged"));

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();

        // shutdown lets an already pending delayed run still execute, but that run's reschedule is
        // then rejected and throws before getMap is reached, so no fetch happens after pause.
        if (workerSecond != null) {
            workerSecond.shutdown();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view binding must not be used after this point; late observers and callbacks fall
        // into their catch blocks.
        binding = null;
        try {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(unreadCountChangeReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (User.session()) {
            // The two-factor reminder shows only to users without two-factor who have not had it;
            // otherwise a balance at or below CLEAR_MINIMUM_DUE_AMOUNT prompts for payment.
            if (!User.getTwoFactorAuthentication() && !dataProcessor.getBoolean(AppKeyValue.TWO_FACTOR_AUTHENTICATION_REMINDER, false)) {
                Alert.alertCustomTwoFactorAuthenticationReminder(getActivity());
            } else if (User.getAccountBalance() <= AppKeyValue.CLEAR_MINIMUM_DUE_AMOUNT) {
                Alert.alertPayDueAmount(getActivity(), getString(R.string.pay_due_amount), paymentViewModel, userViewModel, commonViewModel);
            }
            // The flag is set on every resume with a session, so after the first one later resumes
            // skip the reminder and reach the balance check.
            dataProcessor.setBoolean(AppKeyValue.TWO_FACTOR_AUTHENTICATION_REMINDER, true);
        }

        // The near-me fetch waits until the first cluster list has arrived and the centre has a
        // non-zero latitude and longitude.
        if (!firstCall && latLng.latitude != 0 && latLng.longitude != 0) {
            AppLogger.log("getNearMeStations", new Gson().toJson(latLng));
            mapViewModel.getNearMeStations(getActivity(), latLng, false, null);
        }

        // A new executor is needed on each resume because onPause shut down the previous one.
        workerSecond = Executors.newSingleThreadScheduledExecutor();
        final ScheduledExecutorService executor = workerSecond;
        // The task reschedules itself through the executor it was created with, so there is only
        // one pending run at a time and the interval is counted from the start of each run.
        Runnable task = new Runnable() {

            @Override
            public void run() {
                try {
                    // The next run is scheduled before fetching, so a failing getMap does not end
                    // the loop, and runs start one interval apart.
                    executor.schedule(this, AppKeyValue.MAP_AUTO_UPDATE_INTERVAL, TimeUnit.MILLISECONDS);
                    // The filter flag only selects the fourth argument; the two flags after it are
                    // false for these periodic fetches.
                    if (mapViewModel.getClusterFilter().getValue().filter) {
                        mapViewModel.getMap(getActivity(), binding.imageButtonFilter, latLng, true, false, false);
                    } else {
                        mapViewModel.getMap(getActivity(), binding.imageButtonFilter, latLng, false, false, false);
                    }
                } catch (Exception e) {
                }
            }
        };
        // The first periodic run comes one full interval after resume, not immediately.
        workerSecond.schedule(task, AppKeyValue.MAP_AUTO_UPDATE_INTERVAL, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        try {
            // Stored first so the cluster observer and cameraPosition can use the map from now on.
            map = googleMap;
            map.getUiSettings().setMapToolbarEnabled(false);
            map.getUiSettings().setCompassEnabled(true);
            map.getUiSettings().setMyLocationButtonEnabled(false);
            map.setBuildingsEnabled(true);
            map.setIndoorEnabled(true);
            // Padding of 50 px on the left and bottom keeps map controls clear of those edges.
            map.setPadding(50, 0, 0, 50);

            // A saved satellite type wins over any style; otherwise the night or light style
            // follows the system night mode, and an undefined night mode keeps the default style.
            if (dataProcessor.getString(dataProcessor.mapType, AppKeyValue.DEFAULT).equalsIgnoreCase(AppKeyValue.SATELLITE)) {
                map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            } else {
                switch (getActivity().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                    case Configuration.UI_MODE_NIGHT_YES:
                        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(getActivity(), R.raw.map_night));
                        break;
                    case Configuration.UI_MODE_NIGHT_NO:
                        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(getActivity(), R.raw.map_light));
                        break;
                }
            }

            // Finds the view with id 1 in the map's hierarchy, then the view with id 5 under its
            // parent, and re-anchors that view bottom-right with margins; if any lookup fails it
            // throws into the catch below.
            View mapControlsParent = (View) binding.getRoot().findViewById(Integer.parseInt("1")).getParent();
            int compassButtonId = Integer.parseInt("5");
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mapControlsParent.findViewById(compassButtonId).getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.setMargins(30, 0, 0, 70);
            // The view tagged GoogleWatermark is anchored bottom-right with no margins.
            RelativeLayout.LayoutParams layoutParamsWatermark = (RelativeLayout.LayoutParams) binding.getRoot().findViewWithTag("GoogleWatermark").getLayoutParams();
            layoutParamsWatermark.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            layoutParamsWatermark.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            layoutParamsWatermark.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParamsWatermark.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParamsWatermark.setMargins(0, 0, 0, 0);

            // Order matters: enable the location layer, centre the camera, then build the cluster
            // manager, whose setup issues the first fetch.
            updateLocationUI(getActivity());
            focusLocation(getActivity(), false);
            setUpClusterManager(getActivity());
        } catch (Exception e) {
            // If styling or re-anchoring failed, permission is requested again and the cluster
            // manager is still built, so markers still load.
            if (!AppPermission.checkLocationPermission(getActivity())) {
                AppPermission.requestLocationPermission(getActivity());
            }

            setUpClusterManager(getActivity());
        }
    }

    /**
     * Turns on the map's location layer and the my-location button only when permission is held
     * and the tracker reports it can get a location; in every other case both are off. A
     * SecurityException is logged rather than thrown.
     */
    private void updateLocationUI(Activity activity) {
        try {
            if (AppPermission.checkLocationPermission(activity)) {
                GPSTracker gpsTracker = new GPSTracker(activity);
                if (gpsTracker.canGetLocation) {
                    map.setMyLocationEnabled(true);
                    binding.imageButtonMyLocation.setVisibility(View.VISIBLE);
                } else {
                    map.setMyLocationEnabled(false);
                    binding.imageButtonMyLocation.setVisibility(View.GONE);
                }
            } else {
                map.setMyLocationEnabled(false);
                binding.imageButtonMyLocation.setVisibility(View.GONE);
            }
        } catch (SecurityException e) {
            AppLogger.log("updateLocationUI", e.getMessage());
        }
    }

    //==============================================================================================
    // Focus Location
    //==============================================================================================
    private void focusLocation(Activity activity, boolean addressLocation) {
        // A fix of exactly 0,0 is ignored, keeping the previous centre or the default. Without a
        // location source, the GPS settings prompt appears only when permission is already held.
        // The camera then moves either way, to 14 for a button press or 10 otherwise.
        GPSTracker gpsTracker = new GPSTracker(activity);
        if (gpsTracker.canGetLocation) {
            if (gpsTracker.getLatitude() != 0 || gpsTracker.getLongitude() != 0) {
                latLng = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
            }
        } else {
            if (AppPermission.checkLocationPermission(activity)) {
                gpsTracker.alertGPSSettings(activity);
            }
        }
        if (addressLocation) {
            cameraPosition(latLng, 14);
        } else {
            cameraPosition(latLng, 10);
        }
    }

    //==============================================================================================
    // Camera Position
    //==============================================================================================
    private void cameraPosition(LatLng latLng, float zoom) {
        // Before onMapReady this does nothing.
        if (map != null) {
            cameraPosition = CameraPosition.builder().target(latLng).zoom(zoom).bearing(0).tilt(0).build();
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), null);
        }
    }

    //==============================================================================================
    // Set Up Cluster Manager
    //==============================================================================================
    private void setUpClusterManager(Context context) {
        try {
            // A fresh manager is built for each map; the view-based algorithm is sized to the
            // screen in pixels, and the custom renderer draws the markers.
            clusterManager = new ClusterManager<SiteClusterItem>(context, map);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            clusterManager.setAlgorithm(new NonHierarchicalViewBasedAlgorithm(displayMetrics.widthPixels, displayMetrics.heightPixels));
            clusterManager.setRenderer(new MapMarkerClusterRenderer(context, map, clusterManager));
            clusterManager.clearItems();
            // Any leftover markers and cluster markers are cleared before listeners are attached.
            clusterManager.getMarkerCollection().clear();
            clusterManager.getClusterMarkerCollection().clear();
            clusterManager.getMarkerCollection();
            clusterManager.getClusterMarkerCollection();
            clusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<SiteClusterItem>() {

                @Override
                public boolean onClusterItemClick(SiteClusterItem siteClusterItem) {
                    try {
                        // Items without a site id are ignored; otherwise the site screen opens
                        // with the id and the current filter as JSON. Returning true consumes the
                        // click.
                        if (siteClusterItem.getSiteId() != null) {
                            startActivity(new Intent(context, SiteInfoActivity.class).putExtra("siteId", siteClusterItem.getSiteId()).putExtra("filter", new Gson().toJson(mapViewModel.getClusterFilter().getValue())));
                        }
                    } catch (Exception e) {
                    }
                    return true;
                }
            });
            // Marker clicks go to the cluster manager, which dispatches them to the item or
            // cluster listener.
            map.setOnMarkerClickListener(clusterManager);
            clusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<SiteClusterItem>() {

                @Override
                public boolean onClusterClick(Cluster<SiteClusterItem> cluster) {
                    // Clicking a cluster zooms to the bounds of all its items with 100 px padding:
                    // items at two corners of a block fill the screen with that margin.
                    LatLngBounds.Builder bounds = LatLngBounds.builder();
                    for (ClusterItem clusterItem : cluster.getItems()) {
                        bounds.include(clusterItem.getPosition());
                    }
                    LatLngBounds latLngBounds = bounds.build();
                    map.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 100));
                    return true;
                }
            });
            // The initial site fetch, issued once the manager exists to receive results.
            mapViewModel.getMap(getActivity(), binding.imageButtonFilter, latLng, false, true, true);
        } catch (Exception e) {
        }
    }

    //==============================================================================================
    // Bottom Sheet Site Info
    //==============================================================================================
    private void bottomSheetSiteInfo(Context context, SiteToStation siteToStation) {
        try {
            // Builds a new transparent sheet for one site, with a horizontal snapping list of its
            // stations.
            bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomDialogTransparentTheme);
            LayoutBottomSheetSiteBinding layoutBottomSheetBinding = LayoutBottomSheetSiteBinding.inflate(LayoutInflater.from(requireContext()), null, false);
            ConstraintLayout constraintLayout = layoutBottomSheetBinding.getRoot();
            ArrayList<SiteToStation.Station> stations = siteToStation.getStations();
            layoutBottomSheetBinding.recyclerViewStation.hasFixedSize();
            layoutBottomSheetBinding.recyclerViewStation.setAdapter(new StationAdapter(context, siteToStation, stations, R.layout.layout_item_station_horizontal));
            new LinearSnapHelper().attachToRecyclerView(layoutBottomSheetBinding.recyclerViewStation);

            LinearLayoutManager layoutManager = ((LinearLayoutManager) layoutBottomSheetBinding.recyclerViewStation.getLayoutManager());
            layoutBottomSheetBinding.recyclerViewStation.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Arrows follow the first fully visible item: with 3 stations, index 0 hides
                    // back, index 2 hides forward, index 1 shows both.
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                        layoutBottomSheetBinding.imageButtonBackward.setVisibility(View.GONE);
                    } else {
                        layoutBottomSheetBinding.imageButtonBackward.setVisibility(View.VISIBLE);
                    }
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() == stations.size() - 1) {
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
                    // Steps back one item from the first fully visible one; at index 0 nothing
                    // happens.
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() > 0) {
                        layoutBottomSheetBinding.recyclerViewStation.getLayoutManager().scrollToPosition(layoutManager.findFirstCompletelyVisibleItemPosition() - 1);
                    }
                }
            });
            layoutBottomSheetBinding.imageButtonForward.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Utils.avoidDoubleClick(v);
                    // Steps forward one item from the last fully visible one; if none is fully
                    // visible the position is -1, so it scrolls to item 0.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() < stations.size() - 1) {
                        layoutBottomSheetBinding.recyclerViewStation.getLayoutManager().scrollToPosition(layoutManager.findLastCompletelyVisibleItemPosition() + 1);
                    }
                }
            });

            // The content is set and shown inside the try, so a failure here leaves no sheet.
            bottomSheetDialog.setContentView(constraintLayout);
            bottomSheetDialog.show();
        } catch (Exception e) {
        }
    }

    //==============================================================================================
    // Bottom Sheet Map Type
    //==============================================================================================
    private void bottomSheetMapType(Context context) {
        try {
            // Builds the map type picker; the default preview image follows night mode.
            bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomDialogTheme);
            LayoutBottomMapTypeBinding bottomSheetMapTypeBinding = LayoutBottomMapTypeBinding.inflate(LayoutInflater.from(requireContext()), null, false);
            ConstraintLayout constraintLayout = bottomSheetMapTypeBinding.getRoot();
            switch (getActivity().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                case Configuration.UI_MODE_NIGHT_YES:
                    bottomSheetMapTypeBinding.imageViewDefault.setImageResource(R.drawable.img_map_default_night);
                    break;
                case Configuration.UI_MODE_NIGHT_NO:
                    bottomSheetMapTypeBinding.imageViewDefault.setImageResource(R.drawable.img_map_default_light);
                    break;
            }
            // The saved type gets the secondary stroke colour and the other option the line
            // colour.
            if (dataProcessor.getString(dataProcessor.mapType, AppKeyValue.DEFAULT).equalsIgnoreCase(AppKeyValue.SATELLITE)) {
                bottomSheetMapTypeBinding.cardViewMapDefault.setStrokeColor(Utils.getColor(context, R.color.primary_line));
                bottomSheetMapTypeBinding.cardViewMapSatellite.setStrokeColor(Utils.getColor(context, R.color.secondary));
            } else {
                bottomSheetMapTypeBinding.cardViewMapDefault.setStrokeColor(Utils.getColor(context, R.color.secondary));
                bottomSheetMapTypeBinding.cardViewMapSatellite.setStrokeColor(Utils.getColor(context, R.color.primary_line));
            }
            bottomSheetMapTypeBinding.constraintLayoutMapDefault.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Utils.avoidDoubleClick(v);
                    if (bottomSheetDialog != null) {
                        bottomSheetDialog.cancel();
                    }
                    // The choice is saved, then the MainActivity-named broadcast asks for a
                    // restart; onMapReady reads the saved type when the map is next set up.
                    dataProcessor.setString(dataProcessor.mapType, AppKeyValue.DEFAULT);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(MainActivity.class.getName()).putExtra("action", AppKeyValue.RESTART_FRAGMENT));
                }
            });
            bottomSheetMapTypeBinding.constraintLayoutMapSatellite.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Utils.avoidDoubleClick(v);
                    if (bottomSheetDialog != null) {
                        bottomSheetDialog.cancel();
                    }
                    dataProcessor.setString(dataProcessor.mapType, AppKeyValue.SATELLITE);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(MainActivity.class.getName()).putExtra("action", AppKeyValue.RESTART_FRAGMENT));
                }
            });

            bottomSheetDialog.setContentView(constraintLayout);
            bottomSheetDialog.show();
        } catch (Exception e) {
        }
    }

    //==============================================================================================
    // Update UI Filter
    //==============================================================================================
    private void updateFilterUI(Filter clusterFilter) {
        try {
            // Chip listeners are muted while the chips are set here.
            canChangeFilter = false;
            // The available chip is on when any status equals available, reserved or removed,
            // ignoring case.
            binding.chipFilterAvailable.setChecked(false);
            for (int i = 0; i < clusterFilter.status.size(); i++) {
                if (clusterFilter.status.get(i).equalsIgnoreCase(AppKeyValue.AVAILABLE) || clusterFilter.status.get(i).equalsIgnoreCase(AppKeyValue.RESERVED) || clusterFilter.status.get(i).equalsIgnoreCase(AppKeyValue.REMOVED)) {
                    binding.chipFilterAvailable.setChecked(true);
                }
            }
            if (clusterFilter.chargerType.contains(AppKeyValue.AC)) {
                binding.chipFilterChargerTypeAC.setChecked(true);
            } else {
                binding.chipFilterChargerTypeAC.setChecked(false);
            }
            boolean dcCharger = false;
            boolean acCharger = false;
            // AC and DC flags come from the charger types: [AC] gives AC on and DC off; a list
            // with only DC types gives DC on.
            for (int i = 0; i < clusterFilter.chargerType.size(); i++) {
                if (clusterFilter.chargerType.get(i).equalsIgnoreCase(AppKeyValue.AC)) {
                    acCharger = true;
                } else if (AppKeyValue.DC_CHARGER_TYPE().contains(clusterFilter.chargerType.get(i))) {
                    dcCharger = true;
                }
            }
            binding.chipFilterChargerTypeAC.setChecked(acCharger);
            binding.chipFilterChargerTypeDC.setChecked(dcCharger);
            // The price chip mirrors the free flag.
            binding.chipFilterPrice.setChecked(clusterFilter.price.free);
            canChangeFilter = true;

            updateFilterCount();
        } catch (Exception e) {
        }
    }

    private void updateFilterCount() {
        try {
            // The filter count badge is always hidden.
            binding.textViewFilterCount.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }
}
