/*
 * Shows each time slot of a BusyTimeWithTimeSlot as one item of a horizontal bar layout, in list
 * order. onCreateViewHolder inflates the item and wraps it in a holder that binds it through view
 * binding, and onBindViewHolder fills that binding from the slot at the position. Each bar is
 * stretched to full height and tinted fully transparent, the upper label is cleared and hidden,
 * and only the slot time appears below.
 */
package com.callanor.adapter;

import android.annotation.SuppressLint;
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

public class TimeSlotAdapter extends RecyclerView.Adapter<TimeSlotAdapter.TimeSlotItemViewHolder> {

    private Context context;
    /**
     * The empty list is replaced in the constructor by the caller's list, held by reference, so
     * its current size is the item count.
     */
    private ArrayList<BusyTimeWithTimeSlot.TimeSlot> list = new ArrayList<>();

    public TimeSlotAdapter(Context context, ArrayList<BusyTimeWithTimeSlot.TimeSlot> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public TimeSlotItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TimeSlotItemViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_progress_bar_horizontal, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TimeSlotItemViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        BusyTimeWithTimeSlot.TimeSlot timeSlot = list.get(position);

        double heightValuePosition = 0;
        // Takes the text before the first colon as an hour, so "14:30" gives 14; a non-numeric
        // prefix or a null time ends in the catch and yields 0.
        try {
            heightValuePosition = Integer.valueOf(timeSlot.getTime().split(":")[0]);
        } catch (Exception e) {
            heightValuePosition = 0;
        }
        // Divides 24 by the item count and rounds up, so 24 slots give 1 and 5 slots give
        // ceil(4.8) = 5.
        final double heightValue = Math.ceil(24.0 / getItemCount());

        final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.layoutBinding.constraintLayoutGraph.getLayoutParams();
        // Setting the percent height on every bind keeps a recycled row from holding an older
        // height.
        layoutParams.matchConstraintPercentHeight = (float) 1;
        holder.layoutBinding.constraintLayoutGraph.setLayoutParams(layoutParams);
        holder.layoutBinding.constraintLayoutGraph.setBackgroundResource(R.drawable.bar);
        holder.layoutBinding.constraintLayoutGraph.setBackgroundTintList(Utils.colorStateList(context, R.color.full_transparent));
        holder.layoutBinding.textViewBusyTimeXAxisTopValue.setText("");
        holder.layoutBinding.textViewBusyTimeXAxisBottomValue.setText(Utils.hrAMPMFormat(timeSlot.getTime()));
        holder.layoutBinding.textViewBusyTimeXAxisTopValue.setVisibility(View.GONE);
        holder.layoutBinding.dividerXAxisTop.setVisibility(View.GONE);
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
}
