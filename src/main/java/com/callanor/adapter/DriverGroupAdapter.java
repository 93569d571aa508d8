/*
 * Lists the driver groups the user belongs to or has applied to. Each row shows the group name, a
 * status label with a coloured dot, and a local date. The status text and dot colour come from
 * comparing the group's status with the AppKeyValue constants. replace() updates one group in
 * place and redraws only its row.
 */
package com.callanor.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.callanor.R;
import com.callanor.databinding.LayoutItemDriverGroupBinding;
import com.callanor.model.DriverGroup;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.Utils;

import java.util.ArrayList;

public class DriverGroupAdapter extends RecyclerView.Adapter<DriverGroupAdapter.DriverGroupViewHolder> {


    private Context context;
    private ArrayList<DriverGroup> list = new ArrayList<>();


    public DriverGroupAdapter(Context context, ArrayList<DriverGroup> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public DriverGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DriverGroupViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_driver_group, parent, false));
    }

    @Override
    public void onBindViewHolder(DriverGroupViewHolder holder, int position) {
        DriverGroup driverGroup = list.get(position);

        // The name goes through fromHtml, so HTML entities or markup in it are rendered, not shown
        // literally.
        holder.layoutBinding.textViewName.setText(Utils.fromHtml(driverGroup.getName()));

        // Orange is the default dot, kept only for the pending branch; the other branches
        // overwrite it.
        Drawable drawable = Utils.getFilteredDrawable(context, R.drawable.ic_circle_filled, ContextCompat.getColor(context, R.color.orange));
        // Comparisons ignore case. APPROVED shows "active" in green, DECLINED shows "rejected" in
        // red, and REMOVED shows "removed" in red. Any other status falls to "pending" with the
        // orange dot.
        if (driverGroup.getStatus().equalsIgnoreCase(AppKeyValue.APPROVED)) {
            holder.layoutBinding.textViewStatus.setText(context.getString(R.string.active));
            drawable = Utils.getFilteredDrawable(context, R.drawable.ic_circle_filled, ContextCompat.getColor(context, R.color.green));
        }
        else if (driverGroup.getStatus().equalsIgnoreCase(AppKeyValue.DECLINED)) {
            holder.layoutBinding.textViewStatus.setText(context.getString(R.string.rejected));
            drawable = Utils.getFilteredDrawable(context, R.drawable.ic_circle_filled, ContextCompat.getColor(context, R.color.red));
        }
        else if (driverGroup.getStatus().equalsIgnoreCase(AppKeyValue.REMOVED)) {
            holder.layoutBinding.textViewStatus.setText(context.getString(R.string.removed));
            drawable = Utils.getFilteredDrawable(context, R.drawable.ic_circle_filled, ContextCompat.getColor(context, R.color.red));
        }
        else {
            holder.layoutBinding.textViewStatus.setText(context.getString(R.string.pending));
        }
        // The dot is placed to the left of the text on every bind, so a recycled row never keeps
        // the colour of its previous group.
        holder.layoutBinding.textViewStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        holder.layoutBinding.textViewDate.setText(Utils.localDate(driverGroup.getDate()));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The position must be within the list's bounds, or ArrayList.set throws; only the replaced
     * row is re-bound.
     */
    public void replace(DriverGroup driverGroup, int position) {
        list.set(position, driverGroup);
        notifyItemChanged(position);
    }


    public class DriverGroupViewHolder extends RecyclerView.ViewHolder {

        private LayoutItemDriverGroupBinding layoutBinding;

        public DriverGroupViewHolder(@NonNull View itemView) {
            super(itemView);

            layoutBinding = LayoutItemDriverGroupBinding.bind(itemView);
        }


    }
}
