/*
 * Shows a station's time-based price slots, one row per slot with its start–end time and a price.
 * The currency symbol comes from the StationShort passed in and the amount from
 * Utils.currencyFormat. A "/unit" suffix is added only when the slot has a unit, and a price of
 * zero or below shows the "free" string.
 */
package com.callanor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.callanor.R;
import com.callanor.databinding.LayoutItemTimeBasedPricingBinding;
import com.callanor.model.Station;
import com.callanor.model.StationShort;
import com.callanor.utils.Utils;

import java.util.ArrayList;

/*
**Time based pricing adapter
*/

public class TimeBasedPricingAdapter extends RecyclerView.Adapter<TimeBasedPricingAdapter.TimeBasedPricingViewHolder> {
    private Context context;
    private ArrayList<Station.TimeBasedPricing> list = new ArrayList<>();
    /**
     * Supplies only the currency symbol, shared by every row.
     */
    private StationShort stationShort;

    public TimeBasedPricingAdapter(Context context, StationShort stationShort,
                                   ArrayList<Station.TimeBasedPricing> list) {
        this.context = context;
        this.stationShort = stationShort;
        this.list = list;
    }

    @Override
    public TimeBasedPricingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_time_based_pricing, parent, false);
        return new TimeBasedPricingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TimeBasedPricingViewHolder holder, final int position) {
        Station.TimeBasedPricing timeBasedPricing = list.get(position);
        // Start and end are shown as given, joined by " - ".
        holder.layoutBinding.textViewTiming.setText(timeBasedPricing.getStartTime() + " - " + timeBasedPricing.getEndTime());

        // Any price of zero or less counts as free, not as an amount.
        if (timeBasedPricing.getPrice()>0) {
            // For example, price 0.3 with unit kWh gives the symbol, the formatted 0.3 and "/kWh";
            // an empty unit drops both the slash and the unit.
            if (timeBasedPricing.getPriceUnit().length()>0)
                holder.layoutBinding.textViewPrice.setText(Utils.fromHtml(stationShort.getCurrencySymbol())
                        +Utils.currencyFormat(timeBasedPricing.getPrice())+"/"+timeBasedPricing.getPriceUnit());
            else holder.layoutBinding.textViewPrice.setText(Utils.fromHtml(stationShort.getCurrencySymbol())
                    +Utils.currencyFormat(timeBasedPricing.getPrice()));
        } else holder.layoutBinding.textViewPrice.setText(context.getString(R.string.free));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class TimeBasedPricingViewHolder extends RecyclerView.ViewHolder {
        private LayoutItemTimeBasedPricingBinding layoutBinding;

        public TimeBasedPricingViewHolder(View itemView) {
            super(itemView);
            // The binding is created once per inflated row and reused on each bind.
            layoutBinding=LayoutItemTimeBasedPricingBinding.bind(itemView);
        }
    }
}
