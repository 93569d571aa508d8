/*
 * Draws a bar chart with one bar per list item, each bar's height set as a fraction of its row
 * relative to the given highest value. Labels and dividers are cleared on every bind. The bar
 * whose position equals the current hour of the day gets the secondary tint.
 */
package com.callanor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.callanor.R;
import com.callanor.databinding.LayoutItemProgressBarHorizontalBinding;
import com.callanor.model.BusyTimeWithTimeSlot;
import com.callanor.utils.Utils;

import java.util.ArrayList;

public class BusyTimeAdapter extends RecyclerView.Adapter<BusyTimeAdapter.BusyTimeItemViewHolder> {

    private Context context;
    private ArrayList<BusyTimeWithTimeSlot.BusyTime> list = new ArrayList<>();
    /**
     * The divisor for bar heights; a count equal to it gives the tallest bar.
     */
    private double highestValue;

    public BusyTimeAdapter(Context context, ArrayList<BusyTimeWithTimeSlot.BusyTime> list, double highestValue) {
        this.context = context;
        this.list = list;
        this.highestValue = highestValue;
    }

    @NonNull
    @Override
    public BusyTimeItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BusyTimeItemViewHolder viewHolder = new BusyTimeItemViewHolder(
                LayoutInflater.from(context).inflate(R.layout.layout_item_progress_bar_horizontal, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BusyTimeItemViewHolder holder, final int position) {

        final BusyTimeWithTimeSlot.BusyTime busyTime = list.get(position);

        // Bar height as a fraction of the busiest hour, never below 0.1
        float height = 0;
        // Worked values: count 3 with highest 10 gives 0.3, then 0.26 after the 0.04 trim. Count 1
        // with highest 20 gives 0.05, which is raised to 0.1 and then trimmed to 0.06. A count of
        // 0 skips the trim and stays at 0.1.
        if (busyTime.getCount() > 0) {
            try {
                height = (float) (busyTime.getCount() / highestValue);
            } catch (Exception e) {
                height = 0;
            }
            if (height < 0.1) height = 0.1f;
            height = height - 0.04f;
        } else {
            height = 0.1f;
        }

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.layoutBinding.constraintLayoutGraph.getLayoutParams();
        // The height is applied as matchConstraintPercentHeight, a fraction of the parent's height
        // rather than pixels.
        params.matchConstraintPercentHeight = height;
        holder.layoutBinding.constraintLayoutGraph.setLayoutParams(params);

        holder.layoutBinding.textViewBusyTimeXAxisTopValue.setText("");
        holder.layoutBinding.textViewBusyTimeXAxisBottomValue.setText("");
        holder.layoutBinding.textViewBusyTimeXAxisTopValue.setBackgroundResource(0);
        holder.layoutBinding.dividerXAxisTop.setVisibility(View.GONE);
        holder.layoutBinding.dividerXAxisBottomLeft.setVisibility(View.GONE);
        holder.layoutBinding.dividerXAxisBottomRight.setVisibility(View.GONE);

        // The match is by index, so position 14 is highlighted when the device hour is 14; it
        // lines up with clock hours only if item 0 is hour 0.
        if (Utils.hourOfDay() == position) {
            holder.layoutBinding.constraintLayoutGraph.setBackgroundTintList(Utils.colorStateList(context, R.color.secondary));
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class BusyTimeItemViewHolder extends RecyclerView.ViewHolder {

        private LayoutItemProgressBarHorizontalBinding layoutBinding;

        public BusyTimeItemViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutBinding = LayoutItemProgressBarHorizontalBinding.bind(itemView);
        }

    }

}
