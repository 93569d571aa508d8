/*
 * Lists the user's reservations vertically, loading them through ReservationViewModel and reacting
 * to its LiveData. Each of three values has its own observer. A progress change hides both the
 * list and the error panel. A loaded list fills the adapter and shows it. A matching error
 * identifier hands the views to Utils.errorHandler. The adapter shares the station, OCPP and
 * common view models, and the list reloads when the OCPP view model reports a removed record. A
 * load is requested in onCreate and again on every onResume while a session exists.
 */
package com.callanor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callanor.adapter.ReservationAdapter;
import com.callanor.databinding.ActivityReservationListBinding;
import com.callanor.model.ErrorIdentifier;
import com.callanor.model.Reservation;
import com.callanor.model.User;
import com.callanor.utils.Connectivity;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.OCPPViewModel;
import com.callanor.viewmodel.ReservationViewModel;
import com.callanor.viewmodel.StationViewModel;

import java.util.ArrayList;

public class ReservationListActivity extends AppCompatActivity {

    private ReservationViewModel reservationViewModel;
    private ActivityReservationListBinding binding;
    private CommonViewModel commonViewModel;
    private StationViewModel stationViewModel;
    private OCPPViewModel ocppViewModel;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        stationViewModel = new ViewModelProvider(this).get(StationViewModel.class);
        ocppViewModel = new ViewModelProvider(this).get(OCPPViewModel.class);
        reservationViewModel = new ViewModelProvider(this).get(ReservationViewModel.class);

        binding = ActivityReservationListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Vertical and not reversed, so reservations appear top to bottom in list order.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL, false));
        binding.recyclerView.hasFixedSize();

        binding.imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                onBackPressed();
            }
        });

        binding.layout_2.buttonErrorRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                // Retry repeats the same load that onCreate and onResume request.
                reservationViewModel.reservationList(ReservationListActivity.this, commonViewModel);
            }
        });

        // The list starts hidden with progress false, so nothing shows until the first result or
        // error arrives.
        binding.recyclerView.setVisibility(View.GONE);
        reservationViewModel.setProgress(false);
        reservationViewModel.getProgress().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean progress) {
                try {
                    if (progress) {
                        binding.layout_2.progress.setVisibility(View.VISIBLE);
                    }
                    else {
                        binding.layout_2.progress.setVisibility(View.GONE);
                    }
                    // Every progress change, on or off, hides the list and the error panel; only
                    // the list observer makes the list visible again.
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.layout_2.constraintLayoutError.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }
        });

        //Observe reservationList value
        reservationViewModel.getReservationList().observe(this, new Observer<ArrayList<Reservation>>() {
            @Override
            public void onChanged(ArrayList<Reservation> reservationList) {
                try {
                    // A list delivered while progress is still true is ignored; progress was set
                    // before this observer was attached, so getValue is not null here.
                    if (!reservationViewModel.getProgress().getValue() && reservationList != null) {
                        binding.recyclerView.setAdapter(new ReservationAdapter(ReservationListActivity.this, reservationList, stationViewModel, ocppViewModel, commonViewModel));
                        if (reservationList.size() > 0) {
                            binding.recyclerView.setVisibility(View.VISIBLE);
                        }
                        else {
                            // An empty result raises an ErrorIdentifier built with true, but only
                            // when the device is online, leaving the error observer to decide what
                            // to show.
                            if (Connectivity.isOnline(ReservationListActivity.this)) {
                                reservationViewModel.setErrorIdentifier(new ErrorIdentifier(true));
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

        reservationViewModel.getErrorIdentifier().observe(this, new Observer<ErrorIdentifier>() {
            @Override
            public void onChanged(ErrorIdentifier errorIdentifier) {
                try {
                    // Only these four failure kinds are passed to Utils.errorHandler; afterwards
                    // the value is replaced with a fresh default ErrorIdentifier to consume it.
                    if (errorIdentifier.isNetworkFailed() || errorIdentifier.isServerFailed() || errorIdentifier.isConnectionTimeout() || errorIdentifier.isRecordNotFound()) {
                        Utils.errorHandler(ReservationListActivity.this, errorIdentifier, binding.recyclerView, binding.layout_2.progress, binding.layout_2.constraintLayoutError, binding.layout_2.imageViewError, binding.layout_2.textViewError, binding.layout_2.buttonErrorRetry);
                        reservationViewModel.setErrorIdentifier(new ErrorIdentifier());
                    }
                } catch (Exception e) {
                }
            }
        });

        // Reset before observing, so the observer starts from false rather than reloading
        // immediately.
        ocppViewModel.setRecordRemoved(false);
        ocppViewModel.getRecordRemoved().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isRemoved) {
                try {
                    if (isRemoved) {
                        // The flag is cleared first to consume the event, then the list reloads.
                        ocppViewModel.setRecordRemoved(false);
                        reservationViewModel.reservationList(ReservationListActivity.this, commonViewModel);
                    }
                } catch (Exception e) {
                }
            }
        });

        //Activity finish from any activity
        commonViewModel.getCloseActivityClassName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String className) {
                try {
                    // Clearing the name to "" consumes the close request so it does not finish a
                    // later instance; a null name throws into the catch.
                    if(className.equalsIgnoreCase(ReservationListActivity.class.getName())){
                        commonViewModel.setCloseActivityClassName("");
                        finish();
                    }
                } catch (Exception e) {
                }
            }
        });

        // Initial load; onResume follows onCreate and requests the list again.
        reservationViewModel.reservationList(this, commonViewModel);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes when User.session() reports no session; otherwise reloads, so coming back from
        // another screen shows current reservations.
        if (!User.session()) {
            finish();
        }
        else {
            reservationViewModel.reservationList(this, commonViewModel);
        }
    }
}
