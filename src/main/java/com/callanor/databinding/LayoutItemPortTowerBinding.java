/*
 * Wraps the views of the layout_item_port_tower layout in typed fields. inflate creates the tree
 * from that resource, and bind finds fourteen descendants by id. bind also casts the root, which
 * must be a ConstraintLayout, into constraintLayoutContainer. Because the root fills that field,
 * the separately named constraintLayout and cardView are nested views found by id, not the root.
 * All lookups must succeed before the private constructor runs; the first absent id ends bind with
 * a NullPointerException that names it.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;
import com.google.android.material.divider.MaterialDivider;

public final class LayoutItemPortTowerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonCharging;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutContainer;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final ImageView imageViewConnector;

  @NonNull
  public final ImageView imageViewConnectorStatus;

  @NonNull
  public final ImageView imageViewLevel;

  @NonNull
  public final LinearLayout linearLayoutChargerType;

  @NonNull
  public final TextView textViewChargerType;

  @NonNull
  public final TextView textViewConnectorName;

  @NonNull
  public final TextView textViewConnectorPrice;

  @NonNull
  public final TextView textViewPortName;

  @NonNull
  public final TextView textViewPortStatus;

  @NonNull
  public final TextView textViewStationName;

  /**
   * Receives the root and fifteen views; only bind calls it, after every lookup has passed its
   * null check.
   */
  private LayoutItemPortTowerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonCharging, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayoutContainer, @NonNull MaterialDivider divider,
      @NonNull ImageView imageViewConnector, @NonNull ImageView imageViewConnectorStatus,
      @NonNull ImageView imageViewLevel, @NonNull LinearLayout linearLayoutChargerType,
      @NonNull TextView textViewChargerType, @NonNull TextView textViewConnectorName,
      @NonNull TextView textViewConnectorPrice, @NonNull TextView textViewPortName,
      @NonNull TextView textViewPortStatus, @NonNull TextView textViewStationName) {
    this.rootView = rootView;
    this.buttonCharging = buttonCharging;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.constraintLayoutContainer = constraintLayoutContainer;
    this.divider = divider;
    this.imageViewConnector = imageViewConnector;
    this.imageViewConnectorStatus = imageViewConnectorStatus;
    this.imageViewLevel = imageViewLevel;
    this.linearLayoutChargerType = linearLayoutChargerType;
    this.textViewChargerType = textViewChargerType;
    this.textViewConnectorName = textViewConnectorName;
    this.textViewConnectorPrice = textViewConnectorPrice;
    this.textViewPortName = textViewPortName;
    this.textViewPortStatus = textViewPortStatus;
    this.textViewStationName = textViewStationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPortTowerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view tree with no parent and without attaching it anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPortTowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout root that bind
    // expects. The flag is applied afterwards by addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_port_tower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPortTowerBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break carries the failed view's id out of the block.
    // Lookups run in declaration order, so only the first missing view is reported.
    missingId: {
      id = R.id.buttonCharging;
      AppCompatButton buttonCharging = ViewBindings.findChildViewById(rootView, id);
      if (buttonCharging == null) {
        break missingId;
      }

      id = R.id.cardView;
      // The cast happens at this assignment, so a view of another class under cardView throws
      // ClassCastException instead of breaking out.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Casting here comes after three successful lookups, so a non-ConstraintLayout root is only
      // detected if buttonCharging, cardView and constraintLayout all exist.
      ConstraintLayout constraintLayoutContainer = (ConstraintLayout) rootView;

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageViewConnector;
      ImageView imageViewConnector = ViewBindings.findChildViewById(rootView, id);
      if (imageViewConnector == null) {
        break missingId;
      }

      id = R.id.imageViewConnectorStatus;
      ImageView imageViewConnectorStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewConnectorStatus == null) {
        break missingId;
      }

      id = R.id.imageViewLevel;
      ImageView imageViewLevel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLevel == null) {
        break missingId;
      }

      id = R.id.linearLayoutChargerType;
      LinearLayout linearLayoutChargerType = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutChargerType == null) {
        break missingId;
      }

      id = R.id.textViewChargerType;
      TextView textViewChargerType = ViewBindings.findChildViewById(rootView, id);
      if (textViewChargerType == null) {
        break missingId;
      }

      id = R.id.textViewConnectorName;
      TextView textViewConnectorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewConnectorName == null) {
        break missingId;
      }

      id = R.id.textViewConnectorPrice;
      TextView textViewConnectorPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewConnectorPrice == null) {
        break missingId;
      }

      id = R.id.textViewPortName;
      TextView textViewPortName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPortName == null) {
        break missingId;
      }

      id = R.id.textViewPortStatus;
      TextView textViewPortStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewPortStatus == null) {
        break missingId;
      }

      id = R.id.textViewStationName;
      TextView textViewStationName = ViewBindings.findChildViewById(rootView, id);
      if (textViewStationName == null) {
        break missingId;
      }

      // The root appears twice in this call: as rootView and again as constraintLayoutContainer.
      return new LayoutItemPortTowerBinding((ConstraintLayout) rootView, buttonCharging, cardView,
          constraintLayout, constraintLayoutContainer, divider, imageViewConnector,
          imageViewConnectorStatus, imageViewLevel, linearLayoutChargerType, textViewChargerType,
          textViewConnectorName, textViewConnectorPrice, textViewPortName, textViewPortStatus,
          textViewStationName);
    }
    // Maps the id of the failed lookup to its name of the form package:id/entry, for example
    // ending in textViewStationName when that is the last and only missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
