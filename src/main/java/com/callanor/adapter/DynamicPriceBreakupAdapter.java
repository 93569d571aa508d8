/*
 * Shows the price breakdown of one charging session. Each row is one priced segment, with its
 * date, price window, unit price, start–end time and duration, energy delivered and cost. All
 * money amounts use the currency symbol given to the constructor, not one read from the items. The
 * constructor also records the current time as a UTC string in dateToday.
 */
package com.callanor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.callanor.R;
import com.callanor.databinding.LayoutItemDynamicPriceBreakupBinding;
import com.callanor.model.ChargingActivity;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DynamicPriceBreakupAdapter extends RecyclerView.Adapter<DynamicPriceBreakupAdapter.DynamicPriceBreakupItemViewHolder> {

    private Context context;
    private ArrayList<ChargingActivity.SessionPrice> list = new ArrayList<>();

    /**
     * currencySymbol is passed through fromHtml on each use; dateToday is set only once, in the
     * constructor.
     */
    private String currencySymbol, dateToday;

    public DynamicPriceBreakupAdapter(Context context, ArrayList<ChargingActivity.SessionPrice> list, String currencySymbol) {
        this.context = context;
        this.list = list;
        this.currencySymbol = currencySymbol;

        // Get today date
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // The current time is first formatted with the local pattern in the device locale. Utils
        // then converts that local string to UTC using the same pattern.
        String date = new SimpleDateFormat(AppKeyValue.DATE_FORMAT_LOCAL, Locale.getDefault()).format(calendar.getTime());
        this.dateToday = Utils.localDateTimeToUTCDateTime(date, AppKeyValue.DATE_FORMAT_LOCAL);
    }

    @Override
    public DynamicPriceBreakupItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DynamicPriceBreakupItemViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_dynamic_price_breakup, parent, false));
    }

    @Override
    public void onBindViewHolder(DynamicPriceBreakupItemViewHolder holder, final int position) {
        ChargingActivity.SessionPrice sessionPrice = list.get(position);

        // A non-empty port-price start means the segment has a timed price window. The row shows
        // the date followed by "(start - end)", with both times resolved against the segment's
        // start time. Otherwise the date is followed by the "standard price" label.
        if (sessionPrice.getPortPriceStart().length() > 0) {
            holder.layoutBinding.textViewTime.setText(
                    Utils.localDateWithoutZone(sessionPrice.getStartTime()) +
                            " (" +
                            Utils.localTimeWithoutZone(sessionPrice.getStartTime(), sessionPrice.getPortPriceStart()) +
                            " - " +
                            Utils.localTimeWithoutZone(sessionPrice.getStartTime(), sessionPrice.getPortPriceEnd()) +
                            ")");
        }
        else {
            holder.layoutBinding.textViewTime.setText(
                    Utils.localDateWithoutZone(sessionPrice.getStartTime()) +
                            " (" +
                            context.getString(R.string.standard_price) +
                            ")");
        }

        // With a unit the text reads symbol + amount + "/" + unit label, where Utils.string turns
        // the unit into display text. Without a unit it reads only symbol + amount.
        if (sessionPrice.getPortPriceUnit().length() > 0) {
            holder.layoutBinding.textViewPrice.setText(Utils.fromHtml(this.currencySymbol) + Utils.currencyFormat(sessionPrice.getPortPrice()) + "/" + Utils.string(context, sessionPrice.getPortPriceUnit()));
        } else {
            holder.layoutBinding.textViewPrice.setText(Utils.fromHtml(this.currencySymbol) + Utils.currencyFormat(sessionPrice.getPortPrice()));
        }

        // Text of the form "<start time> - <end time> (<duration>)", with both times read from the
        // segment itself.
        holder.layoutBinding.textViewDuration.setText(
                Utils.localTimeWithoutZone(sessionPrice.getStartTime()) + " - " + Utils.localTimeWithoutZone(sessionPrice.getEndTime()) + " (" + Utils.time(context, sessionPrice.getDuration()) + ")");

        // Formatted kWh value followed by a space and the localized "kWh" string.
        holder.layoutBinding.textViewEnergyDelivered.setText(Utils.kWhFormat(sessionPrice.getEnergyDelivered()) + " " + context.getString(R.string.kwh));

        // Cost uses the same symbol-then-amount form as the price line, without a unit.
        holder.layoutBinding.textViewCost.setText(Utils.fromHtml(this.currencySymbol) + Utils.currencyFormat(sessionPrice.getEnergyCost()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class DynamicPriceBreakupItemViewHolder extends RecyclerView.ViewHolder {

        private LayoutItemDynamicPriceBreakupBinding layoutBinding;

        public DynamicPriceBreakupItemViewHolder(@NonNull View itemView) {
            super(itemView);

            layoutBinding = LayoutItemDynamicPriceBreakupBinding.bind(itemView);
        }


    }
}
