/*
 * Binds the views of one review item layout, rooted in a ConstraintLayout, to typed fields: an
 * image button, a rating bar, a RecyclerView and four text views. inflate builds the tree from the
 * layout resource and delegates to bind. bind finds each required child and stops at the first one
 * that is absent; otherwise it passes them all to the private constructor. The root is never
 * searched for; it is cast only at construction, after every lookup has succeeded.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

public final class LayoutItemReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imageButtonMore;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerViewImages;

  @NonNull
  public final TextView textViewAddedDate;

  @NonNull
  public final TextView textViewComment;

  @NonNull
  public final TextView textViewFullName;

  @NonNull
  public final TextView textViewProfileImage;

  /**
   * This only stores references, and bind has already ensured that none of them is null.
   */
  private LayoutItemReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imageButtonMore, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView recyclerViewImages, @NonNull TextView textViewAddedDate,
      @NonNull TextView textViewComment, @NonNull TextView textViewFullName,
      @NonNull TextView textViewProfileImage) {
    this.rootView = rootView;
    this.imageButtonMore = imageButtonMore;
    this.ratingBar = ratingBar;
    this.recyclerViewImages = recyclerViewImages;
    this.textViewAddedDate = textViewAddedDate;
    this.textViewComment = textViewComment;
    this.textViewFullName = textViewFullName;
    this.textViewProfileImage = textViewProfileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached: there is no parent, and nothing is attached.
   */
  @NonNull
  public static LayoutItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only informs the root's layout params during inflation. addView runs when
   * attachToParent is true, and that case requires parent to be non-null.
   */
  @NonNull
  public static LayoutItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemReviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookups run in the declared order. If both ratingBar and textViewComment were absent, the
      // exception would name ratingBar.
      id = R.id.imageButtonMore;
      ImageButton imageButtonMore = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonMore == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewImages;
      RecyclerView recyclerViewImages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImages == null) {
        break missingId;
      }

      id = R.id.textViewAddedDate;
      TextView textViewAddedDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddedDate == null) {
        break missingId;
      }

      id = R.id.textViewComment;
      TextView textViewComment = ViewBindings.findChildViewById(rootView, id);
      if (textViewComment == null) {
        break missingId;
      }

      id = R.id.textViewFullName;
      TextView textViewFullName = ViewBindings.findChildViewById(rootView, id);
      if (textViewFullName == null) {
        break missingId;
      }

      id = R.id.textViewProfileImage;
      TextView textViewProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileImage == null) {
        break missingId;
      }

      // Because the cast happens here, a root that is not a ConstraintLayout fails with
      // ClassCastException only after all seven children have been found.
      return new LayoutItemReviewBinding((ConstraintLayout) rootView, imageButtonMore, ratingBar,
          recyclerViewImages, textViewAddedDate, textViewComment, textViewFullName,
          textViewProfileImage);
    }
    // This runs only after a break. The int id is turned into its resource name, so the message
    // says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
