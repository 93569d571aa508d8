/*
 * Binds the views of the activity_add_money layout to typed, final fields so callers can use them
 * without repeated id lookups. Control runs from either inflate overload into bind, which finds
 * every required child by id and passes them to the private constructor. If any child is absent,
 * bind throws instead of returning a partial binding. The fields are set once in the constructor,
 * and getRoot hands back the layout root for the activity to display.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

/**
 * An instance only describes the view tree it was bound from, because no field is reassigned after
 * construction; a newly inflated tree needs a new binding from bind.
 */
public final class ActivityAddMoneyBinding implements ViewBinding {
  /**
   * Layout root, kept private and exposed through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonConfirm;

  @NonNull
  public final ConstraintLayout constraintLayoutActionBar;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomBar;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomBarOverlay;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final RecyclerView recyclerViewPaymentOption;

  @NonNull
  public final RecyclerView recyclerViewUsedCard;

  @NonNull
  public final TextView textViewActionBarTitle;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewAmountLabel;

  @NonNull
  public final TextView textViewNewPaymentOption;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityAddMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonConfirm,
      @NonNull ConstraintLayout constraintLayoutActionBar,
      @NonNull ConstraintLayout constraintLayoutBottomBar,
      @NonNull ConstraintLayout constraintLayoutBottomBarOverlay,
      @NonNull ImageButton imageButtonBack, @NonNull ProgressBar progressLoader,
      @NonNull RecyclerView recyclerViewPaymentOption,
      @NonNull RecyclerView recyclerViewUsedCard, @NonNull TextView textViewActionBarTitle,
      @NonNull TextView textViewAmount, @NonNull TextView textViewAmountLabel,
      @NonNull TextView textViewNewPaymentOption) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.constraintLayoutActionBar = constraintLayoutActionBar;
    this.constraintLayoutBottomBar = constraintLayoutBottomBar;
    this.constraintLayoutBottomBarOverlay = constraintLayoutBottomBarOverlay;
    this.imageButtonBack = imageButtonBack;
    this.progressLoader = progressLoader;
    this.recyclerViewPaymentOption = recyclerViewPaymentOption;
    this.recyclerViewUsedCard = recyclerViewUsedCard;
    this.textViewActionBarTitle = textViewActionBarTitle;
    this.textViewAmount = textViewAmount;
    this.textViewAmountLabel = textViewAmountLabel;
    this.textViewNewPaymentOption = textViewNewPaymentOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater build layout params that match the
    // parent's type but leave the view detached. Attaching separately keeps the return value the
    // layout root; an attaching inflate call would return the parent instead, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.activity_add_money, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent; the view is appended after the parent's existing
      // children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMoneyBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Every failed lookup stores its id in id and breaks out of this labeled block, so the code
    // after the block runs only when a view is missing. Lookups run in a fixed order, so only the
    // first absent view is reported; if buttonConfirm and progressLoader are both missing, the
    // message names buttonConfirm.
    missingId: {
      id = R.id.buttonConfirm;
      AppCompatButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.constraintLayoutActionBar;
      ConstraintLayout constraintLayoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutActionBar == null) {
        break missingId;
      }

      id = R.id.constraintLayoutBottomBar;
      ConstraintLayout constraintLayoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBottomBar == null) {
        break missingId;
      }

      id = R.id.constraintLayoutBottomBarOverlay;
      ConstraintLayout constraintLayoutBottomBarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBottomBarOverlay == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.progressLoader;
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.recyclerViewPaymentOption;
      RecyclerView recyclerViewPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPaymentOption == null) {
        break missingId;
      }

      id = R.id.recyclerViewUsedCard;
      RecyclerView recyclerViewUsedCard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUsedCard == null) {
        break missingId;
      }

      id = R.id.textViewActionBarTitle;
      TextView textViewActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionBarTitle == null) {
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

      id = R.id.textViewNewPaymentOption;
      TextView textViewNewPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewPaymentOption == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAddMoneyBinding((ConstraintLayout) rootView, buttonConfirm,
          constraintLayoutActionBar, constraintLayoutBottomBar,
          constraintLayoutBottomBarOverlay, imageButtonBack, progressLoader,
          recyclerViewPaymentOption, recyclerViewUsedCard, textViewActionBarTitle,
          textViewAmount, textViewAmountLabel, textViewNewPaymentOption);
    }
    // Converts the numeric id into its package:type/entry resource name for a readable message; an
    // id unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
