/*
 * Inflates the menu bottom-sheet layout, or wraps an existing root, and exposes its touch image
 * and RecyclerView as typed fields. Both inflate overloads end in bind, which finds each child by
 * id and builds the binding only when both are present. Otherwise it throws a NullPointerException
 * that names the first missing id.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

public final class LayoutBottomSheetMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewTouch;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutBottomSheetMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewTouch, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageViewTouch = imageViewTouch;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attachToRoot is false, so the call returns
    // the new root, which is added by hand when requested.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in order, imageViewTouch then recyclerView; a break leaves id at the lookup that
    // failed, so if both views are missing only imageViewTouch is named.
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

      // Fails with a ClassCastException if the layout's root view is not a ConstraintLayout.
      return new LayoutBottomSheetMenuBinding((ConstraintLayout) rootView, imageViewTouch,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
