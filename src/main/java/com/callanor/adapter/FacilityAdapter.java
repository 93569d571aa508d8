/*
 * Shows facility entries as an icon plus a display name. A built-in drawable resource takes
 * precedence; only when there is none is a remote image loaded through Glide, with a photo
 * placeholder shown while loading and on failure. The adapter keeps the caller's list reference,
 * so list changes need the usual notify calls to appear.
 */
package com.callanor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.callanor.R;
import com.callanor.databinding.LayoutItemFacilityBinding;
import com.callanor.model.Image;

import java.util.ArrayList;

public class FacilityAdapter extends RecyclerView.Adapter<FacilityAdapter.FacilityViewHolder> {
    private Context context;

    private ArrayList<Image> list = new ArrayList<>();

    public FacilityAdapter(Context context, ArrayList<Image> list) {
        this.context = context;
        this.list = list;
    }

    public FacilityAdapter.FacilityViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return new FacilityAdapter.FacilityViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_facility, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final FacilityViewHolder holder, final int position) {
        final Image image = list.get(position);

        // When both a drawable and an image are set, the drawable wins and the image is never
        // requested.
        if (image.getDrawable() != null) {
            holder.layoutBinding.imageViewIcon.setImageResource(image.getDrawable());
        } else if (image.getImage() != null) {
            // Glide ties the request to the context and shows the placeholder until the load
            // completes, and the same drawable again if the load fails.
            Glide.with(context)
                    .load(image.getImage())
                    .placeholder(R.drawable.ic_dim_photo)
                    .error(R.drawable.ic_dim_photo)
                    .into(holder.layoutBinding.imageViewIcon);
        }

        // The name is set in every case, including entries with neither a drawable nor an image.
        holder.layoutBinding.textViewTitle.setText(image.getDisplayName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Facility View Holder Class
     */
    public class FacilityViewHolder extends RecyclerView.ViewHolder {
        private LayoutItemFacilityBinding layoutBinding;

        public FacilityViewHolder(@NonNull View itemView) {
            super(itemView);

            layoutBinding = LayoutItemFacilityBinding.bind(itemView);
        }
    }
}
