/*
 * Wraps the views of the layout_item_progress_bar_horizontal layout in typed fields. The root must
 * be a ConstraintLayout and fills both rootView and constraintLayout. Two nested
 * ConstraintLayouts, three MaterialDividers and two TextViews are found by id. inflate creates the
 * tree from the layout resource and hands the root to bind, which checks each lookup for null
 * before building the instance. The first missing child stops bind with a NullPointerException
 * that names its id.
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
import com.google.android.material.divider.MaterialDivider;

public final class LayoutItemProgressBarHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutGraph;

  @NonNull
  public final ConstraintLayout constraintLayoutGraphContainer;

  @NonNull
  public final MaterialDivider dividerXAxisBottomLeft;

  @NonNull
  public final MaterialDivider dividerXAxisBottomRight;

  @NonNull
  public final MaterialDivider dividerXAxisTop;

  @NonNull
  public final TextView textViewBusyTimeXAxisBottomValue;

  @NonNull
  public final TextView textViewBusyTimeXAxisTopValue;

  /**
   * Only bind calls this, passing the root twice (as rootView and constraintLayout) along with the
   * seven looked-up views.
   */
  private LayoutItemProgressBarHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayoutGraph,
      @NonNull ConstraintLayout constraintLayoutGraphContainer,
      @NonNull MaterialDivider dividerXAxisBottomLeft,
      @NonNull MaterialDivider dividerXAxisBottomRight,
      @NonNull MaterialDivider dividerXAxisTop,
      @NonNull TextView textViewBusyTimeXAxisBottomValue,
      @NonNull TextView textViewBusyTimeXAxisTopValue) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintLayoutGraph = constraintLayoutGraph;
    this.constraintLayoutGraphContainer = constraintLayoutGraphContainer;
    this.dividerXAxisBottomLeft = dividerXAxisBottomLeft;
    this.dividerXAxisBottomRight = dividerXAxisBottomRight;
    this.dividerXAxisTop = dividerXAxisTop;
    this.textViewBusyTimeXAxisBottomValue = textViewBusyTimeXAxisBottomValue;
    this.textViewBusyTimeXAxisTopValue = textViewBusyTimeXAxisTopValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemProgressBarHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller places getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemProgressBarHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. For inflate(inflater, parent, true), the root is inflated with
    // parent's layout params, then added by addView, then passed to bind. A true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.layout_item_progress_bar_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemProgressBarHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so breaking out leaves id naming the view that was not found.
    // Lookups stop at the first null.
    missingId: {
      // A root of any type other than ConstraintLayout throws ClassCastException before any lookup
      // runs.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.constraintLayoutGraph;
      ConstraintLayout constraintLayoutGraph = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutGraph == null) {
        break missingId;
      }

      id = R.id.constraintLayoutGraphContainer;
      // The graph and its container are checked separately, so either one missing ends bind with
      // its own id.
      ConstraintLayout constraintLayoutGraphContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutGraphContainer == null) {
        break missingId;
      }

      id = R.id.dividerXAxisBottomLeft;
      MaterialDivider dividerXAxisBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (dividerXAxisBottomLeft == null) {
        break missingId;
      }

      id = R.id.dividerXAxisBottomRight;
      MaterialDivider dividerXAxisBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerXAxisBottomRight == null) {
        break missingId;
      }

      id = R.id.dividerXAxisTop;
      MaterialDivider dividerXAxisTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerXAxisTop == null) {
        break missingId;
      }

      id = R.id.textViewBusyTimeXAxisBottomValue;
      TextView textViewBusyTimeXAxisBottomValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewBusyTimeXAxisBottomValue == null) {
        break missingId;
      }

      id = R.id.textViewBusyTimeXAxisTopValue;
      TextView textViewBusyTimeXAxisTopValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewBusyTimeXAxisTopValue == null) {
        break missingId;
      }

      return new LayoutItemProgressBarHorizontalBinding((ConstraintLayout) rootView, constraintLayout,
          constraintLayoutGraph, constraintLayoutGraphContainer, dividerXAxisBottomLeft,
          dividerXAxisBottomRight, dividerXAxisTop, textViewBusyTimeXAxisBottomValue,
          textViewBusyTimeXAxisTopValue);
    }
    // Resolves the leftover id to its name of the form package:id/entry for the message, for
    // example ending in dividerXAxisTop if that divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
