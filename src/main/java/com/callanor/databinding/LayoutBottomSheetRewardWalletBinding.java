/*
 * Gives typed access to the layout_bottom_sheet_reward_wallet layout: a continue button, two
 * ConstraintLayout bars, an ImageView, a ProgressBar, a RecyclerView and a TextView, all under a
 * ConstraintLayout root. inflate builds the tree and hands the root to bind. bind resolves all
 * seven children by id in a fixed order. It either returns a binding that holds them or throws,
 * naming the first id it could not find. Callers then read the public fields, and getRoot returns
 * the root for placing into a container.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class LayoutBottomSheetRewardWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomBar;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomBarOverlay;

  @NonNull
  public final ImageView imageViewTouch;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final RecyclerView recyclerViewRewardType;

  @NonNull
  public final TextView textViewSelectRewardType;

  private LayoutBottomSheetRewardWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonContinue,
      @NonNull ConstraintLayout constraintLayoutBottomBar,
      @NonNull ConstraintLayout constraintLayoutBottomBarOverlay,
      @NonNull ImageView imageViewTouch, @NonNull ProgressBar progressLoader,
      @NonNull RecyclerView recyclerViewRewardType, @NonNull TextView textViewSelectRewardType) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.constraintLayoutBottomBar = constraintLayoutBottomBar;
    this.constraintLayoutBottomBarOverlay = constraintLayoutBottomBarOverlay;
    this.imageViewTouch = imageViewTouch;
    this.progressLoader = progressLoader;
    this.recyclerViewRewardType = recyclerViewRewardType;
    this.textViewSelectRewardType = textViewSelectRewardType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetRewardWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller is responsible for adding getRoot() to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetRewardWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params; the inflater never attaches here.
    // The explicit addView below does the attaching, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_reward_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetRewardWalletBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run in declaration order and stop at the first null, so if both buttonContinue and
    // progressLoader are missing, only buttonContinue is named in the exception.
    missingId: {
      id = R.id.buttonContinue;
      // findChildViewById is generic, so a view with this id that is not an AppCompatButton fails
      // here with ClassCastException rather than with the missing-view error.
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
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

      id = R.id.imageViewTouch;
      ImageView imageViewTouch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTouch == null) {
        break missingId;
      }

      id = R.id.progressLoader;
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.recyclerViewRewardType;
      RecyclerView recyclerViewRewardType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRewardType == null) {
        break missingId;
      }

      id = R.id.textViewSelectRewardType;
      TextView textViewSelectRewardType = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectRewardType == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the root itself to be a
      // ConstraintLayout.
      return new LayoutBottomSheetRewardWalletBinding((ConstraintLayout) rootView, buttonContinue,
          constraintLayoutBottomBar, constraintLayoutBottomBarOverlay, imageViewTouch,
          progressLoader, recyclerViewRewardType, textViewSelectRewardType);
    }
    // id still holds the value from the lookup that broke out, so getResourceName turns that
    // number into the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
