/*
 * Builds preview views for onboarding pages from hard-coded sample data: two charger port cards
 * (one charging, one available), a reservation card, a busy-time grid with time labels, a power
 * and state-of-charge line chart, and a plain inflated layout. Each static method inflates its own
 * view binding, fills it through Utils helpers and fixed resources, and returns the root view. No
 * state is shared between calls, so every call builds a new view. The chart method styles the
 * legend and axes before building data sets, and raises the axis maximum only after data is set.
 */
package com.callanor.custom;

import android.content.Context;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.callanor.R;
import com.callanor.adapter.BusyTimeAdapter;
import com.callanor.adapter.TimeSlotAdapter;
import com.callanor.databinding.LayoutOnboardingBusyTimeBinding;
import com.callanor.databinding.LayoutOnboardingPowerActiveImportBinding;
import com.callanor.databinding.LayoutOnboardingReservationBinding;
import com.callanor.databinding.LayoutOnboardingSiteViewBinding;
import com.callanor.model.BusyTimeWithTimeSlot;
import com.callanor.model.ChargingSession;
import com.callanor.utils.AppConfig;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.Utils;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Holds only static factory methods, so it is never instantiated and caches nothing.
 */
public class OnboardingView {

    /**
     * Fills two port cards with the same CHAdeMO DC connector, a price of 2 per kWh and a 160
     * power value; the cards differ only in port index (0 and 1) and status (charging, then
     * available).
     */
    public static View siteView(Context context) {
        // Inflated without a parent, so the caller is responsible for attaching the returned root.
        LayoutOnboardingSiteViewBinding binding = LayoutOnboardingSiteViewBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        binding.textViewStationName.setText(context.getString(R.string.app_name));
        binding.textViewPortName.setText(Utils.portName(context, 0));

        binding.imageViewConnector.setImageResource(Utils.connectorTypeResource(AppKeyValue.CHADEMO, AppKeyValue.DC_CHARGER_TYPE().get(0)));
        binding.textViewConnectorName.setText(context.getString(R.string.chademo));
        // Joins the HTML-decoded currency symbol, the formatted amount 2, a slash and the kWh unit
        // string.
        binding.textViewConnectorPrice.setText(Utils.fromHtml(AppConfig.CURRENCY_SYMBOL) + Utils.currencyFormat(2d) +
                "/" + context.getString(R.string.kwh));

        binding.imageViewConnectorStatus.setColorFilter(Utils.portColor(context, AppKeyValue.CHARGING));
        binding.textViewPortStatus.setText(Utils.portStatus(context, AppKeyValue.CHARGING, false));
        // The same port color tints both the status icon and this circle drawable, which sits left
        // of the status text, so both always match the port state.
        Drawable drawable = Utils.getFilteredDrawable(context, R.drawable.ic_context_circle_filled, Utils.portColor(context, AppKeyValue.CHARGING));
        binding.textViewPortStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        // LEVEL
        binding.textViewChargerType.setText(Utils.chargerType(context, AppKeyValue.DC_CHARGER_TYPE().get(0)));
        // The 160 passed with the charger type selects the level drawable; reservation shows the
        // same value as its maximum kW.
        binding.imageViewLevel.setImageDrawable(Utils.chargerType(context, AppKeyValue.DC_CHARGER_TYPE().get(0), 160d));

        // 2nd
        binding.textViewStationName1.setText(context.getString(R.string.app_name));
        binding.textViewPortName1.setText(Utils.portName(context, 1));

        binding.imageViewConnector1.setImageResource(Utils.connectorTypeResource(AppKeyValue.CHADEMO, AppKeyValue.DC_CHARGER_TYPE().get(0)));
        binding.textViewConnectorName1.setText(context.getString(R.string.chademo));
        binding.textViewConnectorPrice1.setText(Utils.fromHtml(AppConfig.CURRENCY_SYMBOL) + Utils.currencyFormat(2d) +
                "/" + context.getString(R.string.kwh));

        binding.imageViewConnectorStatus1.setColorFilter(Utils.portColor(context, AppKeyValue.AVAILABLE));
        binding.textViewPortStatus1.setText(Utils.portStatus(context, AppKeyValue.AVAILABLE, false));
        Drawable drawable1 = Utils.getFilteredDrawable(context, R.drawable.ic_context_circle_filled, Utils.portColor(context, AppKeyValue.AVAILABLE));
        binding.textViewPortStatus1.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);

        binding.textViewChargerType1.setText(Utils.chargerType(context, AppKeyValue.DC_CHARGER_TYPE().get(0)));
        binding.imageViewLevel1.setImageDrawable(Utils.chargerType(context, AppKeyValue.DC_CHARGER_TYPE().get(0), 160d));

        return binding.getRoot();
    }

    /**
     * Builds a single available-port card like the second card of siteView, plus a line with the
     * maximum power.
     */
    public static View reservation(Context context) {
        LayoutOnboardingReservationBinding binding = LayoutOnboardingReservationBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        binding.textViewPortName.setText(Utils.portName(context, 0));

        binding.imageViewConnector.setImageResource(Utils.connectorTypeResource(AppKeyValue.CHADEMO, AppKeyValue.DC_CHARGER_TYPE().get(0)));
        binding.textViewConnectorName.setText(context.getString(R.string.chademo));
        binding.textViewConnectorPrice.setText(Utils.fromHtml(AppConfig.CURRENCY_SYMBOL) + Utils.currencyFormat(2d) +
                "/" + context.getString(R.string.kwh));

        binding.imageViewConnectorStatus.setColorFilter(Utils.portColor(context, AppKeyValue.AVAILABLE));
        binding.textViewPortStatus.setText(Utils.portStatus(context, AppKeyValue.AVAILABLE, false));
        Drawable drawable = Utils.getFilteredDrawable(context, R.drawable.ic_context_circle_filled, Utils.portColor(context, AppKeyValue.AVAILABLE));
        binding.textViewPortStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        binding.textViewChargerType.setText(Utils.chargerType(context, AppKeyValue.DC_CHARGER_TYPE().get(0)));
        binding.imageViewLevel.setImageDrawable(Utils.chargerType(context, AppKeyValue.DC_CHARGER_TYPE().get(0), 160d));
        // The max_s_kw format receives 160 already formatted by kWFormat.
        binding.textViewPower.setText(String.format(context.getString(R.string.max_s_kw), Utils.kWFormat(160d)));

        return binding.getRoot();
    }

    /**
     * Builds a grid of 24 sample counts scaled against the highest count, with a second grid of
     * time labels below.
     */
    public static View busyTime(Context context) {
        LayoutOnboardingBusyTimeBinding binding = LayoutOnboardingBusyTimeBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        ArrayList<BusyTimeWithTimeSlot.BusyTime> list = new ArrayList<>();
        // First argument runs 0 to 23 in list order; counts stay between 1 and 4.
        list.add(new BusyTimeWithTimeSlot.BusyTime(0, 1L));
        list.add(new BusyTimeWithTimeSlot.BusyTime(1, 2L));
        list.add(new BusyTimeWithTimeSlot.BusyTime(2, 1L));
        list.add(new BusyTimeWithTimeSlot.BusyTime(3, 2L));
        list.add(new BusyTimeWithTimeSlot.BusyTime(4, 1L));
        list.add(new BusyTimeWithTimeSlot.BusyTime(5, 2L));
        list.add(new BusyTimeWithTimeSlot.BusyTime(6, 3L));
        list.add(new BusyTimeWithTimeSlot.BusyTime(7, 1L));
        list.add(new BusyTimeWithTimeSlot.BusyTime(8, 2L));
        list.add(new BusyTimeWithTimeSlot.BusyTime(9, 3L));
        list.add(new BusyTimeWithTimeSlot.BusyTime(10, 4L));
        list.add(new BusyTimeWithTimeSlot.BusyTime(11, 3L));
        list.add(new BusyTimeWithTimeSlot.BusyTime(12, 1L));
        list.add(new BusyTimeWithTimeSlot.BusyTime(13, 2L));
        list.add(new BusyTimeWithTimeSlot.BusyTime(14, 1L));
        list.add(new BusyTimeWithTimeSlot.BusyTime(15, 2L));
        list.add(new BusyTimeWithTimeSlot.BusyTime(16, 1L));
        list.add(new BusyTimeWithTimeSlot.BusyTime(17, 3L));
        list.add(new BusyTimeWithTimeSlot.BusyTime(18, 2L));
        list.add(new BusyTimeWithTimeSlot.BusyTime(19, 3L));
        list.add(new BusyTimeWithTimeSlot.BusyTime(20, 4L));
        list.add(new BusyTimeWithTimeSlot.BusyTime(21, 3L));
        list.add(new BusyTimeWithTimeSlot.BusyTime(22, 2L));
        list.add(new BusyTimeWithTimeSlot.BusyTime(23, 1L));

        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        double maxCount = 0;
        // Linear scan for the highest count; with the samples above maxCount ends at 4 (positions
        // 10 and 20), and an empty list would leave it at 0.
        for (int i = 0; i < list.size(); i++) {
            if (maxCount < list.get(i).getCount()) {
                maxCount = list.get(i).getCount();
            }
        }

        // Six labels four hours apart, one per column of the price slot grid.
        ArrayList<BusyTimeWithTimeSlot.TimeSlot> timeSlots = new ArrayList<>();
        timeSlots.add(new BusyTimeWithTimeSlot.TimeSlot("00:00"));
        timeSlots.add(new BusyTimeWithTimeSlot.TimeSlot("04:00"));
        timeSlots.add(new BusyTimeWithTimeSlot.TimeSlot("08:00"));
        timeSlots.add(new BusyTimeWithTimeSlot.TimeSlot("12:00"));
        timeSlots.add(new BusyTimeWithTimeSlot.TimeSlot("16:00"));
        timeSlots.add(new BusyTimeWithTimeSlot.TimeSlot("20:00"));

        // Span count equal to the item count puts all 24 items on a single row.
        binding.recyclerViewBusyTime.setLayoutManager(new GridLayoutManager(context, list.size()));
        binding.recyclerViewBusyTime.setAdapter(new BusyTimeAdapter(context, list, maxCount));
        binding.recyclerViewBusyTime.hasFixedSize();
        // Suppressing layout freezes the grid against further layout and scroll requests once the
        // adapter is set.
        binding.recyclerViewBusyTime.suppressLayout(true);

        binding.recyclerViewPriceSlot.setLayoutManager(new GridLayoutManager(context, timeSlots.size()));
        binding.recyclerViewPriceSlot.setAdapter(new TimeSlotAdapter(context, timeSlots));
        binding.recyclerViewPriceSlot.hasFixedSize();
        binding.recyclerViewPriceSlot.suppressLayout(true);

        return binding.getRoot();
    }

    /**
     * Builds a non-interactive line chart with two series, power in kW and state of charge in
     * percent, over five sample readings.
     */
    public static View powerActiveImport(Context context) {
        LayoutOnboardingPowerActiveImportBinding binding = LayoutOnboardingPowerActiveImportBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        binding.textViewDataSet1.setText(context.getString(R.string.power));
        // The soc_s format receives a literal percent sign.
        binding.textViewDataSet2.setText(String.format(context.getString(R.string.soc_s), "%"));

        ArrayList<ChargingSession.PowerActiveImport> powerActiveImports = new ArrayList<>();

        // Five sample readings, each read back below through getPower, getSoc and getTime.
        powerActiveImports.add(new ChargingSession.PowerActiveImport(28f, 10f, "10:10"));
        powerActiveImports.add(new ChargingSession.PowerActiveImport(32f, 18f, "10:11"));
        powerActiveImports.add(new ChargingSession.PowerActiveImport(12f, 24f, "10:12"));
        powerActiveImports.add(new ChargingSession.PowerActiveImport(20f, 30f, "10:13"));
        powerActiveImports.add(new ChargingSession.PowerActiveImport(10f, 40f, "10:14"));


        binding.lineChart.setDrawGridBackground(false);

        // Touch, drag, scale and pinch are all disabled, so the chart is a static picture.
        binding.lineChart.setTouchEnabled(false);

        binding.lineChart.setDragEnabled(false);
        binding.lineChart.setScaleEnabled(false);
        binding.lineChart.setPinchZoom(false);

        // One font is shared by the legend, both axes and the value labels.
        Typeface typeface = ResourcesCompat.getFont(context, R.font.inter);
        binding.lineChart.getDescription().setEnabled(false);

        // Right axis is disabled here; the styling applied to it further down does not change what
        // is drawn, since both data sets depend on the left axis.
        binding.lineChart.getAxisRight().setEnabled(false);

        binding.lineChart.animateX(500);

        Legend legend = binding.lineChart.getLegend();
        legend.setForm(Legend.LegendForm.EMPTY);
        legend.setTypeface(typeface);
        legend.setTextSize(10f);
        legend.setTextColor(ContextCompat.getColor(context, R.color.default_text));
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);

        final XAxis xAxis = binding.lineChart.getXAxis();
        xAxis.setTypeface(typeface);
        xAxis.setTextSize(7f);
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.default_text));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        // Granularity 1 with one label per sample gives exactly one x label per entry index.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(powerActiveImports.size());

        // Times in sample order, so list position matches each entry's x value.
        final ArrayList<String> xLabel = new ArrayList<>();

        for (int i = 0; i < powerActiveImports.size(); i++) {
            xLabel.add(powerActiveImports.get(i).getTime());
        }

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                try {
                    // Truncates the x value to a list index, so 2.0 gives "10:12"; negative or
                    // out-of-range values throw and fall back to an empty label.
                    return xLabel.get((int) value);
                } catch (Exception e) {
                    return "";
                }
            }
        });

        YAxis leftAxis = binding.lineChart.getAxisLeft();
        leftAxis.setTypeface(typeface);
        leftAxis.setTextSize(7f);
        leftAxis.setTextColor(ContextCompat.getColor(context, R.color.default_text));
        // Both axes start at 0, so the lines are drawn above a zero baseline.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(ContextCompat.getColor(context, R.color.gray_light));
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = binding.lineChart.getAxisRight();
        rightAxis.setTypeface(typeface);
        rightAxis.setTextSize(7f);
        rightAxis.setTextColor(ContextCompat.getColor(context, R.color.default_text));
        rightAxis.setAxisMinimum(0f);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setGranularityEnabled(false);

        // Any exception while building data is swallowed, leaving the chart without data while the
        // root is still returned.
        try {
            ArrayList<Entry> dataVals = new ArrayList<>();
            ArrayList<Entry> dataVals1 = new ArrayList<>();
            // X is the sample index, matching the positions in xLabel.
            for (int i = 0; i < powerActiveImports.size(); i++) {
                dataVals.add(new Entry(i, (float) powerActiveImports.get(i).getPower()));
                dataVals1.add(new Entry(i, (float) powerActiveImports.get(i).getSoc()));
            }

            // A freshly inflated chart has no data, so the else branch is the one taken here; this
            // branch would instead update sets 0 and 1 in place and hide them.
            if (binding.lineChart.getData() != null &&
                    binding.lineChart.getData().getDataSetCount() > 0) {

                LineDataSet set1 = (LineDataSet) binding.lineChart.getData().getDataSetByIndex(0);
                set1.setValueFormatter(new MyValueFormatter("", context.getString(R.string._kw), 1));
                set1.setValues(dataVals);
                set1.setVisible(false);

                LineDataSet set2 = (LineDataSet) binding.lineChart.getData().getDataSetByIndex(1);
                set2.setValueFormatter(new MyValueFormatter("", "%", 0));
                set2.setValues(dataVals1);
                set2.setVisible(false);

                // Data must be notified before the chart, so the chart recomputes ranges from
                // updated set values.
                binding.lineChart.getData().notifyDataChanged();
                binding.lineChart.notifyDataSetChanged();

            } else {
                // create a dataset and give it a type
                LineDataSet set1 = new LineDataSet(dataVals, "");
                set1.setValueFormatter(new MyValueFormatter("", context.getString(R.string._kw), 1));
                set1.setAxisDependency(YAxis.AxisDependency.LEFT);
                set1.setColors(new int[]{ContextCompat.getColor(context, R.color.green)});
                set1.setCircleColor(ContextCompat.getColor(context, R.color.green));
                set1.setHighLightColor(ContextCompat.getColor(context, R.color.green_transparent_1));
                set1.setCircleHoleColor(ContextCompat.getColor(context, R.color.white));
                set1.setFillColor(ContextCompat.getColor(context, R.color.default_text));
                set1.setValueTextColor(ContextCompat.getColor(context, R.color.primary_text));
                set1.setLineWidth(1f);
                set1.setCircleRadius(4f);
                set1.setDrawCircleHole(true);
                set1.setFormLineWidth(1f);
                set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
                set1.setFormSize(15.f);
                set1.setValueTextSize(9f);
                set1.enableDashedHighlightLine(10f, 5f, 0f);
                set1.setHighlightEnabled(true);
                // Fill color and fill formatter are configured but filling is off, so they only
                // take effect if setDrawFilled is turned on.
                set1.setDrawFilled(false);
                set1.setFillFormatter(new IFillFormatter() {
                    @Override
                    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                        // Fill would reach down to the left axis minimum, which is 0 here.
                        return binding.lineChart.getAxisLeft().getAxisMinimum();
                    }
                });

                // create a dataset and give it a type
                LineDataSet set2 = new LineDataSet(dataVals1, "");
                set2.setValueFormatter(new MyValueFormatter("", "%", 0));
                set2.setAxisDependency(YAxis.AxisDependency.LEFT);
                set2.setColors(new int[]{ContextCompat.getColor(context, R.color.primary_text)});
                set2.setCircleColor(ContextCompat.getColor(context, R.color.primary_text));
                // Transparent highlight color means highlighting this series draws no visible
                // line.
                set2.setHighLightColor(ContextCompat.getColor(context, R.color.transparent));
                set2.setCircleHoleColor(ContextCompat.getColor(context, R.color.white));
                set2.setFillColor(ContextCompat.getColor(context, R.color.default_text));
                set2.setValueTextColor(ContextCompat.getColor(context, R.color.primary_text));
                set2.setLineWidth(1f);
                set2.setCircleRadius(4f);
                set2.setDrawCircleHole(true);
                set2.setFormLineWidth(1f);
                set2.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
                set2.setFormSize(15.f);
                set2.setValueTextSize(9f);
                set2.enableDashedHighlightLine(10f, 5f, 0f);
                set2.setHighlightEnabled(true);
                set2.setDrawFilled(false);
                set2.setFillFormatter(new IFillFormatter() {
                    @Override
                    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                        return binding.lineChart.getAxisLeft().getAxisMinimum();
                    }
                });

                // create a data object with the data sets
                LineData data = new LineData(set1, set2);
                // These calls apply to every set in the data, replacing the per-set text color and
                // size chosen above.
                data.setValueTextColor(ContextCompat.getColor(context, R.color.default_text));
                data.setValueTextSize(7f);
                data.setValueTypeface(typeface);

                // set data
                binding.lineChart.setData(data);

                // Read after setData so the maximum reflects the samples; adding a seventh leaves
                // headroom for value labels, for example 42 becomes 42 + 6 = 48.
                float axisMaximum = binding.lineChart.getAxisLeft().getAxisMaximum();
                binding.lineChart.getAxisLeft().setAxisMaximum(axisMaximum + (axisMaximum / 7f));
            }
        } catch (Exception e) {
        }

        return binding.getRoot();
    }

    /**
     * Inflates the layout with no parent and no data binding; the view is returned as it is.
     */
    public static View digitalId(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_onboarding_digital_id, null);
        return view;
    }
}
