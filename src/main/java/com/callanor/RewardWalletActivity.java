/*
 * Shows the signed-in user's reward balances and a one-column menu that leads to the promo code
 * and driver group screens. The balances are the wallet amount, free kW, free time and free
 * charging sessions, all read from static User getters. onResume finishes the screen when
 * User.session() is false. Otherwise it calls UserViewModel.accountBalance and at once paints the
 * values User currently holds. The userDataChanges observer repaints the same four views whenever
 * that flag turns true, then resets it. A second observer finishes the screen when
 * CommonViewModel's close-activity name matches this class.
 */
package com.callanor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.callanor.adapter.MenuAdapter;
import com.callanor.databinding.ActivityRewardWalletBinding;
import com.callanor.model.Menu;
import com.callanor.model.User;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.UserViewModel;

import java.util.ArrayList;

public class RewardWalletActivity extends AppCompatActivity {

    private CommonViewModel commonViewModel;
    private UserViewModel userViewModel;
    private ActivityRewardWalletBinding binding;

    private ArrayList<Menu> menuList;

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is replaced before any resource lookup, so every getString call in
        // onCreate goes through the context LocaleHelper returns.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both view models are scoped to this activity through ViewModelProvider, so they survive
        // configuration changes and are cleared when it finishes.
        commonViewModel = new ViewModelProvider(RewardWalletActivity.this).get(CommonViewModel.class);
        userViewModel = new ViewModelProvider(RewardWalletActivity.this).get(UserViewModel.class);

        binding = ActivityRewardWalletBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // List order is row order; each Menu pairs an icon, a title and an info string with the
        // activity class handed to MenuAdapter.
        menuList = new ArrayList<>();
        menuList.add(new Menu(R.drawable.ic_promocode_narrow, getString(R.string.promocode), getString(R.string.promocode_info), PromoCodeActivity.class));
        menuList.add(new Menu(R.drawable.ic_driver_group, getString(R.string.driver_group), getString(R.string.driver_group_info), DriverGroupActivity.class));
        // A span count of 1 turns the grid into a single-column list.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(RewardWalletActivity.this, 1));
        binding.recyclerView.setAdapter(new MenuAdapter(RewardWalletActivity.this, menuList, R.layout.layout_menu_item_2));
        binding.recyclerView.setNestedScrollingEnabled(false);

        // The free-time and free-session views are hidden, yet their text is still set in onResume
        // and in the observer below.
        binding.textViewFreeTimeLabel.setVisibility(View.GONE);
        binding.textViewFreeTime.setVisibility(View.GONE);

        binding.textViewFreeChargingSessionLabel.setVisibility(View.GONE);
        binding.textViewFreeChargingSession.setVisibility(View.GONE);

        binding.imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                RewardWalletActivity.this.onBackPressed();
            }
        });

        userViewModel.getUserDataChanges().observe(RewardWalletActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                try {
                    // A null Boolean fails to unbox and the empty catch swallows it, so null
                    // leaves the views unchanged.
                    if (aBoolean) {
                        binding.textViewWalletBalance.setText(Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(User.getRewardWalletBalance()));
                        binding.textViewFreekW.setText(String.format(getString(R.string.s_kw), Utils.kWFormat(User.getRewardKwBalance())));
                        binding.textViewFreeTime.setText(Utils.timeToHourMinute(RewardWalletActivity.this, User.getRewardTimeBalance()));
                        binding.textViewFreeChargingSession.setText(Utils.numberFormat(User.getRewardFreeSessionBalance()));

                        // Resetting to false means one true emission gives one repaint; the false
                        // value reaches this observer again but fails the if.
                        userViewModel.setUserDataChanges(false);
                    }
                } catch (Exception ex) {
                }
            }
        });

        commonViewModel.getCloseActivityClassName().observe(RewardWalletActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String className) {
                try {
                    // Example: a posted "com.callanor.RewardWalletActivity", in any letter case,
                    // matches; a null name throws inside equalsIgnoreCase and is swallowed.
                    if (className.equalsIgnoreCase(RewardWalletActivity.class.getName())) {
                        // The request is cleared before finishing so the same value cannot match
                        // again.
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
    protected void onResume() {
        super.onResume();
        // The session is checked on every resume, so returning here after a logout closes the
        // screen.
        if (!User.session()) {
            finish();
        } else {
            UserViewModel.accountBalance(RewardWalletActivity.this, userViewModel);

            // Cached values are shown without waiting for accountBalance; the userDataChanges
            // observer repaints once the flag turns true.
            binding.textViewWalletBalance.setText(Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(User.getRewardWalletBalance()));
            binding.textViewFreekW.setText(String.format(getString(R.string.s_kw), Utils.kWFormat(User.getRewardKwBalance())));
            binding.textViewFreeTime.setText(Utils.timeToHourMinute(RewardWalletActivity.this, User.getRewardTimeBalance()));
            binding.textViewFreeChargingSession.setText(Utils.numberFormat(User.getRewardFreeSessionBalance()));
        }
    }
}
