/*
 * Shows a list of images, one per RecyclerView item, loading each with Glide into the item's image
 * view. A null URL loads a local dim-photo drawable. A non-empty URL is loaded with a tinted,
 * spinning progress drawable as placeholder, and an empty URL loads the item's getImage() value
 * instead. Every branch sets the error drawable for a failed load.
 */
package com.callanor.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.callanor.R;
import com.callanor.databinding.LayoutItemSliderImageBinding;
import com.callanor.model.Image;

import java.util.ArrayList;

public class SliderPagerAdapter extends RecyclerView.Adapter<SliderPagerAdapter.ImageViewHolder> {
    private ArrayList<Image> imageList = new ArrayList<>();
    private Context context;
    private LayoutInflater mLayoutInflater;
    float[] lastEvent = null;
    private boolean isZoomAndRotate;
    private boolean isOutSide;
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    float d = 0f;
    float newRot = 0f;
    private float xCoOrdinate;
    private float yCoOrdinate;
    private int mode = NONE;
    private PointF start = new PointF();
    private PointF mid = new PointF();
    float oldDist = 1f;

    public SliderPagerAdapter(Context context, ArrayList<Image> imageList) {
        this.context = context;
        this.imageList = imageList;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_slider_image, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder holder, int position) {
        // The null check must come first, because the branch below calls length() on the URL.
        if (imageList.get(position).getUrl() == null) {
            Glide.with(context)
                    .load(R.drawable.ic_dim_photo)
                    .placeholder(R.drawable.ic_dim_photo)
                    .error(R.drawable.ic_error)
                    .into(holder.layoutBinding.imageView);
        } else {
            // A new progress drawable is made for each bind, with a 5px stroke and a 30px radius.
            // It is tinted with the secondary color through SRC_IN, so only its shape takes the
            // color, and started so it spins while Glide loads.
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(30f);
            circularProgressDrawable.setColorFilter(ContextCompat.getColor(context, R.color.secondary), PorterDuff.Mode.SRC_IN);
            circularProgressDrawable.start();
            try {
                // An empty URL is not sent to Glide; the image value from the same item is loaded
                // instead, with the same placeholder and error drawables.
                if (imageList.get(position).getUrl().length() > 0) {
                    Glide.with(context)
                            .load(imageList.get(position).getUrl())
                            .fitCenter()
                            .placeholder(circularProgressDrawable)
                            .error(R.drawable.ic_error)
                            .into(holder.layoutBinding.imageView);
                } else {
                    Glide.with(context)
                            .load(imageList.get(position).getImage())
                            .fitCenter()
                            .placeholder(circularProgressDrawable)
                            .error(R.drawable.ic_error)
                            .into(holder.layoutBinding.imageView);
                }
            } catch (Exception ex) {

            }
        }
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        private LayoutItemSliderImageBinding layoutBinding;

        public ImageViewHolder(View itemView) {
            super(itemView);
            // The view binding is created once per inflated view and reused on every bind of this
            // holder.
            layoutBinding = LayoutItemSliderImageBinding.bind(itemView);
        }

    }
}
