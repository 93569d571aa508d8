/*
 * Binds the dynamic profile price item layout, a ConstraintLayout root with three text views for
 * charger type, price and time. inflate builds the tree from the layout resource and delegates to
 * bind. bind alone wraps an existing view. bind checks the three IDs in that order and throws on
 * the first missing one, so a returned binding has all fields set.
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

public final class LayoutItemDynamicProfilePriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewChargerType;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewTime;

  /**
   * Private so that only bind, after all three lookups succeed, can create an instance.
   */
  private LayoutItemDynamicProfilePriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewChargerType, @NonNull TextView textViewPrice,
      @NonNull TextView textViewTime) {
    this.rootView = rootView;
    this.textViewChargerType = textViewChargerType;
    this.textViewPrice = textViewPrice;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDynamicProfilePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDynamicProfilePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the return value is the inflated root. With attachToParent true,
    // parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.layout_item_dynamic_profile_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDynamicProfilePriceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.textViewChargerType;
      TextView textViewChargerType = ViewBindings.findChildViewById(rootView, id);
      if (textViewChargerType == null) {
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

      // The root must be a ConstraintLayout; any other root type fails this cast after the
      // children were already found.
      return new LayoutItemDynamicProfilePriceBinding((ConstraintLayout) rootView,
          textViewChargerType, textViewPrice, textViewTime);
    }
    // For example, if textViewPrice is absent, id holds R.id.textViewPrice and the message ends
    // with a name of the form package:id/textViewPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
