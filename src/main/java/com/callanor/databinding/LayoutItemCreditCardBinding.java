/*
 * Wraps the credit card item layout so callers get typed references to its card root and eight
 * child views instead of looking each one up by ID. inflate builds the view tree from the layout
 * resource and hands it to bind, while bind alone can wrap a tree that already exists, such as a
 * reused item view. bind resolves every child before calling the private constructor, so an
 * instance exists only when all views were found; otherwise it throws naming the first missing ID.
 * All fields are final, so the references stay fixed for the life of the binding.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

public final class LayoutItemCreditCardBinding implements ViewBinding {
  /**
   * Same object as cardView: bind casts the root once and passes it for both, so getRoot() and
   * cardView refer to one view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayoutAutoReload;

  @NonNull
  public final ConstraintLayout constraintLayoutCardInfo;

  @NonNull
  public final ImageButton imageButtonMore;

  @NonNull
  public final ImageView imageViewBrand;

  @NonNull
  public final TextView textViewCardNo;

  @NonNull
  public final TextView textViewDefault;

  @NonNull
  public final TextView textViewExpiryDate;

  @NonNull
  public final TextView textViewExpiryDateLabel;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private LayoutItemCreditCardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraintLayoutAutoReload,
      @NonNull ConstraintLayout constraintLayoutCardInfo, @NonNull ImageButton imageButtonMore,
      @NonNull ImageView imageViewBrand, @NonNull TextView textViewCardNo,
      @NonNull TextView textViewDefault, @NonNull TextView textViewExpiryDate,
      @NonNull TextView textViewExpiryDateLabel) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.constraintLayoutAutoReload = constraintLayoutAutoReload;
    this.constraintLayoutCardInfo = constraintLayoutCardInfo;
    this.imageButtonMore = imageButtonMore;
    this.imageViewBrand = imageViewBrand;
    this.textViewCardNo = textViewCardNo;
    this.textViewDefault = textViewDefault;
    this.textViewExpiryDate = textViewExpiryDate;
    this.textViewExpiryDateLabel = textViewExpiryDateLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from the
    // parent while returning the inflated root rather than the parent, which bind needs. Any add
    // is done by hand next. With attachToParent true, parent must not be null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.layout_item_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCreditCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The root itself must be a CardView; any other root type fails here with ClassCastException
      // before any child is looked up.
      CardView cardView = (CardView) rootView;

      id = R.id.constraintLayoutAutoReload;
      ConstraintLayout constraintLayoutAutoReload = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAutoReload == null) {
        break missingId;
      }

      id = R.id.constraintLayoutCardInfo;
      ConstraintLayout constraintLayoutCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCardInfo == null) {
        break missingId;
      }

      id = R.id.imageButtonMore;
      ImageButton imageButtonMore = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonMore == null) {
        break missingId;
      }

      id = R.id.imageViewBrand;
      ImageView imageViewBrand = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBrand == null) {
        break missingId;
      }

      id = R.id.textViewCardNo;
      TextView textViewCardNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardNo == null) {
        break missingId;
      }

      id = R.id.textViewDefault;
      TextView textViewDefault = ViewBindings.findChildViewById(rootView, id);
      if (textViewDefault == null) {
        break missingId;
      }

      id = R.id.textViewExpiryDate;
      TextView textViewExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewExpiryDate == null) {
        break missingId;
      }

      id = R.id.textViewExpiryDateLabel;
      TextView textViewExpiryDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewExpiryDateLabel == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so every constructor argument is non-null.
      return new LayoutItemCreditCardBinding((CardView) rootView, cardView,
          constraintLayoutAutoReload, constraintLayoutCardInfo, imageButtonMore, imageViewBrand,
          textViewCardNo, textViewDefault, textViewExpiryDate, textViewExpiryDateLabel);
    }
    // id still holds the ID of the lookup that returned null, because each step assigns it before
    // searching. For example, if textViewDefault is absent, the message ends with its resource
    // name in package:id/textViewDefault form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
