/*
 * Holds typed references to the wallet screen's views. These include a balance text and an amount
 * field with its input layout. They also include three preset-amount buttons, an add-money button,
 * a back button and a list. inflate creates the tree from activity_wallet and delegates to bind.
 * bind checks nine ids in declaration order and throws on the first gap. Otherwise it passes every
 * view to the private constructor, and the resulting final fields all point into one tree.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed references to the views of activity_wallet: the balance, the amount field with its three
 * preset amounts, the add money button and the payment option list.
 */
public final class ActivityWalletBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot() and searched by every lookup in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonAddMoney;

  /**
   * The three preset buttons are stored as separate fields; nothing here links them to
   * editTextAmount, so filling in the amount is up to the caller.
   */
  @NonNull
  public final AppCompatButton buttonAmountOption1;

  @NonNull
  public final AppCompatButton buttonAmountOption2;

  @NonNull
  public final AppCompatButton buttonAmountOption3;

  /**
   * The edit field and inputLayoutAmount are each found from the root, so bind does not check that
   * one sits inside the other.
   */
  @NonNull
  public final TextInputEditText editTextAmount;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final TextInputLayout inputLayoutAmount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewBalance;

  /**
   * Private, so a binding exists only after all nine lookups returned non-null views.
   */
  private ActivityWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonAddMoney, @NonNull AppCompatButton buttonAmountOption1,
      @NonNull AppCompatButton buttonAmountOption2, @NonNull AppCompatButton buttonAmountOption3,
      @NonNull TextInputEditText editTextAmount, @NonNull ImageButton imageButtonBack,
      @NonNull TextInputLayout inputLayoutAmount, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewBalance) {
    this.rootView = rootView;
    this.buttonAddMoney = buttonAddMoney;
    this.buttonAmountOption1 = buttonAmountOption1;
    this.buttonAmountOption2 = buttonAmountOption2;
    this.buttonAmountOption3 = buttonAmountOption3;
    this.editTextAmount = editTextAmount;
    this.imageButtonBack = imageButtonBack;
    this.inputLayoutAmount = inputLayoutAmount;
    this.recyclerView = recyclerView;
    this.textViewBalance = textViewBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to the parent only on request, so the returned root is
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root rather than the parent, so getRoot() is the wallet layout even after
    // attachment.
    return bind(root);
  }

  /**
   * Checks views in order and reports only the first missing one; the root must be a
   * ConstraintLayout or the cast at the constructor call fails.
   */
  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.buttonAddMoney;
      AppCompatButton buttonAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddMoney == null) {
        break missingId;
      }

      id = R.id.buttonAmountOption1;
      AppCompatButton buttonAmountOption1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonAmountOption1 == null) {
        break missingId;
      }

      id = R.id.buttonAmountOption2;
      AppCompatButton buttonAmountOption2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonAmountOption2 == null) {
        break missingId;
      }

      id = R.id.buttonAmountOption3;
      AppCompatButton buttonAmountOption3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonAmountOption3 == null) {
        break missingId;
      }

      id = R.id.editTextAmount;
      TextInputEditText editTextAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextAmount == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      // Worked case: if all six earlier views are found but inputLayoutAmount is not, id is
      // R.id.inputLayoutAmount at the break, and recyclerView and textViewBalance are never
      // checked.
      id = R.id.inputLayoutAmount;
      TextInputLayout inputLayoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAmount == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewBalance;
      TextView textViewBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalance == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two of the same type, such as
      // the option buttons, would still compile but bind the wrong views.
      return new ActivityWalletBinding((ConstraintLayout) rootView, buttonAddMoney,
          buttonAmountOption1, buttonAmountOption2, buttonAmountOption3, editTextAmount,
          imageButtonBack, inputLayoutAmount, recyclerView, textViewBalance);
    }
    // Reached only by a break above, when id holds the id that lookup failed on.
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the full resource name of the failed id, for example one ending in
    // id/textViewBalance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
