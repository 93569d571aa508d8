/*
 * Hosts the card list: a view pager fed by RFIDPagerAdapter, with a tab layout whose titles are
 * chosen by page position. The activity's CommonViewModel is handed to the adapter. The add and
 * order buttons start their activities without waiting for a result, so new data reaches the list
 * only through the tabs reloading when they resume.
 */
package com.callanor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.callanor.adapter.RFIDPagerAdapter;
import com.callanor.databinding.ActivityRfidListBinding;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * The user's RFID cards in four tabs (activated, not activated, deactivated, requests), with
 * buttons to add a card and to order new cards. Each tab reloads its cards when it resumes.
 */
public class RFIDListActivity extends AppCompatActivity {

    private ActivityRfidListBinding binding;
    private CommonViewModel commonViewModel;

    @Override
    protected void attachBaseContext(Context newBase) {
        // As in the other screens, the base context is passed through LocaleHelper.onAttach first.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shared with every page through the adapter's constructor.
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);

        binding = ActivityRfidListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.imageButtonBack.setOnClickListener(v -> {
            Utils.avoidDoubleClick(v);
            onBackPressed();
        });

        binding.imageButtonAdd.setOnClickListener(v -> {
            Utils.avoidDoubleClick(v);
            startActivity(new Intent(getBaseContext(), RFIDAddCardActivity.class));
        });

        binding.buttonOrderRFID.setOnClickListener(v -> {
            Utils.avoidDoubleClick(v);
            startActivity(new Intent(getBaseContext(), RFIDOrderActivity.class));
        });

        // The adapter must be set before the mediator is attached, because attach reads the
        // adapter to build the tabs.
        binding.viewPager.setAdapter(new RFIDPagerAdapter(this, commonViewModel));

        // The tab titles must match the page order of RFIDPagerAdapter.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            // Positions past 3 get no title, so a fifth page would show an empty tab.
            if (position == 0) {
                tab.setText(getString(R.string.activated));
            } else if (position == 1) {
                tab.setText(getString(R.string.not_activated));
            } else if (position == 2) {
                tab.setText(getString(R.string.deactivated));
            } else if (position == 3) {
                tab.setText(getString(R.string.requests));
            }
        }).attach();
    }
}
