/*
 * Binds a layout of twelve views found beneath its root: a button, a MaterialDivider, an ImageView
 * and nine TextViews, four of which have a matching Label-suffixed field. inflate builds the tree
 * and hands the root to bind; bind looks each view up by id in a fixed order and, only if all
 * twelve are found, passes them with the root to the private constructor. The first id not found
 * ends the lookups and is named in a NullPointerException.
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
import com.google.android.material.divider.MaterialDivider;

public final class LayoutBottomSheetGstBreakupBinding implements ViewBinding {
  /**
   * The object bind received, kept as a ConstraintLayout; only getRoot reads it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonContinue;

  /**
   * bind requires this view like every other, so a layout without a MaterialDivider under this id
   * makes bind throw.
   */
  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final ImageView imageViewTouch;

  @NonNull
  public final TextView textViewHeading;

  @NonNull
  public final TextView textViewTextAmount;

  @NonNull
  public final TextView textViewTextAmountLabel;

  @NonNull
  public final TextView textViewTextCGST;

  @NonNull
  public final TextView textViewTextCGSTLabel;

  @NonNull
  public final TextView textViewTextRechargeAmount;

  @NonNull
  public final TextView textViewTextRechargeAmountLabel;

  @NonNull
  public final TextView textViewTextSGST;

  @NonNull
  public final TextView textViewTextSGSTLabel;

  /**
   * Reachable only from bind, after all twelve lookups have returned views, so none of these
   * fields can be null.
   */
  private LayoutBottomSheetGstBreakupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonContinue, @NonNull MaterialDivider divider,
      @NonNull ImageView imageViewTouch, @NonNull TextView textViewHeading,
      @NonNull TextView textViewTextAmount, @NonNull TextView textViewTextAmountLabel,
      @NonNull TextView textViewTextCGST, @NonNull TextView textViewTextCGSTLabel,
      @NonNull TextView textViewTextRechargeAmount,
      @NonNull TextView textViewTextRechargeAmountLabel, @NonNull TextView textViewTextSGST,
      @NonNull TextView textViewTextSGSTLabel) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.divider = divider;
    this.imageViewTouch = imageViewTouch;
    this.textViewHeading = textViewHeading;
    this.textViewTextAmount = textViewTextAmount;
    this.textViewTextAmountLabel = textViewTextAmountLabel;
    this.textViewTextCGST = textViewTextCGST;
    this.textViewTextCGSTLabel = textViewTextCGSTLabel;
    this.textViewTextRechargeAmount = textViewTextRechargeAmount;
    this.textViewTextRechargeAmountLabel = textViewTextRechargeAmountLabel;
    this.textViewTextSGST = textViewTextSGST;
    this.textViewTextSGSTLabel = textViewTextSGSTLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetGstBreakupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout attributes have no parent to build layout params from, and
    // the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetGstBreakupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params; attachToRoot is false so the returned view
    // is the inflated root, which bind expects, not the parent.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_gst_breakup, parent, false);
    // The manual attach keeps bind's input unchanged; parent must be non-null on this path or
    // addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing id, or ClassCastException if a found view or
   * the root has the wrong class.
   */
  @NonNull
  public static LayoutBottomSheetGstBreakupBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so when a break happens it identifies the view that was
    // absent.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor and landing on the
    // throw below.
    missingId: {
      id = R.id.buttonContinue;
      // findChildViewById looks only beneath rootView; the generic result is cast to
      // AppCompatButton here, so a different view class under this id throws ClassCastException.
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageViewTouch;
      ImageView imageViewTouch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTouch == null) {
        break missingId;
      }

      id = R.id.textViewHeading;
      TextView textViewHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeading == null) {
        break missingId;
      }

      id = R.id.textViewTextAmount;
      TextView textViewTextAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTextAmount == null) {
        break missingId;
      }

      id = R.id.textViewTextAmountLabel;
      TextView textViewTextAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTextAmountLabel == null) {
        break missingId;
      }

      id = R.id.textViewTextCGST;
      TextView textViewTextCGST = ViewBindings.findChildViewById(rootView, id);
      if (textViewTextCGST == null) {
        break missingId;
      }

      id = R.id.textViewTextCGSTLabel;
      TextView textViewTextCGSTLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTextCGSTLabel == null) {
        break missingId;
      }

      id = R.id.textViewTextRechargeAmount;
      TextView textViewTextRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTextRechargeAmount == null) {
        break missingId;
      }

      id = R.id.textViewTextRechargeAmountLabel;
      TextView textViewTextRechargeAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTextRechargeAmountLabel == null) {
        break missingId;
      }

      id = R.id.textViewTextSGST;
      TextView textViewTextSGST = ViewBindings.findChildViewById(rootView, id);
      if (textViewTextSGST == null) {
        break missingId;
      }

      // Final lookup; because the order is fixed, a layout missing both divider and
      // textViewTextSGSTLabel reports divider.
      id = R.id.textViewTextSGSTLabel;
      TextView textViewTextSGSTLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTextSGSTLabel == null) {
        break missingId;
      }

      // The root is cast only now, after every child has been found.
      return new LayoutBottomSheetGstBreakupBinding((ConstraintLayout) rootView, buttonContinue,
          divider, imageViewTouch, textViewHeading, textViewTextAmount, textViewTextAmountLabel,
          textViewTextCGST, textViewTextCGSTLabel, textViewTextRechargeAmount,
          textViewTextRechargeAmountLabel, textViewTextSGST, textViewTextSGSTLabel);
    }
    // Only a break reaches here; getResourceName gives the id's package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
