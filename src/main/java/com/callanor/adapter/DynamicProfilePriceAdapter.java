/*
 * Lists the timed prices of a dynamic pricing profile. Each row shows a start–end time range, a
 * charger-type label and the price in parentheses. The charger type maps to the AC, DC or combined
 * AC/DC label. Prices use the currency symbol passed to the constructor, with a "/unit" suffix
 * when a unit is set.
 */
package com.callanor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.callanor.R;
import com.callanor.databinding.LayoutItemDynamicProfilePriceBinding;
import com.callanor.model.DynamicProfile;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DynamicProfilePriceAdapter extends RecyclerView.Adapter<DynamicProfilePriceAdapter.DynamicProfilePriceViewHolder>{

    private Context context;
    private ArrayList<DynamicProfile.Price> list = new ArrayList<>();
    private String currencySymbol;


    public DynamicProfilePriceAdapter(Context context, ArrayList<DynamicProfile.Price> list, String currencySymbol) {
        this.context = context;
        this.list = list;
        this.currencySymbol = currencySymbol;
    }


    @Override
    public DynamicProfilePriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DynamicProfilePriceViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_dynamic_profile_price, parent, false));
    }

    @Override
    public void onBindViewHolder(final DynamicProfilePriceViewHolder holder, final int position) {

        DynamicProfile.Price price = list.get(position);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());


        // Start and end times are shown exactly as the model returns them, with no parsing or
        // time-zone conversion.
        holder.layoutBinding.textViewTime.setText(price.getStartTime() + " - " + price.getEndTime());

        // Matching ignores case. AC and DC get their own labels, and any other value, including an
        // empty one, shows the combined AC/DC label.
        if (price.getChargerType().equalsIgnoreCase(AppKeyValue.AC)) {
            holder.layoutBinding.textViewChargerType.setText(context.getString(R.string.ac));
        }
        else if (price.getChargerType().equalsIgnoreCase(AppKeyValue.DC)) {
            holder.layoutBinding.textViewChargerType.setText(context.getString(R.string.dc));
        }
        else {
            holder.layoutBinding.textViewChargerType.setText(context.getString(R.string.ac_dc));
        }

        // The whole price is wrapped in parentheses. Example: symbol "$", a formatted amount and a
        // unit give "($<amount>/<unit label>)", and without a unit just "($<amount>)".
        if (price.getPriceUnit().length() > 0) {
            holder.layoutBinding.textViewPrice.setText("(" + Utils.fromHtml(this.currencySymbol) + Utils.currencyFormat(price.getPrice()) + "/" + Utils.string(context, price.getPriceUnit()) + ")");
        }
        else {
            holder.layoutBinding.textViewPrice.setText("(" + Utils.fromHtml(this.currencySymbol) + Utils.currencyFormat(price.getPrice()) + ")");
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class DynamicProfilePriceViewHolder extends RecyclerView.ViewHolder {

        private LayoutItemDynamicProfilePriceBinding layoutBinding;

        public DynamicProfilePriceViewHolder(@NonNull View itemView) {
            super(itemView);

            layoutBinding = LayoutItemDynamicProfilePriceBinding.bind(itemView);
        }


    }
}
