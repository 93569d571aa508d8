/*
 * Binds the layout_item_payment_option layout: a CardView root with two images, a radio button,
 * and five text views for the card number, the expiry date and its label, a primary label and a
 * title. inflate builds the tree and defers to bind, which looks up the eight children by ID in
 * field order and fails on the first one missing. The public cardView field and the private root
 * returned by getRoot refer to the same CardView.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

public final class LayoutItemPaymentOptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageViewBrand;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView textViewCardNo;

  @NonNull
  public final TextView textViewExpiryDate;

  @NonNull
  public final TextView textViewExpiryDateLabel;

  @NonNull
  public final TextView textViewPrimaryLabel;

  @NonNull
  public final TextView textViewTitle;

  private LayoutItemPaymentOptionBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imageViewBrand, @NonNull ImageView imageViewIcon,
      @NonNull RadioButton radioButton, @NonNull TextView textViewCardNo,
      @NonNull TextView textViewExpiryDate, @NonNull TextView textViewExpiryDateLabel,
      @NonNull TextView textViewPrimaryLabel, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageViewBrand = imageViewBrand;
    this.imageViewIcon = imageViewIcon;
    this.radioButton = radioButton;
    this.textViewCardNo = textViewCardNo;
    this.textViewExpiryDate = textViewExpiryDate;
    this.textViewExpiryDateLabel = textViewExpiryDateLabel;
    this.textViewPrimaryLabel = textViewPrimaryLabel;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPaymentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The addView below runs only when attachToParent
    // is true, and it then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_payment_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPaymentOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id first, so the code after this block knows which view was missing. For
    // example, if the card number view is absent, the searches for the brand image, the icon and
    // the radio button succeed, the fourth breaks out, and the message carries the textViewCardNo
    // resource name.
    missingId: {
      // Casting first means a root that is not a CardView throws ClassCastException before any of
      // the eight lookups runs.
      CardView cardView = (CardView) rootView;

      id = R.id.imageViewBrand;
      ImageView imageViewBrand = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBrand == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.textViewCardNo;
      TextView textViewCardNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardNo == null) {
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

      id = R.id.textViewPrimaryLabel;
      TextView textViewPrimaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrimaryLabel == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // This line is reached only when all eight children are non-null, which keeps the @NonNull
      // fields true. The root is passed twice, once as rootView and once as cardView.
      return new LayoutItemPaymentOptionBinding((CardView) rootView, cardView, imageViewBrand,
          imageViewIcon, radioButton, textViewCardNo, textViewExpiryDate, textViewExpiryDateLabel,
          textViewPrimaryLabel, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
