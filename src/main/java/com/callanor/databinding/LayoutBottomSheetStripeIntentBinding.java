/*
 * Binds the layout_bottom_sheet_stripe_intent layout, which has twelve required children under a
 * ConstraintLayout root. They are a continue button, the Stripe CardInputWidget, bottom-bar,
 * overlay and new-card ConstraintLayouts, a close ImageButton, two ImageViews, a ProgressBar, a
 * RecyclerView of used cards and two TextViews. Either inflate overload builds the tree and passes
 * its root to bind. bind looks up the children in a fixed order and returns a holder exposing each
 * as a public final field. If a child is missing, it throws, naming the first id that has no
 * matching descendant.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;
import com.stripe.android.view.CardInputWidget;

public final class LayoutBottomSheetStripeIntentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final CardInputWidget cardInputWidget;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomBar;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomBarOverlay;

  @NonNull
  public final ConstraintLayout constraintLayoutNewCard;

  @NonNull
  public final ImageButton imageButtonNewCardClose;

  @NonNull
  public final ImageView imageViewStripeBadge;

  @NonNull
  public final ImageView imageViewTouch;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final RecyclerView recyclerViewUsedCard;

  @NonNull
  public final TextView textViewAddNewCardTitle;

  @NonNull
  public final TextView textViewSelectPaymentMethod;

  /**
   * Private so that instances come only from bind, which has already checked every view for null
   * before calling it.
   */
  private LayoutBottomSheetStripeIntentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonContinue, @NonNull CardInputWidget cardInputWidget,
      @NonNull ConstraintLayout constraintLayoutBottomBar,
      @NonNull ConstraintLayout constraintLayoutBottomBarOverlay,
      @NonNull ConstraintLayout constraintLayoutNewCard,
      @NonNull ImageButton imageButtonNewCardClose, @NonNull ImageView imageViewStripeBadge,
      @NonNull ImageView imageViewTouch, @NonNull ProgressBar progressLoader,
      @NonNull RecyclerView recyclerViewUsedCard, @NonNull TextView textViewAddNewCardTitle,
      @NonNull TextView textViewSelectPaymentMethod) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.cardInputWidget = cardInputWidget;
    this.constraintLayoutBottomBar = constraintLayoutBottomBar;
    this.constraintLayoutBottomBarOverlay = constraintLayoutBottomBarOverlay;
    this.constraintLayoutNewCard = constraintLayoutNewCard;
    this.imageButtonNewCardClose = imageButtonNewCardClose;
    this.imageViewStripeBadge = imageViewStripeBadge;
    this.imageViewTouch = imageViewTouch;
    this.progressLoader = progressLoader;
    this.recyclerViewUsedCard = recyclerViewUsedCard;
    this.textViewAddNewCardTitle = textViewAddNewCardTitle;
    this.textViewSelectPaymentMethod = textViewSelectPaymentMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetStripeIntentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves parent null and the root unattached; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetStripeIntentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only, and attaching happens in the check below.
    // If attachToParent is true with a null parent, addView fails with NullPointerException.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_stripe_intent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetStripeIntentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The labelled block lets any of the twelve null checks jump straight to the error code after
    // it, while id still holds the failing identifier.
    missingId: {
      id = R.id.buttonContinue;
      // A view found under this id but of another class fails the implicit generic cast with
      // ClassCastException, before the null check runs.
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.cardInputWidget;
      // Requires the layout to use the Stripe CardInputWidget class for this id.
      CardInputWidget cardInputWidget = ViewBindings.findChildViewById(rootView, id);
      if (cardInputWidget == null) {
        break missingId;
      }

      id = R.id.constraintLayoutBottomBar;
      ConstraintLayout constraintLayoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBottomBar == null) {
        break missingId;
      }

      id = R.id.constraintLayoutBottomBarOverlay;
      ConstraintLayout constraintLayoutBottomBarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBottomBarOverlay == null) {
        break missingId;
      }

      id = R.id.constraintLayoutNewCard;
      // The new-card container and its close button are required like every other child. The
      // layout must include them even when they are hidden, since the lookup depends only on their
      // presence in the tree, not on visibility.
      ConstraintLayout constraintLayoutNewCard = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutNewCard == null) {
        break missingId;
      }

      id = R.id.imageButtonNewCardClose;
      ImageButton imageButtonNewCardClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonNewCardClose == null) {
        break missingId;
      }

      id = R.id.imageViewStripeBadge;
      ImageView imageViewStripeBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStripeBadge == null) {
        break missingId;
      }

      id = R.id.imageViewTouch;
      ImageView imageViewTouch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTouch == null) {
        break missingId;
      }

      id = R.id.progressLoader;
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.recyclerViewUsedCard;
      RecyclerView recyclerViewUsedCard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUsedCard == null) {
        break missingId;
      }

      id = R.id.textViewAddNewCardTitle;
      TextView textViewAddNewCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddNewCardTitle == null) {
        break missingId;
      }

      id = R.id.textViewSelectPaymentMethod;
      TextView textViewSelectPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectPaymentMethod == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root must be a ConstraintLayout or this
      // cast throws.
      return new LayoutBottomSheetStripeIntentBinding((ConstraintLayout) rootView, buttonContinue,
          cardInputWidget, constraintLayoutBottomBar, constraintLayoutBottomBarOverlay,
          constraintLayoutNewCard, imageButtonNewCardClose, imageViewStripeBadge, imageViewTouch,
          progressLoader, recyclerViewUsedCard, textViewAddNewCardTitle,
          textViewSelectPaymentMethod);
    }
    // getResourceName turns the failing id number into its resource name, so when the
    // progressLoader lookup broke out, the message carries the full name of R.id.progressLoader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
