/*
 * Binds the activity_promo_code layout's views to typed fields, including a nested binding for an
 * included error layout. inflate produces the tree and passes it to bind, which looks each id up
 * in a fixed order, throws naming the first one missing, and otherwise builds the object. Unlike
 * the plain lookups, the view under R.id.layout is handed to LayoutErrorBinding.bind, and the
 * resulting binding object, not the view, is what gets stored.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityPromoCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonApply;

  @NonNull
  public final CardView cardViewCouponCode;

  @NonNull
  public final ConstraintLayout constraintLayoutActionBar;

  @NonNull
  public final TextInputEditText editTextCouponCode;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final TextInputLayout inputLayoutCouponCode;

  /**
   * Holds the nested binding for the view found under R.id.layout, so the views inside it are
   * reached through this field rather than through fields of this class.
   */
  @NonNull
  public final LayoutErrorBinding layout_2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewActionBarTitle;

  @NonNull
  public final TextView textViewNewCouponCodeHistory;

  /**
   * The constructor parameter named layout is stored into the field layout_2; the names differ,
   * but the value is the nested binding that bind built.
   */
  private ActivityPromoCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonApply, @NonNull CardView cardViewCouponCode,
      @NonNull ConstraintLayout constraintLayoutActionBar,
      @NonNull TextInputEditText editTextCouponCode, @NonNull ImageButton imageButtonBack,
      @NonNull TextInputLayout inputLayoutCouponCode, @NonNull LayoutErrorBinding layout,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewActionBarTitle,
      @NonNull TextView textViewNewCouponCodeHistory) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.cardViewCouponCode = cardViewCouponCode;
    this.constraintLayoutActionBar = constraintLayoutActionBar;
    this.editTextCouponCode = editTextCouponCode;
    this.imageButtonBack = imageButtonBack;
    this.inputLayoutCouponCode = inputLayoutCouponCode;
    this.layout_2 = layout;
    this.recyclerView = recyclerView;
    this.textViewActionBarTitle = textViewActionBarTitle;
    this.textViewNewCouponCodeHistory = textViewNewCouponCodeHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoCodeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Failed lookups break out of this block to the throw below, with id still holding the id of
    // the view that was missing.
    missingId: {
      id = R.id.buttonApply;
      AppCompatButton buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.cardViewCouponCode;
      CardView cardViewCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCouponCode == null) {
        break missingId;
      }

      id = R.id.constraintLayoutActionBar;
      ConstraintLayout constraintLayoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutActionBar == null) {
        break missingId;
      }

      id = R.id.editTextCouponCode;
      TextInputEditText editTextCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextCouponCode == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.inputLayoutCouponCode;
      TextInputLayout inputLayoutCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCouponCode == null) {
        break missingId;
      }

      id = R.id.layout;
      // Looked up as a plain View because only its presence is checked here; its own children are
      // bound by LayoutErrorBinding.bind in the next step.
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if this nested bind throws, its exception propagates
      // from here ahead of any check on recyclerView or later views, and the throw at the end of
      // this method is not reached.
      LayoutErrorBinding bindingLayout = LayoutErrorBinding.bind(layout);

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

      id = R.id.textViewNewCouponCodeHistory;
      TextView textViewNewCouponCodeHistory = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewCouponCodeHistory == null) {
        break missingId;
      }

      // bindingLayout fills the layout parameter's slot; the root cast needs a ConstraintLayout
      // root and otherwise throws ClassCastException.
      return new ActivityPromoCodeBinding((ConstraintLayout) rootView, buttonApply,
          cardViewCouponCode, constraintLayoutActionBar, editTextCouponCode, imageButtonBack,
          inputLayoutCouponCode, bindingLayout, recyclerView, textViewActionBarTitle,
          textViewNewCouponCodeHistory);
    }
    // Reached only via a break; the message names the first missing id in lookup order, for
    // example R.id.buttonApply if even the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
