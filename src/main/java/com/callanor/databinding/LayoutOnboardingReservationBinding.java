/*
 * Gives typed access to the views of an inflated reservation onboarding layout, so callers use
 * fields instead of repeated ID lookups. Both inflate overloads end in bind. bind looks up 17
 * required views beneath the root and stops at the first one that is absent; if all are found, it
 * builds the holder through the private constructor. Every field is final, so a binding stays tied
 * to the one view tree it was built from, and another tree needs a fresh inflate or bind.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutOnboardingReservationBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout; it is private and reached
   * only through getRoot, which is how callers put the whole tree on screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonBookSlot;

  @NonNull
  public final AppCompatButton buttonCharging;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewPort;

  /**
   * Found by ID among the root's descendants, not on the root itself, so this is a nested layout
   * distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageButton imageButtonRefresh;

  @NonNull
  public final ImageView imageViewConnector;

  @NonNull
  public final ImageView imageViewConnectorStatus;

  @NonNull
  public final ImageView imageViewLevel;

  @NonNull
  public final TextView textViewChargerType;

  @NonNull
  public final TextView textViewConnectorName;

  @NonNull
  public final TextView textViewConnectorPrice;

  @NonNull
  public final TextView textViewConnectors;

  @NonNull
  public final TextView textViewPortName;

  @NonNull
  public final TextView textViewPortStatus;

  @NonNull
  public final TextView textViewPower;

  @NonNull
  public final TextView textViewPriceInfo;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before this runs.
   */
  private LayoutOnboardingReservationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonBookSlot, @NonNull AppCompatButton buttonCharging,
      @NonNull CardView cardView, @NonNull CardView cardViewPort,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageButton imageButtonRefresh,
      @NonNull ImageView imageViewConnector, @NonNull ImageView imageViewConnectorStatus,
      @NonNull ImageView imageViewLevel, @NonNull TextView textViewChargerType,
      @NonNull TextView textViewConnectorName, @NonNull TextView textViewConnectorPrice,
      @NonNull TextView textViewConnectors, @NonNull TextView textViewPortName,
      @NonNull TextView textViewPortStatus, @NonNull TextView textViewPower,
      @NonNull TextView textViewPriceInfo) {
    this.rootView = rootView;
    this.buttonBookSlot = buttonBookSlot;
    this.buttonCharging = buttonCharging;
    this.cardView = cardView;
    this.cardViewPort = cardViewPort;
    this.constraintLayout = constraintLayout;
    this.imageButtonRefresh = imageButtonRefresh;
    this.imageViewConnector = imageViewConnector;
    this.imageViewConnectorStatus = imageViewConnectorStatus;
    this.imageViewLevel = imageViewLevel;
    this.textViewChargerType = textViewChargerType;
    this.textViewConnectorName = textViewConnectorName;
    this.textViewConnectorPrice = textViewConnectorPrice;
    this.textViewConnectors = textViewConnectors;
    this.textViewPortName = textViewPortName;
    this.textViewPortStatus = textViewPortStatus;
    this.textViewPower = textViewPower;
    this.textViewPriceInfo = textViewPriceInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to resolve the root's layout_ attributes against; use
   * the three-argument overload when the target container is known.
   */
  @NonNull
  public static LayoutOnboardingReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the parent only supplies layout parameters here;
    // with true, inflate would return the parent instead of the layout root, and bind needs the
    // layout root.
    View root = inflater.inflate(R.layout.layout_onboarding_reservation, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing view throws only after root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingReservationBinding bind(@NonNull View rootView) {
    // Set to each view's ID just before that view's lookup, so at any break it names exactly the
    // view that was absent.
    int id;
    // Labeled block: any absent view breaks out to the error path below, and full success returns
    // from inside, so the code after the block runs only on failure.
    missingId: {
      // Lookups follow field order and stop at the first absent view. For example, if
      // buttonBookSlot is found but buttonCharging is not, id still holds R.id.buttonCharging at
      // the break, and the message names that resource even if later views are also missing.
      id = R.id.buttonBookSlot;
      // A view found at the ID but of another class does not yield null; the assignment throws
      // ClassCastException instead of reaching the missing-view message.
      MaterialButton buttonBookSlot = ViewBindings.findChildViewById(rootView, id);
      if (buttonBookSlot == null) {
        break missingId;
      }

      id = R.id.buttonCharging;
      AppCompatButton buttonCharging = ViewBindings.findChildViewById(rootView, id);
      if (buttonCharging == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardViewPort;
      CardView cardViewPort = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPort == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageButtonRefresh;
      ImageButton imageButtonRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonRefresh == null) {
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

      id = R.id.textViewConnectors;
      TextView textViewConnectors = ViewBindings.findChildViewById(rootView, id);
      if (textViewConnectors == null) {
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

      id = R.id.textViewPower;
      TextView textViewPower = ViewBindings.findChildViewById(rootView, id);
      if (textViewPower == null) {
        break missingId;
      }

      id = R.id.textViewPriceInfo;
      TextView textViewPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceInfo == null) {
        break missingId;
      }

      // The root is cast only after all 17 lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new LayoutOnboardingReservationBinding((ConstraintLayout) rootView, buttonBookSlot,
          buttonCharging, cardView, cardViewPort, constraintLayout, imageButtonRefresh,
          imageViewConnector, imageViewConnectorStatus, imageViewLevel, textViewChargerType,
          textViewConnectorName, textViewConnectorPrice, textViewConnectors, textViewPortName,
          textViewPortStatus, textViewPower, textViewPriceInfo);
    }
    // Converts the numeric ID held in id into its full resource name, so the message names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name, so the failure surfaces during
    // binding rather than as a null dereference later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
