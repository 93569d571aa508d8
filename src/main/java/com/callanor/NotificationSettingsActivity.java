/*
 * Shows a user's notification preferences as six switches and sends them back when Submit is
 * pressed. SettingsViewModel fetches the settings, and its observer stores them in the settings
 * field and calls setData, which mirrors the field onto the switches and reveals the content. Each
 * switch writes its own flag into that same field, so Submit posts whatever the switches last
 * showed. CommonViewModel carries the session context for the calls and a class name that, when it
 * matches, closes this screen; onResume also closes it when no user session exists.
 */
package com.callanor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.callanor.databinding.ActivityNotificationSettingsBinding;
import com.callanor.model.ErrorIdentifier;
import com.callanor.model.Settings;
import com.callanor.model.User;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.SettingsViewModel;

public class NotificationSettingsActivity extends AppCompatActivity {

    private ActivityNotificationSettingsBinding binding;
    private CommonViewModel commonViewModel;
    private SettingsViewModel settingsViewModel;
    /**
     * Starts as an empty Settings so switch listeners have an object to write into before the
     * fetch completes; the observer later swaps in the loaded one.
     */
    private Settings settings = new Settings();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingsViewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);

        binding = ActivityNotificationSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                onBackPressed();
            }
        });

        binding.switchSMS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setData re-checks every switch from settings. CompoundButton fires this listener
                // only on a real state change, so the re-check does not recurse.
                settings.setSms(isChecked);
                setData();
            }
        });

        binding.switchEmail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                settings.setEmail(isChecked);
                setData();
            }
        });

        binding.switchPushNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                settings.setNotification(isChecked);
                setData();
            }
        });

        binding.switchChargerBecomeAvailable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                settings.setStationAvailability(isChecked);
                setData();
            }
        });

        binding.switchChargingSessionInterrupted.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                settings.setSessionEnds(isChecked);
                setData();
            }
        });

        binding.switchRfidStatusUpdatesReceived.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                settings.setRfidStatus(isChecked);
                setData();
            }
        });

        binding.buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                // Sends the whole settings object, not just the switch that changed.
                settingsViewModel.setSettings(NotificationSettingsActivity.this, settings, commonViewModel);
            }
        });

        binding.layout_2.buttonErrorRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                // Retry repeats the initial fetch after an error.
                settingsViewModel.getSettings(NotificationSettingsActivity.this, commonViewModel);
            }
        });

        // Content and bottom bar stay hidden until setData runs with loaded settings, so the
        // default switch states are never shown as real ones.
        binding.scrollView.setVisibility(View.GONE);
        binding.constraintLayoutBottomBarOverlay.setVisibility(View.GONE);
        binding.constraintLayoutBottomBar.setVisibility(View.GONE);

        //Set progressbar with values
        settingsViewModel.setProgress(false);
        // The spinner toggles with progress, and the content is hidden on every change; only
        // setData makes it visible again.
        settingsViewModel.getProgress().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isProgress) {
                try {
                    if (isProgress) {
                        binding.layout_2.progress.setVisibility(View.VISIBLE);
                    } else {
                        binding.layout_2.progress.setVisibility(View.GONE);
                    }
                    binding.scrollView.setVisibility(View.GONE);
                    binding.layout_2.constraintLayoutError.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }
        });

        //Set settings data
        settingsViewModel.getSettings().observe(this, new Observer<Settings>() {
            @Override
            public void onChanged(Settings observeSettings) {
                try {
                    // Settings delivered while progress is true are skipped. Because the field
                    // then holds the observed object itself, later switch edits change that same
                    // instance.
                    if (!settingsViewModel.getProgress().getValue() && observeSettings != null) {
                        settings = observeSettings;
                        // setData may flip switches, whose listeners write the same values back
                        // and call setData again; that second pass changes nothing, so it stops
                        // there.
                        setData();
                    }
                } catch (Exception e) {
                }
            }
        });

        //Error handler
        settingsViewModel.getErrorIdentifier().observe(this, new Observer<ErrorIdentifier>() {
            @Override
            public void onChanged(ErrorIdentifier errorIdentifier) {
                try {
                    if (errorIdentifier.isNetworkFailed() || errorIdentifier.isServerFailed() ||
                            errorIdentifier.isConnectionTimeout() || errorIdentifier.isRecordNotFound()) {
                        // After drawing the error, the stored error is replaced and the bottom bar
                        // hidden, since a failed load leaves nothing to submit.
                        Utils.errorHandler(NotificationSettingsActivity.this, errorIdentifier, binding.scrollView,
                                binding.layout_2.progress, binding.layout_2.constraintLayoutError,
                                binding.layout_2.imageViewError, binding.layout_2.textViewError,
                                binding.layout_2.buttonErrorRetry);
                        settingsViewModel.setErrorIdentifier(new ErrorIdentifier());
                        binding.constraintLayoutBottomBarOverlay.setVisibility(View.GONE);
                        binding.constraintLayoutBottomBar.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }
        });

        //Close this activity if condition met
        commonViewModel.getCloseActivityClassName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String closeActivityClassName) {
                try {
                    // A null class name throws and is swallowed by the catch, so only an exact
                    // match (ignoring case) closes this screen.
                    if (closeActivityClassName.equalsIgnoreCase(NotificationSettingsActivity.class.getName())) {
                        // Clear the shared name before finishing so the same request does not
                        // close this screen again the next time it is opened.
                        commonViewModel.setCloseActivityClassName("");
                        finish();
                    }
                } catch (Exception e) {
                }
            }
        });

        // Initial fetch, started after every observer is registered so its progress, data and
        // errors are all handled.
        settingsViewModel.getSettings(this, commonViewModel);
    }

    /**
     * Finishes explicitly after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recheck the session on every return to the foreground, so a signed-out user cannot stay
        // on this screen.
        if (!User.session()) {
            finish();
        }
    }

    /**
     * Pushes the six flags from settings onto their switches and shows the content and bottom bar,
     * the only place that makes them visible.
     */
    private void setData() {
        binding.switchSMS.setChecked(settings.getSms());
        binding.switchEmail.setChecked(settings.getEmail());
        binding.switchPushNotification.setChecked(settings.getNotification());
        binding.switchChargerBecomeAvailable.setChecked(settings.getStationAvailability());
        binding.switchChargingSessionInterrupted.setChecked(settings.getSessionEnds());
        binding.switchRfidStatusUpdatesReceived.setChecked(settings.getRfidStatus());
        binding.scrollView.setVisibility(View.VISIBLE);
        binding.constraintLayoutBottomBarOverlay.setVisibility(View.VISIBLE);
        binding.constraintLayoutBottomBar.setVisibility(View.VISIBLE);
    }
}
