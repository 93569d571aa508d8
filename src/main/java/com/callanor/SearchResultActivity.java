/*
 * Runs a station search for the text passed in the "query" extra and shows the matching stations
 * in a vertical list. Three SearchViewModel LiveData values drive the screen. Any progress change
 * toggles the spinner and hides both the list and the error panel. A station list is used only
 * when progress is false. An error identifier that has a failure flag set goes to
 * Utils.errorHandler, and the identifier is then reset. The search starts once, at the end of
 * onCreate, after every observer is attached, using the GPS position when GPSTracker can give one
 * and (0, 0) otherwise.
 */
package com.callanor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.callanor.adapter.StationAdapter;
import com.callanor.databinding.ActivitySearchResultBinding;
import com.callanor.model.ErrorIdentifier;
import com.callanor.model.SiteToStation;
import com.callanor.utils.Connectivity;
import com.callanor.utils.GPSTracker;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.SearchViewModel;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class SearchResultActivity extends AppCompatActivity {

    private ActivitySearchResultBinding binding;
    private CommonViewModel commonViewModel;
    private SearchViewModel searchViewModel;
    private String query;
    private LatLng latLng;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        commonViewModel = new ViewModelProvider(SearchResultActivity.this).get(CommonViewModel.class);
        searchViewModel = new ViewModelProvider(SearchResultActivity.this).get(SearchViewModel.class);

        binding = ActivitySearchResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            // When the intent has no extras, getExtras returns null, the next call throws, and the
            // catch backs out through onBackPressed.
            Bundle bundle = getIntent().getExtras();
            query = bundle.getString("query");
        } catch (Exception ex) {
            onBackPressed();
        }

        // (0, 0) is the position sent to the search when GPSTracker cannot supply a location.
        latLng = new LatLng(0, 0);

        binding.textViewActionBarTitle.setText(Utils.fromHtml(query));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(SearchResultActivity.this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.hasFixedSize();

        binding.imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                onBackPressed();
            }
        });

        // Seeds progress with false; the station observer unboxes getProgress().getValue(), and a
        // null there would throw into its empty catch.
        searchViewModel.setProgress(false);

        searchViewModel.getProgress().observe(SearchResultActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean progress) {
                try {
                    if (progress) {
                        binding.layout_2.progress.setVisibility(View.VISIBLE);
                    } else {
                        binding.layout_2.progress.setVisibility(View.GONE);
                    }

                    // Every progress change, true or false, hides both the list and the error
                    // panel; the station and error observers bring back whichever should show.
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.layout_2.constraintLayoutError.setVisibility(View.GONE);
                } catch (Exception ex) {
                }
            }
        });

        searchViewModel.getStationList().observe(SearchResultActivity.this, new Observer<ArrayList<SiteToStation.Station>>() {
            @Override
            public void onChanged(ArrayList<SiteToStation.Station> stationList) {
                try {
                    // A list that arrives while progress is still true is ignored.
                    if (!(boolean) searchViewModel.getProgress().getValue()) {
                        if (stationList != null) {
                            // The adapter is replaced even for an empty list, so stale rows from
                            // an earlier result disappear.
                            binding.recyclerView.setAdapter(new StationAdapter(SearchResultActivity.this, stationList, R.layout.layout_item_station));
                            if (stationList.size() > 0) {
                                binding.recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                // An empty result while online becomes an ErrorIdentifier built
                                // with true for the error observer below; offline, both panels
                                // simply stay hidden.
                                if (Connectivity.isOnline(SearchResultActivity.this)) {
                                    searchViewModel.setErrorIdentifier(new ErrorIdentifier(true));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

        searchViewModel.getErrorIdentifier().observe(SearchResultActivity.this, new Observer<ErrorIdentifier>() {
            @Override
            public void onChanged(ErrorIdentifier errorIdentifier) {
                try {
                    // Only these four flags reach errorHandler, which is given the list, spinner
                    // and error-panel views to switch between; an identifier with none of them set
                    // is ignored.
                    if (errorIdentifier.isNetworkFailed() || errorIdentifier.isServerFailed() || errorIdentifier.isConnectionTimeout() || errorIdentifier.isRecordNotFound()) {
                        Utils.errorHandler(SearchResultActivity.this, errorIdentifier, binding.recyclerView, binding.layout_2.progress,
                                binding.layout_2.constraintLayoutError, binding.layout_2.imageViewError,
                                binding.layout_2.textViewError, binding.layout_2.buttonErrorRetry);
                        // The identifier is replaced with a new default one so the same failure is
                        // not handled twice.
                        searchViewModel.setErrorIdentifier(new ErrorIdentifier());
                    }
                } catch (Exception ex) {
                }
            }
        });

        GPSTracker gpsTracker = new GPSTracker(SearchResultActivity.this);
        // canGetLocation is read once; a position that becomes available later is not used for
        // this search.
        if (gpsTracker.canGetLocation) {
            latLng = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
        }

        // The commonViewModel is passed along with the query and position.
        searchViewModel.searchStation(this, query, latLng, commonViewModel);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


}
