/*
 * Collects the password for a sign-in whose identity arrives from the previous screen as JSON
 * extras "preLogin" and "twoFactorAuthentication", which Gson reads into UserRquest objects, and
 * submits it through UserViewModel. A non-empty uuid on the two-factor object marks the
 * second-factor step: the OTP button is hidden, and the submission is either a second-factor login
 * when User.session() is false or a twoFactorAuthentication call when it is true. Without a uuid,
 * it is a first-factor login, with options to switch to OTPVerificationActivity or to request a
 * password reset through a yes/no dialog. The screen finishes when CommonViewModel's
 * close-activity name equals this class's name.
 */
package com.callanor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.callanor.api.UserRquest;
import com.callanor.databinding.ActivityLoginBinding;
import com.callanor.databinding.LayoutAlertYesNoBinding;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.UserViewModel;
import com.google.gson.Gson;

public class LoginActivity extends AppCompatActivity {

    private ActivityLoginBinding binding;
    private UserViewModel userViewModel;
    private CommonViewModel commonViewModel;
    /**
     * Filled from extras in onCreate; on any parsing failure it falls back to a new default
     * instance.
     */
    private UserRquest.PreLogin preLogin;
    /**
     * A non-empty uuid here switches the whole screen into the second-factor flow.
     */
    private UserRquest.TwoFactorAuthentication twoFactorAuthentication;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        try {
            preLogin = new Gson().fromJson(getIntent().getExtras().getString("preLogin"), UserRquest.PreLogin.class);
        } catch (Exception e) {
            preLogin = new UserRquest.PreLogin();
        }

        try {
            twoFactorAuthentication = new Gson().fromJson(getIntent().getExtras().getString("twoFactorAuthentication"), UserRquest.TwoFactorAuthentication.class);
        } catch (Exception e) {
            twoFactorAuthentication = new UserRquest.TwoFactorAuthentication();
        }

        // With neither email, mobile nor a two-factor uuid there is nothing to sign in with, so
        // the screen backs out.
        if (preLogin.email.length() == 0 && preLogin.mobile.length() == 0 && twoFactorAuthentication.uuid.length() == 0) {
            onBackPressed();
        }

        // In the second-factor step only the password can be submitted, so the OTP option is
        // removed.
        if (twoFactorAuthentication.uuid.length() > 0) {
            binding.buttonUseOTP.setVisibility(View.GONE);
            binding.buttonLogin.setText(getString(R.string.submit));
        }

        binding.editTextPassword.requestFocus();

        binding.imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                onBackPressed();
            }
        });

        binding.buttonForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                Utils.hideKeyBoard(LoginActivity.this);
                alertResetPassword(LoginActivity.this);
            }
        });

        binding.buttonUseOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                Utils.hideKeyBoard(LoginActivity.this);
                // Switching to OTP hands over preLogin with a fresh, empty two-factor object, and
                // this screen finishes.
                startActivity(new Intent(getBaseContext(), OTPVerificationActivity.class).putExtra("preLogin", new Gson().toJson(preLogin)).putExtra("twoFactorAuthentication", new Gson().toJson(new UserRquest.TwoFactorAuthentication())));
                finish();
            }
        });

        binding.buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                Utils.hideKeyBoard(LoginActivity.this);
                // Rejects an empty password first, then anything shorter than six characters; for
                // example, "abc12" gets the too-short message.
                if (binding.editTextPassword.getText().toString().length() == 0) {
                    Alert.snackbarOk(v, getString(R.string.enter_password));
                } else if (binding.editTextPassword.getText().toString().length() < 6) {
                    Alert.snackbarOk(v, getString(R.string.password_is_too_short));
                } else {
                    // Without a session, the identity is copied from the two-factor object into
                    // preLogin and sent as a second-factor login (firstFactor false).
                    if (twoFactorAuthentication.uuid.length() > 0) {
                        if (!User.session()) {
                            preLogin.email = twoFactorAuthentication.email;
                            preLogin.mobile = twoFactorAuthentication.mobile;
                            preLogin.countryCode = twoFactorAuthentication.countryCode;
                            preLogin.password = binding.editTextPassword.getText().toString();
                            preLogin.firstFactor = false;
                            userViewModel.login(LoginActivity.this, preLogin, true, commonViewModel, true);
                        } else {
                            // With a session, only the password is attached to the existing
                            // two-factor object.
                            twoFactorAuthentication.password = binding.editTextPassword.getText().toString();
                            userViewModel.twoFactorAuthentication(LoginActivity.this, twoFactorAuthentication, false, commonViewModel, userViewModel);
                        }
                    } else {
                        // A plain first-factor login uses the identity already in preLogin.
                        preLogin.password = binding.editTextPassword.getText().toString();
                        preLogin.firstFactor = true;
                        userViewModel.login(LoginActivity.this, preLogin, false, commonViewModel, true);
                    }
                }
            }
        });

        commonViewModel.getCloseActivityClassName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String className) {
                try {
                    // The try/catch covers a null class name; the value is cleared to "" before
                    // finishing so the same name is not acted on again.
                    if (className.equalsIgnoreCase(LoginActivity.class.getName())) {
                        commonViewModel.setCloseActivityClassName("");
                        finish();
                    }
                } catch (Exception e) {
                }
            }
        });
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

    /**
     * Shows a yes/no dialog; only the positive button gets a listener here, and it cancels the
     * dialog before requesting the reset.
     */
    private void alertResetPassword(Context context) {
        try {

            Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
            LayoutAlertYesNoBinding binding = Alert.layoutBinding(dialog, context.getString(R.string.do_you_want_to_reset_password), context.getString(R.string.yes), context.getString(R.string.no));
            binding.imageView.setImageResource(R.drawable.img_warning);

            binding.buttonPostiive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.avoidDoubleClick(v);
                    dialog.cancel();
                    // In the second-factor flow the reset targets the two-factor object's email
                    // instead of whatever preLogin held.
                    if (twoFactorAuthentication.uuid.length() > 0) {
                        preLogin.email = twoFactorAuthentication.email;
                    }
                    userViewModel.resetPassword(context, preLogin, commonViewModel);
                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }
}
