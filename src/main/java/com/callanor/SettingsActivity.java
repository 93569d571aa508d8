/*
 * Settings screen with a single-column menu for two-factor authentication and password change. It
 * also has a delete-account row that asks for confirmation before calling
 * UserViewModel.deleteUser. The screen can be closed from outside in two ways: a CommonViewModel
 * close-activity name equal to this class name, or a local broadcast whose action is that name.
 * The receiver is registered in onCreate and unregistered in onDestroy. onResume finishes the
 * screen when User.session() is false, and the delete row does the same.
 */
package com.callanor;

import android.app.Dialog;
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.callanor.adapter.MenuAdapter;
import com.callanor.databinding.ActivitySettingsBinding;
import com.callanor.databinding.LayoutAlertYesNoBinding;
import com.callanor.model.Menu;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.UserViewModel;

import java.util.ArrayList;

public class SettingsActivity extends AppCompatActivity {

    private CommonViewModel commonViewModel;
    private UserViewModel userViewModel;
    private ActivitySettingsBinding binding;
    private ArrayList<Menu> menuList;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userViewModel = new ViewModelProvider(SettingsActivity.this).get(UserViewModel.class);
        commonViewModel = new ViewModelProvider(SettingsActivity.this).get(CommonViewModel.class);

        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        menuList = new ArrayList<>();
        // These entries carry only a title and a target class, with no icon or info text, and are
        // drawn with layout_menu_item_5.
        menuList.add(new Menu(getString(R.string.two_factor_authentication), TwoFactorAuthenticationActivity.class));
        menuList.add(new Menu(getString(R.string.change_password), ChangePasswordActivity.class));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(SettingsActivity.this, 1));
        binding.recyclerView.setAdapter(new MenuAdapter(SettingsActivity.this, menuList, R.layout.layout_menu_item_5));
        binding.recyclerView.setNestedScrollingEnabled(false);
        // Fixed size lets RecyclerView skip relayout when item content changes, since the two-row
        // menu never changes.
        binding.recyclerView.setHasFixedSize(true);

        binding.imageButtonBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                onBackPressed();
            }
        });

        /********************
         * Delete Account
         *****************/
        binding.constraintLayoutDeleteAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                // The session is checked at click time, so a user already logged out gets the
                // screen closed instead of the dialog.
                if (User.session()) {
                    confrimDeleteAccount(SettingsActivity.this);
                } else {
                    finish();
                }
            }
        });


        /*******************
         * Close Activity
         *****************/
        commonViewModel.getCloseActivityClassName().observe(SettingsActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String className) {
                try {
                    // A matching name is first reset to "" and then the screen finishes; a null
                    // name throws and the empty catch swallows it.
                    if (className.equalsIgnoreCase(SettingsActivity.class.getName())) {
                        commonViewModel.setCloseActivityClassName("");
                        finish();
                    }
                } catch (Exception e) {
                }
            }
        });

        // The filter action is this class's full name, so any sender that broadcasts that action
        // through LocalBroadcastManager closes the screen.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter(SettingsActivity.class.getName()));
    }

    /**
     * Field initializers run before onCreate, so the receiver already exists when it is registered
     * there.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(SettingsActivity.class.getName())) {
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
        if (!User.session()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Failures while unregistering are swallowed so onDestroy always completes.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
        }
    }

    private void confrimDeleteAccount(Context context) {
        try {
            // Alert Dialog
            Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
            // Alert.layoutBinding builds the yes/no layout inside the dialog, using "delete" and
            // "cancel" as the button labels; only the positive button gets a listener here.
            LayoutAlertYesNoBinding binding = Alert.layoutBinding(dialog, context.getString(R.string.do_you_want_to_delete_account), context.getString(R.string.delete), context.getString(R.string.cancel));
            binding.imageView.setImageResource(R.drawable.img_warning);
            binding.buttonPostiive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.avoidDoubleClick(v);
                    // The dialog is cancelled before deleteUser runs, so it is gone whatever the
                    // deletion outcome.
                    dialog.cancel();
                    // Both view models go to deleteUser, which gets the context for its work.
                    userViewModel.deleteUser(context, commonViewModel, userViewModel);
                }
            });
            dialog.show();
        } catch (Exception ex) {
        }
    }
}
