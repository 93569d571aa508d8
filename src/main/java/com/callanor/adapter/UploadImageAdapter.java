/*
 * Shows a grid of images in one of two modes chosen by constructor. Viewing mode (viewMore true)
 * inflates layout_item_gallery and, on a tap, opens ImageSliderActivity at that picture; editing
 * mode inflates layout_item_gallery_edit, puts a delete button on each picture and, when canDelete
 * is set, reports removals to the ImageViewModel. An entry whose isAdd is true is drawn as an add
 * tile that asks the view model for an image picker once media permission is held. The images list
 * is held by reference and changed in place on delete.
 */
package com.callanor.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.callanor.ImageSliderActivity;
import com.callanor.R;
import com.callanor.model.Image;
import com.callanor.utils.AppPermission;
import com.callanor.utils.DataStorage;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.ImageViewModel;

import java.util.ArrayList;

public class UploadImageAdapter extends RecyclerView.Adapter<UploadImageAdapter.StationViewHolder> {

    private Activity activity;
    private ArrayList<Image> images = new ArrayList<>();
    /**
     * viewMore steers layout and behaviour in every callback; canDelete only decides whether a
     * removal is passed on to the view model.
     */
    private Boolean viewMore, canDelete;
    private ImageViewModel imageViewModel;

    /**
     * Viewing constructor: canDelete is forced to false and no view model is stored.
     */
    public UploadImageAdapter(Activity activity, ArrayList<Image> images, Boolean viewMore) {
        this.activity = activity;
        this.images = images;
        this.viewMore = viewMore;
        this.canDelete = false;
    }

    /**
     * Editing constructor: viewMore is forced to false, so the edit layout and delete buttons are
     * used.
     */
    public UploadImageAdapter(Activity activity, ArrayList<Image> images, Boolean canDelete, ImageViewModel imageViewModel) {
        this.activity = activity;
        this.images = images;
        this.viewMore = false;
        this.canDelete = canDelete;
        this.imageViewModel = imageViewModel;
    }

    @NonNull
    @Override
    public StationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewMore) {
            return new StationViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_item_gallery, parent, false));
        }
        return new StationViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_item_gallery_edit, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final StationViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        final Image image = images.get(position);

        // All three views are hidden first because a holder may be reused for an add tile or a
        // picture; each branch below reveals only what it needs.
        holder.imageViewAdd.setVisibility(View.GONE);
        holder.imageViewDelete.setVisibility(View.GONE);
        holder.imageView.setVisibility(View.GONE);

        if (image.isAdd()) {

            holder.imageViewAdd.setVisibility(View.VISIBLE);

            holder.imageViewAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.avoidDoubleClick(v);

                    // Without the permission the tap only requests it and does not open the
                    // picker.
                    if (AppPermission.accessImageMediaPermission(activity)) {
                        imageViewModel.setImagePicker(true);
                    } else {
                        AppPermission.requestAccessImageMediaPermission(activity);
                    }
                }
            });
        } else {

            holder.imageView.setVisibility(View.VISIBLE);

            if (!viewMore) {

                holder.imageViewDelete.setVisibility(View.VISIBLE);

                holder.imageViewDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.avoidDoubleClick(v);
                        // position is the index captured at bind time; removing index 2 of 5
                        // leaves 4 items with the later ones shifted down, and
                        // notifyDataSetChanged rebinds every row so later taps capture the new
                        // indices.
                        images.remove(position);

                        // The same bind-time index is passed to the view model after the local
                        // list has already shrunk.
                        if (canDelete) {
                            imageViewModel.setRemovedPosition(position);
                        }

                        notifyDataSetChanged();
                    }
                });
            }

            if (image.getImage() != null) {

                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(activity);
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setCenterRadius(30f);
                circularProgressDrawable.setColorFilter(ContextCompat.getColor(activity, R.color.secondary), PorterDuff.Mode.SRC_IN);
                circularProgressDrawable.start();

                // Loads into a 300 by 300 target cropped to the centre, showing the spinning
                // drawable while loading and ic_error if the load fails.
                Glide.with(holder.imageView).load(image.getImage()).centerCrop().override(300, 300).placeholder(circularProgressDrawable)
                        .error(R.drawable.ic_error)
                        .into(holder.imageView);

                if (viewMore) {
                    holder.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.avoidDoubleClick(v);
                            // The slider is handed the whole list through the static
                            // DataStorage.imageList, with the tapped index as the "position"
                            // extra.
                            DataStorage.imageList = images;
                            activity.startActivity(new Intent(activity, ImageSliderActivity.class).putExtra("position", position));
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class StationViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout constraintLayout;
        private ImageView imageViewAdd, imageViewDelete, imageView;

        /**
         * Looks up the views by id once per holder so each bind reuses them.
         */
        public StationViewHolder(@NonNull View itemView) {
            super(itemView);

            constraintLayout = itemView.findViewById(R.id.constraintLayout);
            imageViewAdd = itemView.findViewById(R.id.imageViewAdd);
            imageViewDelete = itemView.findViewById(R.id.imageViewDelete);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
