/*
 * Shows a list of images plus an "add" entry that offers an upload button. For the add entry a tap
 * checks media permission and either signals imageViewModel to open an image picker or asks for
 * the permission. Any other entry loads its URL through Glide and opens ImageSliderActivity with
 * the tapped position. The adapter keeps the caller's list reference.
 */
package com.callanor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.callanor.ImageSliderActivity;
import com.callanor.R;
import com.callanor.databinding.LayoutItemImageBinding;
import com.callanor.model.Image;
import com.callanor.utils.AppPermission;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.ImageViewModel;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.StationViewHolder> {
    private ImageViewModel imageViewModel;
    private Activity activity;
    private ArrayList<Image> imageList = new ArrayList<>();

    public ImageAdapter(Activity activity, ArrayList<Image> imageList, ImageViewModel imageViewModel) {
        this.activity = activity;
        this.imageList = imageList;
        this.imageViewModel = imageViewModel;
    }


    public ImageAdapter.StationViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return new ImageAdapter.StationViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final StationViewHolder holder, final int position) {
        final Image image = imageList.get(position);

        // Both views are hidden first because a recycled holder can still show the previous item's
        // state. Each branch below then reveals only its own view.
        holder.layoutBinding.buttonUploadImage.setVisibility(View.GONE);
        holder.layoutBinding.imageView.setVisibility(View.GONE);

        if (image.isAdd()) {
            holder.layoutBinding.buttonUploadImage.setVisibility(View.VISIBLE);

            holder.layoutBinding.buttonUploadImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.avoidDoubleClick(view);

                    // With permission granted, the picker request goes through the view model,
                    // leaving the picker to whoever observes it. Without it, only the permission
                    // request is made, and the user must tap again afterwards.
                    if (AppPermission.accessImageMediaPermission(activity)) {
                        imageViewModel.setImagePicker(true);
                    } else {
                        AppPermission.requestAccessImageMediaPermission(activity);
                    }
                }
            });
        } else {
            holder.layoutBinding.imageView.setVisibility(View.VISIBLE);

            // Glide is bound to the view itself, so the request follows that view's lifecycle.
            // img_station appears while loading and on failure.
            Glide.with(holder.layoutBinding.imageView)
                    .load(image.getUrl())
                    .placeholder(R.drawable.img_station)
                    .error(R.drawable.img_station)
                    .into(holder.layoutBinding.imageView);

            holder.layoutBinding.constraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.avoidDoubleClick(view);

                    Intent intent = new Intent(activity, ImageSliderActivity.class);
                    // The position is read when the user taps, not at bind time, so it reflects
                    // the item's current place in the list. That index also counts any add entry.
                    intent.putExtra("position", holder.getAbsoluteAdapterPosition());
                    activity.startActivity(intent);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }


    /**
     * ImageAdapter View Holder Class
     */
    public class StationViewHolder extends RecyclerView.ViewHolder {
        private LayoutItemImageBinding layoutBinding;

        public StationViewHolder(@NonNull View itemView) {
            super(itemView);

            layoutBinding = LayoutItemImageBinding.bind(itemView);
        }
    }

}
