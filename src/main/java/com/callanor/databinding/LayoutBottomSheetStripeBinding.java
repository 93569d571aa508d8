/*
 * Binds the layout_bottom_sheet_stripe layout under a ConstraintLayout root. It holds a pay
 * button, the Stripe CardInputWidget, an auto-reload CheckBox with an info TextView, two
 * ImageViews and a heading. inflate produces the tree and hands its root to bind. bind resolves
 * the seven children by id in a fixed order and returns them in one holder, or throws a
 * NullPointerException naming the first id not found.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;
import com.stripe.android.view.CardInputWidget;

public final class LayoutBottomSheetStripeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonPay;

  @NonNull
  public final CardInputWidget cardInputWidget;

  @NonNull
  public final CheckBox checkBoxAutoReload;

  @NonNull
  public final ImageView imageViewStripeBadge;

  @NonNull
  public final ImageView imageViewTouch;

  @NonNull
  public final TextView textViewAutoReloadInfo;

  @NonNull
  public final TextView textViewHeading;

  private LayoutBottomSheetStripeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonPay, @NonNull CardInputWidget cardInputWidget,
      @NonNull CheckBox checkBoxAutoReload, @NonNull ImageView imageViewStripeBadge,
      @NonNull ImageView imageViewTouch, @NonNull TextView textViewAutoReloadInfo,
      @NonNull TextView textViewHeading) {
    this.rootView = rootView;
    this.buttonPay = buttonPay;
    this.cardInputWidget = cardInputWidget;
    this.checkBoxAutoReload = checkBoxAutoReload;
    this.imageViewStripeBadge = imageViewStripeBadge;
    this.imageViewTouch = imageViewTouch;
    this.textViewAutoReloadInfo = textViewAutoReloadInfo;
    this.textViewHeading = textViewHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetStripeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetStripeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout params during inflation. The separate addView below
    // does the attaching, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_stripe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetStripeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Any failed lookup breaks to the error path after this block, with id still set to that
    // lookup.
    missingId: {
      id = R.id.buttonPay;
      AppCompatButton buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.cardInputWidget;
      // The view found under this id must be an instance of the Stripe CardInputWidget class, or
      // the implicit cast on assignment throws ClassCastException.
      CardInputWidget cardInputWidget = ViewBindings.findChildViewById(rootView, id);
      if (cardInputWidget == null) {
        break missingId;
      }

      id = R.id.checkBoxAutoReload;
      CheckBox checkBoxAutoReload = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAutoReload == null) {
        break missingId;
      }

      id = R.id.imageViewStripeBadge;
      ImageView imageViewStripeBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStripeBadge == null) {
        break missingId;
      }

      id = R.id.imageViewTouch;
      // imageViewStripeBadge and imageViewTouch are both ImageViews, so only their ids tell them
      // apart; swapping the ids in the layout would bind each to the other's field without any
      // error.
      ImageView imageViewTouch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTouch == null) {
        break missingId;
      }

      id = R.id.textViewAutoReloadInfo;
      TextView textViewAutoReloadInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewAutoReloadInfo == null) {
        break missingId;
      }

      id = R.id.textViewHeading;
      TextView textViewHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeading == null) {
        break missingId;
      }

      // Runs only after all seven lookups returned non-null; the root is cast to ConstraintLayout
      // and so must be one.
      return new LayoutBottomSheetStripeBinding((ConstraintLayout) rootView, buttonPay,
          cardInputWidget, checkBoxAutoReload, imageViewStripeBadge, imageViewTouch,
          textViewAutoReloadInfo, textViewHeading);
    }
    // Converts the failed numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
