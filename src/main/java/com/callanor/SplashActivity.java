/*
 * Launch screen that reads deep-link and notification extras, restores the push token and
 * first-run settings, fetches the app config, and signs the user in again from stored pre-login
 * data before opening the main screen. onCreate registers its observers and then requests networks
 * and config. The config observer picks validateUser, login or loadMainPage, and the user-data
 * observer then calls loadMainPage and adds the pre-login screen when there is no session. The
 * fields action, refId and stationReferNo carry intent data to loadMainPage, which opens
 * MainActivity, optionally a screen chosen by the notification action, and then finishes the
 * splash.
 */
package com.callanor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.callanor.api.UserRquest;
import com.callanor.databinding.ActivitySplashBinding;
import com.callanor.model.Config;
import com.callanor.model.Filter;
import com.callanor.model.User;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.AppLogger;
import com.callanor.utils.Connectivity;
import com.callanor.utils.DataProcessor;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Notifications;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.UserViewModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    private ActivitySplashBinding binding;
    private AppUpdateManager appUpdateManager;
    private UserViewModel userViewModel;
    private CommonViewModel commonViewModel;
    /**
     * Empty defaults stand in when the intent has no deep link or extras.
     */
    private String action = "";
    private long userId = 0;
    private String refId = "";
    private String stationReferNo = "";
    private DataProcessor dataProcessor;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped by LocaleHelper before the activity reads any resources.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The splash library needs this call before super.onCreate.
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //DeepLink
        try {
            Uri uri = getIntent().getData();
            AppLogger.log("DeepLink", String.valueOf(uri));
            if(uri != null) {
                // Keeps the text after the last '/', so a link ending in "/station/AB12" gives
                // "AB12"; a trailing slash gives an empty string, which loadMainPage treats as no
                // deep link.
                stationReferNo = uri.toString().substring(uri.toString().lastIndexOf("/") + 1, uri.toString().length());
            }
            AppLogger.log("stationReferNo", stationReferNo);
        } catch (Exception e) {
            AppLogger.log("DeepLink", e.getMessage());
        }

        try {
            // A launch without extras makes getExtras() null, and the exception leaves the
            // defaults in place.
            action = getIntent().getExtras().getString("action");
            userId = getIntent().getExtras().getLong("userId");
            refId = getIntent().getExtras().getString("refId");
        }catch (Exception e){}

        try {
            AppKeyValue.APP_VERSION = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Connectivity.speedTest(this);
        dataProcessor = new DataProcessor(this);

        // The cached token is loaded first so DEVICE_TOKEN has a value before the asynchronous
        // fetch below finishes.
        if(dataProcessor.getString(dataProcessor.fcmToken)!=null) {
            AppKeyValue.DEVICE_TOKEN = dataProcessor.getString(dataProcessor.fcmToken);
        }

        // The flag reads true when it was never stored, so this runs once. Prefs are cleared
        // first, then firstUsage and the token just restored are written back; without writing it
        // back, the clear would lose the token.
        if(dataProcessor.getBoolean(dataProcessor.firstUsage, true)) {
            dataProcessor.clearAllPrefs();
            dataProcessor.setBoolean(dataProcessor.firstUsage, false);
            dataProcessor.setString(dataProcessor.fcmToken, AppKeyValue.DEVICE_TOKEN);
            commonViewModel.setFirstUsage(true);
        }

        // A missing onboarding flag is set once and the view model is told onboarding has not been
        // shown.
        if(!dataProcessor.getBoolean(dataProcessor.onBoardingVersion, false)) {
            dataProcessor.setBoolean(dataProcessor.onBoardingVersion, true);
            commonViewModel.setOnboardingShown(false);
        }

        //Firebase App Token
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                // On failure the cached token stays; on success a non-null token is stored and
                // read back, so DEVICE_TOKEN matches the stored value.
                if (!task.isSuccessful()) {
                    AppKeyValue.DEVICE_TOKEN = dataProcessor.getString(dataProcessor.fcmToken);
                } else {
                    // Get new FCM registration token
                    String currentToken = task.getResult();
                    AppLogger.log("MyFirebaseMsgService", currentToken);
                    if(currentToken!=null){
                        dataProcessor.setString(dataProcessor.fcmToken, currentToken);
                    }
                    AppKeyValue.DEVICE_TOKEN = dataProcessor.getString(dataProcessor.fcmToken);
                }
            }
        });



        commonViewModel.getConfig().observe(this, new Observer<Config>() {
            @Override
            public void onChanged(Config config) {
                try {
                    // Only a config with appVersion above 0 moves on. Checks run in order: social
                    // id with email validates; mobile or email with an OTP validates using a
                    // timestamp as socialId; mobile or email with a password logs in; anything
                    // else opens the main page. For example, email plus OTP with an empty socialId
                    // takes the second branch.
                    if (config != null && config.getAppVersion() > 0) {
                        UserRquest.PreLogin preLogin = dataProcessor.getPreLogin();
                        if (preLogin.socialId.length() > 0 && preLogin.email.length() > 0) {
                            userViewModel.validateUser(SplashActivity.this, preLogin, commonViewModel, false);
                        } else if ((preLogin.mobile.length() > 0 && preLogin.otp.length() > 0) || (preLogin.email.length() > 0 && preLogin.otp.length() > 0)) {
                            preLogin.socialId = Utils.timestamp(); //Otp add
                            userViewModel.validateUser(SplashActivity.this, preLogin, commonViewModel, false);
                        } else if ((preLogin.mobile.length() > 0 && preLogin.password.length() > 0) || (preLogin.email.length() > 0 && preLogin.password.length() > 0)) {
                            userViewModel.login(SplashActivity.this, preLogin, true, commonViewModel, false);
                        } else {
                            loadMainPage();
                        }
                    }
                } catch (Exception e){}
            }
        });

        commonViewModel.getCloseApp().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                try {
                    if (flag) {
                        finish();
                    }
                } catch (Exception e) {}
            }
        });

        commonViewModel.getCloseActivityClassName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String className) {
                try {
                    if(className.equalsIgnoreCase(SplashActivity.class.getName())) {
                        commonViewModel.setCloseActivityClassName("");
                        finish();
                    }
                } catch (Exception e) {}
            }
        });

        userViewModel.getUserDataChanges().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                try {
                    // The main page opens first, and the pre-login screen is started on top when
                    // no session exists; the flag is reset so a later observation does not repeat
                    // this.
                    if (flag) {
                        loadMainPage();
                        if (!User.session()) {
                            startActivity(new Intent(getBaseContext(), PreLoginActivity.class));
                        }
                        userViewModel.setUserDataChanges(false);
                    }
                } catch (Exception e) {}
            }
        });

        // Networks are fetched only when the current list is empty.
        if(commonViewModel.getNetworks().getValue().size()==0) {
            commonViewModel.getNetworks(this, false, commonViewModel);
        }
        // This request feeds the config observer above, which drives the rest of startup.
        commonViewModel.getConfig(SplashActivity.this, commonViewModel, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both outcomes fetch the config again, so startup continues whether or not the update
        // went through.
        if (requestCode == AppKeyValue.APP_UPDATE_REQUEST) {
            if (resultCode == RESULT_OK) {
                commonViewModel.getConfig(SplashActivity.this, commonViewModel, false);
            } else {
                commonViewModel.getConfig(SplashActivity.this, commonViewModel, false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void loadMainPage() {
        // A deep-link code is passed on to MainActivity as the "stationReferNo" extra.
        if(stationReferNo.length()>0) {
            startActivity(new Intent(getBaseContext(), MainActivity.class).putExtra("stationReferNo", stationReferNo));
        } else {
            startActivity(new Intent(getBaseContext(), MainActivity.class));
        }

        // Notification routing runs only with a session and opens its screen on top of
        // MainActivity. NOTIFY_ME and SITE_UP read refId as JSON with a "stationId" or "siteId"
        // key, such as {"siteId":7}; IDLE_BILLING and CANCEL_RESERVATION parse it as a plain
        // number, and a bad value is swallowed by the outer catch.
        if (User.session()) {
            try {
                if(action.equalsIgnoreCase(Notifications.RFID_ACTIVATED)) {
                    startActivity(new Intent(getBaseContext(), RFIDListActivity.class));
                } else if(action.equalsIgnoreCase(Notifications.CHARGING_SESSION)) {
                    startActivity(new Intent(getBaseContext(), ChargingSessionActivity.class).putExtra("sessionId", refId).putExtra("isNotification", true));
                } else if(action.equalsIgnoreCase(Notifications.LOW_BALANCE) || action.equalsIgnoreCase(Notifications.TRANSACTION)) {
                    startActivity(new Intent(getBaseContext(), WalletActivity.class));
                } else if(action.equalsIgnoreCase(Notifications.NOTIFY_ME)) {
                    try {
                        JSONObject json = new JSONObject(refId);
                        startActivity(new Intent(getBaseContext(), StationInfoActivity.class).putExtra("stationId", json.getLong("stationId")));
                    } catch (JSONException e) {}
                } else if(action.equalsIgnoreCase(Notifications.IDLE_BILLING) || action.equalsIgnoreCase(Notifications.CANCEL_RESERVATION)) {
                    startActivity(new Intent(getBaseContext(), StationInfoActivity.class).putExtra("stationId", Long.valueOf(refId)));
                } else if(action.equalsIgnoreCase(Notifications.SITE_UP)) {
                    try {
                        JSONObject json = new JSONObject(refId);
                        startActivity(new Intent(getBaseContext(), SiteInfoActivity.class).putExtra("siteId", json.getLong("siteId")).putExtra("filter", new Gson().toJson(new Filter())));
                    } catch (JSONException e) {}
                } else if(action.equalsIgnoreCase(Notifications.DRIVER_GROUP)) {
                    try {
                        JSONObject json = new JSONObject(refId);
                        startActivity(new Intent(getBaseContext(), DriverGroupActivity.class));
                    } catch (JSONException e) {}
                }
            } catch (Exception e) {
            }
        }
        // Runs on every path, so the splash leaves the back stack once the next screens are
        // started.
        finish();
    }
}
