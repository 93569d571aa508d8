/*
 * Shows a blocking alert that the user has been logged out, with wording chosen by the "type"
 * extra, and runs userViewModel.logout when OK is pressed. The stored user session is cleared in
 * onDestroy however the screen ends, whether by OK, back or a close request. It also finishes when
 * commonViewModel posts this class's name.
 */
package com.callanor;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.callanor.databinding.ActivityAutoLogoutBinding;
import com.callanor.databinding.LayoutAlertDoneBinding;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Notifications;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.UserViewModel;

public class AutoLogoutActivity extends AppCompatActivity {

    private ActivityAutoLogoutBinding binding;
    private CommonViewModel commonViewModel;
    private UserViewModel userViewModel;
    private String type, message;

    /**
     * Defaults to the account-updated type so a launch without extras still shows the
     * account-update message.
     */
    public AutoLogoutActivity() {
        type = Notifications.USER_ACCOUNT_UPDATED;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        binding = ActivityAutoLogoutBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        try {
            // The default is kept when the key is absent; a null extras bundle throws into the
            // ignored catch with the same result.
            type = getIntent().getExtras().getString("type", type);
        } catch (Exception e) {
        }

        commonViewModel.getCloseActivityClassName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String className) {
                try {
                    if (className.equalsIgnoreCase(AutoLogoutActivity.class.getName())) {
                        commonViewModel.setCloseActivityClassName("");
                        finish();
                    }
                } catch (Exception e) {
                }

            }
        });

        alertForceToLogout(this);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Clearing here runs even when the user leaves with back and never presses OK.
            User.clear(this);
        } catch (Exception e) {
        }

    }

    private void alertForceToLogout(Context context) {

        message = getString(R.string.auto_logout_alert_for_account_update);
        // A deleted account and a forced logout get their own text; any other type keeps the
        // account-update text.
        if (type.equalsIgnoreCase(Notifications.USER_ACCOUNT_DELETED)) {
            message = getString(R.string.auto_logout_alert_for_account_deleted);
        } else if (type.equalsIgnoreCase(Notifications.FORCE_TO_LOGOUT)) {
            message = getString(R.string.session_expired);
        }

        try {
            Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
            LayoutAlertDoneBinding layoutAlertDoneBinding = Alert.layoutBinding(dialog, message, context.getString(R.string.ok));
            layoutAlertDoneBinding.imageView.setVisibility(View.VISIBLE);
            layoutAlertDoneBinding.imageView.setImageResource(R.drawable.img_failed);

            layoutAlertDoneBinding.buttonDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.avoidDoubleClick(view);
                    // The dialog is dismissed before logout starts; any failure building or
                    // showing it is swallowed, leaving the screen without an alert.
                    dialog.cancel();
                    userViewModel.logout(AutoLogoutActivity.this, commonViewModel);
                }
            });
            dialog.show();
        } catch (Exception e) {
        }

    }


}
