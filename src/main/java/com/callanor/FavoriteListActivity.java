/*
 * Shows the user's favourite charging stations in a list, asks before removing one, and reloads
 * the list after a change. Location comes from GPSTracker when it can get one, otherwise (0,0) is
 * used. FavouriteViewModel carries the state as LiveData: a progress flag, the station list, an
 * error identifier, a selected position and a favourite toggle. Each observer acts on one of them
 * and resets the trigger values afterwards so they fire once. The list is requested in onCreate
 * after the observers are registered, and again on every resume while the session is active.
 */
package com.callanor;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.callanor.adapter.StationAdapter;
import com.callanor.databinding.ActivityFavoriteListBinding;
import com.callanor.databinding.LayoutAlertYesNoBinding;
import com.callanor.model.ErrorIdentifier;
import com.callanor.model.Favourite;
import com.callanor.model.SiteToStation;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.Connectivity;
import com.callanor.utils.GPSTracker;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.FavouriteViewModel;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class FavoriteListActivity extends AppCompatActivity {

    private CommonViewModel commonViewModel;
    private FavouriteViewModel favouriteViewModel;
    private ActivityFavoriteListBinding binding;
    /**
     * Defaults to (0,0) so the retry button and onResume always have a non-null position to send.
     */
    private LatLng latLng;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        favouriteViewModel = new ViewModelProvider(this).get(FavouriteViewModel.class);

        binding = ActivityFavoriteListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        latLng = new LatLng(0, 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.hasFixedSize();

        binding.imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                onBackPressed();
            }
        });

        // Retry repeats the same list request with the position fixed when the screen was created.
        binding.layout_2.buttonErrorRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                favouriteViewModel.favouriteList(FavoriteListActivity.this, latLng, commonViewModel);
            }
        });

        // The list stays hidden until a station list arrives while progress is false.
        binding.recyclerView.setVisibility(View.GONE);
        favouriteViewModel.setProgress(false);
        // Every progress change, true or false, hides the list and the error panel; only the
        // station list observer makes the list visible again.
        favouriteViewModel.getProgress().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isProgress) {
                try {
                    if (isProgress) {
                        binding.layout_2.progress.setVisibility(View.VISIBLE);
                    } else {
                        binding.layout_2.progress.setVisibility(View.GONE);
                    }
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.layout_2.constraintLayoutError.setVisibility(View.GONE);
                } catch (Exception exception) {
                }
            }
        });

        // Ignores lists delivered while loading, and a null progress value throws and is
        // swallowed. An empty list sets an adapter, leaves the list hidden and, only when online,
        // raises an ErrorIdentifier(true); offline, nothing further happens here.
        favouriteViewModel.getStationList().observe(this, new Observer<ArrayList<SiteToStation.Station>>() {
            @Override
            public void onChanged(ArrayList<SiteToStation.Station> stations) {
                try {
                    if (!favouriteViewModel.getProgress().getValue()) {
                        if (stations != null) {
                            binding.recyclerView.setAdapter(new StationAdapter(FavoriteListActivity.this, stations, R.layout.layout_item_station_favourite, favouriteViewModel));
                            if (stations.size() > 0) {
                                binding.recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                if (Connectivity.isOnline(FavoriteListActivity.this)) {
                                    favouriteViewModel.setErrorIdentifier(new ErrorIdentifier(true));
                                }
                            }
                        }
                    }
                } catch (Exception exception) {
                }
            }
        });

        // Any of the four failure flags hands the views to Utils.errorHandler; the identifier is
        // then reset so the same error is not handled twice.
        favouriteViewModel.getErrorIdentifier().observe(this, new Observer<ErrorIdentifier>() {
            @Override
            public void onChanged(ErrorIdentifier errorIdentifier) {
                try {
                    if (errorIdentifier.isNetworkFailed() || errorIdentifier.isServerFailed() || errorIdentifier.isConnectionTimeout() || errorIdentifier.isRecordNotFound()) {
                        Utils.errorHandler(FavoriteListActivity.this, errorIdentifier, binding.recyclerView, binding.layout_2.progress, binding.layout_2.constraintLayoutError, binding.layout_2.imageViewError, binding.layout_2.textViewError, binding.layout_2.buttonErrorRetry);
                        favouriteViewModel.setErrorIdentifier(new ErrorIdentifier());
                    }
                } catch (Exception e) {
                }
            }
        });

        // A position of -1 means nothing selected; any position of 0 or more opens the remove
        // dialog and is reset to -1 straight away.
        favouriteViewModel.getSelectedPosition().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                try {
                    if (position > -1) {
                        alertRemove(FavoriteListActivity.this, position);
                        favouriteViewModel.setSelectedPosition(-1);
                    }
                } catch (Exception e) {
                }
            }
        });

        // Reloads the list only for a positive station ID with the favourite flag set, then resets
        // the value to a blank Favourite.
        favouriteViewModel.getFavourite().observe(this, new Observer<Favourite>() {
            @Override
            public void onChanged(Favourite favourite) {
                try {
                    if (favourite.getStationId() > 0 && favourite.favourite) {
                        favouriteViewModel.favouriteList(FavoriteListActivity.this, latLng, commonViewModel);
                        favouriteViewModel.setFavourite(new Favourite());
                    }
                } catch (Exception e) {
                }
            }
        });

        // Same one-shot close request as other screens: matching names clear it to "" and finish.
        commonViewModel.getCloseActivityClassName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String className) {
                try {
                    if (className.equalsIgnoreCase(FavoriteListActivity.class.getName())) {
                        commonViewModel.setCloseActivityClassName("");
                        finish();
                    }
                } catch (Exception ignored) {
                }
            }
        });

        // Location is read once here; later reloads keep using this position even if the device
        // moves.
        GPSTracker gpsTracker = new GPSTracker(FavoriteListActivity.this);
        if (gpsTracker.canGetLocation) {
            latLng = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
        }
        favouriteViewModel.favouriteList(this, latLng, commonViewModel);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * onCreate and onResume both request the list, so a fresh start issues two requests.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!User.session()) {
            finish();
        } else favouriteViewModel.favouriteList(this, latLng, commonViewModel);
    }

    /**
     * Confirms removal of the station at the given position. The station ID is read from the
     * current station list only when Remove is tapped, so the position indexes whatever list is
     * held then. Only the positive button is wired here, and any exception while building the
     * dialog means no dialog is shown.
     */
    private void alertRemove(Context context, int position) {
        try {
            Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
            LayoutAlertYesNoBinding binding = Alert.layoutBinding(dialog, context.getString(R.string.do_you_want_to_remove_station_from_favorites), context.getString(R.string.remove), context.getString(R.string.cancel));
            binding.imageView.setImageResource(R.drawable.img_warning);
            binding.buttonPostiive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.avoidDoubleClick(view);
                    dialog.cancel();
                    favouriteViewModel.favourite(FavoriteListActivity.this, favouriteViewModel.getStationList().getValue().get(position).getStationId(), commonViewModel);
                }
            });

            dialog.show();
        } catch (Exception ignored) {
        }
    }
}
