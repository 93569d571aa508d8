/*
 * Hosts the app's main screen, which starts with a MapFragment, and connects it to six view models
 * fetched from ViewModelProvider(this). onCreate fetches the view models and inflates the layout.
 * It then passes any "stationReferNo" extra to the search view model and either opens the welcome
 * screen with a location and notification request or asks for notification permission alone.
 * Finally it registers three broadcast receivers, which onDestroy unregisters. Every onResume
 * refreshes the signed-in user or tries a background login from stored pre-login data, then checks
 * for an active charging session. The in-app receiver acts on an "action" extra to refresh station
 * and session data, reset state after a user change, or reload the map fragment.
 */
package com.callanor;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.callanor.api.UserRquest;
import com.callanor.databinding.ActivityMainBinding;
import com.callanor.model.Filter;
import com.callanor.model.User;
import com.callanor.ui.MapFragment;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.AppPermission;
import com.callanor.utils.AppService;
import com.callanor.utils.Connectivity;
import com.callanor.utils.DataProcessor;
import com.callanor.utils.FreshChat;
import com.callanor.utils.GPSTracker;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.ChargingSessionViewModel;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.MapViewModel;
import com.callanor.viewmodel.SearchViewModel;
import com.callanor.viewmodel.StationViewModel;
import com.callanor.viewmodel.UserViewModel;

public class MainActivity extends AppCompatActivity {

    /**
     * These are scoped to this activity, so the same instances survive configuration changes and
     * are returned to any code that asks ViewModelProvider with this activity as owner.
     */
    private SearchViewModel searchViewModel;
    private MapViewModel mapViewModel;
    private UserViewModel userViewModel;
    private ChargingSessionViewModel chargingSessionViewModel;
    private StationViewModel stationViewModel;
    private CommonViewModel commonViewModel;
    private ActivityMainBinding binding;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context from LocaleHelper.onAttach becomes this activity's base context, so
        // getString calls and layout inflation here resolve against it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view models must exist before the code below reads their LiveData values and passes
        // them calls.
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        mapViewModel = new ViewModelProvider(this).get(MapViewModel.class);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        chargingSessionViewModel = new ViewModelProvider(this).get(ChargingSessionViewModel.class);
        stationViewModel = new ViewModelProvider(this).get(StationViewModel.class);

        // Inflate view and obtain an instance of the binding class.
        binding = ActivityMainBinding.inflate(getLayoutInflater());

        // View
        setContentView(binding.getRoot());

        // A null bundle means a fresh start; after recreation the FragmentManager restores the
        // existing MapFragment, so replacing it here would discard that restored fragment.
        if (savedInstanceState == null) {
            fragmentTransaction(new MapFragment());
        }

        // getExtras() is null when the activity starts without extras, and the exception that
        // follows is caught, so no station lookup happens then.
        try {
            // Station id from Intents
            searchViewModel.stationIdFromReferNo(this, getIntent().getExtras().getString("stationReferNo"), false, false, null);
        } catch (Exception ex) {
        }

        // The value is unboxed, so the LiveData must already hold a value. First usage, or
        // onboarding not yet shown, leads to the welcome screen and a combined permission request.
        // Otherwise only notification permission is asked, through the launcher, which is
        // registered in a field initializer so it exists before the activity is started.
        if(commonViewModel.getFirstUsage().getValue()) {
            // Welcome Screen
            startActivity(new Intent(getBaseContext(), WelcomeActivity.class));

            //Permission
            AppPermission.requestLocationAndNotificationPermission(this);
        } else if (!commonViewModel.getOnboardingShown().getValue()) {
            // Welcome Screen
            startActivity(new Intent(getBaseContext(), WelcomeActivity.class));

            //Permission
            AppPermission.requestLocationAndNotificationPermission(this);
        } else {
            // Notification permission
            AppPermission.requestNotificationPermission(this, requestPermissionLauncher);
        }

        // The observer is tied to this activity's lifecycle, so it is removed on destroy. A null
        // value would throw when unboxed, and the catch absorbs that.
        commonViewModel.getCloseApp().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                try{
                    if(aBoolean) {
                        finish();
                    }
                } catch (Exception ex) {

                }
            }
        });

        // Networks are requested only when the held list is empty, so a recreated activity reuses
        // a list the view model already holds; the list itself must not be null.
        if(commonViewModel.getNetworks().getValue().size() == 0)
            commonViewModel.getNetworks(this, false, commonViewModel);

        commonViewModel.totalStations(this);

        // FreshChat
        FreshChat.init(this);

        // AppService
        try {startService(new Intent(this, AppService.class));} catch (Exception ex) {}

        //Receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(
                broadcastReceiver, new IntentFilter(MainActivity.class.getName()));

        // Broadcast receiver for GPS
        registerReceiver(gpsBroadcastReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));

        // Broadcast receiver for Network
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * GPS access dialog
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the result of the GPS-enable dialog, identified by its request code.
        if (requestCode == AppKeyValue.GPS_ACCESS_PERMISSIONS_REQUEST) {
            if(resultCode == Activity.RESULT_OK) {
                // Fragment
                fragmentTransaction(new MapFragment());
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.enable_gps_for_better_user_experience), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Location and camera permission results
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(requestCode == AppKeyValue.LOCATION_PERMISSIONS_REQUEST) {
            // grantResults can be empty when the request is interrupted, hence the length check.
            // Only the first result is read, and the permission is checked again through
            // AppPermission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && AppPermission.checkLocationPermission(this)) {
                // Permission granted successfully
                mapViewModel.setLocationPermissionGranted(true);
            }
        } else if (requestCode == AppKeyValue.CAMERA_ACCESS_PERMISSIONS_REQUEST) {
            // A camera grant goes straight to the QR scanner.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && AppPermission.checkCameraPermission(this)) {
                // Permission granted successfully
                startActivity(new Intent(getBaseContext(), QRCodeScannerActivity.class));
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        /*
         Login or PreLogin
         */
        if(User.session()) {
            // With a session present the user is fetched again on every resume.
            userViewModel.getUser(this, null, null, false);
        } else {
            // Stored pre-login fields are read with length(), so each one must be non-null, empty
            // when unused.
            DataProcessor dataProcessor = new DataProcessor(this);
            UserRquest.PreLogin preLogin = dataProcessor.getPreLogin();

            // The checks run in order and only the first match logs in. Social id plus email comes
            // first, then OTP with mobile or email, then password with mobile or email. For
            // example, mobile "5551234" with otp "1234" and password "x" takes the OTP branch. If
            // no pair is filled, no login is tried.
            if((preLogin.socialId.length() > 0 && preLogin.email.length() > 0)) {
                userViewModel.backgroundLogin(this, preLogin, false);
            } else if((preLogin.mobile.length() > 0 && preLogin.otp.length() > 0) || (preLogin.email.length() > 0 && preLogin.otp.length() > 0)) {
                // The OTP branch fills socialId with a timestamp before logging in.
                preLogin.socialId = Utils.timestamp();
                userViewModel.backgroundLogin(this, preLogin, false);
            } else if((preLogin.mobile.length() > 0 && preLogin.password.length() > 0) || (preLogin.email.length() > 0 && preLogin.password.length() > 0)) {
                userViewModel.backgroundLogin(this, preLogin, true);
            }
        }

        /*
         To Check If There is Active Charging Session
         */
        chargingSessionViewModel.checkActiveSession(this, false);
    }

    @Override
    public void onBackPressed() {
        // The handler acts only when the fragment back stack is empty; it then lets super handle
        // the press and ends the activity with finish().
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Each unregister has its own try, so a failure on one receiver still lets the next ones
        // be unregistered.
        try{
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        } catch (Exception ex) {}

        try{
            unregisterReceiver(gpsBroadcastReceiver);
        } catch (Exception ex) {}

        try{
            unregisterReceiver(networkReceiver);
        } catch (Exception ex) {}
    }

    /**
     * To Replace Fragment
     */
    private void fragmentTransaction(Fragment frag) {
        // commitNow runs the replace synchronously, so R.id.container holds the new fragment when
        // this returns. The four animations are enter, exit, pop-enter and pop-exit, and nothing
        // is added to the back stack.
        if(!getSupportFragmentManager().isDestroyed()) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
                    .replace(R.id.container, frag)
                    .commitNow();
        }
    }

    /**
     * Broadcast receiver for in-app actions
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only intents whose action is this class's name, the same string as the registration
            // filter, are handled.
            if(intent.getAction().equals(MainActivity.class.getName())){
                try{
                    // The "action" extra is compared case-insensitively against each key in turn.
                    // Missing extras or a missing action throw inside the try and end handling.
                    if(intent.getExtras().getString("action").equalsIgnoreCase(AppKeyValue.PORT_STATUS_UPDATE)) {
                        // Here stationId is read as a long extra, while the meter-value branch
                        // reads it as a string.
                        stationViewModel.ocppActiveTransaction(MainActivity.this, intent.getExtras().getLong("stationId"), false, null);
                        chargingSessionViewModel.checkActiveSession(MainActivity.this, false);
                    } else if(intent.getExtras().getString("action").equalsIgnoreCase(AppKeyValue.USER_CHANGED)) {
                        // User Change Default
                        Filter filter = new Filter();
                        // After a user change a Filter with filter set to true is pushed to the
                        // map clusters.
                        filter.filter = true;
                        mapViewModel.setClusterFilter(filter);

                        // ChargingSession
                        chargingSessionViewModel.setActiveSession(false);
                        chargingSessionViewModel.checkActiveSession(MainActivity.this, false);

                        // PreLogin
                        startActivity(new Intent(getBaseContext(), PreLoginActivity.class));
                    } else if(intent.getExtras().getString("action").equalsIgnoreCase(AppKeyValue.CHARGING_SESSION)) {

                        // The session flag is cleared, and the user is re-fetched only while a
                        // session exists.
                        chargingSessionViewModel.setActiveSession(false);
                        if(User.session())
                            userViewModel.getUser(MainActivity.this, null, null, false);
                    } else if(intent.getExtras().getString("action").equalsIgnoreCase(AppKeyValue.METER_VALUE_UPDATE)) {
                        // The two ids are handled independently, so an update carrying both
                        // refreshes the session and the station.
                        if(intent.getExtras().getString("sessionId") != null) {
                            chargingSessionViewModel.chargingSession(MainActivity.this, intent.getExtras().getString("sessionId"), false, null);
                        }
                        if(intent.getExtras().getString("stationId") != null) {
                            // A string such as "42" parses to 42L; a non-numeric value throws
                            // NumberFormatException, and the catch skips the rest.
                            stationViewModel.ocppActiveTransaction(MainActivity.this, Long.valueOf(intent.getExtras().getString("stationId")), false, null);
                        }
                    } else if(intent.getExtras().getString("action").equalsIgnoreCase(AppKeyValue.RESTART_FRAGMENT)) {
                        // Fragment
                        fragmentTransaction(new MapFragment());
                    }
                } catch (Exception ex) {

                }
            }
        }
    };

    /**
     * Broadcast receiver on GPS status
     */
    BroadcastReceiver gpsBroadcastReceiver = new BroadcastReceiver(){

        @Override
        public void onReceive( Context arg0, Intent intent ) {

            // Check if we got the PROVIDERS_CHANGED_ACTION
            if( intent.getAction().matches(LocationManager.PROVIDERS_CHANGED_ACTION) && !GPSTracker.isGpsEnabled(MainActivity.this)) {
                // The toast appears only when a provider change leaves GPS off, as reported by
                // GPSTracker.
                Toast.makeText(getApplicationContext(), getString(R.string.enable_gps_for_better_user_experience), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Broadcast receiver on Network status
     */
    BroadcastReceiver networkReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive( Context context, Intent intent ) {
            // A speed test runs on every connectivity broadcast, whatever the new network state
            // is.
            Connectivity.speedTest(MainActivity.this);
        }
    };

    /** launcher for notification permission request */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            });
}
