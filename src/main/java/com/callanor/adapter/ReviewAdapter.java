/*
 * Shows a paged list of station reviews with an optional loading footer at the end. The footer is
 * a real list entry: addLoadingFooter appends an empty Review placeholder and sets isLoadingAdded,
 * and while that flag is set getItemViewType reports LOADING for the last position only.
 * removeLoadingFooter drops the last entry and clears the flag, and addData replaces the whole
 * list and also clears the flag. Each review row gets a fresh horizontal image strip backed by its
 * own UploadImageAdapter.
 */
package com.callanor.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callanor.R;
import com.callanor.databinding.LayoutItemReviewBinding;
import com.callanor.model.RatingsAndReview;
import com.callanor.model.User;
import com.callanor.utils.Utils;

import java.util.ArrayList;

public class ReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM = 0;
    private static final int LOADING = 1;

    private long stationId;

    private Activity activity;
    private ArrayList<RatingsAndReview.Review> list = new ArrayList<>();
    /**
     * True from addLoadingFooter until removeLoadingFooter or addData; while true, the last
     * element of list is the placeholder, not a real review.
     */
    private boolean isLoadingAdded = false;

    public ReviewAdapter(Activity activity, ArrayList<RatingsAndReview.Review> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Stays null if viewType is neither ITEM nor LOADING, but getItemViewType only ever
        // returns those two values.
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, layoutInflater);
                break;
            case LOADING:
                View view = layoutInflater.inflate(R.layout.layout_loader, parent, false);
                viewHolder = new LoadingViewHolder(view);
                break;
        }
        return viewHolder;
    }

    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_item_review, parent, false);
        return new ReviewViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // Fetched before the type check, so for the footer this is the empty placeholder, which
        // the LOADING branch never reads.
        final RatingsAndReview.Review review = list.get(position);
        int viewType = getItemViewType(position);

        switch (viewType) {
            case ITEM:
                final ReviewViewHolder reviewViewHolder = (ReviewViewHolder) viewHolder;
                reviewViewHolder.layoutBinding.textViewProfileImage.setText(Utils.profileImage(review.getFullName()));
                reviewViewHolder.layoutBinding.textViewFullName.setText(review.getFullName());
                // intValue truncates the rating before it reaches the bar, so for example a rating
                // of 4.7 shows as 4 stars.
                reviewViewHolder.layoutBinding.ratingBar.setRating(review.getRating().intValue());
                reviewViewHolder.layoutBinding.textViewAddedDate.setText(Utils.localDate(review.getDate()));
                reviewViewHolder.layoutBinding.textViewComment.setText(review.getReview());

                // Hide the comment view when the text is empty, and restore it otherwise, because
                // a recycled holder may still be hidden from an earlier row.
                if (review.getReview().length() == 0) {
                    reviewViewHolder.layoutBinding.textViewComment.setVisibility(View.GONE);
                } else {
                    reviewViewHolder.layoutBinding.textViewComment.setVisibility(View.VISIBLE);
                }
                // A new layout manager and image adapter are set on every bind, so a recycled row
                // shows only the current review's images.
                reviewViewHolder.layoutBinding.recyclerViewImages.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                reviewViewHolder.layoutBinding.recyclerViewImages.hasFixedSize();
                reviewViewHolder.layoutBinding.recyclerViewImages.setAdapter(new UploadImageAdapter(activity, review.getImages(), true));

                if (review.getUuid() == User.getUuid()) {
                    reviewViewHolder.layoutBinding.imageButtonMore.setVisibility(View.GONE);
                } else {
                    reviewViewHolder.layoutBinding.imageButtonMore.setVisibility(View.GONE);
                }
                break;

            case LOADING:
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) viewHolder;
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with the footer added and 11 entries, position 10 is LOADING and positions 0 to
        // 9 are ITEM; without the flag, every position is ITEM.
        return (position == list.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addLoadingFooter() {
        isLoadingAdded = true;
        // The placeholder increases list.size(), so getItemCount counts the footer row without any
        // extra logic.
        list.add(new RatingsAndReview.Review());
        notifyItemInserted(list.size() - 1);
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;
        // Call this only after addLoadingFooter. It removes whatever entry is last, and on an
        // empty list get(-1) throws IndexOutOfBoundsException.
        int position = list.size() - 1;
        RatingsAndReview.Review result = list.get(position);
        if (result != null) {
            list.remove(position);
            notifyItemRemoved(position);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addData(ArrayList<RatingsAndReview.Review> list) {
        isLoadingAdded = false;
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public class ReviewViewHolder extends RecyclerView.ViewHolder {
        private LayoutItemReviewBinding layoutBinding;

        public ReviewViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutBinding = LayoutItemReviewBinding.bind(itemView);
        }
    }

    /**
     * Holds the loader view only; nothing is bound to it.
     */
    protected class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
