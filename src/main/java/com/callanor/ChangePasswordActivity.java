/*
 * Lets a signed-in user change their password. The submit handler checks the three fields in a
 * fixed order and shows a snackbar for the first failure. Only when every check passes does it
 * build a ChangePassword request and hand it to the user view model, together with the shared
 * common view model. The screen closes itself in three cases: the common view model publishes this
 * class's name, a local broadcast arrives with that name as its action, or onResume finds no
 * session. The receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.callanor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.callanor.api.UserRquest;
import com.callanor.databinding.ActivityChangePasswordBinding;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.UserViewModel;

public class ChangePasswordActivity extends AppCompatActivity {
    private CommonViewModel commonViewModel;
    private UserViewModel userViewModel;
    private ActivityChangePasswordBinding binding;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped through LocaleHelper before the activity uses it, so
        // resources such as the validation strings below are resolved from the returned context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view models are scoped to this activity. commonViewModel is passed into
        // changePassword and is also the source of the close signal observed further down.
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        binding = ActivityChangePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                onBackPressed();
            }
        });

        binding.buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                Utils.hideKeyBoard(ChangePasswordActivity.this);
                // Checks stop at the first failure. The current and new passwords are each tested
                // for being empty and then for being under 6 characters. Next come an empty
                // confirmation, a mismatch, and finally current equal to new. For example, current
                // "abc123" with new and confirm both "abc123" passes every earlier check and is
                // rejected only by the last branch.
                if (binding.editTextCurrentPassword.getText().length() == 0) {
                    Alert.snackbarOk(v, getString(R.string.enter_current_password));
                } else if (binding.editTextCurrentPassword.getText().length() < 6) {
                    Alert.snackbarOk(v, getString(R.string.current_password_is_too_short));
                } else if (binding.editTextNewPassword.getText().length() == 0) {
                    Alert.snackbarOk(v, getString(R.string.enter_new_password));
                } else if (binding.editTextNewPassword.getText().length() < 6) {
                    Alert.snackbarOk(v, getString(R.string.new_password_is_too_short));
                } else if (binding.editTextConfirmPassword.getText().length() == 0) {
                    Alert.snackbarOk(v, getString(R.string.enter_confrim_password));
                } else if (!binding.editTextConfirmPassword.getText().toString().equals(binding.editTextNewPassword.getText().toString())) {
                    Alert.snackbarOk(v, getString(R.string.passwords_do_not_match));
                } else if (binding.editTextCurrentPassword.getText().toString().equals(binding.editTextNewPassword.getText().toString())) {
                    Alert.snackbarOk(v, getString(R.string.current_new_password_should_not_be_same));
                } else {
                    UserRquest.ChangePassword dataObject = new UserRquest.ChangePassword();
                    dataObject.oldPassword = binding.editTextCurrentPassword.getText().toString();
                    dataObject.newPassword = binding.editTextNewPassword.getText().toString();
                    dataObject.confirmPassword = binding.editTextConfirmPassword.getText().toString();
                    // The confirmation is sent along with the new password even though they are
                    // already known to be equal.
                    userViewModel.changePassword(ChangePasswordActivity.this, dataObject, commonViewModel, userViewModel);
                }
            }
        });

        commonViewModel.getCloseActivityClassName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String activityName) {
                try {
                    // The name is matched case-insensitively against the fully qualified class
                    // name and cleared to an empty string before finishing. A null value would
                    // throw here, and the catch swallows it, leaving the screen open.
                    if (activityName.equalsIgnoreCase(ChangePasswordActivity.class.getName())) {
                        commonViewModel.setCloseActivityClassName("");
                        finish();
                    }
                } catch (Exception ignored) {
                }
            }
        });

        // The filter action is this class's name, so any local broadcast with that action closes
        // the screen.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                new IntentFilter(ChangePasswordActivity.class.getName()));
    }

    /**
     * This is a field initializer, so the receiver exists before onCreate registers it.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ChangePasswordActivity.class.getName())) {
                finish();
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the foreground, so the screen closes whenever
        // User.session() reports false.
        if (!User.session()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Pairs with the registration in onCreate; any exception from unregistering is
            // ignored.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        } catch (Exception ignored) {
        }
    }
}
