/*
 * Gives typed access to the views of the layout_bottom_sheet_recycler_view layout: an ImageView, a
 * RecyclerView and a heading TextView under a ConstraintLayout root. Either inflate overload
 * builds the view tree and passes its root to bind. bind resolves each child by id once and keeps
 * it in a final field, so later code reads the views without searching again.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

public final class LayoutBottomSheetRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewTouch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewHeading;

  private LayoutBottomSheetRecyclerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewTouch, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewHeading) {
    this.rootView = rootView;
    this.imageViewTouch = imageViewTouch;
    this.recyclerView = recyclerView;
    this.textViewHeading = textViewHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's XML layout params are not applied
    // and the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attach set to false, and the parent only supplies layout params;
    // attaching is done just below, so bind sees the same root either way. If attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetRecyclerViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break from this labelled block skips the return and lands on the error path, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.imageViewTouch;
      ImageView imageViewTouch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTouch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewHeading;
      TextView textViewHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeading == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutBottomSheetRecyclerViewBinding((ConstraintLayout) rootView, imageViewTouch,
          recyclerView, textViewHeading);
    }
    // Reports the resource name of the failed id rather than its bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
