/*
 * Gives typed access to the fourteen required children of the view tree inflated from
 * R.layout.activity_reward_wallet: a CardView, two ConstraintLayouts, an ImageButton, a
 * RecyclerView and nine TextViews. inflate builds the tree and calls bind. bind looks up each id
 * in field order and breaks out of a labeled block at the first null, reporting that id by name.
 * Otherwise it hands all fourteen views and the cast root to the private constructor. The
 * references are fixed after construction.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

public final class ActivityRewardWalletBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot. bind casts it to ConstraintLayout before storing
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewAddMoney;

  @NonNull
  public final ConstraintLayout constraintLayoutActionBar;

  @NonNull
  public final ConstraintLayout constraintLayoutHeader;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewActionBarTitle;

  @NonNull
  public final TextView textViewFreeChargingSession;

  @NonNull
  public final TextView textViewFreeChargingSessionLabel;

  @NonNull
  public final TextView textViewFreeTime;

  @NonNull
  public final TextView textViewFreeTimeLabel;

  /**
   * The lowercase k and uppercase W must be kept exactly in both the field and the id looked up in
   * bind, because Java identifiers are case-sensitive.
   */
  @NonNull
  public final TextView textViewFreekW;

  @NonNull
  public final TextView textViewFreekWLabel;

  @NonNull
  public final TextView textViewWalletBalance;

  @NonNull
  public final TextView textViewWalletBalanceLabel;

  /**
   * Private, so instances come only from bind. Nine TextView parameters sit side by side, so the
   * argument order in bind must match this list exactly; two swapped labels would compile and show
   * the wrong text.
   */
  private ActivityRewardWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewAddMoney, @NonNull ConstraintLayout constraintLayoutActionBar,
      @NonNull ConstraintLayout constraintLayoutHeader, @NonNull ImageButton imageButtonBack,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewActionBarTitle,
      @NonNull TextView textViewFreeChargingSession,
      @NonNull TextView textViewFreeChargingSessionLabel, @NonNull TextView textViewFreeTime,
      @NonNull TextView textViewFreeTimeLabel, @NonNull TextView textViewFreekW,
      @NonNull TextView textViewFreekWLabel, @NonNull TextView textViewWalletBalance,
      @NonNull TextView textViewWalletBalanceLabel) {
    this.rootView = rootView;
    this.cardViewAddMoney = cardViewAddMoney;
    this.constraintLayoutActionBar = constraintLayoutActionBar;
    this.constraintLayoutHeader = constraintLayoutHeader;
    this.imageButtonBack = imageButtonBack;
    this.recyclerView = recyclerView;
    this.textViewActionBarTitle = textViewActionBarTitle;
    this.textViewFreeChargingSession = textViewFreeChargingSession;
    this.textViewFreeChargingSessionLabel = textViewFreeChargingSessionLabel;
    this.textViewFreeTime = textViewFreeTime;
    this.textViewFreeTimeLabel = textViewFreeTimeLabel;
    this.textViewFreekW = textViewFreekW;
    this.textViewFreekWLabel = textViewFreekWLabel;
    this.textViewWalletBalance = textViewWalletBalance;
    this.textViewWalletBalanceLabel = textViewWalletBalanceLabel;
  }

  /**
   * Returns the view given to bind. After inflate, that is the inflated top view, not the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the layout's own root instead of the parent.
    // The parent, when present, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_reward_wallet, parent, false);
    // The root is attached by hand so that root stays the inflated view. A true flag with a null
    // parent throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardWalletBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed check jumps past the return to the throw below. At that point id still holds the
    // id whose lookup returned null.
    missingId: {
      // The order of these lookups decides what is reported. If cardViewAddMoney and
      // textViewWalletBalance were both absent, the break fires here and the message names only
      // cardViewAddMoney.
      id = R.id.cardViewAddMoney;
      CardView cardViewAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAddMoney == null) {
        break missingId;
      }

      id = R.id.constraintLayoutActionBar;
      ConstraintLayout constraintLayoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutActionBar == null) {
        break missingId;
      }

      id = R.id.constraintLayoutHeader;
      ConstraintLayout constraintLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutHeader == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      // The RecyclerView is only located here. This class sets no adapter or layout manager on it.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewActionBarTitle;
      TextView textViewActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionBarTitle == null) {
        break missingId;
      }

      id = R.id.textViewFreeChargingSession;
      TextView textViewFreeChargingSession = ViewBindings.findChildViewById(rootView, id);
      if (textViewFreeChargingSession == null) {
        break missingId;
      }

      id = R.id.textViewFreeChargingSessionLabel;
      TextView textViewFreeChargingSessionLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewFreeChargingSessionLabel == null) {
        break missingId;
      }

      id = R.id.textViewFreeTime;
      TextView textViewFreeTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewFreeTime == null) {
        break missingId;
      }

      id = R.id.textViewFreeTimeLabel;
      TextView textViewFreeTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewFreeTimeLabel == null) {
        break missingId;
      }

      id = R.id.textViewFreekW;
      TextView textViewFreekW = ViewBindings.findChildViewById(rootView, id);
      if (textViewFreekW == null) {
        break missingId;
      }

      id = R.id.textViewFreekWLabel;
      TextView textViewFreekWLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewFreekWLabel == null) {
        break missingId;
      }

      id = R.id.textViewWalletBalance;
      TextView textViewWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewWalletBalance == null) {
        break missingId;
      }

      id = R.id.textViewWalletBalanceLabel;
      TextView textViewWalletBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewWalletBalanceLabel == null) {
        break missingId;
      }

      // Reaching this return means all fourteen lookups succeeded. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityRewardWalletBinding((ConstraintLayout) rootView, cardViewAddMoney,
          constraintLayoutActionBar, constraintLayoutHeader, imageButtonBack, recyclerView,
          textViewActionBarTitle, textViewFreeChargingSession, textViewFreeChargingSessionLabel,
          textViewFreeTime, textViewFreeTimeLabel, textViewFreekW, textViewFreekWLabel,
          textViewWalletBalance, textViewWalletBalanceLabel);
    }
    // getResourceName resolves the failed id to its full package:type/entry name, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops the method, so callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
