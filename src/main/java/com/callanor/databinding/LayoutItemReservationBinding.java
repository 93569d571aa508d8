/*
 * Holds typed references to the views of one inflated reservation item layout: a CardView root
 * with a cancel button, a divider, two image views and several text views. Instances come only
 * from the static factories. inflate builds the view tree and hands it to bind, or bind can be
 * called directly on a tree that already exists. bind null-checks each child it looks up, and the
 * constructor stores the results in final public fields, so no child field of a returned binding
 * is null. getRoot returns the same CardView that bind received.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

public final class LayoutItemReservationBinding implements ViewBinding {
  /**
   * This is the root passed to bind. The cardView field holds the same object, because bind casts
   * the root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton buttonCancelReservation;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final ImageView imageViewConnector;

  @NonNull
  public final ImageView imageViewConnectorStatus;

  @NonNull
  public final TextView textViewChargerType;

  @NonNull
  public final TextView textViewConnectorName;

  @NonNull
  public final TextView textViewExpirationTime;

  @NonNull
  public final TextView textViewExpirationTimeLabel;

  @NonNull
  public final TextView textViewPort;

  @NonNull
  public final TextView textViewReservationId;

  @NonNull
  public final TextView textViewReservationIdLabel;

  @NonNull
  public final TextView textViewStationAddress;

  @NonNull
  public final TextView textViewStationName;

  /**
   * The constructor is private, so bind is the only way to build an instance. It only stores the
   * references it is given.
   */
  private LayoutItemReservationBinding(@NonNull CardView rootView,
      @NonNull MaterialButton buttonCancelReservation, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraintLayout, @NonNull MaterialDivider divider,
      @NonNull ImageView imageViewConnector, @NonNull ImageView imageViewConnectorStatus,
      @NonNull TextView textViewChargerType, @NonNull TextView textViewConnectorName,
      @NonNull TextView textViewExpirationTime, @NonNull TextView textViewExpirationTimeLabel,
      @NonNull TextView textViewPort, @NonNull TextView textViewReservationId,
      @NonNull TextView textViewReservationIdLabel, @NonNull TextView textViewStationAddress,
      @NonNull TextView textViewStationName) {
    this.rootView = rootView;
    this.buttonCancelReservation = buttonCancelReservation;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.imageViewConnector = imageViewConnector;
    this.imageViewConnectorStatus = imageViewConnectorStatus;
    this.textViewChargerType = textViewChargerType;
    this.textViewConnectorName = textViewConnectorName;
    this.textViewExpirationTime = textViewExpirationTime;
    this.textViewExpirationTimeLabel = textViewExpirationTimeLabel;
    this.textViewPort = textViewPort;
    this.textViewReservationId = textViewReservationId;
    this.textViewReservationIdLabel = textViewReservationIdLabel;
    this.textViewStationAddress = textViewStationAddress;
    this.textViewStationName = textViewStationName;
  }

  /**
   * The return type is CardView rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params are not resolved against any container, and the
   * view stays detached.
   */
  @NonNull
  public static LayoutItemReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent with attach set to false, so the root receives layout params
   * suited to that parent but is not added. addView runs only when attachToParent is true, and
   * then parent must be non-null. Either way the tree goes through bind, so a layout missing a
   * required view throws here.
   */
  @NonNull
  public static LayoutItemReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemReservationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Children are checked in this fixed order, so when several are absent the message names the
      // first one. For example, with both divider and textViewPort gone, the block exits at
      // divider.
      id = R.id.buttonCancelReservation;
      // findChildViewById searches below rootView, not rootView itself, and returns null on a miss
      // instead of throwing.
      MaterialButton buttonCancelReservation = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelReservation == null) {
        break missingId;
      }

      // The root itself serves as cardView, so it is cast rather than searched for. A root that is
      // not a CardView fails here with ClassCastException, but only after the cancel button has
      // been found.
      CardView cardView = (CardView) rootView;

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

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

      id = R.id.textViewExpirationTime;
      TextView textViewExpirationTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewExpirationTime == null) {
        break missingId;
      }

      id = R.id.textViewExpirationTimeLabel;
      TextView textViewExpirationTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewExpirationTimeLabel == null) {
        break missingId;
      }

      id = R.id.textViewPort;
      TextView textViewPort = ViewBindings.findChildViewById(rootView, id);
      if (textViewPort == null) {
        break missingId;
      }

      id = R.id.textViewReservationId;
      TextView textViewReservationId = ViewBindings.findChildViewById(rootView, id);
      if (textViewReservationId == null) {
        break missingId;
      }

      id = R.id.textViewReservationIdLabel;
      TextView textViewReservationIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewReservationIdLabel == null) {
        break missingId;
      }

      id = R.id.textViewStationAddress;
      TextView textViewStationAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewStationAddress == null) {
        break missingId;
      }

      id = R.id.textViewStationName;
      TextView textViewStationName = ViewBindings.findChildViewById(rootView, id);
      if (textViewStationName == null) {
        break missingId;
      }

      return new LayoutItemReservationBinding((CardView) rootView, buttonCancelReservation,
          cardView, constraintLayout, divider, imageViewConnector, imageViewConnectorStatus,
          textViewChargerType, textViewConnectorName, textViewExpirationTime,
          textViewExpirationTimeLabel, textViewPort, textViewReservationId,
          textViewReservationIdLabel, textViewStationAddress, textViewStationName);
    }
    // This is reached only by a break. getResourceName turns the int id into its full name, of the
    // form package:type/entry, for the message. The String can reuse the label's name because Java
    // keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers must expect NullPointerException here, not a custom exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
