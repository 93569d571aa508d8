/*
 * Runs the one-time-code screen for two flows: a sign-in or sign-up code described by a pre-login
 * request, and a two-factor code marked by a non-empty uuid on the two-factor request, both read
 * as JSON from intent extras. The flow chosen in onCreate decides which view-model call the resend
 * and submit buttons make, and which contact fields get copied into the pre-login request first. A
 * 30-second resend countdown runs on a single-thread scheduler that reschedules itself every
 * second and posts timeLapes to the UI thread; onPause shuts it down and onResume starts a fresh
 * one. The activity also finishes when the shared view model names this class as the one to close.
 */
package com.callanor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.callanor.api.UserRquest;
import com.callanor.databinding.ActivityOtpVerificationBinding;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.UserViewModel;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class OTPVerificationActivity extends AppCompatActivity {

    private ActivityOtpVerificationBinding binding;
    private UserViewModel userViewModel;
    private CommonViewModel commonViewModel;

    /**
     * Sign-in or sign-up request; outside two-factor, its status picks between server verification
     * and a local code check on submit.
     */
    private UserRquest.PreLogin preLogin;
    /**
     * A non-empty uuid here switches every branch below to the two-factor flow.
     */
    private UserRquest.TwoFactorAuthentication twoFactorAuthentication;

    /**
     * Countdown deadline, set 30 seconds ahead by lapesStartNow.
     */
    private Date lastTime;
    /**
     * Scheduler of the current countdown; onResume restarts only when it is null or shut down, so
     * onCreate and the first onResume do not start two.
     */
    private ScheduledExecutorService workerSecond;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);

        binding = ActivityOtpVerificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing extras bundle or malformed JSON throws here, and a default request is used
        // instead.
        try {
            preLogin = new Gson().fromJson(getIntent().getExtras().getString("preLogin"), UserRquest.PreLogin.class);
        } catch (Exception ignored) {
            preLogin = new UserRquest.PreLogin();
        }

        try {
            twoFactorAuthentication = new Gson().fromJson(getIntent().getExtras().getString("twoFactorAuthentication"), UserRquest.TwoFactorAuthentication.class);
        } catch (Exception ignored) {
            twoFactorAuthentication = new UserRquest.TwoFactorAuthentication();
        }

        // With no email, no mobile and no two-factor uuid there is nothing to verify, so the
        // screen backs out.
        if (preLogin.email.length() == 0 && preLogin.mobile.length() == 0 && twoFactorAuthentication.uuid.length() == 0){
            onBackPressed();
        }

        // Outside two-factor, a mobile number wins over the email for the hint, and only the
        // ending returned by Utils is shown.
        if (twoFactorAuthentication.uuid.length() == 0){
            if (preLogin.mobile.length() > 0){
                binding.textViewInfo.setText(String.format(getString(R.string.otp_sent_to_mobile_number_ending_with_s), Utils.last3Digits(preLogin.mobile)));
            }else {
                binding.textViewInfo.setText(String.format(getString(R.string.otp_sent_to_email_ending_with_s), Utils.last3DigitsOfEmail(preLogin.email)));
            }
        }else {
            // In two-factor mode the code is described as sent to the mobile when the country code
            // is +1 and to the email otherwise.
            if (twoFactorAuthentication.countryCode.equalsIgnoreCase("+1")){
                binding.textViewInfo.setText(String.format(getString(R.string.otp_sent_to_mobile_number_ending_with_s), Utils.last3Digits(twoFactorAuthentication.mobile)));
            }else {
                binding.textViewInfo.setText(String.format(getString(R.string.otp_sent_to_email_ending_with_s), Utils.last3DigitsOfEmail(twoFactorAuthentication.email)));
            }

            // Two-factor users get no password alternative, and submit is relabelled.
            binding.buttonUsePassword.setVisibility(View.GONE);
            binding.buttonSubmit.setText(getString(R.string.submit));
        }

        // An unknown user has no password to fall back to.
        if (preLogin.status.equalsIgnoreCase("User Not Exist")){
            binding.buttonUsePassword.setVisibility(View.GONE);
        }

        binding.editTextOTP.requestFocus();

        binding.imageButtonBack.setOnClickListener(v -> {
            Utils.avoidDoubleClick(v);
            onBackPressed();
        });

        binding.buttonResendOTP.setOnClickListener(v -> {
            Utils.avoidDoubleClick(v);
            Utils.hideKeyBoard(OTPVerificationActivity.this);

            // Outside two-factor, status Success resends through resendOTP with an empty
            // two-factor request; any other status repeats validateUser with its last flag true.
            if (twoFactorAuthentication.uuid.length() == 0){

                if (preLogin.status.equalsIgnoreCase("Success")){
                    userViewModel.resendOTP(OTPVerificationActivity.this, preLogin, new UserRquest.TwoFactorAuthentication(), commonViewModel);
                }else {
                    userViewModel.validateUser(OTPVerificationActivity.this, preLogin, commonViewModel, true);
                }

            }else {

                // With a session, the two-factor call gets true here and false from submit, so one
                // method serves both resend and verify.
                if (User.session()){
                    userViewModel.twoFactorAuthentication(OTPVerificationActivity.this, twoFactorAuthentication, true, commonViewModel, userViewModel);
                }else {
                    // Without a session the two-factor contact is copied into the pre-login
                    // request, the mobile for +1 and the email otherwise, before resendOTP.
                    if (twoFactorAuthentication.countryCode.equalsIgnoreCase("+1")){
                        preLogin.mobile = twoFactorAuthentication.mobile;
                    }else {
                        preLogin.email = twoFactorAuthentication.email;
                    }
                    preLogin.countryCode = twoFactorAuthentication.countryCode;
                    userViewModel.resendOTP(OTPVerificationActivity.this, preLogin, twoFactorAuthentication, commonViewModel);
                }

            }
        });

        binding.buttonUsePassword.setOnClickListener(v -> {
            Utils.avoidDoubleClick(v);
            // Password sign-in receives the current pre-login request and an empty two-factor
            // request, and this screen closes.
            startActivity(new Intent(getBaseContext(), LoginActivity.class)
                    .putExtra("preLogin", new Gson().toJson(preLogin))
                    .putExtra("twoFactorAuthentication", new Gson().toJson(new UserRquest.TwoFactorAuthentication())));
            finish();
        });

        binding.buttonSubmit.setOnClickListener(v -> {
            Utils.avoidDoubleClick(v);
            // Input shorter than six characters is rejected before any call; longer input is not
            // blocked here.
            if (binding.editTextOTP.getText().toString().length() == 0){
                Alert.snackbarOk(v, getString(R.string.enter_otp));
            }
            else if (binding.editTextOTP.getText().toString().length() < 6){
                Alert.snackbarOk(v, getString(R.string.invalid_otp));
            }
            else if (twoFactorAuthentication.uuid.length() == 0){

                // Status Success sends the code to otpVerification with false; otherwise the typed
                // code is compared, ignoring case, with the otp already held, e.g. held 123456 and
                // typed 123456 opens registration with the request.
                if (preLogin.status.equalsIgnoreCase("Success")){
                    preLogin.otp = binding.editTextOTP.getText().toString();
                    userViewModel.otpVerification(OTPVerificationActivity.this, preLogin, false, commonViewModel, true);
                }
                else if (!preLogin.otp.equalsIgnoreCase(binding.editTextOTP.getText().toString())){
                    Alert.snackbarOk(v, getString(R.string.invalid_otp));
                }else {
                    startActivity(new Intent(getBaseContext(), RegisterActivity.class)
                            .putExtra("preLogin", new Gson().toJson(preLogin)));
                    finish();
                }

            }else {

                if (User.session()){
                    twoFactorAuthentication.otp = binding.editTextOTP.getText().toString();
                    userViewModel.twoFactorAuthentication(OTPVerificationActivity.this, twoFactorAuthentication, false, commonViewModel, userViewModel);
                }else {
                    // Unlike resend, all three contact fields are copied, and otpVerification gets
                    // true for this path.
                    preLogin.email = twoFactorAuthentication.email;
                    preLogin.mobile = twoFactorAuthentication.mobile;
                    preLogin.countryCode = twoFactorAuthentication.countryCode;
                    preLogin.otp = binding.editTextOTP.getText().toString();
                    userViewModel.otpVerification(OTPVerificationActivity.this, preLogin, true, commonViewModel, true);
                }

            }
        });

        // A matching class name finishes this screen; the value is reset to an empty string first
        // so it will not close again, and the catch absorbs a null value.
        commonViewModel.getCloseActivityClassName().observe(this, value -> {
            try {
                if (value.equalsIgnoreCase(OTPVerificationActivity.class.getName())){
                    commonViewModel.setCloseActivityClassName("");
                    finish();
                }
            }catch (Exception ignored) {}
        });

        lapesStartNow();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // After shutdown, a tick already queued fails on its own schedule call before posting,
        // ending the chain while paused.
        if (workerSecond != null){
            workerSecond.shutdown();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Restarting resets the deadline to a full 30 seconds rather than resuming the time left.
        if (workerSecond == null){
            lapesStartNow();
        }else
            if (workerSecond.isShutdown()){
            lapesStartNow();
        }

        if (preLogin == null) finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Resets the deadline, shows the countdown text in place of the resend controls, draws the
     * first value at once, then starts a new one-second tick on a fresh scheduler.
     */
    private void lapesStartNow(){
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.SECOND, 30);
            lastTime = calendar.getTime();

            binding.textViewResendOTP.setVisibility(View.VISIBLE);
            binding.constraintLayoutResendOTP.setVisibility(View.GONE);

            timeLapes();

            final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
            workerSecond = executor;

            // The tick schedules its next run before posting, and view updates go through
            // runOnUiThread because the scheduler runs on its own thread.
            Runnable countdownTick = new Runnable() {
                public void run() {
                    executor.schedule(this, 1000, TimeUnit.MILLISECONDS);
                    runOnUiThread(OTPVerificationActivity.this::timeLapes);
                }
            };
            executor.schedule(countdownTick , 1000, TimeUnit.MILLISECONDS);
        }catch (Exception ignored) {}
    }

    /**
     * Called once directly and then on every tick; it reads the deadline but never moves it.
     */
    private void timeLapes(){
        try {
            Date oldDate = lastTime;
            Date currentDate = Calendar.getInstance().getTime();

            long diff = oldDate.getTime() - currentDate.getTime();

            // Whole seconds truncate toward zero: 29,400 ms shows 29 secs, 1,500 ms shows 1 sec,
            // -999 to 999 ms gives 0 and hides the countdown, -1,000 to -1,999 ms gives -1 and
            // reveals the resend controls, and anything later shuts the scheduler down.
            long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);

            if (seconds > 1){
                binding.textViewResendOTP.setText(String.format(getString(R.string.resend_otp_in_s), seconds + " " + getString(R.string.secs)));
            }
            else if (seconds > 0){
                binding.textViewResendOTP.setText(String.format(getString(R.string.resend_otp_in_s), seconds + " " + getString(R.string.sec)));
            }
            else if (seconds == 0){
                binding.textViewResendOTP.setVisibility(View.GONE);
            }
            else if (seconds == -1){
                binding.constraintLayoutResendOTP.setVisibility(View.VISIBLE);
                Utils.switchKeyBoard(this, binding.editTextOTP);
            }
            else {
                if (workerSecond != null){
                    workerSecond.shutdown();
                }
            }
        }catch (Exception ignored) {}
    }

}
