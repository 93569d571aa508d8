/*
 * Gives typed access to the views of the activity_two_factor_authentication layout. The inflate
 * overloads inflate that layout and pass its root to bind. bind looks up eight required ids in a
 * fixed order and calls the private constructor only when every one is found. Otherwise it throws
 * a NullPointerException naming the first missing id, so a caller holding an instance can rely on
 * every field being non-null.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

/**
 * Implements ViewBinding so that getRoot is reachable through the interface; each field is final
 * and assigned once by the constructor.
 */
public final class ActivityTwoFactorAuthenticationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayoutActionBar;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as the framework android.widget.Switch, so the view at this id must be that class or a
   * subclass of it, or bind throws a ClassCastException at its lookup.
   */
  @NonNull
  public final Switch switchTwoFatorAuthentication;

  @NonNull
  public final TextView textViewActionBarTitle;

  @NonNull
  public final TextView textViewHeading;

  @NonNull
  public final TextView textViewInfo;

  /**
   * Private and reached only from bind; the three TextView parameters are next to each other, so
   * their order must match the call in bind exactly, because a swap would still compile.
   */
  private ActivityTwoFactorAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout constraintLayoutActionBar,
      @NonNull ImageButton imageButtonBack, @NonNull ImageView imageView,
      @NonNull Switch switchTwoFatorAuthentication, @NonNull TextView textViewActionBarTitle,
      @NonNull TextView textViewHeading, @NonNull TextView textViewInfo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.constraintLayoutActionBar = constraintLayoutActionBar;
    this.imageButtonBack = imageButtonBack;
    this.imageView = imageView;
    this.switchTwoFatorAuthentication = switchTwoFatorAuthentication;
    this.textViewActionBarTitle = textViewActionBarTitle;
    this.textViewHeading = textViewHeading;
    this.textViewInfo = textViewInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTwoFactorAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwoFactorAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build layout params for the root without
    // attaching it, so the returned view is the layout's own root. Attaching happens next, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_two_factor_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws while the root is already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTwoFactorAuthenticationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraintLayoutActionBar;
      ConstraintLayout constraintLayoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutActionBar == null) {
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

      id = R.id.switchTwoFatorAuthentication;
      // The generic lookup is cast to the declared variable type, so a view that has this id but a
      // different class fails here with a ClassCastException, not with the missing-id message.
      Switch switchTwoFatorAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (switchTwoFatorAuthentication == null) {
        break missingId;
      }

      id = R.id.textViewActionBarTitle;
      TextView textViewActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionBarTitle == null) {
        break missingId;
      }

      id = R.id.textViewHeading;
      TextView textViewHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeading == null) {
        break missingId;
      }

      id = R.id.textViewInfo;
      TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must itself be a ConstraintLayout,
      // or this cast throws a ClassCastException.
      return new ActivityTwoFactorAuthenticationBinding((ConstraintLayout) rootView, cardView,
          constraintLayoutActionBar, imageButtonBack, imageView, switchTwoFatorAuthentication,
          textViewActionBarTitle, textViewHeading, textViewInfo);
    }
    // id holds the lookup that broke out of the block, so a missing textViewHeading yields a
    // message ending in id/textViewHeading, and textViewInfo is never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
