/*
 * Binds the expanded session notification layout, a LinearLayout holding an app logo image and
 * twelve text views. Those text views are a title, a greeting and five value views, each paired
 * with a label view. The five values are station name, port id, duration, energy delivered and
 * final cost. inflate loads the layout detached, adds it to the parent only on request, and passes
 * it to bind. bind resolves the thirteen children one by one in field order, aborting with a
 * NullPointerException that names the first missing id. Otherwise it wraps them with the root in
 * an immutable holder.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

public final class LayoutSessionNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewAppLogo;

  @NonNull
  public final TextView textViewDuration;

  /**
   * Each value field in this class has a separate Label partner. Both are looked up independently,
   * so either one missing fails the whole bind.
   */
  @NonNull
  public final TextView textViewDurationLabel;

  @NonNull
  public final TextView textViewEnergyDelivered;

  @NonNull
  public final TextView textViewEnergyDeliveredLabel;

  @NonNull
  public final TextView textViewFinalCost;

  @NonNull
  public final TextView textViewFinalCostLabel;

  @NonNull
  public final TextView textViewGreetings;

  @NonNull
  public final TextView textViewPortId;

  @NonNull
  public final TextView textViewPortIdLabel;

  @NonNull
  public final TextView textViewStationName;

  @NonNull
  public final TextView textViewStationNameLabel;

  @NonNull
  public final TextView textViewTitle;

  private LayoutSessionNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewAppLogo, @NonNull TextView textViewDuration,
      @NonNull TextView textViewDurationLabel, @NonNull TextView textViewEnergyDelivered,
      @NonNull TextView textViewEnergyDeliveredLabel, @NonNull TextView textViewFinalCost,
      @NonNull TextView textViewFinalCostLabel, @NonNull TextView textViewGreetings,
      @NonNull TextView textViewPortId, @NonNull TextView textViewPortIdLabel,
      @NonNull TextView textViewStationName, @NonNull TextView textViewStationNameLabel,
      @NonNull TextView textViewTitle) {
    // Only bind calls this constructor, after every lookup succeeded, so each @NonNull field is
    // guaranteed to hold a view.
    this.rootView = rootView;
    this.imageViewAppLogo = imageViewAppLogo;
    this.textViewDuration = textViewDuration;
    this.textViewDurationLabel = textViewDurationLabel;
    this.textViewEnergyDelivered = textViewEnergyDelivered;
    this.textViewEnergyDeliveredLabel = textViewEnergyDeliveredLabel;
    this.textViewFinalCost = textViewFinalCost;
    this.textViewFinalCostLabel = textViewFinalCostLabel;
    this.textViewGreetings = textViewGreetings;
    this.textViewPortId = textViewPortId;
    this.textViewPortIdLabel = textViewPortIdLabel;
    this.textViewStationName = textViewStationName;
    this.textViewStationNameLabel = textViewStationNameLabel;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSessionNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSessionNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; with true
    // it would return parent instead.
    View root = inflater.inflate(R.layout.layout_session_notification, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSessionNotificationBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; the labeled block breaks out with it still set to the failing
    // id.
    int id;
    missingId: {
      // Lookups run in the order of the fields, so the first missing view in that order is the one
      // reported, even if several are missing.
      id = R.id.imageViewAppLogo;
      ImageView imageViewAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAppLogo == null) {
        break missingId;
      }

      id = R.id.textViewDuration;
      TextView textViewDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewDuration == null) {
        break missingId;
      }

      id = R.id.textViewDurationLabel;
      TextView textViewDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewDurationLabel == null) {
        break missingId;
      }

      id = R.id.textViewEnergyDelivered;
      TextView textViewEnergyDelivered = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnergyDelivered == null) {
        break missingId;
      }

      id = R.id.textViewEnergyDeliveredLabel;
      TextView textViewEnergyDeliveredLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnergyDeliveredLabel == null) {
        break missingId;
      }

      id = R.id.textViewFinalCost;
      TextView textViewFinalCost = ViewBindings.findChildViewById(rootView, id);
      if (textViewFinalCost == null) {
        break missingId;
      }

      id = R.id.textViewFinalCostLabel;
      TextView textViewFinalCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewFinalCostLabel == null) {
        break missingId;
      }

      id = R.id.textViewGreetings;
      TextView textViewGreetings = ViewBindings.findChildViewById(rootView, id);
      if (textViewGreetings == null) {
        break missingId;
      }

      id = R.id.textViewPortId;
      TextView textViewPortId = ViewBindings.findChildViewById(rootView, id);
      if (textViewPortId == null) {
        break missingId;
      }

      id = R.id.textViewPortIdLabel;
      TextView textViewPortIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewPortIdLabel == null) {
        break missingId;
      }

      id = R.id.textViewStationName;
      TextView textViewStationName = ViewBindings.findChildViewById(rootView, id);
      if (textViewStationName == null) {
        break missingId;
      }

      id = R.id.textViewStationNameLabel;
      TextView textViewStationNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewStationNameLabel == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new LayoutSessionNotificationBinding((LinearLayout) rootView, imageViewAppLogo,
          textViewDuration, textViewDurationLabel, textViewEnergyDelivered,
          textViewEnergyDeliveredLabel, textViewFinalCost, textViewFinalCostLabel, textViewGreetings,
          textViewPortId, textViewPortIdLabel, textViewStationName, textViewStationNameLabel,
          textViewTitle);
    }
    // For example, if textViewPortIdLabel is absent, id equals R.id.textViewPortIdLabel and the
    // exception message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
