/*
 * Gives typed access to the views of an inflated onboarding site layout, where most views appear
 * twice: once under an unsuffixed ID and once under the same ID with a 1 suffix. Both inflate
 * overloads end in bind. bind looks up 27 required views beneath the root and stops at the first
 * one that is absent; if all are found, it passes them to the private constructor. Every field is
 * final, so one binding serves exactly one view tree.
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

public final class LayoutOnboardingSiteViewBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout; it is kept private and
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each unsuffixed field and its 1-suffixed partner are separate views with separate IDs and
   * separate lookups, so setting text or a click listener on one leaves the other unchanged.
   */
  @NonNull
  public final AppCompatButton buttonCharging;

  @NonNull
  public final AppCompatButton buttonCharging1;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView1;

  /**
   * Unlike the other card and button fields, cardView2 has no partner; it is looked up the same
   * way and is required just as strictly.
   */
  @NonNull
  public final CardView cardView2;

  /**
   * Typed as a Material components divider, so the layout must place that class at this ID; if it
   * places another class there, the lookup in bind throws ClassCastException rather than reporting
   * a missing view.
   */
  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final ImageView imageViewConnector;

  @NonNull
  public final ImageView imageViewConnector1;

  @NonNull
  public final ImageView imageViewConnectorStatus;

  @NonNull
  public final ImageView imageViewConnectorStatus1;

  @NonNull
  public final ImageView imageViewLevel;

  @NonNull
  public final ImageView imageViewLevel1;

  /**
   * A LinearLayout container found by ID; its children are not bound here apart from the views
   * that have their own fields.
   */
  @NonNull
  public final LinearLayout linearLayoutChargerType;

  @NonNull
  public final LinearLayout linearLayoutChargerType1;

  @NonNull
  public final TextView textViewChargerType;

  @NonNull
  public final TextView textViewChargerType1;

  @NonNull
  public final TextView textViewConnectorName;

  @NonNull
  public final TextView textViewConnectorName1;

  @NonNull
  public final TextView textViewConnectorPrice;

  @NonNull
  public final TextView textViewConnectorPrice1;

  @NonNull
  public final TextView textViewPortName;

  @NonNull
  public final TextView textViewPortName1;

  @NonNull
  public final TextView textViewPortStatus;

  @NonNull
  public final TextView textViewPortStatus1;

  @NonNull
  public final TextView textViewStationName;

  @NonNull
  public final TextView textViewStationName1;

  /**
   * Private, so the only way to get an instance is bind, which has confirmed that all 27 views
   * exist before calling this.
   */
  private LayoutOnboardingSiteViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonCharging, @NonNull AppCompatButton buttonCharging1,
      @NonNull CardView cardView, @NonNull CardView cardView1, @NonNull CardView cardView2,
      @NonNull MaterialDivider divider, @NonNull MaterialDivider divider1,
      @NonNull ImageView imageViewConnector, @NonNull ImageView imageViewConnector1,
      @NonNull ImageView imageViewConnectorStatus, @NonNull ImageView imageViewConnectorStatus1,
      @NonNull ImageView imageViewLevel, @NonNull ImageView imageViewLevel1,
      @NonNull LinearLayout linearLayoutChargerType,
      @NonNull LinearLayout linearLayoutChargerType1, @NonNull TextView textViewChargerType,
      @NonNull TextView textViewChargerType1, @NonNull TextView textViewConnectorName,
      @NonNull TextView textViewConnectorName1, @NonNull TextView textViewConnectorPrice,
      @NonNull TextView textViewConnectorPrice1, @NonNull TextView textViewPortName,
      @NonNull TextView textViewPortName1, @NonNull TextView textViewPortStatus,
      @NonNull TextView textViewPortStatus1, @NonNull TextView textViewStationName,
      @NonNull TextView textViewStationName1) {
    this.rootView = rootView;
    this.buttonCharging = buttonCharging;
    this.buttonCharging1 = buttonCharging1;
    this.cardView = cardView;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.divider = divider;
    this.divider1 = divider1;
    this.imageViewConnector = imageViewConnector;
    this.imageViewConnector1 = imageViewConnector1;
    this.imageViewConnectorStatus = imageViewConnectorStatus;
    this.imageViewConnectorStatus1 = imageViewConnectorStatus1;
    this.imageViewLevel = imageViewLevel;
    this.imageViewLevel1 = imageViewLevel1;
    this.linearLayoutChargerType = linearLayoutChargerType;
    this.linearLayoutChargerType1 = linearLayoutChargerType1;
    this.textViewChargerType = textViewChargerType;
    this.textViewChargerType1 = textViewChargerType1;
    this.textViewConnectorName = textViewConnectorName;
    this.textViewConnectorName1 = textViewConnectorName1;
    this.textViewConnectorPrice = textViewConnectorPrice;
    this.textViewConnectorPrice1 = textViewConnectorPrice1;
    this.textViewPortName = textViewPortName;
    this.textViewPortName1 = textViewPortName1;
    this.textViewPortStatus = textViewPortStatus;
    this.textViewPortStatus1 = textViewPortStatus1;
    this.textViewStationName = textViewStationName;
    this.textViewStationName1 = textViewStationName1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_ attributes from the XML are not resolved against any
   * container; prefer the three-argument overload when the destination is known.
   */
  @NonNull
  public static LayoutOnboardingSiteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingSiteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root, which bind needs;
    // with true, inflate would return the parent instead. The parent, when given, still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.layout_onboarding_site_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after addView, so if a view is missing, the exception is thrown while root
    // is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingSiteViewBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a break occurs it holds the ID of the view that could
    // not be found.
    int id;
    // Labeled block: success returns from inside it, and any break skips to the error path, so the
    // lines after the block run only when a view is missing.
    missingId: {
      // Lookups run in field order and stop at the first failure. For example, if buttonCharging
      // is found but buttonCharging1 is not, id equals R.id.buttonCharging1 at the break; the
      // message names buttonCharging1 and says nothing about any later missing views.
      id = R.id.buttonCharging;
      AppCompatButton buttonCharging = ViewBindings.findChildViewById(rootView, id);
      if (buttonCharging == null) {
        break missingId;
      }

      id = R.id.buttonCharging1;
      AppCompatButton buttonCharging1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCharging1 == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      // Looked up like the paired views even though it has no 1-suffixed partner, so a layout
      // without it fails at this ID.
      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.imageViewConnector;
      ImageView imageViewConnector = ViewBindings.findChildViewById(rootView, id);
      if (imageViewConnector == null) {
        break missingId;
      }

      id = R.id.imageViewConnector1;
      ImageView imageViewConnector1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewConnector1 == null) {
        break missingId;
      }

      id = R.id.imageViewConnectorStatus;
      ImageView imageViewConnectorStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewConnectorStatus == null) {
        break missingId;
      }

      id = R.id.imageViewConnectorStatus1;
      ImageView imageViewConnectorStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewConnectorStatus1 == null) {
        break missingId;
      }

      id = R.id.imageViewLevel;
      ImageView imageViewLevel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLevel == null) {
        break missingId;
      }

      id = R.id.imageViewLevel1;
      ImageView imageViewLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLevel1 == null) {
        break missingId;
      }

      id = R.id.linearLayoutChargerType;
      LinearLayout linearLayoutChargerType = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutChargerType == null) {
        break missingId;
      }

      id = R.id.linearLayoutChargerType1;
      LinearLayout linearLayoutChargerType1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutChargerType1 == null) {
        break missingId;
      }

      id = R.id.textViewChargerType;
      TextView textViewChargerType = ViewBindings.findChildViewById(rootView, id);
      if (textViewChargerType == null) {
        break missingId;
      }

      id = R.id.textViewChargerType1;
      TextView textViewChargerType1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewChargerType1 == null) {
        break missingId;
      }

      id = R.id.textViewConnectorName;
      TextView textViewConnectorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewConnectorName == null) {
        break missingId;
      }

      id = R.id.textViewConnectorName1;
      TextView textViewConnectorName1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewConnectorName1 == null) {
        break missingId;
      }

      id = R.id.textViewConnectorPrice;
      TextView textViewConnectorPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewConnectorPrice == null) {
        break missingId;
      }

      id = R.id.textViewConnectorPrice1;
      TextView textViewConnectorPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewConnectorPrice1 == null) {
        break missingId;
      }

      id = R.id.textViewPortName;
      TextView textViewPortName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPortName == null) {
        break missingId;
      }

      id = R.id.textViewPortName1;
      TextView textViewPortName1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPortName1 == null) {
        break missingId;
      }

      id = R.id.textViewPortStatus;
      TextView textViewPortStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewPortStatus == null) {
        break missingId;
      }

      id = R.id.textViewPortStatus1;
      TextView textViewPortStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPortStatus1 == null) {
        break missingId;
      }

      id = R.id.textViewStationName;
      TextView textViewStationName = ViewBindings.findChildViewById(rootView, id);
      if (textViewStationName == null) {
        break missingId;
      }

      id = R.id.textViewStationName1;
      TextView textViewStationName1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewStationName1 == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout fails here with ClassCastException, not with the missing-view message.
      return new LayoutOnboardingSiteViewBinding((ConstraintLayout) rootView, buttonCharging,
          buttonCharging1, cardView, cardView1, cardView2, divider, divider1, imageViewConnector,
          imageViewConnector1, imageViewConnectorStatus, imageViewConnectorStatus1, imageViewLevel,
          imageViewLevel1, linearLayoutChargerType, linearLayoutChargerType1, textViewChargerType,
          textViewChargerType1, textViewConnectorName, textViewConnectorName1, textViewConnectorPrice,
          textViewConnectorPrice1, textViewPortName, textViewPortName1, textViewPortStatus,
          textViewPortStatus1, textViewStationName, textViewStationName1);
    }
    // Resolves the failing numeric ID to its resource name so the message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so an incomplete layout fails at bind time instead of
    // through a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
