/*
 * Builds nested views that show dynamic prices: a month block holding one row per day that has
 * prices, with each row listing its prices in a flex-wrapped RecyclerView. dynamicPriceInfoMonth
 * inflates the month layout and calls dynamicPriceInfoDay once per priced day, passing the month
 * id so the day row can tell whether it is today.
 */
package com.callanor.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.callanor.R;
import com.callanor.adapter.DynamicProfilePriceAdapter;
import com.callanor.databinding.LayoutItemDynamicProfileDayBinding;
import com.callanor.databinding.LayoutItemDynamicProfileMonthBinding;
import com.callanor.model.DynamicProfile;
import com.callanor.utils.Utils;
import com.google.android.flexbox.FlexboxLayoutManager;

public class DynamicProfileView {

    /**
     * The month id is 1-based, so it is shifted down by one before the title lookup. Days whose
     * price list is empty get no row, so a month with no prices comes back as a title over an
     * empty content layout.
     */
    public static View dynamicPriceInfoMonth(Context context, DynamicProfile.Month month, String sessionCurrencySymbol) {
        LayoutItemDynamicProfileMonthBinding layoutItemDynamicProfileMonthBinding = LayoutItemDynamicProfileMonthBinding.inflate((LayoutInflater) (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)));
        TextView textViewTitle = layoutItemDynamicProfileMonthBinding.textViewTitle;
        textViewTitle.setText(Utils.month(context, month.getId() - 1, false));
        // Clears the content layout before the day rows are added, so it ends up holding only this
        // month's rows.
        layoutItemDynamicProfileMonthBinding.linearLayoutContent.removeAllViews();
        for (int i = 0; i < month.getDayList().size(); i++) {
            if (month.getDayList().get(i).getPriceList().size() > 0) {
                layoutItemDynamicProfileMonthBinding.linearLayoutContent.addView(dynamicPriceInfoDay(context, month.getId(), month.getDayList().get(i), sessionCurrencySymbol));
            }
        }
        return layoutItemDynamicProfileMonthBinding.getRoot();
    }

    public static View dynamicPriceInfoDay(Context context, int month, DynamicProfile.Day day, String sessionCurrencySymbol) {
        LayoutItemDynamicProfileDayBinding layoutItemDynamicProfileDayBinding = LayoutItemDynamicProfileDayBinding.inflate((LayoutInflater) (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)));
        // Day ids are also 1-based and are shifted down by one for the weekday title.
        layoutItemDynamicProfileDayBinding.textViewTitle.setText(Utils.dayOfWeek(context, day.getId() - 1));
        // Highlight today's entry
        if (month == (Utils.month() + 1) && day.getId() == Utils.dayOfWeek()) {
            layoutItemDynamicProfileDayBinding.textViewTitle.setTextColor(Utils.getColor(context, R.color.secondary));
            layoutItemDynamicProfileDayBinding.textViewTitle.setBackgroundTintList(Utils.colorStateList(context, R.color.secondary_light));
        }
        layoutItemDynamicProfileDayBinding.recyclerView.setAdapter(new DynamicProfilePriceAdapter(context, day.getPriceList(), sessionCurrencySymbol));
        // A FlexboxLayoutManager wraps the price chips onto new lines instead of scrolling them in
        // a single row.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        layoutItemDynamicProfileDayBinding.recyclerView.setLayoutManager(flexboxLayoutManager);
        layoutItemDynamicProfileDayBinding.recyclerView.hasFixedSize();
        return layoutItemDynamicProfileDayBinding.getRoot();
    }

}
