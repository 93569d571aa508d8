/*
 * Wraps an inflated pie-chart cluster layout whose root is a FrameLayout, holding typed references
 * to its image and count views. Callers can inflate the layout through either inflate overload, or
 * hand an existing root to bind. Both paths end in bind, which looks up each child by id and only
 * then calls the private constructor, so a binding never exists with a missing view.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

public final class LayoutClusterPieChartBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; the cast in bind throws ClassCastException there if the
   * layout root is not a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewPieChart;

  @NonNull
  public final TextView textViewCount;

  private LayoutClusterPieChartBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewPieChart, @NonNull TextView textViewCount) {
    this.rootView = rootView;
    this.imageViewPieChart = imageViewPieChart;
    this.textViewCount = textViewCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClusterPieChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClusterPieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cluster_pie_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClusterPieChartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageViewPieChart;
      ImageView imageViewPieChart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPieChart == null) {
        break missingId;
      }

      id = R.id.textViewCount;
      TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      return new LayoutClusterPieChartBinding((FrameLayout) rootView, imageViewPieChart,
          textViewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
