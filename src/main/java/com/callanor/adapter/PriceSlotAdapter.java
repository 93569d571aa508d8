/*
 * Draws each price slot as a bar with its price written above it, tints the bar whose hours
 * include the current hour, and opens a detail dialog when a bar is tapped. onBindViewHolder sets
 * the bar width from the slot, turns its start and end times into whole hours to test against
 * Utils.hourOfDay, and formats the label. priceInfo reuses the price-info dialog layout: it hides
 * the fee and tax rows and relabels the remaining rows as time, price and charger type. The
 * context and currency symbol given to the constructor are used both when binding rows and in the
 * dialog.
 */
package com.callanor.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.callanor.R;
import com.callanor.databinding.LayoutAlertPriceInfoBinding;
import com.callanor.databinding.LayoutItemProgressBarHorizontalBinding;
import com.callanor.model.DynamicProfile;
import com.callanor.utils.Alert;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.Utils;

import java.util.ArrayList;

public class PriceSlotAdapter extends RecyclerView.Adapter<PriceSlotAdapter.TimeSlotItemViewHolder> {
    /**
     * The empty list is replaced by the constructor's list, so the adapter reads the caller's list
     * itself.
     */
    private ArrayList<DynamicProfile.PriceList.Price> list = new ArrayList<>();
    private Context context;
    private String currencySymbol;

    public PriceSlotAdapter(Context context, ArrayList<DynamicProfile.PriceList.Price> list, String currencySymbol) {
        this.context = context;
        this.list = list;
        this.currencySymbol = currencySymbol;
    }

    @NonNull
    @Override
    public TimeSlotItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TimeSlotItemViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_progress_bar_horizontal, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TimeSlotItemViewHolder holder, int position) {
        DynamicProfile.PriceList.Price priceSlot = list.get(position);

        ViewGroup.LayoutParams layoutParams = holder.layoutBinding.constraintLayout.getLayoutParams();
        // Each bar's width comes from its own slot; the cast drops the fraction, so 120.7 becomes
        // 120 pixels.
        layoutParams.width = (int) priceSlot.getItemWidth();
        holder.layoutBinding.constraintLayout.setLayoutParams(layoutParams);

        ConstraintLayout.LayoutParams layoutParamsGraph = (ConstraintLayout.LayoutParams) holder.layoutBinding.constraintLayoutGraph.getLayoutParams();
        // A percent height of 1.0 makes every bar fill its parent's full height, so bars differ
        // only in width and colour.
        layoutParamsGraph.matchConstraintPercentHeight = 1.0f;
        holder.layoutBinding.constraintLayoutGraph.setLayoutParams(layoutParamsGraph);
        holder.layoutBinding.constraintLayoutGraph.setBackgroundResource(R.drawable.bar);

        // A slot starting at :59 counts from the next hour; one ending at :00 ends with the previous hour
        int hourFrom = 0;
        try {
            // "08:30" splits to "08" and parses to 8. A missing or non-numeric hour is caught and
            // leaves hourFrom at 0.
            hourFrom = Integer.valueOf(priceSlot.getStartTime().split(":")[0]);
        } catch (Exception e) {
        }
        try {
            // "07:59" raises hourFrom from 7 to 8. A time with no minutes part throws, which is
            // caught and leaves hourFrom unchanged.
            if (Integer.valueOf(priceSlot.getStartTime().split(":")[1]) == 59) {
                hourFrom++;
            }
        } catch (Exception e) {
        }

        int hourTo = 0;
        try {
            // "14:00" gives 14 before the minutes check below. A value that cannot be parsed
            // leaves hourTo at 0.
            hourTo = Integer.valueOf(priceSlot.getEndTime().split(":")[0]);
        } catch (Exception e) {
        }
        try {
            // An end of "10:00" gives hourTo 9, so the slot does not claim hour 10; an end of
            // "00:00" gives -1, so the slot runs to the end of the day.
            if (Integer.valueOf(priceSlot.getEndTime().split(":")[1]) == 0) {
                hourTo--;
            }
        } catch (Exception e) {
        }
        // Both bounds are inclusive hours. A slot such as 22:00-02:00, where hourTo is below
        // hourFrom, wraps past midnight.
        if (hourTo >= hourFrom
                ? (Utils.hourOfDay() >= hourFrom && Utils.hourOfDay() <= hourTo)
                : (Utils.hourOfDay() >= hourFrom || Utils.hourOfDay() <= hourTo)) {
            // Worked examples: 22:00-02:00 gives hourFrom 22 and hourTo 1, so 23 passes the wrap
            // test and 12 fails both. 10:00-10:00 gives hourTo 9, below hourFrom 10, so the wrap
            // test passes at every hour. A current slot tints the label, divider and bar.
            holder.layoutBinding.textViewBusyTimeXAxisTopValue.setBackgroundTintList(Utils.colorStateList(context, R.color.secondary_light));
            holder.layoutBinding.dividerXAxisTop.setDividerColorResource(R.color.secondary_transparent);
            holder.layoutBinding.constraintLayoutGraph.setBackgroundTintList(Utils.colorStateList(context, R.color.secondary_light));
        } else {
            // Only the bar is retinted when the slot is not current.
            holder.layoutBinding.constraintLayoutGraph.setBackgroundTintList(Utils.colorStateList(context, R.color.bar_transparent));
        }

        // A non-empty unit is added after a slash, using the text that Utils.string returns for
        // the unit key. An empty unit shows only the symbol and the formatted price.
        if (priceSlot.getPriceUnit().length() > 0) {
            holder.layoutBinding.textViewBusyTimeXAxisTopValue.setText(Utils.fromHtml(currencySymbol) + Utils.currencyFormat(priceSlot.getPrice()) + "/" + Utils.string(context, priceSlot.getPriceUnit()));
        } else {
            holder.layoutBinding.textViewBusyTimeXAxisTopValue.setText(Utils.fromHtml(currencySymbol) + Utils.currencyFormat(priceSlot.getPrice()));
        }
        holder.layoutBinding.constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                // The listener keeps the slot bound at this moment, so the dialog shows the slot
                // this row was last bound to.
                priceInfo(context, priceSlot);
            }
        });
        // This layout is shared with other bar charts. Price slots do not use its bottom axis, so
        // both dividers are hidden and its label is cleared.
        holder.layoutBinding.dividerXAxisBottomLeft.setVisibility(View.GONE);
        holder.layoutBinding.dividerXAxisBottomRight.setVisibility(View.GONE);
        holder.layoutBinding.textViewBusyTimeXAxisBottomValue.setText("");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class TimeSlotItemViewHolder extends RecyclerView.ViewHolder {
        private LayoutItemProgressBarHorizontalBinding layoutBinding;

        public TimeSlotItemViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutBinding = LayoutItemProgressBarHorizontalBinding.bind(itemView);
        }
    }

    /**
     * Any exception while building the dialog is caught, and then no dialog is shown.
     */
    private void priceInfo(Context context, DynamicProfile.PriceList.Price priceSlot) {
        try {
            Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
            LayoutAlertPriceInfoBinding dialogBinding = Alert.layoutBinding(dialog);
            // These fee and tax rows do not apply to a price slot, so they are hidden.
            dialogBinding.textViewGuestAuthorizeAmount.setVisibility(View.GONE);
            dialogBinding.textViewGuestFee.setVisibility(View.GONE);
            dialogBinding.textViewGuestTax.setVisibility(View.GONE);
            dialogBinding.textViewSalesTax.setVisibility(View.GONE);
            dialogBinding.textViewSalesTaxLabel.setVisibility(View.GONE);
            dialogBinding.textViewTransactionFee.setVisibility(View.GONE);
            dialogBinding.textViewTransactionFeeLabel.setVisibility(View.GONE);

            // The port-fee row shows the slot's raw start and end strings as "start - end".
            dialogBinding.textViewPortFeeLabel.setText(context.getString(R.string.time));
            dialogBinding.textViewPortFee.setText(priceSlot.getStartTime() + " - " + priceSlot.getEndTime());

            dialogBinding.textViewAdvancePricingLabel.setText(context.getString(R.string.price));
            if (priceSlot.getPriceUnit().length() > 0) {
                dialogBinding.textViewAdvancePricing.setText(Utils.fromHtml(currencySymbol) + Utils.currencyFormat(priceSlot.getPrice()) + "/" + Utils.string(context, priceSlot.getPriceUnit()));
            } else {
                dialogBinding.textViewAdvancePricing.setText(Utils.fromHtml(currencySymbol) + Utils.currencyFormat(priceSlot.getPrice()));
            }

            // The idle-fee row shows the charger type. AC and DC are compared without case, and
            // any other value, including an empty one, shows the combined AC/DC label.
            dialogBinding.textViewIdleFeeLabel.setText(context.getString(R.string.charger_type));
            if (priceSlot.getChargerType().equalsIgnoreCase(AppKeyValue.AC)) {
                dialogBinding.textViewIdleFee.setText(context.getString(R.string.ac));
            } else if (priceSlot.getChargerType().equalsIgnoreCase(AppKeyValue.DC)) {
                dialogBinding.textViewIdleFee.setText(context.getString(R.string.dc));

            } else {
                dialogBinding.textViewIdleFee.setText(context.getString(R.string.ac_dc));
            }
            dialog.show();
        } catch (Exception e) {
        }
    }
}
