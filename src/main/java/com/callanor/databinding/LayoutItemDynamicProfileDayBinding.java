/*
 * Binds the dynamic profile day item layout, a ConstraintLayout root holding a title container, a
 * divider, a RecyclerView and a title text. inflate builds the tree from the layout resource and
 * delegates to bind. bind resolves the four children by ID in order and throws naming the first
 * one not found, so a binding always carries non-null references to all four.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;
import com.google.android.material.divider.MaterialDivider;

public final class LayoutItemDynamicProfileDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutTitle;

  @NonNull
  public final MaterialDivider devider;

  /**
   * Typed as RecyclerView, so the view under this ID must be one, or bind fails on the cast.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewTitle;

  private LayoutItemDynamicProfileDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutTitle, @NonNull MaterialDivider devider,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.constraintLayoutTitle = constraintLayoutTitle;
    this.devider = devider;
    this.recyclerView = recyclerView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDynamicProfileDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDynamicProfileDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the inflated root. Adding to parent happens
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_dynamic_profile_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDynamicProfileDayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // constraintLayoutTitle is searched first, so if it and textViewTitle are both absent, the
      // message names constraintLayoutTitle.
      id = R.id.constraintLayoutTitle;
      ConstraintLayout constraintLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTitle == null) {
        break missingId;
      }

      id = R.id.devider;
      MaterialDivider devider = ViewBindings.findChildViewById(rootView, id);
      if (devider == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root cast happens only after every child is found and requires a ConstraintLayout
      // root.
      return new LayoutItemDynamicProfileDayBinding((ConstraintLayout) rootView,
          constraintLayoutTitle, devider, recyclerView, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
