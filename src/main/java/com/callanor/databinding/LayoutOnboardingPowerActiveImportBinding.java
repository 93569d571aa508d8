/*
 * Exposes the views of the layout_onboarding_power_active_import layout: a card, a LineChart from
 * the imported charting package and three text views, all under a ConstraintLayout root. The
 * inflate overloads create the view tree and forward it to bind. bind resolves the five children
 * in order and either returns a complete holder or throws a NullPointerException naming the first
 * absent id.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;
import com.github.mikephil.charting.charts.LineChart;

public final class LayoutOnboardingPowerActiveImportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView textViewDataSet1;

  @NonNull
  public final TextView textViewDataSet2;

  @NonNull
  public final TextView textViewTitle;

  private LayoutOnboardingPowerActiveImportBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull LineChart lineChart,
      @NonNull TextView textViewDataSet1, @NonNull TextView textViewDataSet2,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.lineChart = lineChart;
    this.textViewDataSet1 = textViewDataSet1;
    this.textViewDataSet2 = textViewDataSet2;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardingPowerActiveImportBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingPowerActiveImportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attachment happens through addView, so the
    // inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.layout_onboarding_power_active_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingPowerActiveImportBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.lineChart;
      // The chart is looked up like any other view. An element with this id that is not a
      // LineChart throws ClassCastException here instead of the missing-view exception.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      // textViewDataSet1 is looked up before textViewDataSet2, so if both are missing the message
      // names textViewDataSet1.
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

      // Because the root is cast only on this path, a root of another type still passes all five
      // lookups before failing here with ClassCastException.
      return new LayoutOnboardingPowerActiveImportBinding((ConstraintLayout) rootView, cardView,
          lineChart, textViewDataSet1, textViewDataSet2, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
