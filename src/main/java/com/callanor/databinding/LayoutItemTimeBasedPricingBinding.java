/*
 * Gives typed access to one pricing row's two text views. inflate builds
 * R.layout.layout_item_time_based_pricing and passes the root to bind, which looks up the price
 * first and then the timing, before the private constructor stores both. An instance always holds
 * both views, and the references are final.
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

/**
 * Typed references to the views of layout_item_time_based_pricing: a time range and its price.
 */
public final class LayoutItemTimeBasedPricingBinding implements ViewBinding {
  /**
   * The row's root, returned by getRoot. bind's cast requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewTiming;

  /**
   * Reached only through bind, after both views were found.
   */
  private LayoutItemTimeBasedPricingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewPrice, @NonNull TextView textViewTiming) {
    this.rootView = rootView;
    this.textViewPrice = textViewPrice;
    this.textViewTiming = textViewTiming;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTimeBasedPricingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params for the root. With attachToParent true, parent
   * must be non-null because addView is called on it.
   */
  @NonNull
  public static LayoutItemTimeBasedPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to the parent only on request, so the returned root is
    // the layout's own root.
    View root = inflater.inflate(R.layout.layout_item_time_based_pricing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in order and reports only the first missing one; the root must be a
   * ConstraintLayout or the cast at the constructor call fails.
   */
  @NonNull
  public static LayoutItemTimeBasedPricingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: if textViewPrice is found but textViewTiming is not, id is R.id.textViewTiming at
    // the break and the message names it. If the price is missing, the timing is never looked up.
    missingId: {
      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewTiming;
      TextView textViewTiming = ViewBindings.findChildViewById(rootView, id);
      if (textViewTiming == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null.
      return new LayoutItemTimeBasedPricingBinding((ConstraintLayout) rootView, textViewPrice,
          textViewTiming);
    }
    // Reached only by a break above, when id holds the id that lookup failed on.
    String missingId = rootView.getResources().getResourceName(id);
    // A row without either text view yields no binding, only this exception with the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
