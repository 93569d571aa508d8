/*
 * Plots one point per ChargingActivity.Graph entry with MPAndroidChart. The y value is the spent
 * amount when pageType equals AppKeyValue.SPENT, ignoring case, and kWh used otherwise.
 * onCreateView sets up the legend and axes first, then setData builds a single dataset from the
 * list. Points sit at 1-based x positions, and the x-axis formatter maps each position back to its
 * caption, so the positions in setData and the label lookup must change together.
 */
package com.callanor.ui;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.callanor.R;
import com.callanor.custom.MyValueFormatter;
import com.callanor.databinding.FragmentLineGraphBinding;
import com.callanor.model.ChargingActivity;
import com.callanor.model.User;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.Utils;
import com.github.mikephil.charting.charts.LineChart;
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

/**
 * Line chart of spent amount or kWh per period. Data arrives through instance fields that
 * newInstance sets on the fragment it returns.
 */
public class LineGraphFragment extends Fragment {

    private FragmentLineGraphBinding binding;

    private String pageType = "";
    /**
     * Replaced by the caller's list in newInstance; this empty list is used only when the fragment
     * is created some other way.
     */
    private ArrayList<ChargingActivity.Graph> graphDataList = new ArrayList<>();

    /**
     * Stores the caller's list itself, not a copy, so anything added below also appears in the
     * caller's list.
     */
    public static LineGraphFragment newInstance(ArrayList<ChargingActivity.Graph> graphDataList1, String pageType1) {

        LineGraphFragment fragment = new LineGraphFragment();

        fragment.graphDataList=graphDataList1;
        fragment.pageType = pageType1;

        // A one-entry list gets a default Graph appended, so the chart always has at least two
        // points. For example, [A] becomes [A, blank], plotted at x=1 and x=2.
        if(graphDataList1.size()==1){
            fragment.graphDataList.add(new ChargingActivity.Graph());
        }

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = FragmentLineGraphBinding.inflate(inflater, container, false);

        // Used by the legend, both axes and the value labels.
        Typeface tfRegular = ResourcesCompat.getFont(getActivity(), R.font.inter);

        binding.lineChart.setDrawGridBackground(false);
        // Touch stays on so points can be highlighted, while drag, scale and pinch zoom are turned
        // off, which keeps the chart fixed at its laid-out size.
        binding.lineChart.setTouchEnabled(true);
        binding.lineChart.setDragEnabled(false);
        binding.lineChart.setScaleEnabled(false);
        binding.lineChart.setPinchZoom(false);

        // Caps how many entries may show value labels; beyond this count the chart hides them.
        binding.lineChart.setMaxVisibleValueCount(60);

        binding.lineChart.getDescription().setEnabled(false);
        binding.lineChart.getAxisRight().setEnabled(false);

        Legend l = binding.lineChart.getLegend();
        l.setForm(Legend.LegendForm.EMPTY);
        l.setTypeface(tfRegular);
        l.setTextSize(11f);
        l.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        XAxis xAxis = binding.lineChart.getXAxis();
        xAxis.setTypeface(tfRegular);
        xAxis.setTextSize(8f);
        xAxis.setTextColor(ContextCompat.getColor(getActivity(), R.color.default_text));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);


        // A granularity of 1 keeps x labels on whole numbers, so the formatter's int cast lands on
        // entry positions.
        xAxis.setGranularity(1);

        // Asks for one x label per entry.
        xAxis.setLabelCount(graphDataList.size());

        final ArrayList<String> xLabel = new ArrayList<>();

        for (int i = 0; i < graphDataList.size(); i++) {
            xLabel.add(graphDataList.get(i).getCaption());
        }

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Entries start at x=1, so the label index is x - 1. With three entries, x=1, 2
                // and 3 show captions 0, 1 and 2.
                return xLabel.get((int) value - 1);
            }
        });


        YAxis leftAxis = binding.lineChart.getAxisLeft();
        leftAxis.setTypeface(tfRegular);
        leftAxis.setTextSize(8f);
        leftAxis.setTextColor(ContextCompat.getColor(getActivity(), R.color.default_text));
        leftAxis.setGridColor(ContextCompat.getColor(getActivity(), R.color.gray_light));
        // Starts the axis at zero; the fill formatter below also reads this minimum.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setLabelCount(5, false);
        leftAxis.setValueFormatter(new MyValueFormatter("", "", 2));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // No automatic top spacing is added; setData adds its own headroom after the data is set.
        leftAxis.setSpaceTop(0f);


        // Runs after the axes are configured because it reads the left-axis maximum that the chart
        // computes once data is set.
        setData(binding.lineChart, tfRegular);

        return binding.getRoot();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


    /**
     * Builds the entries, then either updates the chart's existing first dataset or creates and
     * styles a new one. In onCreateView the chart is freshly inflated with no data, so the
     * creation branch is the one taken there.
     */
    private void setData(LineChart chart, Typeface tfRegular) {

        // Any exception leaves the chart without data or partly configured, and it is not
        // reported.
        try {

            ArrayList<Entry> values = new ArrayList<>();

            for (int i = 0; i < graphDataList.size(); i++) {

                if (pageType.equalsIgnoreCase(AppKeyValue.SPENT)) {
                    // x is i + 1, which matches the x - 1 lookup in the axis formatter.
                    values.add(new Entry(i + 1, graphDataList.get(i).getSpent().floatValue()));
                } else {
                    values.add(new Entry(i + 1, graphDataList.get(i).getkWhUsed().floatValue()));
                }

            }

            // Update branch: puts the new values into the first dataset and tells both the data
            // and the chart to recompute.
            if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
                LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
                set1.setValueFormatter(new MyValueFormatter("", "", 2));
                set1.setValues(values);
                set1.setVisible(false);
                set1.notifyDataSetChanged();

                chart.getData().notifyDataChanged();
                chart.notifyDataSetChanged();



            } else {
                // create a dataset and give it a type
                LineDataSet set1 = new LineDataSet(values, "");

                set1.setDrawIcons(false);

                // A space length of 0 leaves no gaps, so the line is drawn solid.
                set1.enableDashedLine(10f, 0f, 0f);

                if (pageType.equalsIgnoreCase(AppKeyValue.SPENT)) {

                    // Spent values are labelled with User's currency symbol, passed through
                    // fromHtml and then used as plain text.
                    set1.setValueFormatter(new MyValueFormatter(Utils.fromHtml(User.getCurrencySymbol()).toString(), "", 2));
                    set1.setColors(ContextCompat.getColor(getActivity(), R.color.secondary));
                    set1.setCircleColor(ContextCompat.getColor(getActivity(), R.color.secondary));
                    set1.setHighLightColor(ContextCompat.getColor(getActivity(), R.color.secondary_light));

                } else {
                    // kWh values get the _kwh string instead of a currency symbol.
                    set1.setValueFormatter(new MyValueFormatter("", getString(R.string._kwh), 2));
                    set1.setColors(ContextCompat.getColor(getActivity(), R.color.secondary));
                    set1.setCircleColor(ContextCompat.getColor(getActivity(), R.color.secondary));
                    set1.setHighLightColor(ContextCompat.getColor(getActivity(), R.color.secondary_light));

                }


                set1.setCircleHoleColor(ContextCompat.getColor(getActivity(), R.color.white));

                set1.setFillColor(ContextCompat.getColor(getActivity(), R.color.default_text));



                set1.setValueTextColor(ContextCompat.getColor(getActivity(), R.color.primary_text));
                set1.setLineWidth(1f);
                set1.setCircleRadius(4f);
                set1.setDrawCircleHole(true);
                set1.setFormLineWidth(1f);
                set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
                set1.setFormSize(15.f);
                set1.setValueTextSize(9f);
                set1.enableDashedHighlightLine(10f, 5f, 0f);
                set1.setHighlightEnabled(true);
                set1.setDrawFilled(false);
                // Any fill would reach down to the left axis minimum, which is 0 here.
                set1.setFillFormatter(new IFillFormatter() {
                    @Override
                    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                        return chart.getAxisLeft().getAxisMinimum();
                    }
                });


                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1); // add the data sets


                // create a data object with the data sets
                LineData data = new LineData(dataSets);


                data.setValueTextSize(8f);
                data.setValueTypeface(tfRegular);

                // set data
                chart.setData(data);


                // Adds one seventh of the computed maximum as headroom above the highest point.
                // For example, an axis maximum of 70 becomes 80.
                float max = chart.getAxisLeft().getAxisMaximum();
                chart.getAxisLeft().setAxisMaximum(max + (max / 7));

            }
        } catch (Exception e) {
        }
    }
}
