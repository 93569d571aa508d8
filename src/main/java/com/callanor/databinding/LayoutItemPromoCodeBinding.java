/*
 * Wraps the views of the layout_item_promo_code layout in typed fields. The root must be a
 * CardView and fills both rootView and cardView. Five TextViews are found by id beneath it.
 * inflate creates the tree from the resource and passes the root to bind. bind checks each lookup
 * before calling the private constructor and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

public final class LayoutItemPromoCodeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewAmountLabel;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewDateLabel;

  @NonNull
  public final TextView textViewPromoCode;

  /**
   * Only bind calls this, with the root passed twice and five views that have each passed a null
   * check.
   */
  private LayoutItemPromoCodeBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView textViewAmount, @NonNull TextView textViewAmountLabel,
      @NonNull TextView textViewDate, @NonNull TextView textViewDateLabel,
      @NonNull TextView textViewPromoCode) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.textViewAmount = textViewAmount;
    this.textViewAmountLabel = textViewAmountLabel;
    this.textViewDate = textViewDate;
    this.textViewDateLabel = textViewDateLabel;
    this.textViewPromoCode = textViewPromoCode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so bind always gets the layout's own root.
    // attachToParent set to true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.layout_item_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPromoCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the missing view's id.
    // Checks stop at the first one absent, for example textViewAmount before textViewDate.
    missingId: {
      // A root that is not a CardView throws ClassCastException here, before any child lookup.
      CardView cardView = (CardView) rootView;

      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewAmountLabel;
      TextView textViewAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmountLabel == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewDateLabel;
      TextView textViewDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateLabel == null) {
        break missingId;
      }

      id = R.id.textViewPromoCode;
      TextView textViewPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewPromoCode == null) {
        break missingId;
      }

      return new LayoutItemPromoCodeBinding((CardView) rootView, cardView, textViewAmount,
          textViewAmountLabel, textViewDate, textViewDateLabel, textViewPromoCode);
    }
    // Converts the leftover id into a name of the form package:id/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
