/*
 * Holds typed references to the views of the layout_alert_reservation layout, so callers reach its
 * two buttons, two images and six text views as fields instead of looking them up by ID. Either
 * inflate overload builds the view tree and hands it to bind, and bind can also wrap a tree
 * inflated elsewhere. bind looks up each required child in a fixed order. Only when every lookup
 * succeeds does it build the instance through the private constructor; otherwise it throws, naming
 * the first ID that was not found.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

public final class LayoutAlertReservationBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot for callers to attach or display.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonNegative;

  @NonNull
  public final AppCompatButton buttonPostiive;

  /**
   * Not looked up by ID: bind fills it from the same cast of the root view, so it is the very
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageViewConnector;

  @NonNull
  public final ImageView imageViewConnectorStatus;

  @NonNull
  public final TextView textViewChargerType;

  @NonNull
  public final TextView textViewConnectorName;

  @NonNull
  public final TextView textViewInfo1;

  @NonNull
  public final TextView textViewInfo2;

  @NonNull
  public final TextView textViewStationName;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument; all
   * fields are final and never change afterwards.
   */
  private LayoutAlertReservationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonNegative, @NonNull AppCompatButton buttonPostiive,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageViewConnector,
      @NonNull ImageView imageViewConnectorStatus, @NonNull TextView textViewChargerType,
      @NonNull TextView textViewConnectorName, @NonNull TextView textViewInfo1,
      @NonNull TextView textViewInfo2, @NonNull TextView textViewStationName,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonPostiive = buttonPostiive;
    this.constraintLayout = constraintLayout;
    this.imageViewConnector = imageViewConnector;
    this.imageViewConnectorStatus = imageViewConnectorStatus;
    this.textViewChargerType = textViewChargerType;
    this.textViewConnectorName = textViewConnectorName;
    this.textViewInfo1 = textViewInfo1;
    this.textViewInfo2 = textViewInfo2;
    this.textViewStationName = textViewStationName;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to derive layout parameters from, and the returned
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters from the
    // parent without adding the view; the add happens on the next lines. When attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_alert_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertReservationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the latest lookup, so breaking out of this labelled block leaves
    // it naming the view that was missing.
    missingId: {
      id = R.id.buttonNegative;
      // findChildViewById searches below rootView and yields null when no view carries this ID;
      // the assignment casts the result, so a view of another type with this ID fails with
      // ClassCastException instead.
      AppCompatButton buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.buttonPostiive;
      AppCompatButton buttonPostiive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPostiive == null) {
        break missingId;
      }

      // Cast in the middle of the lookups: a root that is not a ConstraintLayout throws
      // ClassCastException only after both buttons were found.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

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

      id = R.id.textViewInfo1;
      TextView textViewInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo1 == null) {
        break missingId;
      }

      id = R.id.textViewInfo2;
      TextView textViewInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo2 == null) {
        break missingId;
      }

      id = R.id.textViewStationName;
      TextView textViewStationName = ViewBindings.findChildViewById(rootView, id);
      if (textViewStationName == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new LayoutAlertReservationBinding((ConstraintLayout) rootView, buttonNegative,
          buttonPostiive, constraintLayout, imageViewConnector, imageViewConnectorStatus,
          textViewChargerType, textViewConnectorName, textViewInfo1, textViewInfo2,
          textViewStationName, textViewTitle);
    }
    // Example: if both buttons and imageViewConnector are found but imageViewConnectorStatus is
    // not, id holds R.id.imageViewConnectorStatus and the message ends with its full resource
    // name; later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
