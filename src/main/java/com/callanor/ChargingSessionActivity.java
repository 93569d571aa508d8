/*
 * Shows the live state of one charging session and lets the user stop it. onResume asks
 * ChargingSessionViewModel for the session, and the LiveData observers set up in onCreate receive
 * the answer, errors, port-status pushes, OCPP active-transaction data and power readings. Each
 * update is written into the shared chargingSession field, and setData redraws the screen from
 * that field. While the activity is resumed, two scheduled executors run: one refreshes the "ago"
 * label each second and may poll again, the other animates the AC battery meter; onPause shuts
 * both down. Stopping goes through a yes/no dialog to StationViewModel.
 */
package com.callanor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.callanor.custom.MyValueFormatter;
import com.callanor.databinding.ActivityChargingSessionBinding;
import com.callanor.databinding.LayoutAlertYesNoBinding;
import com.callanor.databinding.LayoutPopupLineGraphBinding;
import com.callanor.model.ChargingSession;
import com.callanor.model.CurrentScreen;
import com.callanor.model.ErrorIdentifier;
import com.callanor.model.Guest;
import com.callanor.model.PortStatus;
import com.callanor.model.Station;
import com.callanor.model.StationShort;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.Connectivity;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.ChargingSessionViewModel;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.OCPPViewModel;
import com.callanor.viewmodel.StationViewModel;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Every callback below reads or replaces the single chargingSession field, so setData must run
 * after any change to it for the screen to match.
 */
public class ChargingSessionActivity extends AppCompatActivity {

    private ActivityChargingSessionBinding binding;
    /**
     * A new pair is created in each onResume and shut down in onPause; both stay null until the
     * first onResume.
     */
    private ScheduledExecutorService workerSecond, workerBatteryProgress;
    private CommonViewModel commonViewModel;
    private ChargingSessionViewModel chargingSessionViewModel;
    private StationViewModel stationViewModel;
    private OCPPViewModel ocppViewModel;
    /**
     * Baseline for the "refreshed ago" label; onCreate sets it and setData moves it forward each
     * time it draws a session with a non-empty id.
     */
    private Date lastResponseTime;
    /**
     * screenStored limits the setData screen report to once per activity instance; isPageLoaded
     * tells the first onResume apart from later ones.
     */
    private boolean screenStored = false, isPageLoaded = false;

    /**
     * Starts as a fresh object so callbacks can read it before any response; the session observer
     * later replaces it, and the status observers change its status notification in place.
     */
    private ChargingSession chargingSession = new ChargingSession();

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context returned by LocaleHelper.onAttach is the one given to super, so resources in
        // this activity are looked up through it.
        Context context = LocaleHelper.onAttach(newBase);
        super.attachBaseContext(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider(this) scopes all four view models to this activity, so their LiveData
        // outlives a configuration change.
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        chargingSessionViewModel = new ViewModelProvider(this).get(ChargingSessionViewModel.class);
        stationViewModel = new ViewModelProvider(this).get(StationViewModel.class);
        ocppViewModel = new ViewModelProvider(this).get(OCPPViewModel.class);

        binding = ActivityChargingSessionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A tapped session notification names the session to show.
        if (getIntent().hasExtra("sessionId")) chargingSession.setSessionId(getIntent().getStringExtra("sessionId"));

        // Gives timeLapes a non-null start time before the first response arrives.
        lastResponseTime = Calendar.getInstance().getTime();

        binding.imageButtonBack.setOnClickListener(v -> {
            Utils.avoidDoubleClick(v);
            onBackPressed();
        });

        binding.imageButtonRefresh.setOnClickListener(v -> {
            Utils.avoidDoubleClick(v);
            // Passing true here requests the progress display, the same as the first load in
            // onResume.
            chargingSessionViewModel.chargingSession(ChargingSessionActivity.this, chargingSession.getSessionId(), true, commonViewModel);
        });

        binding.buttonNeedHelp.setOnClickListener(v -> {
            Utils.avoidDoubleClick(v);
            Alert.needHelpAlert(ChargingSessionActivity.this);
        });

        binding.textViewPower.setOnClickListener(v -> {
            // The readings come back through the getPowerActiveImport observer, which opens the
            // graph dialog.
            chargingSessionViewModel.getPowerActiveImportValues(ChargingSessionActivity.this, chargingSession.getSessionId(), commonViewModel);
        });

        binding.cardViewStationInfo.setOnClickListener(v -> {
            Utils.avoidDoubleClick(v);
            // Opens the station screen for the station of the session currently held.
            startActivity(new Intent(getBaseContext(), StationInfoActivity.class).putExtra("stationId", chargingSession.getStation().getId()));
        });

        binding.layout_2.buttonErrorRetry.setOnClickListener(v -> {
            Utils.avoidDoubleClick(v);
            chargingSessionViewModel.chargingSession(ChargingSessionActivity.this, chargingSession.getSessionId(), true, commonViewModel);
        });

        binding.buttonStopCharging.setOnClickListener(v -> {
            Utils.avoidDoubleClick(v);
            // Acts only while the status is CHARGING, the same condition under which actionButton
            // enables this button.
            if (chargingSession.getStatusNotification().getStatus().equalsIgnoreCase(AppKeyValue.CHARGING)) {
                alertStopCharging(ChargingSessionActivity.this);
            }
        });

        // Content stays hidden until the session observer or the error handler shows something.
        binding.imageButtonRefresh.setVisibility(View.GONE);
        binding.scrollView.setVisibility(View.GONE);
        binding.constraintLayoutBottomBarOverlay.setVisibility(View.GONE);
        binding.constraintLayoutBottomBar.setVisibility(View.GONE);

        // Progress stays hidden until an API call turns it on.
        chargingSessionViewModel.setProgress(false);
        // Every progress value, true or false, hides the content, bottom bar, refresh button and
        // error panel; only the session observer or the error handler shows them again.
        chargingSessionViewModel.getProgress().observe(this, (Observer<Boolean>) progress -> {
            try {
                if (progress) {
                    binding.layout_2.progress.setVisibility(View.VISIBLE);
                } else {
                    binding.layout_2.progress.setVisibility(View.GONE);
                }
                binding.imageButtonRefresh.setVisibility(View.GONE);
                binding.scrollView.setVisibility(View.GONE);
                binding.constraintLayoutBottomBarOverlay.setVisibility(View.GONE);
                binding.constraintLayoutBottomBar.setVisibility(View.GONE);

                binding.layout_2.constraintLayoutError.setVisibility(View.GONE);

            } catch (Exception ignored) {
            }
        });

        /*
          Clear any previous value first; only a non-null session with a non-empty session id is shown.
         */
        chargingSessionViewModel.setChargingSession(null);
        // Here the lambda parameter shadows the field; assigning this.chargingSession is what
        // makes later callbacks see the new session.
        chargingSessionViewModel.getChargingSession().observe(this, (Observer<ChargingSession>) chargingSession -> {
            try {
                if (chargingSession != null) {
                    // An empty id while online is sent to the error observer as an ErrorIdentifier
                    // built with true; while offline nothing happens here.
                    if (chargingSession.getSessionId().length() > 0) {
                        this.chargingSession = chargingSession;

                        binding.scrollView.setVisibility(View.VISIBLE);
                        binding.constraintLayoutBottomBarOverlay.setVisibility(View.VISIBLE);
                        binding.constraintLayoutBottomBar.setVisibility(View.VISIBLE);

                        setData(ChargingSessionActivity.this);
                    } else if (Connectivity.isOnline(ChargingSessionActivity.this)) {
                        chargingSessionViewModel.setErrorIdentifier(new ErrorIdentifier(true));
                    }
                }
            } catch (Exception ignored) {
            }
        });

        chargingSessionViewModel.getErrorIdentifier().observe(this, (Observer<ErrorIdentifier>) errorIdentifier -> {
            try {
                // Only these four failure kinds are handled; Utils.errorHandler receives the views
                // it may change, and the refresh button and bottom bars are hidden here as well.
                if (errorIdentifier.isNetworkFailed() || errorIdentifier.isServerFailed() || errorIdentifier.isConnectionTimeout() || errorIdentifier.isRecordNotFound()) {
                    Utils.errorHandler(ChargingSessionActivity.this, errorIdentifier, binding.scrollView, binding.layout_2.progress, binding.layout_2.constraintLayoutError, binding.layout_2.imageViewError, binding.layout_2.textViewError, binding.layout_2.buttonErrorRetry);
                    // Posting a new default ErrorIdentifier replaces the handled one in the
                    // LiveData.
                    chargingSessionViewModel.setErrorIdentifier(new ErrorIdentifier());

                    binding.imageButtonRefresh.setVisibility(View.GONE);
                    binding.constraintLayoutBottomBarOverlay.setVisibility(View.GONE);
                    binding.constraintLayoutBottomBar.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
            }
        });

        chargingSessionViewModel.getPowerActiveImport().observe(this, new Observer<ArrayList<ChargingSession.PowerActiveImport>>() {
            @Override
            public void onChanged(ArrayList<ChargingSession.PowerActiveImport> powerActiveImportList) {
                try {
                    // An empty list opens no dialog.
                    if (powerActiveImportList.size() > 0) {
                        showPowerActiveImportValue(ChargingSessionActivity.this, powerActiveImportList);
                    }
                } catch (Exception ignored) {
                }
            }
        });

        commonViewModel.getPortStatus().observe(this, new Observer<PortStatus>() {
            @Override
            public void onChanged(PortStatus portStatus) {
                try {
                    if (portStatus != null) {
                        // Pushes are ignored once the held session is COMPLETED, and apply only
                        // when both the station id and the port id match the session.
                        if (!chargingSession.getStatusNotification().getStatus().equalsIgnoreCase(AppKeyValue.COMPLETED)) {
                            if (portStatus.getStationId().equals(chargingSession.getStation().getId()) && portStatus.getPortId().equals(chargingSession.getPortId())) {

                                // The new status notification carries only the status string; the
                                // previous notification object is replaced.
                                ChargingSession.StatusNotification statusNotification = new ChargingSession.StatusNotification();
                                statusNotification.setStatus(portStatus.getStatus());
                                chargingSession.setStatusNotification(statusNotification);

                                setData(ChargingSessionActivity.this);
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        });

        stationViewModel.getOcppActiveTransactionData().observe(this, new Observer<Station>() {
            @Override
            public void onChanged(Station station) {
                try {
                    // Pushes that arrive while StationViewModel is loading are skipped.
                    if (!stationViewModel.getProgress().getValue()) {
                        if (station != null) {
                            if (!chargingSession.getStatusNotification().getStatus().equalsIgnoreCase(AppKeyValue.COMPLETED)) {
                                if (station.getId().equals(chargingSession.getStation().getId())) {

                                    if (station.getPorts() != null) {
                                        for (int i = 0; i < station.getPorts().size(); i++) {
                                            // Only the port with the session's port id supplies
                                            // the new status; the loop stops at the first match.
                                            if (station.getPorts().get(i).getId().equals(chargingSession.getPortId())) {

                                                ChargingSession.StatusNotification statusNotification = new ChargingSession.StatusNotification();
                                                statusNotification.setStatus(station.getPorts().get(i).getStatus().getStatus());
                                                chargingSession.setStatusNotification(statusNotification);

                                                setData(ChargingSessionActivity.this);

                                                break;
                                            }

                                        }
                                    }

                                    // Runs whether or not a port matched, so a matching station
                                    // always triggers a redraw, and a matched port redraws twice.
                                    setData(ChargingSessionActivity.this);
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        });

        commonViewModel.getCloseActivityClassName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String className) {
                try {
                    // A close request names its target by class name; clearing it to "" before
                    // finishing keeps the same request from acting again.
                    if (className.equalsIgnoreCase(ChargingSessionActivity.class.getName())) {
                        commonViewModel.setCloseActivityClassName("");
                        finish();
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed normally finishes the activity already, and finish is called again
        // after it.
        super.onBackPressed();

        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // updated time lapsed by every second interval.

        final ScheduledExecutorService secondExecutor = Executors.newSingleThreadScheduledExecutor();
        workerSecond = secondExecutor;
        Runnable runnableCodeSecond = new Runnable() {
            @Override
            public void run() {
                // Rescheduling comes first; after onPause shuts the executor down, this schedule
                // call is rejected and the loop ends.
                secondExecutor.schedule(this, 1000L, TimeUnit.MILLISECONDS);

                // No elapsed-time work runs until a session id is known, from the intent or a
                // response.
                if (chargingSession.getSessionId() != null) {
                    timeLapes(ChargingSessionActivity.this);
                }
            }
        };

        secondExecutor.schedule(runnableCodeSecond, 1000L, TimeUnit.MILLISECONDS);

        final ScheduledExecutorService batteryExecutor = Executors.newSingleThreadScheduledExecutor();
        workerBatteryProgress = batteryExecutor;
        Runnable runnableCodeBatteryProgress = new Runnable() {
            @Override
            public void run() {
                // Ticks every 30 ms, but the meter only moves for AC chargers; DC meters show the
                // real SOC set in setData.
                batteryExecutor.schedule(this, 30, TimeUnit.MILLISECONDS);

                if (chargingSession.getSessionId() != null) {
                    if (chargingSession.getChargerType().equalsIgnoreCase(AppKeyValue.AC)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The level climbs by one per tick and wraps: 99 becomes 100, and
                                // then 100 is replaced by 1 and becomes 2, so the fill sweeps over
                                // and over.
                                int batteryProgress = binding.batteryMeterView.getChargeLevel();
                                if (batteryProgress == 100) {
                                    batteryProgress = 1;
                                }
                                binding.batteryMeterView.setChargeLevel(batteryProgress + 1);
                            }
                        });
                    }
                }
            }
        };
        batteryExecutor.schedule(runnableCodeBatteryProgress, 30, TimeUnit.MILLISECONDS);

        /*
          We need to call chargingSession api in every time when onResume called but we need show progress bar first time only.
          That's why when user will come in this activity first time then showProgress will be true.
         */

        if (isPageLoaded) {
            // Later resumes reload the session without showing progress.
            chargingSessionViewModel.chargingSession(this, chargingSession.getSessionId(), false, commonViewModel);
        } else {
            isPageLoaded = true;
            // The first load uses the session id from the intent, or none if the intent had no
            // extra.
            chargingSessionViewModel.chargingSession(this, chargingSession.getSessionId(), true, commonViewModel);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Without these shutdowns both loops would keep rescheduling themselves after the activity
        // leaves the foreground.
        if (workerSecond != null) {
            workerSecond.shutdown();
        }

        if (workerBatteryProgress != null) {
            workerBatteryProgress.shutdown();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Sends the same CurrentScreen that setData stores, but with true instead of false as the
        // last argument, and only when a device token is set.
        if (AppKeyValue.DEVICE_TOKEN.length() > 0) {
            commonViewModel.currentScreen(ChargingSessionActivity.this, new CurrentScreen(0, chargingSession.getStation().getId(), chargingSession.getPortId(), chargingSession.getSessionId(), AppKeyValue.CHARGING_SESSION), true);
        }
    }

    /**
     * Called from the one-second executor thread; the calculation runs there and the view update
     * is posted to the UI thread.
     */
    private void timeLapes(Context context) {
        try {
            // Whole seconds, truncated. Exactly 90.9 s gives 90, which is 1.5 minutes below.
            long elapsedSeconds = (Calendar.getInstance().getTime().getTime() - lastResponseTime.getTime()) / 1000;
            // Utils.time takes minutes, so 90 whole seconds are passed as 1.5.
            double timeMinutes = elapsedSeconds / (double) 60;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.textViewRefreshedTime.setText(Utils.time(context, timeMinutes) + " " + getString(R.string.ago));

                    // This is an exact equality. With an interval of N×1000 ms it fires only on
                    // the tick where elapsedSeconds equals N, and an interval that is not a whole
                    // number of seconds never fires.
                    if (elapsedSeconds * 1000 == AppKeyValue.PORT_STATUS_AUTO_UPDATE_INTERVAL) {
                        // The silent poll runs only when no device token is set; setData then
                        // resets lastResponseTime, so the poll repeats every interval while
                        // responses keep arriving.
                        if (AppKeyValue.DEVICE_TOKEN.length() == 0) {
                            chargingSessionViewModel.chargingSession(ChargingSessionActivity.this, chargingSession.getSessionId(), false, commonViewModel);
                        }
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Redraws every view from the chargingSession field; session-observer, status-push and dialog
     * callbacks all come here.
     */
    private void setData(Context context) {
        // Only the bookkeeping below needs a non-empty session id; the drawing after this block
        // runs for any session.
        if (chargingSession.getSessionId().length() > 0) {

            // Without a device token, screenStored stays false and the check is repeated on every
            // redraw.
            if (!screenStored) {
                if (AppKeyValue.DEVICE_TOKEN.length() > 0) {
                    commonViewModel.currentScreen(context, new CurrentScreen(0, chargingSession.getStation().getId(), chargingSession.getPortId(), chargingSession.getSessionId(), AppKeyValue.CHARGING_SESSION), false);
                    screenStored = true;
                }
            }

            // Status pushes also pass through here, so they reset the "ago" label just as a full
            // response does.
            lastResponseTime = Calendar.getInstance().getTime();
            binding.buttonStopCharging.setVisibility(View.VISIBLE);
            binding.imageButtonRefresh.setVisibility(View.VISIBLE);

            // A signed-out guest with no uuid takes the session's uuid; a guest who already has
            // one keeps it.
            if (!User.session() && Guest.uuid.length() == 0) {
                Guest.uuid = chargingSession.getUuid();
            }

        }

        binding.textViewStatus.setText(Utils.portStatusForChargingSession(context, chargingSession.getStatusNotification().getStatus()));

        // AC sessions get a green meter, no SOC graph, and the animation from onResume; DC
        // sessions show their real SOC.
        if (chargingSession.getChargerType().equalsIgnoreCase(AppKeyValue.AC)) {
            binding.constraintLayoutBatteryGraphContainer.setVisibility(View.GONE);
            binding.batteryMeterView.setChargingColor(ContextCompat.getColor(context, R.color.green));
        } else {

            // The colour depends on SOC: 60 is yellow, 20 is red. An SOC of 0 or below matches no
            // branch and keeps the previous colour.
            if (chargingSession.getSOC() > 75) {
                binding.batteryMeterView.setChargingColor(ContextCompat.getColor(context, R.color.green));
            } else if (chargingSession.getSOC() > 50) {
                binding.batteryMeterView.setChargingColor(ContextCompat.getColor(context, R.color.yellow));
            } else if (chargingSession.getSOC() > 25) {
                binding.batteryMeterView.setChargingColor(ContextCompat.getColor(context, R.color.orange));
            } else if (chargingSession.getSOC() > 0) {
                binding.batteryMeterView.setChargingColor(ContextCompat.getColor(context, R.color.red));
            }

            // SOC is rounded to a whole level, so 49.5 becomes 50.
            binding.batteryMeterView.setChargeLevel((int) Math.round(chargingSession.getSOC()));

            binding.constraintLayoutBatteryGraphContainer.setVisibility(View.VISIBLE);

            binding.textViewBatteryGraphStartTime.setText(Utils.timeToHourMinute(context, 0.0));
            binding.textViewBatteryGraphStartSoC.setText(Utils.numberFormat(chargingSession.getSocStart()) + "%");
            binding.textViewBatteryGraphCurrentTime.setText(Utils.time(context, chargingSession.getDuration()));
            binding.textViewBatteryGraphCurrentSoC.setText(Utils.numberFormat(chargingSession.getSOC()) + "%");


            // heightStart stays 0 if the start-SOC division throws; heightCurrent falls back to 0
            // in the same case.
            float heightStart = 0, heightCurrent;

            try {
                heightStart = (float) (chargingSession.getSocStart() / 100);
            } catch (Exception ignored) {
            }

            try {
                heightCurrent = (float) (chargingSession.getSOC() / 100);
            } catch (Exception ignored) {
                heightCurrent = 0;
            }

            // Bars above the middle are pulled down and low bars pushed up. SOC 70 gives 0.7f,
            // which is not above .7f, so the .6 branch makes it 0.67. The first branch excludes
            // 0.9 and above, so those fall into the .7 branch and lose .04 (0.95 to 0.91) before
            // the cap below. Values between .3 and .4 are left unchanged.
            if (heightCurrent < .9f && heightCurrent > .8f) {
                heightCurrent = heightCurrent - .05f;
            } else if (heightCurrent > .7f) {
                heightCurrent = heightCurrent - .04f;
            } else if (heightCurrent > .6f) {
                heightCurrent = heightCurrent - .03f;
            } else if (heightCurrent > .5f) {
                heightCurrent = heightCurrent - .02f;
            } else if (heightCurrent > .4f) {
                heightCurrent = heightCurrent - .01f;
            } else if (heightCurrent <= .3f && heightCurrent > .2f) {
                heightCurrent = heightCurrent + .01f;
            } else if (heightCurrent <= .2f && heightCurrent > .1f) {
                heightCurrent = heightCurrent + .02f;
            }

            if (heightCurrent > .9f) {
                heightCurrent = .9f;
            }

            // These three steps keep the start bar at least 0.1 below the current bar and at least
            // 0.05 high. With SOC 5 and start 0, start becomes -0.05, is raised to 0.05, and
            // current is raised from 0.05 to 0.15.
            if ((heightStart + .1f) > heightCurrent) {
                heightStart = heightCurrent - .1f;
            }

            if (heightStart < .05f) {
                heightStart = .05f;
            }

            if (heightCurrent < (heightStart + .1f)) {
                heightCurrent = heightStart + .1f;
            }

            ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) binding.constraintLayoutBatteryGraphStartSoC.getLayoutParams();
            // Both bars lose the same 0.06; with start 20 and SOC 70 the final percent heights are
            // 0.14 and 0.61.
            params1.matchConstraintPercentHeight = heightStart - .06f;
            binding.constraintLayoutBatteryGraphStartSoC.setLayoutParams(params1);

            ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) binding.constraintLayoutBatteryGraphCurrentSoC.getLayoutParams();
            params2.matchConstraintPercentHeight = heightCurrent - .06f;
            binding.constraintLayoutBatteryGraphCurrentSoC.setLayoutParams(params2);
        }

        if (chargingSession.getChargerType().equalsIgnoreCase(AppKeyValue.AC)) {
            // A completed AC session drops the animated meter and its background.
            if (chargingSession.getStatusNotification().getStatus().equalsIgnoreCase(AppKeyValue.COMPLETED)) {
                binding.batteryMeterView.setVisibility(View.GONE);
                binding.imageViewBatteryBackground.setVisibility(View.GONE);
            }
        }

        // getMiles is passed through Utils.distance and inserted into the s_mi format.
        binding.textViewRangeAdded.setText(String.format(context.getString(R.string.s_mi), Utils.distance(chargingSession.getMiles())));

        binding.textViewDuration.setText(Utils.time(context, chargingSession.getDuration()));

        // Signed-in users see their own currency symbol; guests see the station's.
        if (User.session()) {
            binding.textViewTotalCost.setText(Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(chargingSession.getSpent()));
        } else {
            binding.textViewTotalCost.setText(Utils.fromHtml(chargingSession.getStation().getCurrencySymbol()) + Utils.currencyFormat(chargingSession.getSpent()));
        }

        // "N/A" stays when the value is empty or cannot be parsed as a Double, because the parse
        // failure is caught.
        String powerActiveImportValue = "N/A";
        if (chargingSession.getPowerActiveImportValue().length() != 0) {
            try {
                powerActiveImportValue = String.format(getString(R.string.s_kw), Utils.kWFormat(Double.valueOf(chargingSession.getPowerActiveImportValue())));
            } catch (Exception ignored) {
            }
        }
        // The station's capacity follows in parentheses, so the label reads as current power
        // against maximum.
        binding.textViewPower.setText(powerActiveImportValue + " (" + String.format(getString(R.string.s_kw), Utils.kWFormat(chargingSession.getStation().getCapacity())) + ")");

        // The prefix follows the sign of kWh, and zero gets "+".
        if (chargingSession.getkWh() >= 0) {
            binding.textViewEnergyDelivered.setText("+" + String.format(getString(R.string.s_kwh), Utils.kWhFormat(chargingSession.getkWh())));
        } else {
            binding.textViewEnergyDelivered.setText("-" + String.format(getString(R.string.s_kwh), Utils.kWhFormat(chargingSession.getkWh())));
        }

        binding.textViewStationName.setText(Utils.stationDisplayName(chargingSession.getStation().getReferNo(), chargingSession.getStation().getName()));

        binding.textViewAddress.setVisibility(View.VISIBLE);
        binding.textViewAddress.setText(Utils.fromHtml(chargingSession.getStation().getAddress()));

        // The address line is hidden when the station has no address.
        if (chargingSession.getStation().getAddress().length() == 0) {
            binding.textViewAddress.setVisibility(View.GONE);
        }
        // A completed session stops offering refresh and hides the "ago" label, though the
        // one-second executor keeps running.
        if (chargingSession.getStatusNotification().getStatus().equals(AppKeyValue.COMPLETED)) {
            binding.imageButtonRefresh.setVisibility(View.GONE);
            binding.textViewRefreshedTime.setVisibility(View.GONE);
        }
        // Runs last so that the button state matches the status drawn above.
        actionButton();
    }

    /**
     * Resets the button to disabled grey, then enables it in red only for CHARGING; every other
     * status leaves it disabled.
     */
    private void actionButton() {
        try {
            // Stop Charging.
            binding.buttonStopCharging.setBackgroundResource(R.drawable.button_gray_dark);
            binding.buttonStopCharging.setEnabled(false);
            binding.buttonStopCharging.setText(getString(R.string.stop_charging));
            if (chargingSession.getStatusNotification().getStatus().equalsIgnoreCase(AppKeyValue.CHARGING)) {
                binding.buttonStopCharging.setBackgroundResource(R.drawable.button_red);
                binding.buttonStopCharging.setEnabled(true);
            }
        } catch (Exception ignored) {
        }
    }

    private void alertStopCharging(Context context) {
        try {
            Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
            // Inside this method binding is the dialog's layout, not the activity's.
            LayoutAlertYesNoBinding binding = Alert.layoutBinding(dialog, context.getString(R.string.stop_charging_alert), context.getString(R.string.yes), context.getString(R.string.no));

            binding.imageView.setImageResource(R.drawable.img_warning);

            binding.buttonPostiive.setOnClickListener(view -> {
                Utils.avoidDoubleClick(view);
                dialog.cancel();

                // The stop request needs only identifiers, so the station and port objects are
                // built with just the ids from the held session.
                StationShort stationShort = new StationShort();
                stationShort.setStationId(chargingSession.getStation().getId());
                stationShort.setReferNo(chargingSession.getStation().getReferNo());

                Station.Port portActiveTransaction = new Station.Port();
                portActiveTransaction.setId(chargingSession.getPortId());

                // All three view models are passed in; how the stop completes is left to
                // stopChargingRequest.
                stationViewModel.stopChargingRequest(ChargingSessionActivity.this, stationShort, portActiveTransaction, ocppViewModel, stationViewModel, commonViewModel);
            });

            binding.buttonNegative.setOnClickListener(view -> {
                Utils.avoidDoubleClick(view);
                dialog.cancel();
                // Declining redraws the screen, which also resets the stop button through
                // actionButton.
                setData(ChargingSessionActivity.this);
            });

            dialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens a full-width dialog with a line chart of power, and of SOC unless the charger is AC,
     * over the readings in the list.
     */
    private void showPowerActiveImportValue(Context context, ArrayList<ChargingSession.PowerActiveImport> powerActiveImportArrayList) {
        try {
            Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(window.getAttributes());
                // The width is set to the full screen width; the rest of the window attributes are
                // copied so that the style is kept.
                layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                window.setAttributes(layoutParams);
            }

            LayoutPopupLineGraphBinding binding = LayoutPopupLineGraphBinding.inflate(dialog.getLayoutInflater());
            dialog.setContentView(binding.getRoot());

            // Back presses and outside taps do not dismiss the dialog; only the close button does.
            dialog.setCancelable(false);

            binding.textViewDataSet1.setText(getString(R.string.power));
            binding.textViewDataSet2.setText(String.format(getString(R.string.soc_s), "%"));

            // AC sessions have no SOC line, so its label is hidden, matching setGraphData.
            if (chargingSession.getChargerType().equalsIgnoreCase(AppKeyValue.AC)) {
                binding.textViewDataSet2.setVisibility(View.GONE);
            }

            binding.imageButtonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });

            Typeface typeface = ResourcesCompat.getFont(context, R.font.inter);

            binding.lineChart.setDrawGridBackground(false);
            binding.lineChart.setTouchEnabled(true);
            binding.lineChart.setDragEnabled(true);
            binding.lineChart.setScaleEnabled(true);
            binding.lineChart.setPinchZoom(false);
            binding.lineChart.getDescription().setEnabled(false);

            binding.lineChart.getAxisRight().setEnabled(false);
            binding.lineChart.animateX(500);

            Legend legend = binding.lineChart.getLegend();
            legend.setForm(Legend.LegendForm.EMPTY);
            legend.setTypeface(typeface);
            legend.setTextSize(11.0f);
            legend.setTextColor(ContextCompat.getColor(context, R.color.default_text));
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            legend.setDrawInside(false);

            XAxis xAxis = binding.lineChart.getXAxis();
            xAxis.setTypeface(typeface);
            xAxis.setTextSize(8.0f);
            xAxis.setTextColor(ContextCompat.getColor(context, R.color.default_text));
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawAxisLine(false);
            xAxis.setDrawGridLines(false);
            xAxis.setGranularity(1f);
            // One x label per reading, with the granularity set to 1 so that labels fall on whole
            // indexes.
            xAxis.setLabelCount(powerActiveImportArrayList.size());

            final ArrayList<String> xLabel = new ArrayList<>();
            for (int i = 0; i < powerActiveImportArrayList.size(); i++) {
                xLabel.add(powerActiveImportArrayList.get(i).getTime());
            }


            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    String time = "";
                    try {
                        // The x value is the reading's index; a value outside the list returns an
                        // empty label.
                        time = xLabel.get((int) value);
                    } catch (Exception ignored) {
                    }
                    return time;
                }
            });

            YAxis leftAxis = binding.lineChart.getAxisLeft();
            leftAxis.setTypeface(typeface);
            leftAxis.setTextSize(8.0f);
            leftAxis.setTextColor(ContextCompat.getColor(context, R.color.default_text));
            // The Y axis starts at zero; setGraphData later adds headroom above the computed
            // maximum.
            leftAxis.setAxisMinimum(0f);
            leftAxis.setDrawGridLines(true);
            leftAxis.setGridColor(ContextCompat.getColor(context, R.color.gray_light));
            leftAxis.setGranularityEnabled(true);

            YAxis rightAxis = binding.lineChart.getAxisRight();
            rightAxis.setTypeface(typeface);
            rightAxis.setTextSize(8.0f);
            rightAxis.setTextColor(ContextCompat.getColor(context, R.color.default_text));
            rightAxis.setAxisMinimum(0f);
            rightAxis.setDrawGridLines(false);
            rightAxis.setDrawZeroLine(false);
            rightAxis.setGranularityEnabled(false);

            // Called before show so that the chart has its data when the dialog first draws.
            setGraphData(context, binding.lineChart, typeface, powerActiveImportArrayList);

            dialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Each reading becomes a point whose x is its list index, with power on one line and SOC on
     * the other, both on the left axis.
     */
    private void setGraphData(Context context, LineChart chart, Typeface typeface, ArrayList<ChargingSession.PowerActiveImport> powerActiveImportList) {
        try {
            ArrayList<Entry> values1 = new ArrayList<>();
            ArrayList<Entry> values2 = new ArrayList<>();

            for (int i = 0; i < powerActiveImportList.size(); i++) {
                values1.add(new Entry(i, powerActiveImportList.get(i).getPower().floatValue()));
                values2.add(new Entry(i, powerActiveImportList.get(i).getSoc().floatValue()));
            }

            // A chart that already has data gets its values replaced in place; a chart created
            // with the dialog has none and takes the else branch.
            if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {

                LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
                set1.setValueFormatter(new MyValueFormatter("", getString(R.string._kw), 1));
                set1.setValues(values1);
                set1.setVisible(false);

                LineDataSet set2 = (LineDataSet) chart.getData().getDataSetByIndex(1);
                set2.setValueFormatter(new MyValueFormatter("", "%", 0));
                set2.setValues(values2);
                set2.setVisible(false);

                chart.getData().notifyDataChanged();
                chart.notifyDataSetChanged();

            } else {
                String empty = "";

                LineDataSet set1;

                set1 = new LineDataSet(values1, empty);
                set1.setValueFormatter(new MyValueFormatter("", getString(R.string._kw), 1));
                set1.setAxisDependency(YAxis.AxisDependency.LEFT);
                set1.setColors(new int[]{ContextCompat.getColor(context, R.color.green)});
                set1.setCircleColor(ContextCompat.getColor(context, R.color.green));
                set1.setHighLightColor(ContextCompat.getColor(context, R.color.green_transparent_1));
                set1.setCircleHoleColor(ContextCompat.getColor(context, R.color.white));
                set1.setFillColor(ContextCompat.getColor(context, R.color.default_text));
                set1.setValueTextColor(ContextCompat.getColor(context, R.color.primary_text));
                set1.setLineWidth(1f);
                set1.setCircleRadius(4f);
                set1.setDrawCircleHole(true);
                set1.setFormLineWidth(1f);
                set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
                set1.setFormSize(15.f);
                set1.setValueTextSize(9f);
                set1.enableDashedHighlightLine(10f, 5f, 0f);
                set1.setHighlightEnabled(true);
                set1.setDrawFilled(false);
                set1.setFillFormatter(new IFillFormatter() {
                    @Override
                    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                        // The fill would reach down to the left axis minimum (0), but filling is
                        // turned off, so this applies only if it is enabled.
                        return chart.getAxisLeft().getAxisMinimum();
                    }
                });


                LineDataSet set2;
                set2 = new LineDataSet(values2, empty);
                set2.setValueFormatter(new MyValueFormatter("", "%", 0));
                set2.setAxisDependency(YAxis.AxisDependency.LEFT);
                set2.setColors(new int[]{ContextCompat.getColor(context, R.color.primary_text)});
                set2.setCircleColor(ContextCompat.getColor(context, R.color.primary_text));
                set2.setHighLightColor(ContextCompat.getColor(context, R.color.transparent));
                set2.setCircleHoleColor(ContextCompat.getColor(context, R.color.white));
                set2.setFillColor(ContextCompat.getColor(context, R.color.default_text));
                set2.setValueTextColor(ContextCompat.getColor(context, R.color.primary_text));
                set2.setLineWidth(1f);
                set2.setCircleRadius(4f);
                set2.setDrawCircleHole(true);
                set2.setFormLineWidth(1f);
                set2.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
                set2.setFormSize(15.f);
                set2.setValueTextSize(9f);
                set2.enableDashedHighlightLine(10f, 5f, 0f);
                set2.setHighlightEnabled(true);
                set2.setDrawFilled(false);
                set2.setFillFormatter(new IFillFormatter() {
                    @Override
                    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                        return chart.getAxisLeft().getAxisMinimum();
                    }
                });

                LineData data = new LineData(set1, set2);
                // For AC only the power set is kept, even though the SOC set has been built.
                if (chargingSession.getChargerType().equalsIgnoreCase(AppKeyValue.AC)) {
                    data = new LineData(set1);

                }
                data.setValueTextColor(ContextCompat.getColor(context, R.color.default_text));
                data.setValueTextSize(8f);
                data.setValueTypeface(typeface);

                chart.setData(data);

                // This is read after setData, so it holds the maximum computed from the new data;
                // a maximum of 70 becomes 80, which leaves room for the value labels.
                float maxAxisValue = chart.getAxisLeft().getAxisMaximum();
                chart.getAxisLeft().setAxisMaximum(maxAxisValue + maxAxisValue / 7);
            }
        } catch (Exception ignored) {
        }
    }
}
