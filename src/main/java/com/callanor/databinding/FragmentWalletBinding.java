/*
 * Builds the wallet screen's view binding. inflate creates the view tree from
 * R.layout.fragment_wallet and passes its root to bind. bind finds five child views by id and
 * stores them in public final fields next to the root. The constructor is private, so instances
 * come only from bind. bind either returns a binding with all five views found or throws for the
 * first id it cannot find.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAddMoney;

  @NonNull
  public final ImageButton imageButtonInfo;

  @NonNull
  public final LinearLayout linearLayoutBalanceLabel;

  @NonNull
  public final TextView textViewBalance;

  @NonNull
  public final TextView textViewBalanceLabel;

  private FragmentWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAddMoney, @NonNull ImageButton imageButtonInfo,
      @NonNull LinearLayout linearLayoutBalanceLabel, @NonNull TextView textViewBalance,
      @NonNull TextView textViewBalanceLabel) {
    this.rootView = rootView;
    this.buttonAddMoney = buttonAddMoney;
    this.imageButtonInfo = imageButtonInfo;
    this.linearLayoutBalanceLabel = linearLayoutBalanceLabel;
    this.textViewBalance = textViewBalance;
    this.textViewBalanceLabel = textViewBalanceLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Attaching is held
    // back here (false) and done in the next step, so bind receives the layout's own root in both
    // cases.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in field order, and id keeps the last id tried. For example, if imageButtonInfo
    // is absent, the block is left with id equal to R.id.imageButtonInfo. That name is reported
    // even if later views are missing too.
    missingId: {
      id = R.id.buttonAddMoney;
      MaterialButton buttonAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddMoney == null) {
        break missingId;
      }

      id = R.id.imageButtonInfo;
      ImageButton imageButtonInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonInfo == null) {
        break missingId;
      }

      id = R.id.linearLayoutBalanceLabel;
      LinearLayout linearLayoutBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBalanceLabel == null) {
        break missingId;
      }

      id = R.id.textViewBalance;
      TextView textViewBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalance == null) {
        break missingId;
      }

      id = R.id.textViewBalanceLabel;
      TextView textViewBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalanceLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout. This is
      // checked only after all five children have been found.
      return new FragmentWalletBinding((ConstraintLayout) rootView, buttonAddMoney, imageButtonInfo,
          linearLayoutBalanceLabel, textViewBalance, textViewBalanceLabel);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
