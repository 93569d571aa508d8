/*
 * Entry screen for station search. It offers a text field with live autocomplete, a search button
 * that opens SearchResultActivity, and a list of recent stations. Suggestions come from
 * CommonViewModel's total-station list. Typing filters AutoFillAdapter and shows the suggestion
 * list only while the field is non-empty. Picking a suggestion fills the field and calls
 * SearchViewModel.stationIdFromReferNo directly instead of opening the results screen. Suggestion
 * data and history both arrive through observers. commonViewModel.getStationHistory(this) is
 * called last, after the history observer is in place.
 */
package com.callanor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.callanor.adapter.AutoFillAdapter;
import com.callanor.adapter.StationHistoryAdapter;
import com.callanor.databinding.ActivitySearchStationBinding;
import com.callanor.model.StationHistory;
import com.callanor.utils.Alert;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.SearchViewModel;

import java.util.ArrayList;
import java.util.List;

public class SearchStationActivity extends AppCompatActivity {

    private CommonViewModel commonViewModel;
    private SearchViewModel searchViewModel;
    private ActivitySearchStationBinding binding;
    private AutoFillAdapter autoFillAdapter;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        commonViewModel = new ViewModelProvider(SearchStationActivity.this).get(CommonViewModel.class);
        searchViewModel = new ViewModelProvider(SearchStationActivity.this).get(SearchViewModel.class);

        binding = ActivitySearchStationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.recyclerViewRecent.setLayoutManager(new LinearLayoutManager(SearchStationActivity.this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerViewRecent.hasFixedSize();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(SearchStationActivity.this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.hasFixedSize();
        // The adapter starts with whatever getTotalStations holds now, possibly null; the observer
        // below swaps in each non-null list through setData.
        autoFillAdapter = new AutoFillAdapter(SearchStationActivity.this, commonViewModel.getTotalStations().getValue(), new AutoFillAdapter.FilterAdapterListener() {
            @Override
            public void onFilterSelected(String item) {
                // setText fires the TextWatcher, which shows the suggestion list and filters
                // again; hiding the list on the next lines must follow it, or the list would
                // reappear.
                binding.editTextQuery.setText(item);
                Utils.hideKeyBoard(SearchStationActivity.this);
                binding.recyclerView.setVisibility(View.GONE);
                searchViewModel.stationIdFromReferNo(SearchStationActivity.this, item, true, true, commonViewModel);
            }
        });
        binding.recyclerView.setAdapter(autoFillAdapter);
        binding.recyclerView.setVisibility(View.GONE);

        binding.editTextQuery.requestFocus();

        binding.editTextQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field hides the suggestions, but the filter still runs on the empty
                // text so the adapter keeps matching the field.
                if (s.length() == 0) {
                    binding.recyclerView.setVisibility(View.GONE);
                } else {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }

                // Filtering works on the adapter's current data, so suggestions typed before the
                // station list arrives match against the initial value.
                autoFillAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                onBackPressed();
            }
        });

        binding.imageButtonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                Utils.hideKeyBoard(SearchStationActivity.this);
                // The trimmed text is written back, which also fires the TextWatcher; for example
                // "  A12 " becomes "A12", while input made only of spaces becomes empty and shows
                // the snackbar.
                binding.editTextQuery.setText(Utils.leftRightTrim(binding.editTextQuery.getText().toString()));
                if (binding.editTextQuery.getText().length() > 0) {
                    // The extra key "query" is the one SearchResultActivity reads in its onCreate.
                    startActivity(new Intent(getBaseContext(), SearchResultActivity.class).putExtra("query", binding.editTextQuery.getText().toString()));
                } else {
                    Alert.snackbarOk(v, getString(R.string.enter_station_id_name_or_place));
                }
            }
        });

        commonViewModel.getTotalStations().observe(SearchStationActivity.this, new Observer<ArrayList<String>>() {
            @Override
            public void onChanged(ArrayList<String> strings) {
                // A null list is skipped and the previous suggestions stay.
                if (strings != null) {
                    autoFillAdapter.setData(strings);
                    autoFillAdapter.notifyDataSetChanged();
                }
            }
        });

        // Recent
        binding.constraintLayoutRecent.setVisibility(View.GONE);
        // The recent section stays hidden until a non-empty history arrives; an empty list hides
        // it again.
        commonViewModel.getStationHistory().observe(SearchStationActivity.this, new Observer<List<StationHistory>>() {
            @Override
            public void onChanged(List<StationHistory> stationHistoryList) {
                if (stationHistoryList != null) {
                    try {
                        // Each emission gets a new adapter, built with both view models so its
                        // rows can act on them.
                        binding.recyclerViewRecent.setAdapter(new StationHistoryAdapter(SearchStationActivity.this, stationHistoryList, searchViewModel, commonViewModel));
                        if (stationHistoryList.size() > 0) {
                            binding.constraintLayoutRecent.setVisibility(View.VISIBLE);
                        } else {
                            binding.constraintLayoutRecent.setVisibility(View.GONE);
                        }
                    } catch (Exception ex) {
                    }
                }
            }
        });

        commonViewModel.getStationHistory(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
