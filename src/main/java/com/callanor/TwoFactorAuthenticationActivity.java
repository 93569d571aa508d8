/*
 * Lets the user turn two-factor authentication on or off with a switch. A request object is built
 * once from stored pre-login data and then changed by both toggle directions. Turning on with an
 * empty otp sends the request through the user view model; with an otp it opens LoginActivity
 * carrying the request as JSON. Turning off asks for confirmation first. The canChange flag is
 * cleared after each handled toggle and set again in onResume or when the dialog closes, and the
 * screen also closes on a matching close-class name or local broadcast.
 */
package com.callanor;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.callanor.api.UserRquest;
import com.callanor.databinding.ActivityTwoFactorAuthenticationBinding;
import com.callanor.databinding.LayoutAlertCancelReservationBinding;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.DataProcessor;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.UserViewModel;
import com.google.gson.Gson;

public class TwoFactorAuthenticationActivity extends AppCompatActivity {

    private ActivityTwoFactorAuthenticationBinding binding;

    private CommonViewModel commonViewModel;
    private UserViewModel userViewModel;
    private UserRquest.TwoFactorAuthentication twoFactorAuthentication;
    private DataProcessor dataProcessor;
    /**
     * Starts false, so the setChecked call in the first onResume is ignored by the switch listener
     * before the flag is set.
     */
    private Boolean canChange=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        binding = ActivityTwoFactorAuthenticationBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        dataProcessor = new DataProcessor(this);

        // The request is seeded from DataProcessor's pre-login data and reused for every toggle,
        // with only its twoFactorAuthentication field changed here.
        twoFactorAuthentication = new UserRquest.TwoFactorAuthentication(dataProcessor.getPreLogin());

        binding.imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                onBackPressed();
            }
        });

        binding.switchTwoFatorAuthentication.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(canChange) {

                    if (isChecked) {
                        twoFactorAuthentication.twoFactorAuthentication=true;
                        // An empty otp sends the request straight away; a non-empty one hands
                        // LoginActivity an empty PreLogin and this request, both as Gson JSON
                        // extras.
                        if (twoFactorAuthentication.otp.length()==0) {
                            userViewModel.twoFactorAuthentication(TwoFactorAuthenticationActivity.this, twoFactorAuthentication, false, commonViewModel, userViewModel);
                        } else {
                            startActivity(new Intent(getBaseContext(), LoginActivity.class).putExtra("preLogin", new Gson().toJson(new UserRquest.PreLogin())).putExtra("twoFactorAuthentication", new Gson().toJson(twoFactorAuthentication)));
                        }
                    } else {
                        alertDisableTwoFactorAuthentication(TwoFactorAuthenticationActivity.this);
                    }

                    // After turning on, the flag stays false until the next onResume; after
                    // turning off, the dialog buttons set it again.
                    canChange=false;
                }

            }
        });

        commonViewModel.getCloseActivityClassName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                try{
                    if(value.equalsIgnoreCase(TwoFactorAuthenticationActivity.class.getName())){
                        commonViewModel.setCloseActivityClassName("");
                        finish();
                    }
                } catch (Exception exception){

                }
            }
        });

        // The filter's action is this class's name, so only broadcasts sent with that action reach
        // the receiver; it is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter(TwoFactorAuthenticationActivity.class.getName()));

    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(TwoFactorAuthenticationActivity.class.getName()))
                finish();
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
        if(!User.session()){
            finish();
        }else {

            // The switch mirrors the stored user setting on each resume, and canChange is set only
            // after this call.
            binding.switchTwoFatorAuthentication.setChecked(User.getTwoFactorAuthentication());
            canChange=true;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering is ignored so that destruction still completes.
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {}
    }

    /**
     * Builds the turn-off confirmation dialog from the layout returned by Alert.layoutBinding and
     * fills it with the two-factor texts; any exception while building it is ignored.
     */
    private void alertDisableTwoFactorAuthentication(Context context) {
        try {
            Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
            LayoutAlertCancelReservationBinding binding = Alert.layoutBinding(dialog, context.getString(R.string.turn_off_two_factor_authentication_info));
            binding.imageView.setImageResource(R.drawable.img_warning);
            binding.textViewTitle.setText(context.getString(R.string.turn_off_two_factor_authentication));
            binding.buttonPostiive.setText(context.getString(R.string.confirm));
            binding.buttonNegative.setText(context.getString(R.string.cancel));

            binding.buttonPostiive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.avoidDoubleClick(v);
                    dialog.cancel();
                    // The flag is set again before the request is sent, so the next switch change
                    // is handled.
                    canChange=true;
                    twoFactorAuthentication.twoFactorAuthentication=false;
                    userViewModel.twoFactorAuthentication(TwoFactorAuthenticationActivity.this, twoFactorAuthentication, false,commonViewModel ,userViewModel);

                }
            });

            binding.buttonNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.avoidDoubleClick(v);
                    dialog.cancel();
                    // The switch goes back to the stored setting while canChange is still false,
                    // so this setChecked is not treated as a toggle; the outer binding is named
                    // because the local binding hides it.
                    TwoFactorAuthenticationActivity.this.binding.switchTwoFatorAuthentication.setChecked(User.getTwoFactorAuthentication());
                    canChange=true;

                }
            });
            dialog.show();

        } catch (Exception exception) {
        }

    }
}
