/*
 * Binds the two text views of the site timing item layout beneath its ConstraintLayout root.
 * inflate creates the tree and calls bind, which requires textViewDay and then textViewTiming, and
 * throws on the first one that is absent.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

public final class LayoutItemSiteTimingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewDay;

  @NonNull
  public final TextView textViewTiming;

  private LayoutItemSiteTimingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewDay, @NonNull TextView textViewTiming) {
    this.rootView = rootView;
    this.textViewDay = textViewDay;
    this.textViewTiming = textViewTiming;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSiteTimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params during inflation. It must be non-null when
   * attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static LayoutItemSiteTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_site_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSiteTimingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // If both views are absent, only textViewDay is reported, since the block exits at the first
      // check.
      id = R.id.textViewDay;
      TextView textViewDay = ViewBindings.findChildViewById(rootView, id);
      if (textViewDay == null) {
        break missingId;
      }

      id = R.id.textViewTiming;
      TextView textViewTiming = ViewBindings.findChildViewById(rootView, id);
      if (textViewTiming == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException rather than the missing-view
      // exception.
      return new LayoutItemSiteTimingBinding((ConstraintLayout) rootView, textViewDay,
          textViewTiming);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
