/*
 * Binds the dynamic price breakup item layout, a ConstraintLayout root holding eight text views:
 * value and label pairs for cost, duration and energy delivered, plus price and time. Unlike the
 * card-based bindings, the root has no separate public field, so getRoot() is the only way to
 * reach it. inflate creates the tree from the layout resource and delegates to bind, which
 * resolves each child by ID in a fixed order and throws on the first one absent. Instances come
 * only from bind, so callers can use every field without null checks.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

public final class LayoutItemDynamicPriceBreakupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewCost;

  @NonNull
  public final TextView textViewCostLabel;

  @NonNull
  public final TextView textViewDuration;

  @NonNull
  public final TextView textViewDurationLabel;

  @NonNull
  public final TextView textViewEnergyDelivered;

  @NonNull
  public final TextView textViewEnergyDeliveredLabel;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewTime;

  /**
   * Private, and called only from bind after every lookup has succeeded.
   */
  private LayoutItemDynamicPriceBreakupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewCost, @NonNull TextView textViewCostLabel,
      @NonNull TextView textViewDuration, @NonNull TextView textViewDurationLabel,
      @NonNull TextView textViewEnergyDelivered,
      @NonNull TextView textViewEnergyDeliveredLabel, @NonNull TextView textViewPrice,
      @NonNull TextView textViewTime) {
    this.rootView = rootView;
    this.textViewCost = textViewCost;
    this.textViewCostLabel = textViewCostLabel;
    this.textViewDuration = textViewDuration;
    this.textViewDurationLabel = textViewDurationLabel;
    this.textViewEnergyDelivered = textViewEnergyDelivered;
    this.textViewEnergyDeliveredLabel = textViewEnergyDeliveredLabel;
    this.textViewPrice = textViewPrice;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDynamicPriceBreakupBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container at hand: the root gets no parent layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDynamicPriceBreakupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the inflated root and not the parent.
    // Attaching, when asked, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_dynamic_price_breakup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDynamicPriceBreakupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // Unlike the CardView bindings, the root is not cast until the constructor call, so a wrong
    // root type surfaces only after all children are found.
    missingId: {
      id = R.id.textViewCost;
      TextView textViewCost = ViewBindings.findChildViewById(rootView, id);
      if (textViewCost == null) {
        break missingId;
      }

      id = R.id.textViewCostLabel;
      TextView textViewCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCostLabel == null) {
        break missingId;
      }

      id = R.id.textViewDuration;
      TextView textViewDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewDuration == null) {
        break missingId;
      }

      id = R.id.textViewDurationLabel;
      TextView textViewDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewDurationLabel == null) {
        break missingId;
      }

      id = R.id.textViewEnergyDelivered;
      TextView textViewEnergyDelivered = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnergyDelivered == null) {
        break missingId;
      }

      id = R.id.textViewEnergyDeliveredLabel;
      TextView textViewEnergyDeliveredLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnergyDeliveredLabel == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // with ClassCastException.
      return new LayoutItemDynamicPriceBreakupBinding((ConstraintLayout) rootView, textViewCost,
          textViewCostLabel, textViewDuration, textViewDurationLabel, textViewEnergyDelivered,
          textViewEnergyDeliveredLabel, textViewPrice, textViewTime);
    }
    // Lookups run in field order, so when several views are missing only the earliest absent one
    // in that order appears in the message. For example, if both textViewCost and textViewTime are
    // absent, the message names textViewCost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
