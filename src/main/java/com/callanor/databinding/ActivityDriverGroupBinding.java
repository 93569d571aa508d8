/*
 * Binds the driver-group screen's layout to typed references. inflate builds the tree from
 * R.layout.activity_driver_group and passes its root to bind. bind looks up each required child by
 * id in a fixed order and gives the results to the private constructor. Two children, with ids
 * layout and layoutHistory, are not kept as bare views. They are handed to LayoutErrorBinding.bind
 * and LayoutErrorHalfScreenBinding.bind, and the resulting nested bindings are stored instead. If
 * any lookup returns null, bind throws and names the first missing id, so a finished binding never
 * holds a null field.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds twenty-six views and two nested bindings, all from one inflated tree and all fixed at
 * construction. Instances come only from bind, because the constructor is private.
 */
public final class ActivityDriverGroupBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot. bind casts it to ConstraintLayout before
   * constructing, so it is never another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonApply;

  @NonNull
  public final CardView cardViewDriverGroup;

  @NonNull
  public final CardView cardViewDriverGroupRequest;

  @NonNull
  public final ConstraintLayout constraintLayoutActionBar;

  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewLine;

  @NonNull
  public final TextInputLayout inputLayoutDriverGroup;

  /**
   * Nested binding over the view with id layout. The field name differs from both that id and the
   * constructor parameter, so trace it through R.id.layout, not through the name layout_2.
   */
  @NonNull
  public final LayoutErrorBinding layout_2;

  /**
   * Nested binding over the view with id layoutHistory. It is built by a different binding class
   * than layout_2, so the two fields are not interchangeable.
   */
  @NonNull
  public final LayoutErrorHalfScreenBinding layoutHistory;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewActionBarTitle;

  /**
   * Each value view such as this one has a matching Label view. Both are required, so removing
   * either from the layout makes bind throw.
   */
  @NonNull
  public final TextView textViewChargerType;

  @NonNull
  public final TextView textViewChargerTypeLabel;

  /**
   * Typed as AutoCompleteTextView, so the driver-group field can offer adapter-driven suggestions.
   * Plain TextView methods still apply to it.
   */
  @NonNull
  public final AutoCompleteTextView textViewDriverGroup;

  @NonNull
  public final TextView textViewFreeChargingKw;

  @NonNull
  public final TextView textViewFreeChargingKwLabel;

  @NonNull
  public final TextView textViewFreeChargingTime;

  @NonNull
  public final TextView textViewFreeChargingTimeLabel;

  @NonNull
  public final TextView textViewHistory;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final TextView textViewTransactionFee;

  @NonNull
  public final TextView textViewTransactionFeeLabel;

  @NonNull
  public final TextView textViewVendingPrice;

  @NonNull
  public final TextView textViewVendingPriceLabel;

  /**
   * The parameter named layout is stored in the field layout_2. The two nested binding arguments
   * arrive already bound, and every argument has passed bind's null checks.
   */
  private ActivityDriverGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonApply, @NonNull CardView cardViewDriverGroup,
      @NonNull CardView cardViewDriverGroupRequest,
      @NonNull ConstraintLayout constraintLayoutActionBar, @NonNull MaterialDivider divider1,
      @NonNull ImageButton imageButtonBack, @NonNull ImageView imageView,
      @NonNull ImageView imageViewLine, @NonNull TextInputLayout inputLayoutDriverGroup,
      @NonNull LayoutErrorBinding layout, @NonNull LayoutErrorHalfScreenBinding layoutHistory,
      @NonNull RecyclerView recyclerView, @NonNull ScrollView scrollView,
      @NonNull TextView textViewActionBarTitle, @NonNull TextView textViewChargerType,
      @NonNull TextView textViewChargerTypeLabel,
      @NonNull AutoCompleteTextView textViewDriverGroup,
      @NonNull TextView textViewFreeChargingKw,
      @NonNull TextView textViewFreeChargingKwLabel,
      @NonNull TextView textViewFreeChargingTime,
      @NonNull TextView textViewFreeChargingTimeLabel, @NonNull TextView textViewHistory,
      @NonNull TextView textViewName, @NonNull TextView textViewStatus,
      @NonNull TextView textViewTransactionFee, @NonNull TextView textViewTransactionFeeLabel,
      @NonNull TextView textViewVendingPrice, @NonNull TextView textViewVendingPriceLabel) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.cardViewDriverGroup = cardViewDriverGroup;
    this.cardViewDriverGroupRequest = cardViewDriverGroupRequest;
    this.constraintLayoutActionBar = constraintLayoutActionBar;
    this.divider1 = divider1;
    this.imageButtonBack = imageButtonBack;
    this.imageView = imageView;
    this.imageViewLine = imageViewLine;
    this.inputLayoutDriverGroup = inputLayoutDriverGroup;
    this.layout_2 = layout;
    this.layoutHistory = layoutHistory;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.textViewActionBarTitle = textViewActionBarTitle;
    this.textViewChargerType = textViewChargerType;
    this.textViewChargerTypeLabel = textViewChargerTypeLabel;
    this.textViewDriverGroup = textViewDriverGroup;
    this.textViewFreeChargingKw = textViewFreeChargingKw;
    this.textViewFreeChargingKwLabel = textViewFreeChargingKwLabel;
    this.textViewFreeChargingTime = textViewFreeChargingTime;
    this.textViewFreeChargingTimeLabel = textViewFreeChargingTimeLabel;
    this.textViewHistory = textViewHistory;
    this.textViewName = textViewName;
    this.textViewStatus = textViewStatus;
    this.textViewTransactionFee = textViewTransactionFee;
    this.textViewTransactionFeeLabel = textViewTransactionFeeLabel;
    this.textViewVendingPrice = textViewVendingPrice;
    this.textViewVendingPriceLabel = textViewVendingPriceLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call; this is the view to place in a window or parent.
    return rootView;
  }

  @NonNull
  public static ActivityDriverGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root, not the parent.
    // The parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_driver_group, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it directly. The view is attached before bind runs, so a bind failure leaves it already
    // added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // A null result from any lookup breaks out of this labelled block, skipping the return and
    // reaching the throw. Example: if every view up to textViewName is found but textViewStatus is
    // not, id holds R.id.textViewStatus when the block is left, and the message names that id. By
    // then both nested bindings have already been built.
    missingId: {
      id = R.id.buttonApply;
      AppCompatButton buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.cardViewDriverGroup;
      CardView cardViewDriverGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDriverGroup == null) {
        break missingId;
      }

      id = R.id.cardViewDriverGroupRequest;
      CardView cardViewDriverGroupRequest = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDriverGroupRequest == null) {
        break missingId;
      }

      id = R.id.constraintLayoutActionBar;
      ConstraintLayout constraintLayoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutActionBar == null) {
        break missingId;
      }

      id = R.id.divider1;
      MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewLine;
      ImageView imageViewLine = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLine == null) {
        break missingId;
      }

      id = R.id.inputLayoutDriverGroup;
      TextInputLayout inputLayoutDriverGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDriverGroup == null) {
        break missingId;
      }

      // Found as a plain View because only the nested binding made from it is kept, not the view
      // itself.
      id = R.id.layout;
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view. An
      // exception thrown by that call leaves this method directly rather than through the
      // missing-id path, and the remaining lookups never run.
      LayoutErrorBinding binding_layout = LayoutErrorBinding.bind(layout);

      id = R.id.layoutHistory;
      View layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }
      // Built the same way as the layout binding, but with the half-screen binding class. A
      // failure inside it likewise stops bind before the later lookups.
      LayoutErrorHalfScreenBinding binding_layoutHistory = LayoutErrorHalfScreenBinding.bind(layoutHistory);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewActionBarTitle;
      TextView textViewActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionBarTitle == null) {
        break missingId;
      }

      id = R.id.textViewChargerType;
      TextView textViewChargerType = ViewBindings.findChildViewById(rootView, id);
      if (textViewChargerType == null) {
        break missingId;
      }

      id = R.id.textViewChargerTypeLabel;
      TextView textViewChargerTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewChargerTypeLabel == null) {
        break missingId;
      }

      id = R.id.textViewDriverGroup;
      AutoCompleteTextView textViewDriverGroup = ViewBindings.findChildViewById(rootView, id);
      if (textViewDriverGroup == null) {
        break missingId;
      }

      id = R.id.textViewFreeChargingKw;
      TextView textViewFreeChargingKw = ViewBindings.findChildViewById(rootView, id);
      if (textViewFreeChargingKw == null) {
        break missingId;
      }

      id = R.id.textViewFreeChargingKwLabel;
      TextView textViewFreeChargingKwLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewFreeChargingKwLabel == null) {
        break missingId;
      }

      id = R.id.textViewFreeChargingTime;
      TextView textViewFreeChargingTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewFreeChargingTime == null) {
        break missingId;
      }

      id = R.id.textViewFreeChargingTimeLabel;
      TextView textViewFreeChargingTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewFreeChargingTimeLabel == null) {
        break missingId;
      }

      id = R.id.textViewHistory;
      TextView textViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (textViewHistory == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.textViewTransactionFee;
      TextView textViewTransactionFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransactionFee == null) {
        break missingId;
      }

      id = R.id.textViewTransactionFeeLabel;
      TextView textViewTransactionFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransactionFeeLabel == null) {
        break missingId;
      }

      id = R.id.textViewVendingPrice;
      TextView textViewVendingPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewVendingPrice == null) {
        break missingId;
      }

      id = R.id.textViewVendingPriceLabel;
      TextView textViewVendingPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewVendingPriceLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; another root type throws
      // ClassCastException here. The arguments must match the constructor's parameter order
      // exactly. Many of them are TextViews, so swapping two would compile but bind the wrong
      // views.
      return new ActivityDriverGroupBinding((ConstraintLayout) rootView, buttonApply,
          cardViewDriverGroup, cardViewDriverGroupRequest, constraintLayoutActionBar, divider1,
          imageButtonBack, imageView, imageViewLine, inputLayoutDriverGroup, binding_layout,
          binding_layoutHistory, recyclerView, scrollView, textViewActionBarTitle,
          textViewChargerType, textViewChargerTypeLabel, textViewDriverGroup, textViewFreeChargingKw,
          textViewFreeChargingKwLabel, textViewFreeChargingTime, textViewFreeChargingTimeLabel,
          textViewHistory, textViewName, textViewStatus, textViewTransactionFee,
          textViewTransactionFeeLabel, textViewVendingPrice, textViewVendingPriceLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message points
    // at the missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
