/*
 * Binds the layout_item_payment_option_mini_view layout, a ConstraintLayout row with a check box,
 * a brand image, a selection image and a card number text. Instances come either from inflate,
 * which creates the views and then calls bind, or from bind called directly on an inflated root.
 * bind finds each child by ID and throws if one is absent. The constraintLayout field is the root
 * itself, the same object getRoot returns.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

public final class LayoutItemPaymentOptionMiniViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageViewBrand;

  @NonNull
  public final ImageView imageViewSelected;

  @NonNull
  public final TextView textViewCardNo;

  private LayoutItemPaymentOptionMiniViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imageViewBrand, @NonNull ImageView imageViewSelected,
      @NonNull TextView textViewCardNo) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.constraintLayout = constraintLayout;
    this.imageViewBrand = imageViewBrand;
    this.imageViewSelected = imageViewSelected;
    this.textViewCardNo = textViewCardNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPaymentOptionMiniViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPaymentOptionMiniViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than by the inflater, so passing true with
    // a null parent makes the addView call throw a NullPointerException.
    View root = inflater.inflate(R.layout.layout_item_payment_option_mini_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPaymentOptionMiniViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The check box is searched before the root is cast, so a missing check box is reported even
    // for a root of the wrong type. The other lookups run only after the cast to ConstraintLayout
    // has succeeded.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.imageViewBrand;
      ImageView imageViewBrand = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBrand == null) {
        break missingId;
      }

      id = R.id.imageViewSelected;
      ImageView imageViewSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelected == null) {
        break missingId;
      }

      id = R.id.textViewCardNo;
      TextView textViewCardNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardNo == null) {
        break missingId;
      }

      return new LayoutItemPaymentOptionMiniViewBinding((ConstraintLayout) rootView, checkBox,
          constraintLayout, imageViewBrand, imageViewSelected, textViewCardNo);
    }
    // id still holds the last ID searched for, the one whose lookup returned null. getResourceName
    // expands it to a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
