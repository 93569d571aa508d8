/*
 * Gives typed access to the six views of one transaction row. inflate builds
 * R.layout.layout_item_transaction_history and passes its root to bind, which resolves the icon
 * and five text views in a fixed order before the private constructor stores them. A binding is
 * either complete or never created, and its final fields do not change afterwards.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

/**
 * Typed references to the views of layout_item_transaction_history: icon, type, payment method,
 * description, date and amount of one transaction.
 */
public final class LayoutItemTransactionHistoryBinding implements ViewBinding {
  /**
   * The row's root, returned by getRoot. bind's cast requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is the view with the same id under the root, as found by bind. None can be
   * null once the binding exists.
   */
  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewDateTime;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewPaymentMethod;

  @NonNull
  public final TextView textViewTransactionType;

  /**
   * Private, so only bind creates instances, and only after every view was found.
   */
  private LayoutItemTransactionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewIcon, @NonNull TextView textViewAmount,
      @NonNull TextView textViewDateTime, @NonNull TextView textViewDescription,
      @NonNull TextView textViewPaymentMethod, @NonNull TextView textViewTransactionType) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.textViewAmount = textViewAmount;
    this.textViewDateTime = textViewDateTime;
    this.textViewDescription = textViewDescription;
    this.textViewPaymentMethod = textViewPaymentMethod;
    this.textViewTransactionType = textViewTransactionType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no parent-built layout params.
   */
  @NonNull
  public static LayoutItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params for the root. With attachToParent true, parent
   * must be non-null because addView is called on it.
   */
  @NonNull
  public static LayoutItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to the parent only on request, so the returned root is
    // the layout's own root.
    View root = inflater.inflate(R.layout.layout_item_transaction_history, parent, false);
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
  public static LayoutItemTransactionHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: with imageViewIcon, textViewAmount and textViewDateTime found but
    // textViewDescription missing, id holds R.id.textViewDescription at the break, and the
    // payment-method and type lookups never run.
    missingId: {
      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewDateTime;
      TextView textViewDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateTime == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewPaymentMethod;
      TextView textViewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentMethod == null) {
        break missingId;
      }

      id = R.id.textViewTransactionType;
      TextView textViewTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransactionType == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null.
      return new LayoutItemTransactionHistoryBinding((ConstraintLayout) rootView, imageViewIcon,
          textViewAmount, textViewDateTime, textViewDescription, textViewPaymentMethod,
          textViewTransactionType);
    }
    // Reached only by a break above, when id holds the id that lookup failed on.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the first missing id, so a layout lacking any of these views fails at
    // bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
