/*
 * Binds a charging-activity list item: a CardView root with a connector image and text views for
 * amount, date and time, energy delivered and station name. Both inflate overloads inflate the
 * layout and pass it to bind, which can also take a tree built elsewhere. bind first takes the
 * root as cardView, then resolves the five child ids in order. It constructs the binding only if
 * none of them is missing.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

public final class LayoutItemChargingActivityBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind takes it from the root by a cast rather than by id.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageViewConnector;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewDateTime;

  @NonNull
  public final TextView textViewEnergyDelivered;

  @NonNull
  public final TextView textViewStationName;

  private LayoutItemChargingActivityBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull ImageView imageViewConnector,
      @NonNull TextView textViewAmount, @NonNull TextView textViewDateTime,
      @NonNull TextView textViewEnergyDelivered, @NonNull TextView textViewStationName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageViewConnector = imageViewConnector;
    this.textViewAmount = textViewAmount;
    this.textViewDateTime = textViewDateTime;
    this.textViewEnergyDelivered = textViewEnergyDelivered;
    this.textViewStationName = textViewStationName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemChargingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemChargingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when attachToParent is true. parent only supplies layout
    // params here, and addView then attaches the same root that bind receives.
    View root = inflater.inflate(R.layout.layout_item_charging_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemChargingActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a root of the wrong type throws
      // ClassCastException before any lookup. The next step assigns id before any break can read
      // it.
      CardView cardView = (CardView) rootView;

      id = R.id.imageViewConnector;
      ImageView imageViewConnector = ViewBindings.findChildViewById(rootView, id);
      if (imageViewConnector == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewDateTime;
      TextView textViewDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateTime == null) {
        break missingId;
      }

      id = R.id.textViewEnergyDelivered;
      TextView textViewEnergyDelivered = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnergyDelivered == null) {
        break missingId;
      }

      id = R.id.textViewStationName;
      TextView textViewStationName = ViewBindings.findChildViewById(rootView, id);
      if (textViewStationName == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, matching the @NonNull constructor
      // parameters.
      return new LayoutItemChargingActivityBinding((CardView) rootView, cardView,
          imageViewConnector, textViewAmount, textViewDateTime, textViewEnergyDelivered,
          textViewStationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
