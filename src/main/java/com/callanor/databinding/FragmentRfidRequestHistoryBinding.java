/*
 * Binds the fragment_rfid_request_history layout to typed fields, so callers reach its card,
 * divider, scroll view, included error layout and text views without doing their own lookups. The
 * inflate overloads build the view tree from the layout resource and pass its root to bind. bind
 * looks up each required child by id in a fixed order. It then either builds one instance holding
 * all of them or throws, naming the first id it could not find. Every field is final and is set
 * once in the private constructor, which only bind calls, so one binding refers to the views of
 * one root.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;
import com.google.android.material.divider.MaterialDivider;

public final class FragmentRfidRequestHistoryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it receives to
   * ConstraintLayout, so a root of any other type fails with a ClassCastException before a binding
   * exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewItem;

  @NonNull
  public final MaterialDivider divider;

  /**
   * Holds a nested LayoutErrorBinding built from the child with id layout, rather than that child
   * as a plain View, so its own views are reached through this field.
   */
  @NonNull
  public final LayoutErrorBinding layout_2;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewAmountLabel;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewDateLabel;

  @NonNull
  public final TextView textViewDeliveryAddress;

  @NonNull
  public final TextView textViewDeliveryAddressLabel;

  @NonNull
  public final TextView textViewDeliveryTime;

  @NonNull
  public final TextView textViewDeliveryTimeLabel;

  @NonNull
  public final TextView textViewOrderId;

  @NonNull
  public final TextView textViewQuantity;

  @NonNull
  public final TextView textViewQuantityLabel;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument is null.
   * The parameter named layout is stored in layout_2.
   */
  private FragmentRfidRequestHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewItem, @NonNull MaterialDivider divider,
      @NonNull LayoutErrorBinding layout, @NonNull ScrollView scrollView,
      @NonNull TextView textViewAmount, @NonNull TextView textViewAmountLabel,
      @NonNull TextView textViewDate, @NonNull TextView textViewDateLabel,
      @NonNull TextView textViewDeliveryAddress, @NonNull TextView textViewDeliveryAddressLabel,
      @NonNull TextView textViewDeliveryTime, @NonNull TextView textViewDeliveryTimeLabel,
      @NonNull TextView textViewOrderId, @NonNull TextView textViewQuantity,
      @NonNull TextView textViewQuantityLabel) {
    this.rootView = rootView;
    this.cardViewItem = cardViewItem;
    this.divider = divider;
    this.layout_2 = layout;
    this.scrollView = scrollView;
    this.textViewAmount = textViewAmount;
    this.textViewAmountLabel = textViewAmountLabel;
    this.textViewDate = textViewDate;
    this.textViewDateLabel = textViewDateLabel;
    this.textViewDeliveryAddress = textViewDeliveryAddress;
    this.textViewDeliveryAddressLabel = textViewDeliveryAddressLabel;
    this.textViewDeliveryTime = textViewDeliveryTime;
    this.textViewDeliveryTimeLabel = textViewDeliveryTimeLabel;
    this.textViewOrderId = textViewOrderId;
    this.textViewQuantity = textViewQuantity;
    this.textViewQuantityLabel = textViewQuantityLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRfidRequestHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the inflated root gets no layout parameters from a parent and
    // is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRfidRequestHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout parameters
    // and attaching happens in addView below. Passing true for attachToParent with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_rfid_request_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRfidRequestHistoryBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.cardViewItem;
      // The lookup's result type comes from the assignment target. If a view with this id exists
      // but is not a CardView, the assignment throws ClassCastException rather than breaking out
      // with the id.
      CardView cardViewItem = ViewBindings.findChildViewById(rootView, id);
      if (cardViewItem == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout;
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found and before the remaining
      // lookups, so anything it throws surfaces ahead of a missing scrollView or text view.
      LayoutErrorBinding binding_layout = LayoutErrorBinding.bind(layout);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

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

      // Lookups stop at the first null. If both textViewDate and textViewDateLabel are absent, the
      // error names only textViewDate.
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

      id = R.id.textViewDeliveryAddress;
      TextView textViewDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryAddressLabel;
      TextView textViewDeliveryAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryAddressLabel == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryTime;
      TextView textViewDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryTime == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryTimeLabel;
      TextView textViewDeliveryTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryTimeLabel == null) {
        break missingId;
      }

      id = R.id.textViewOrderId;
      TextView textViewOrderId = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderId == null) {
        break missingId;
      }

      id = R.id.textViewQuantity;
      TextView textViewQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuantity == null) {
        break missingId;
      }

      id = R.id.textViewQuantityLabel;
      TextView textViewQuantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuantityLabel == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found their views.
      return new FragmentRfidRequestHistoryBinding((ConstraintLayout) rootView, cardViewItem,
          divider, binding_layout, scrollView, textViewAmount, textViewAmountLabel, textViewDate,
          textViewDateLabel, textViewDeliveryAddress, textViewDeliveryAddressLabel,
          textViewDeliveryTime, textViewDeliveryTimeLabel, textViewOrderId, textViewQuantity,
          textViewQuantityLabel);
    }
    // This is reached only through a break, so id names the view that was not found. The resource
    // name has the package:type/entry form, for example "com.callanor:id/divider".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the NonNull return contract, so bind never hands back a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
