/*
 * Shows a user's charging history for a chosen date range, as swipeable cost and kWh graphs above
 * a list of charging items. A period tab (7 days, 30 days or Custom) sets local start and end
 * dates, converts them to UTC day strings, and passes them to ChargingActivityViewModel to fetch.
 * The view model's LiveData then drive the screen: progress hides content, graph data rebuilds the
 * pager, the item list fills the RecyclerView or shows an empty layout, and error identifiers go
 * to Utils.errorHandler. The fields dateRangeSelection, tabPosition and isDatePickerShown are
 * shared between the tab listener and the MaterialDatePicker callbacks, so that cancelling the
 * picker restores the previous tab without a second fetch.
 */
package com.callanor;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.callanor.adapter.ChargingActivityAdapter;
import com.callanor.adapter.ChargingActivityGraphPagerAdapter;
import com.callanor.custom.PaginationScrollListener;
import com.callanor.databinding.ActivityChargingActivityBinding;
import com.callanor.model.ChargingActivity;
import com.callanor.model.ErrorIdentifier;
import com.callanor.model.User;
import com.callanor.utils.Connectivity;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.ChargingActivityViewModel;
import com.callanor.viewmodel.CommonViewModel;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ChargingActivityActivity extends AppCompatActivity {

    private ChargingActivityViewModel chargingActivityViewModel;
    private CommonViewModel commonViewModel;
    private ActivityChargingActivityBinding binding;

    /**
     * Backing list handed to the adapter once; new results are copied into this same instance so
     * the adapter keeps seeing them.
     */
    private ArrayList<ChargingActivity.Item> activityList;
    private ChargingActivityAdapter chargingActivityAdapter;
    private LinearLayoutManager linearLayoutManager;

    private Date startDate, endDate;
    /**
     * UTC day strings sent to the view model; the retry button reuses whatever range was last set
     * here.
     */
    private String dateStart, dateEnd;
    /**
     * Last chosen range in epoch millis, used to preselect it when the picker reopens.
     */
    private Pair<Long, Long> dateRangeSelection;
    /**
     * Last period tab whose range was actually fetched (2 for a confirmed custom range); the
     * picker's dismiss handler reselects it.
     */
    private int tabPosition = 0;
    /**
     * True from the moment the picker opens until a tab handler or a positive click clears it; it
     * stops the tab listener from refetching when the dismiss handler reselects a tab.
     */
    private boolean isDatePickerShown = false;

    private Calendar calendar;

    /**
     * Wraps the base context with LocaleHelper so resources load in the app's chosen language.
     */
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chargingActivityViewModel = new ViewModelProvider(this).get(ChargingActivityViewModel.class);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        binding = ActivityChargingActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //Set Default Date
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Going back 6 days gives 7 calendar days including today, e.g. today the 10th gives a
        // start on the 4th.
        calendar.add(Calendar.DAY_OF_YEAR, -6);
        startDate = calendar.getTime();
        endDate = new Date();
        dateRangeSelection = new Pair<>(startDate.getTime(), endDate.getTime());
        // Dates are formatted as local date-times and converted by Utils into UTC "yyyy-MM-dd"
        // strings, passing false for the start and true for the end.
        dateStart = Utils.localDateToUTCDateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(startDate), "yyyy-MM-dd", false);
        dateEnd = Utils.localDateToUTCDateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(endDate), "yyyy-MM-dd", true);

        binding.imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                onBackPressed();
            }
        });

        binding.tabLayoutPeriod.addTab(binding.tabLayoutPeriod.newTab().setText(getString(R.string._7_days)));
        binding.tabLayoutPeriod.addTab(binding.tabLayoutPeriod.newTab().setText(getString(R.string._30_days)));
        binding.tabLayoutPeriod.addTab(binding.tabLayoutPeriod.newTab().setText(getString(R.string.custom)));
        // The first tab is selected before the listener is attached, so this does not trigger a
        // fetch; the call at the end of onCreate loads the default range.
        binding.tabLayoutPeriod.selectTab(binding.tabLayoutPeriod.getTabAt(tabPosition));
        binding.tabLayoutPeriod.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    //Set Date Range
                    calendar = Calendar.getInstance();
                    calendar.setTime(new Date());
                    calendar.add(Calendar.DAY_OF_YEAR, -6);
                    startDate = calendar.getTime();
                    endDate = new Date();
                    dateRangeSelection = new Pair<>(startDate.getTime(), endDate.getTime());
                    dateStart = Utils.localDateToUTCDateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(startDate), "yyyy-MM-dd", false);
                    dateEnd = Utils.localDateToUTCDateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(endDate), "yyyy-MM-dd", true);

                    // Fetches when the user picked this tab directly, or when leaving a custom
                    // range. When the picker was cancelled and the dismiss handler reselects this
                    // tab, the flag is still true and tabPosition is 0 or 1, so no duplicate
                    // request is made.
                    if (!isDatePickerShown || tabPosition == 2) {
                        chargingActivityViewModel.getChargingActivity(ChargingActivityActivity.this, dateStart, dateEnd, commonViewModel);
                        tabPosition = tab.getPosition();
                    }
                    isDatePickerShown = false;
                } else if (tab.getPosition() == 1) {
                    //Set Date Range
                    calendar = Calendar.getInstance();
                    calendar.setTime(new Date());
                    // Going back 30 days spans 31 calendar days including today, e.g. from the 1st
                    // to the 31st.
                    calendar.add(Calendar.DAY_OF_YEAR, -30);
                    startDate = calendar.getTime();
                    endDate = new Date();
                    dateRangeSelection = new Pair<>(startDate.getTime(), endDate.getTime());
                    dateStart = Utils.localDateToUTCDateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(startDate), "yyyy-MM-dd", false);
                    dateEnd = Utils.localDateToUTCDateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(endDate), "yyyy-MM-dd", true);

                    if (!isDatePickerShown || tabPosition == 2) {
                        chargingActivityViewModel.getChargingActivity(ChargingActivityActivity.this, dateStart, dateEnd, commonViewModel);
                        tabPosition = tab.getPosition();
                    }
                    isDatePickerShown = false;
                } else {
                    // Custom only opens the picker; nothing is fetched until a range is confirmed.
                    dateRangePicker(ChargingActivityActivity.this);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // onTabSelected does not fire for a tab that is already selected, so tapping
                // Custom again reopens the picker here.
                if (tab.getPosition() == 2) {
                    dateRangePicker(ChargingActivityActivity.this);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        // The initial label matches page 0, the cost graph, with the currency symbol decoded
        // through Utils.fromHtml.
        binding.textViewGraphType.setText(getString(R.string.cost) + " (" + Utils.fromHtml(User.getCurrencySymbol()) + ")");
        binding.viewPager.setAdapter(new ChargingActivityGraphPagerAdapter(this, chargingActivityViewModel));
        binding.viewPager.endFakeDrag();
        // Links the indicator tabs to the pager pages; the empty strategy leaves the tabs without
        // text, so they act as page dots.
        new TabLayoutMediator(binding.tabLayoutTabIndicator, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {

            }
        }).attach();
        binding.tabLayoutTabIndicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Uses the pager's current page rather than the tab: page 0 is cost and any other
                // page is kWh.
                if (binding.viewPager.getCurrentItem() == 0) {
                    binding.textViewGraphType.setText(getString(R.string.cost) + " (" + Utils.fromHtml(User.getCurrencySymbol()) + ")");
                } else {
                    binding.textViewGraphType.setText(getString(R.string.kwh));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        activityList = new ArrayList<>();
        chargingActivityAdapter = new ChargingActivityAdapter(this, activityList);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.hasFixedSize();
        binding.recyclerView.setAdapter(chargingActivityAdapter);
        binding.recyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            public int getTotalPageCount() {
                // Each callback reads the view model's current LiveData value at scroll time.
                return chargingActivityViewModel.getTotalPages().getValue();
            }

            @Override
            public boolean isLoading() {
                return chargingActivityViewModel.getIsLoading().getValue();
            }

            @Override
            public boolean isLastPage() {
                return chargingActivityViewModel.getIsLastPage().getValue();
            }

            @Override
            protected void loadMoreItems() {
                ///Intentionally blank
            }
        });

        binding.layout_2.buttonErrorRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                // Retries with the range that was last set, not with the default range.
                chargingActivityViewModel.getChargingActivity(ChargingActivityActivity.this, dateStart, dateEnd, commonViewModel);
            }
        });

        // Content stays hidden until graph data arrives.
        binding.scrollView.setVisibility(View.GONE);

        // Progress starts as false. Each later change hides the scroll view and the error layout,
        // and the graph observer shows the content again once data arrives.
        chargingActivityViewModel.setProgress(false);
        chargingActivityViewModel.getProgress().observe(this, progress -> {
            try {
                if (progress) {
                    binding.layout_2.progress.setVisibility(View.VISIBLE);
                } else {
                    binding.layout_2.progress.setVisibility(View.GONE);
                }

                binding.scrollView.setVisibility(View.GONE);
                binding.layout_2.constraintLayoutError.setVisibility(View.GONE);
            } catch (Exception exception) {
            }
        });

        chargingActivityViewModel.getGraphList().observe(this, graphList -> {
            // Updates are ignored while progress is true. A null or empty graph list leaves the
            // scroll view hidden.
            if (!chargingActivityViewModel.getProgress().getValue() && graphList != null) {
                try {
                    if (graphList.size() > 0) {
                        // A new pager adapter is built so that its pages read the new graph data
                        // from the view model.
                        binding.viewPager.setAdapter(new ChargingActivityGraphPagerAdapter(this, chargingActivityViewModel));
                        binding.scrollView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception exception) {
                }
            }
        });

        chargingActivityViewModel.getChargingActivityList().observe(this, chargingActivityList -> {
            if (!chargingActivityViewModel.getProgress().getValue() && chargingActivityList != null) {
                try {
                    if (chargingActivityList.size() > 0) {
                        // The list is copied into the existing instance rather than replaced, then
                        // fully redrawn with notifyDataSetChanged.
                        activityList.clear();
                        for (int i = 0; i < chargingActivityList.size(); i++) {
                            activityList.add(chargingActivityList.get(i));
                        }

                        chargingActivityAdapter.notifyDataSetChanged();
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.layoutList.getRoot().setVisibility(View.GONE);
                    } else {
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.layoutList.getRoot().setVisibility(View.VISIBLE);

                        //setErrorIdentifier for isRecordNotFound true
                        if (Connectivity.isOnline(this)) {
                            chargingActivityViewModel.setErrorIdentifier(new ErrorIdentifier(true));
                        }
                    }
                } catch (Exception exception) {
                }
            }
        });

        chargingActivityViewModel.getErrorIdentifier().observe(this, errorIdentifier -> {
            try {
                // Network, server and timeout failures are shown over the scroll view using the
                // layout_2 error views, while record-not-found is shown over the recycler view
                // using the layoutList views.
                if (errorIdentifier.isNetworkFailed() || errorIdentifier.isServerFailed() || errorIdentifier.isConnectionTimeout()) {
                    Utils.errorHandler(this, errorIdentifier, binding.scrollView, binding.layout_2.progress,
                            binding.layout_2.constraintLayoutError, binding.layout_2.imageViewError, binding.layout_2.textViewError,
                            binding.layout_2.buttonErrorRetry);
                    // Resetting to a default ErrorIdentifier stops the same error from being
                    // handled again when LiveData redelivers its last value.
                    chargingActivityViewModel.setErrorIdentifier(new ErrorIdentifier());
                } else if (errorIdentifier.isRecordNotFound()) {
                    Utils.errorHandler(this, errorIdentifier, binding.recyclerView, binding.layoutList.progress,
                            binding.layoutList.constraintLayoutError, binding.layoutList.imageViewError, binding.layoutList.textViewError,
                            binding.layoutList.buttonErrorRetry);
                    chargingActivityViewModel.setErrorIdentifier(new ErrorIdentifier());
                }
            } catch (Exception exception) {
            }
        });

        commonViewModel.getCloseActivityClassName().observe(this, closeActivityClassName -> {
            try {
                // Closes this screen when the shared view model names EVListActivity. The value is
                // cleared to "" first so it does not close again.
                if (closeActivityClassName.equalsIgnoreCase(EVListActivity.class.getName())) {
                    commonViewModel.setCloseActivityClassName("");
                    finish();
                }
            } catch (Exception exception) {
            }
        });

        // Initial load for the default 7-day range.
        chargingActivityViewModel.getChargingActivity(this, dateStart, dateEnd, commonViewModel);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the screen closes once User.session() reports no session.
        if (!User.session()) {
            finish();
        }
    }

    private void dateRangePicker(Context context) {
        // Set before the picker shows so the tab listener can tell that a later selection came
        // from closing the picker.
        isDatePickerShown = true;
        Locale locale = new Locale(LocaleHelper.getLanguage(context));
        // Sets the process default locale and this activity's configuration to the app language so
        // the picker renders in it. The change applies process-wide, not only to the picker.
        Locale.setDefault(locale);
        Configuration configuration = this.getResources().getConfiguration();
        configuration.locale = locale;
        configuration.setLayoutDirection(locale);
        MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        builder.setTitleText("");
        builder.setTheme(R.style.CalenderTheme);
        if (dateRangeSelection != null) {
            builder.setSelection(dateRangeSelection);
        }
        CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
        // Disables dates after today.
        constraintsBuilder.setValidator(DateValidatorPointBackward.now());
        builder.setCalendarConstraints(constraintsBuilder.build());

        MaterialDatePicker<Pair<Long, Long>> picker = builder.build();
        picker.onConfigurationChanged(configuration);
        picker.show(getSupportFragmentManager(), picker.toString());

        picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>() {
            @Override
            public void onPositiveButtonClick(Pair<Long, Long> selection) {
                dateRangeSelection = selection;
                Long start = selection.first;
                Long end = selection.second;
                // If no start is returned, nothing changes and tabPosition keeps its old value. A
                // missing end means a single-day range, e.g. start and end both on the 5th.
                if (start != null) {
                    startDate = new Date(start);
                    endDate = end == null ? new Date(start) : new Date(end);

                    //Call API for ChargingActivity
                    dateStart = Utils.localDateToUTCDateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(startDate), "yyyy-MM-dd", false);
                    dateEnd = Utils.localDateToUTCDateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(endDate), "yyyy-MM-dd", true);
                    chargingActivityViewModel.getChargingActivity(ChargingActivityActivity.this, dateStart, dateEnd, commonViewModel);

                    // Marks the custom range as the active one, so the dismiss handler leaves
                    // Custom selected and a later 7- or 30-day tap fetches again.
                    tabPosition = 2;
                    isDatePickerShown = false;
                }
            }
        });

        picker.addOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // After a cancel, the previously fetched tab is reselected; its handler sees the
                // flag still true and skips the fetch.
                if (tabPosition != 2) {
                    binding.tabLayoutPeriod.selectTab(binding.tabLayoutPeriod.getTabAt(tabPosition));
                }
            }
        });
    }
}
