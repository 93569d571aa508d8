/*
 * A screen that shows the back button and places TripMapFragment in the R.id.fragment container.
 * All map work happens in that fragment.
 */
package com.callanor;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.callanor.databinding.ActivityTripPlannerBinding;
import com.callanor.ui.TripMapFragment;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;

/**
 * Trip planner screen: an action bar over the trip map fragment.
 */
public class TripPlannerActivity extends AppCompatActivity {

    private ActivityTripPlannerBinding binding;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context goes through LocaleHelper.onAttach, as in the app's other activities.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTripPlannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.imageButtonBack.setOnClickListener(v -> {
            Utils.avoidDoubleClick(v);
            onBackPressed();
        });

        // After a recreation the fragment manager restores the map fragment by itself.
        if (savedInstanceState == null) {
            // replace swaps out whatever the container already holds, so only one map fragment is
            // ever added by this code.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment, new TripMapFragment())
                    .commit();
        }
    }
}
