/*
 * Gives typed access to a popup layout with a line chart, a close button and text views. Both
 * inflate overloads end in bind. bind reuses the root itself as the constraintLayout field, then
 * looks up five required views beneath it and stops at the first absent one. All fields are final,
 * so a binding is tied to the one tree it was built from.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;
import com.github.mikephil.charting.charts.LineChart;

public final class LayoutPopupLineGraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageButton imageButtonClose;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView textViewDataSet1;

  @NonNull
  public final TextView textViewDataSet2;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewXAxisLabel;

  /**
   * Private, so instances come only from bind; rootView and constraintLayout always receive the
   * same object.
   */
  private LayoutPopupLineGraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageButton imageButtonClose,
      @NonNull LineChart lineChart, @NonNull TextView textViewDataSet1,
      @NonNull TextView textViewDataSet2, @NonNull TextView textViewTitle,
      @NonNull TextView textViewXAxisLabel) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageButtonClose = imageButtonClose;
    this.lineChart = lineChart;
    this.textViewDataSet1 = textViewDataSet1;
    this.textViewDataSet2 = textViewDataSet2;
    this.textViewTitle = textViewTitle;
    this.textViewXAxisLabel = textViewXAxisLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the root's layout_ attributes unresolved; pass the container to the
   * three-argument overload when it is known.
   */
  @NonNull
  public static LayoutPopupLineGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupLineGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot, so the layout root is returned rather than the parent;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_popup_line_graph, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupLineGraphBinding bind(@NonNull View rootView) {
    int id;
    // Here the root is cast before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before any missing ID is checked.
    missingId: {
      // The root view itself serves as the constraintLayout field.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Each assignment of id comes before its lookup, so a break leaves id naming the first
      // absent view; for example, if lineChart is missing, the message names R.id.lineChart.
      id = R.id.imageButtonClose;
      ImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.textViewDataSet1;
      TextView textViewDataSet1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDataSet1 == null) {
        break missingId;
      }

      id = R.id.textViewDataSet2;
      TextView textViewDataSet2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDataSet2 == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewXAxisLabel;
      TextView textViewXAxisLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewXAxisLabel == null) {
        break missingId;
      }

      return new LayoutPopupLineGraphBinding((ConstraintLayout) rootView, constraintLayout,
          imageButtonClose, lineChart, textViewDataSet1, textViewDataSet2, textViewTitle,
          textViewXAxisLabel);
    }
    // Reached only through a break; it turns the failing ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
