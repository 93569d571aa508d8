/*
 * Lists dynamic pricing profiles. Each card shows the profile name, its standard price and one
 * nested view per month in the profile's month list. The month views are built by
 * DynamicProfileView and added to a LinearLayout inside the card each time the card is bound.
 * Every price shown uses the currency symbol passed to the constructor.
 */
package com.callanor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.callanor.R;
import com.callanor.custom.DynamicProfileView;
import com.callanor.databinding.LayoutItemDynamicProfileBinding;
import com.callanor.model.DynamicProfile;
import com.callanor.utils.Utils;

import java.util.ArrayList;

public class DynamicProfileAdapter extends RecyclerView.Adapter<DynamicProfileAdapter.DynamicProfileViewHolder> {

    private Context context;
    private ArrayList<DynamicProfile> list = new ArrayList<>();
    private String currencySymbol;


    public DynamicProfileAdapter(Context context, ArrayList<DynamicProfile> list, String currencySymbol) {
        this.context = context;
        this.list = list;
        this.currencySymbol = currencySymbol;
    }


    @Override
    public DynamicProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DynamicProfileViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_dynamic_profile, parent, false));
    }

    @Override
    public void onBindViewHolder(final DynamicProfileViewHolder holder, final int position) {

        final DynamicProfile dynamicProfile = list.get(position);

        // The name goes through fromHtml, so HTML entities in it are rendered.
        holder.layoutBinding.textViewTitle.setText(Utils.fromHtml(dynamicProfile.getName()));

        // The standard price gets a "/unit" suffix only when a unit string is present; the unit is
        // turned into display text by Utils.string.
        if (dynamicProfile.getStandardPriceUnit().length() > 0) {
            holder.layoutBinding.textViewStandardPrice.setText(Utils.fromHtml(this.currencySymbol) + Utils.currencyFormat(dynamicProfile.getStandardPrice()) + "/" + Utils.string(context, dynamicProfile.getStandardPriceUnit()));
        }
        else {
            holder.layoutBinding.textViewStandardPrice.setText(Utils.fromHtml(this.currencySymbol) + Utils.currencyFormat(dynamicProfile.getStandardPrice()));
        }

        // remove all views
        holder.layoutBinding.linearLayoutContent.removeAllViews();

        // add views
        for (int i = 0; i < dynamicProfile.getMonthList().size(); i++) {
            // One view per month, in list order; an empty month list leaves the content area
            // empty.
            View view = DynamicProfileView.dynamicPriceInfoMonth(context, dynamicProfile.getMonthList().get(i), this.currencySymbol);
            holder.layoutBinding.linearLayoutContent.addView(view);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class DynamicProfileViewHolder extends RecyclerView.ViewHolder {

        private LayoutItemDynamicProfileBinding layoutBinding;

        public DynamicProfileViewHolder(@NonNull View itemView) {
            super(itemView);

            layoutBinding = LayoutItemDynamicProfileBinding.bind(itemView);
        }


    }
}
