/*
 * Lets the user choose a location by Places autocomplete search, by the device's current GPS fix,
 * or from a recent-locations list drawn by LocationHistoryAdapter, and then routes the choice
 * according to the "page" extra, which names the calling activity's class. For register,
 * edit-profile and RFID-order callers it opens MapLocationPickerActivity with the coordinates and
 * stays open; for near-me and trip-planner callers it passes the LatLng and the destination flag
 * to CommonViewModel and finishes. The page and destination values read in onCreate are shared by
 * the autocomplete callback, getLocation and the adapter. The screen also finishes when a local
 * broadcast whose action is this class's name arrives.
 */
package com.callanor;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.callanor.adapter.LocationHistoryAdapter;
import com.callanor.databinding.ActivityLocationSearchBinding;
import com.callanor.model.LocationHistory;
import com.callanor.utils.Alert;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.AppPermission;
import com.callanor.utils.GPSTracker;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.UserViewModel;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.Arrays;
import java.util.List;

public class LocationSearchActivity extends AppCompatActivity {


    private UserViewModel userViewModel;
    private CommonViewModel commonViewModel;
    private ActivityLocationSearchBinding binding;

    /**
     * Compared case-insensitively against known activity class names to decide where a picked
     * location goes; keeps this empty default when the intent has no extras, because getExtras()
     * then yields null and the catch below swallows the exception.
     */
    private String page = "";
    /**
     * Forwarded unchanged to the history adapter and to CommonViewModel.setDestination on every
     * selection path.
     */
    private Boolean destination = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is passed through LocaleHelper.onAttach before the activity attaches to
        // it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both ViewModels are scoped to this activity through ViewModelProvider(this).
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        binding = ActivityLocationSearchBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Any failure reading the extras is ignored, so page and destination keep their defaults.
        try {
            page = getIntent().getExtras().getString("page");
        } catch (Exception e) {
        }

        try {
            destination = getIntent().getBooleanExtra("destination", false);
        } catch (Exception e) {
        }

        // Places has to be initialized before the autocomplete intent in the search click handler
        // is built.
        Places.initialize(getApplicationContext(), getString(R.string.google_maps_key));

        binding.recyclerViewRecent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerViewRecent.hasFixedSize();

        binding.imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                onBackPressed();
            }
        });

        binding.textViewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                // Only the name and coordinates are requested, which are the only Place fields the
                // result callback reads.
                List<Place.Field> fields = Arrays.asList(Place.Field.NAME, Place.Field.LAT_LNG);
                // The overlay autocomplete returns its pick through activityResultLauncher, not
                // onActivityResult.
                Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).build(LocationSearchActivity.this);
                activityResultLauncher.launch(intent);
            }
        });

        binding.buttonCurrentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                getLocation(LocationSearchActivity.this);
            }
        });

        // The recent section stays hidden until the observer below reports a non-empty list.
        binding.constraintLayoutRecent.setVisibility(View.GONE);
        commonViewModel.getLocationHistory().observe(this, new Observer<List<LocationHistory>>() {
            @Override
            public void onChanged(List<LocationHistory> locationHistoryList) {
                if (locationHistoryList != null) {
                    try {
                        // A new adapter is built on each emission and gets the same page,
                        // destination and ViewModels as the other selection paths; an empty list
                        // still replaces the adapter but hides the section.
                        binding.recyclerViewRecent.setAdapter(new LocationHistoryAdapter(LocationSearchActivity.this, locationHistoryList, page, destination, userViewModel, commonViewModel));
                        if (locationHistoryList.size() > 0) {
                            binding.constraintLayoutRecent.setVisibility(View.VISIBLE);
                        } else {
                            binding.constraintLayoutRecent.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
        // Starts the history load whose result reaches the observer registered just above.
        commonViewModel.getLocationHistory(this);

        // If permission is missing, the answer comes back in onRequestPermissionsResult, which
        // then calls getLocation.
        if (!AppPermission.checkLocationPermission(this)) {
            AppPermission.requestLocationPermission(this);
        }

        // The filter's action is this class's name, which the receiver below also checks;
        // onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter(LocationSearchActivity.class.getName()));
    }

    /**
     * Any local broadcast with this class's name as its action finishes the screen, which lets
     * other code close it.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            String className = LocationSearchActivity.class.getName();
            if (action.equals(className)) {
                finish();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from the GPS settings prompt, RESULT_OK reruns this screen through
        // restartActivity; any other result only shows a toast.
        if (requestCode == AppKeyValue.GPS_ACCESS_PERMISSIONS_REQUEST) {
            if (resultCode == RESULT_OK) {
                restartActivity();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.enable_gps_for_better_user_experience), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == AppKeyValue.LOCATION_PERMISSIONS_REQUEST) {
            // Location is fetched only when the first result is a grant and fine-location
            // permission also checks as granted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    getLocation(LocationSearchActivity.this);
                }
            }
        }
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity is started, as
     * registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {

                    if (result.getResultCode() == RESULT_OK) {
                        Intent intent = result.getData();
                        if (intent != null) {
                            Place place = Autocomplete.getPlaceFromIntent(intent);
                            if (place != null) {
                                // Register, edit-profile and RFID-order callers get the map picker
                                // with the autocomplete place name and coordinates; this screen is
                                // not finished here.
                                if (page.equalsIgnoreCase(RegisterActivity.class.getName()) || page.equalsIgnoreCase(EditProfileActivity.class.getName()) || page.equalsIgnoreCase(RFIDOrderActivity.class.getName())) {
                                    startActivity(new Intent(getBaseContext(), MapLocationPickerActivity.class).putExtra("page", page).putExtra("place", place.getName()).putExtra("latitude", place.getLatLng().latitude).putExtra("longitude", place.getLatLng().longitude));
                                } else if (page.equalsIgnoreCase(NearMeActivity.class.getName()) || page.equalsIgnoreCase(TripPlannerActivity.class.getName())) {
                                    // Near-me and trip-planner callers receive the coordinates
                                    // through the ViewModel, and this screen closes.
                                    commonViewModel.setLocationLatLng(new LatLng(place.getLatLng().latitude, place.getLatLng().longitude));
                                    commonViewModel.setDestination(destination);
                                    finish();
                                } else {
                                    // An unrecognised page only shows a toast and leaves the
                                    // screen open, whereas getLocation finishes in the same case.
                                    Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), getString(R.string.unable_to_fetch_location), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), getString(R.string.unable_to_fetch_location), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dismisses any progress indicator on return, such as the one getLocation shows before
        // opening the map picker.
        Alert.hideProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * Relaunches with the original intent so page and destination carry over, then finishes the
     * current instance.
     */
    private void restartActivity() {
        Intent intent = getIntent();
        startActivity(intent);
        finish();
    }

    /**
     * Builds a GPSTracker and routes its fix the same way the autocomplete callback routes a
     * place, except that the map picker receives an empty place name.
     */
    private void getLocation(Activity context) {
        GPSTracker tracker = new GPSTracker(context);
        if (tracker.canGetLocation) {
            // A fix of exactly 0,0 is treated as not yet available: the user is asked to wait and
            // the screen stays open.
            if (tracker.getLatitude() == 0d && tracker.getLongitude() == 0d) {
                Toast.makeText(getApplicationContext(), getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
            } else if (page.equalsIgnoreCase(RegisterActivity.class.getName()) || page.equalsIgnoreCase(EditProfileActivity.class.getName()) || page.equalsIgnoreCase(RFIDOrderActivity.class.getName())) {
                Alert.showProgress(context);
                startActivity(new Intent(getBaseContext(), MapLocationPickerActivity.class).putExtra("page", page).putExtra("place", "").putExtra("latitude", tracker.getLatitude()).putExtra("longitude", tracker.getLongitude()));
            } else if (page.equalsIgnoreCase(NearMeActivity.class.getName()) || page.equalsIgnoreCase(TripPlannerActivity.class.getName())) {
                commonViewModel.setLocationLatLng(new LatLng(tracker.getLatitude(), tracker.getLongitude()));
                commonViewModel.setDestination(destination);
                finish();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            // When no location can be obtained, the GPS settings prompt is shown only if
            // permission is held; without permission nothing happens here.
            if (AppPermission.checkLocationPermission(context)) {
                tracker.alertGPSSettings(context);
            }
        }
    }
}
