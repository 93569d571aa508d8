/*
 * Builds the view binding for the price-info alert layout. inflate creates the tree from
 * R.layout.layout_alert_price_info and passes its root to bind. bind looks up fourteen children by
 * id: one button and thirteen TextViews, several of which come in value and label pairs by name.
 * It stores them, with the root, in public final fields. constraintLayout is the root itself,
 * cast, not a child. bind returns a binding only when every lookup succeeds; otherwise it throws
 * for the first missing id in the order the lookups run.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

public final class LayoutAlertPriceInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonDone;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView textViewAdvancePricing;

  @NonNull
  public final TextView textViewAdvancePricingLabel;

  @NonNull
  public final TextView textViewGuestAuthorizeAmount;

  @NonNull
  public final TextView textViewGuestFee;

  @NonNull
  public final TextView textViewGuestTax;

  @NonNull
  public final TextView textViewIdleFee;

  @NonNull
  public final TextView textViewIdleFeeLabel;

  @NonNull
  public final TextView textViewPortFee;

  @NonNull
  public final TextView textViewPortFeeLabel;

  @NonNull
  public final TextView textViewSalesTax;

  @NonNull
  public final TextView textViewSalesTaxLabel;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewTransactionFee;

  @NonNull
  public final TextView textViewTransactionFeeLabel;

  /**
   * Fifteen of the parameters share view types, thirteen of them TextView. Their order must match
   * the argument order in bind exactly, because swapping two compiles without error and silently
   * binds fields to the wrong views.
   */
  private LayoutAlertPriceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonDone, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView textViewAdvancePricing, @NonNull TextView textViewAdvancePricingLabel,
      @NonNull TextView textViewGuestAuthorizeAmount, @NonNull TextView textViewGuestFee,
      @NonNull TextView textViewGuestTax, @NonNull TextView textViewIdleFee,
      @NonNull TextView textViewIdleFeeLabel, @NonNull TextView textViewPortFee,
      @NonNull TextView textViewPortFeeLabel, @NonNull TextView textViewSalesTax,
      @NonNull TextView textViewSalesTaxLabel, @NonNull TextView textViewTitle,
      @NonNull TextView textViewTransactionFee,
      @NonNull TextView textViewTransactionFeeLabel) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.constraintLayout = constraintLayout;
    this.textViewAdvancePricing = textViewAdvancePricing;
    this.textViewAdvancePricingLabel = textViewAdvancePricingLabel;
    this.textViewGuestAuthorizeAmount = textViewGuestAuthorizeAmount;
    this.textViewGuestFee = textViewGuestFee;
    this.textViewGuestTax = textViewGuestTax;
    this.textViewIdleFee = textViewIdleFee;
    this.textViewIdleFeeLabel = textViewIdleFeeLabel;
    this.textViewPortFee = textViewPortFee;
    this.textViewPortFeeLabel = textViewPortFeeLabel;
    this.textViewSalesTax = textViewSalesTax;
    this.textViewSalesTaxLabel = textViewSalesTaxLabel;
    this.textViewTitle = textViewTitle;
    this.textViewTransactionFee = textViewTransactionFee;
    this.textViewTransactionFeeLabel = textViewTransactionFeeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertPriceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertPriceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Passing false keeps the inflater from attaching, so
    // the view handed to bind is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.layout_alert_price_info, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertPriceInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each lookup sets id first, so the block exits with the id that failed. For example, if
    // textViewIdleFeeLabel is absent, the message names textViewIdleFeeLabel even when
    // textViewPortFee and the views after it are absent too.
    missingId: {
      id = R.id.buttonDone;
      AppCompatButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      // This step sets no id. If the root is not a ConstraintLayout, bind fails here with
      // ClassCastException, not the missing-view exception, after only buttonDone was checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.textViewAdvancePricing;
      TextView textViewAdvancePricing = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdvancePricing == null) {
        break missingId;
      }

      id = R.id.textViewAdvancePricingLabel;
      TextView textViewAdvancePricingLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdvancePricingLabel == null) {
        break missingId;
      }

      id = R.id.textViewGuestAuthorizeAmount;
      TextView textViewGuestAuthorizeAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewGuestAuthorizeAmount == null) {
        break missingId;
      }

      id = R.id.textViewGuestFee;
      TextView textViewGuestFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewGuestFee == null) {
        break missingId;
      }

      id = R.id.textViewGuestTax;
      TextView textViewGuestTax = ViewBindings.findChildViewById(rootView, id);
      if (textViewGuestTax == null) {
        break missingId;
      }

      id = R.id.textViewIdleFee;
      TextView textViewIdleFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewIdleFee == null) {
        break missingId;
      }

      id = R.id.textViewIdleFeeLabel;
      TextView textViewIdleFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewIdleFeeLabel == null) {
        break missingId;
      }

      id = R.id.textViewPortFee;
      TextView textViewPortFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewPortFee == null) {
        break missingId;
      }

      id = R.id.textViewPortFeeLabel;
      TextView textViewPortFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewPortFeeLabel == null) {
        break missingId;
      }

      id = R.id.textViewSalesTax;
      TextView textViewSalesTax = ViewBindings.findChildViewById(rootView, id);
      if (textViewSalesTax == null) {
        break missingId;
      }

      id = R.id.textViewSalesTaxLabel;
      TextView textViewSalesTaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewSalesTaxLabel == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewTransactionFee;
      TextView textViewTransactionFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransactionFee == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all fourteen children exist and the cast root is
      // already known to be a ConstraintLayout.
      id = R.id.textViewTransactionFeeLabel;
      TextView textViewTransactionFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransactionFeeLabel == null) {
        break missingId;
      }

      // The second argument to the constructor is the same object as the first, already cast
      // earlier.
      return new LayoutAlertPriceInfoBinding((ConstraintLayout) rootView, buttonDone,
          constraintLayout, textViewAdvancePricing, textViewAdvancePricingLabel,
          textViewGuestAuthorizeAmount, textViewGuestFee, textViewGuestTax, textViewIdleFee,
          textViewIdleFeeLabel, textViewPortFee, textViewPortFeeLabel, textViewSalesTax,
          textViewSalesTaxLabel, textViewTitle, textViewTransactionFee, textViewTransactionFeeLabel);
    }
    // Reached only through a break. id holds the failed lookup, and getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
