/*
 * Hosts the account screen: a profile header, a two-tab pager, shortcut buttons and a
 * single-column menu, all wired in onCreate. Header fields come from the static User accessors
 * through setData. setData runs on every onResume and again whenever the user view model's change
 * flag turns true. onResume also starts a user fetch and an active-session check. Other code can
 * close the screen in three ways: a missing session at resume, the common view model naming this
 * class, or a local broadcast whose action is this class name.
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.callanor.adapter.AccountPagerAdapter;
import com.callanor.adapter.MenuAdapter;
import com.callanor.databinding.ActivityAccountBinding;
import com.callanor.model.Menu;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.ShowcaseView;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.ChargingSessionViewModel;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.PaymentViewModel;
import com.callanor.viewmodel.UserViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

public class AccountActivity extends AppCompatActivity {
    private ActivityAccountBinding binding;
    private UserViewModel userViewModel;
    private CommonViewModel commonViewModel;
    private AccountPagerAdapter accountPagerAdapter;
    private PaymentViewModel paymentViewModel;
    private ArrayList<Menu> menuList;
    private ChargingSessionViewModel chargingSessionViewModel;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All four view models are scoped to this activity. The user and common instances are also
        // handed to the menu adapter, the due-amount alert and getUser, so those callers share the
        // same LiveData as the observers below.
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        chargingSessionViewModel = new ViewModelProvider(this).get(ChargingSessionViewModel.class);
        binding = ActivityAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The order of entries is the row order in the single-column list. Entries built with a
        // null target class, such as live support, FAQ, share and logout, are passed to the
        // adapter that way.
        menuList = new ArrayList<>();
        menuList.add(new Menu(R.drawable.ic_charging_activity, getString(R.string.charging_activity), ChargingActivityActivity.class));
        menuList.add(new Menu(R.drawable.ic_promocode, getString(R.string.coupons_and_subscriptions), RewardWalletActivity.class));
        menuList.add(new Menu(R.drawable.ic_notifications, getString(R.string.notifications), NotificationSettingsActivity.class));
        menuList.add(new Menu(R.drawable.ic_chat, getString(R.string.live_support), null));
        menuList.add(new Menu(R.drawable.ic_contact_us, getString(R.string.contact_us), ContactUsActivity.class));
        menuList.add(new Menu(R.drawable.ic_faq, getString(R.string.faq), null));
        menuList.add(new Menu(R.drawable.ic_about_us, getString(R.string.about), AboutAppActivity.class));
        menuList.add(new Menu(R.drawable.ic_share, getString(R.string.share_app), null));
        menuList.add(new Menu(R.drawable.ic_settings, getString(R.string.settings), SettingsActivity.class));
        menuList.add(new Menu(R.drawable.ic_logout, getString(R.string.logout), null));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // This adapter variant also receives the common and user view models, unlike the plain
        // three-argument form used on the about screen.
        binding.recyclerView.setAdapter(new MenuAdapter(this, menuList, R.layout.layout_menu_item_1, commonViewModel, userViewModel));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setHasFixedSize(true);

        // Kept in a field so that setData can notify the pager whenever profile data is refreshed.
        accountPagerAdapter = new AccountPagerAdapter(this);
        binding.viewPager.setAdapter(accountPagerAdapter);
        binding.viewPager.endFakeDrag();
        // Only positions 0 and 1 receive labels, so any further page the adapter reports would
        // appear as an unlabeled tab.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                if (position == 0) {
                    tab.setText(getString(R.string.my_wallet));
                } else if (position == 1) {
                    tab.setText(getString(R.string.my_ev));
                }
            }
        }).attach();
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The backgrounds are chosen from the tab layout's selected position, not the tab
                // argument: 0 highlights the left drawable, and any other position highlights the
                // right one.
                if (binding.tabLayout.getSelectedTabPosition() == 0) {
                    Utils.setTabBackground(binding.tabLayout, R.drawable.tab_left_selected, R.drawable.tab_right_unselected);
                } else {
                    Utils.setTabBackground(binding.tabLayout, R.drawable.tab_left_unselected, R.drawable.tab_right_selected);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The starting backgrounds are set directly because the selection listener reacts only to
        // later changes, while the first tab starts out selected.
        Utils.setTabBackground(binding.tabLayout, R.drawable.tab_left_selected, R.drawable.tab_right_unselected);

        binding.imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.constraintLayoutProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), EditProfileActivity.class));
            }
        });
        binding.buttonFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), FavoriteListActivity.class));
            }
        });
        binding.buttonRFIDCards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), RFIDListActivity.class));
            }
        });
        binding.buttonReservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), ReservationListActivity.class));
            }
        });

        // setData runs only for true, and the flag is then reset to false so the retained value
        // does not trigger another redraw when the observer is re-attached. A null value fails on
        // unboxing, and the empty catch swallows that failure.
        userViewModel.getUserDataChanges().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                try {
                    if (aBoolean) {
                        setData();
                        userViewModel.setUserDataChanges(false);
                    }
                } catch (Exception e) {
                }
            }
        });

        // The name is compared case-insensitively with this class's full name. It is cleared to an
        // empty string before finishing, so the retained value is consumed once and is not
        // delivered again to close a recreated screen. A null name throws inside the try and is
        // ignored.
        commonViewModel.getCloseActivityClassName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String className) {
                try {
                    if (className.equalsIgnoreCase(AccountActivity.class.getName())) {
                        commonViewModel.setCloseActivityClassName("");
                        finish();
                    }
                } catch (Exception e) {
                }
            }
        });

        // The due-amount alert is checked only once per onCreate, against the cached balance, and
        // fires at or below the threshold. onResume does not repeat this check.
        if (User.getAccountBalance() <= AppKeyValue.CLEAR_MINIMUM_DUE_AMOUNT) {
            Alert.alertPayDueAmount(this, getString(R.string.pay_due_amount), paymentViewModel, userViewModel, commonViewModel);
        }

        ShowcaseView.target(this, binding.buttonRFIDCards, getString(R.string.rfid_cards), getString(R.string.rfid_cards_info), true);

        // The action is this class's full name. Field initializers run before onCreate, so
        // broadcastReceiver is already assigned here; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter(AccountActivity.class.getName()));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Without a session the screen closes at once, and no fetch is made. Otherwise, cached
        // values are shown first, and then the user and active charging session are requested
        // again.
        if (!User.session()) {
            finish();
        } else {
            setData();
            userViewModel.getUser(this, commonViewModel, userViewModel, false);
            chargingSessionViewModel.checkActiveSession(this, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // The try block means an unregister that throws during teardown is ignored instead of
            // crashing the destroy path.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
        }
    }

    private void setData() {
        binding.textViewProfileImage.setText(User.profileImage());
        binding.textViewProfileName.setText(Utils.fromHtml(User.fullName()));
        binding.textViewProfileEmail.setText(User.getEmail());
        binding.textViewProfileDigitalId.setText(User.getDigitalId());
        // An empty digital ID hides its line instead of leaving a blank row. getDigitalId must
        // return a non-null string, because length() is called on it directly.
        if (User.getDigitalId().length() == 0) {
            binding.textViewProfileDigitalId.setVisibility(View.GONE);
        } else {
            binding.textViewProfileDigitalId.setVisibility(View.VISIBLE);
        }
        // Signals the pager adapter that its data changed, so the tab pages are refreshed together
        // with the header fields.
        accountPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Finishes only when the incoming action equals this class's name, the same string used in the
     * filter at registration.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            if (intent.getAction().equals(AccountActivity.class.getName())) {
                finish();
            }
        }
    };
}
