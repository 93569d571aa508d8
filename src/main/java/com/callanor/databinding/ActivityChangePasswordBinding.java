/*
 * Binds the views of the activity_change_password layout to typed, final fields, which hold three
 * password entries and a submit bar. Either inflate overload inflates the layout and passes its
 * root to bind. bind looks up each required child by id and builds the instance through the
 * private constructor, or throws naming the first id it could not find. After construction the
 * fields stay fixed, and getRoot returns the root for display.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Each password entry has two separate fields, the TextInputLayout container and its
 * TextInputEditText, so callers can set the hint or error on one and read the text from the other.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Layout root, private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonSubmit;

  @NonNull
  public final ConstraintLayout constraintLayoutActionBar;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomBar;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomBarOverlay;

  @NonNull
  public final TextInputEditText editTextConfirmPassword;

  @NonNull
  public final TextInputEditText editTextCurrentPassword;

  @NonNull
  public final TextInputEditText editTextNewPassword;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final TextInputLayout inputLayoutConfirmPassword;

  @NonNull
  public final TextInputLayout inputLayoutCurrentPassword;

  @NonNull
  public final TextInputLayout inputLayoutNewPassword;

  @NonNull
  public final TextView textViewActionBarTitle;

  /**
   * Only bind calls this, after confirming that all twelve child views exist.
   */
  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonSubmit,
      @NonNull ConstraintLayout constraintLayoutActionBar,
      @NonNull ConstraintLayout constraintLayoutBottomBar,
      @NonNull ConstraintLayout constraintLayoutBottomBarOverlay,
      @NonNull TextInputEditText editTextConfirmPassword,
      @NonNull TextInputEditText editTextCurrentPassword,
      @NonNull TextInputEditText editTextNewPassword, @NonNull ImageButton imageButtonBack,
      @NonNull TextInputLayout inputLayoutConfirmPassword,
      @NonNull TextInputLayout inputLayoutCurrentPassword,
      @NonNull TextInputLayout inputLayoutNewPassword,
      @NonNull TextView textViewActionBarTitle) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.constraintLayoutActionBar = constraintLayoutActionBar;
    this.constraintLayoutBottomBar = constraintLayoutBottomBar;
    this.constraintLayoutBottomBarOverlay = constraintLayoutBottomBarOverlay;
    this.editTextConfirmPassword = editTextConfirmPassword;
    this.editTextCurrentPassword = editTextCurrentPassword;
    this.editTextNewPassword = editTextNewPassword;
    this.imageButtonBack = imageButtonBack;
    this.inputLayoutConfirmPassword = inputLayoutConfirmPassword;
    this.inputLayoutCurrentPassword = inputLayoutCurrentPassword;
    this.inputLayoutNewPassword = inputLayoutNewPassword;
    this.textViewActionBarTitle = textViewActionBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false makes layout params that fit the parent without attaching.
    // This keeps the returned view the layout root, which bind needs, rather than the parent an
    // attaching call would return.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; the root is added as the parent's last
      // child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // A failed lookup leaves its id in id and breaks out of this block, so the code after the
    // block runs only on failure. Lookups follow a fixed order, so the report names only the
    // earliest missing view, for example buttonSubmit ahead of editTextNewPassword.
    missingId: {
      id = R.id.buttonSubmit;
      AppCompatButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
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

      // Each edit text is found by its own id. Finding the matching input layout proves nothing
      // about it, so both must exist in the layout.
      id = R.id.editTextConfirmPassword;
      TextInputEditText editTextConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextConfirmPassword == null) {
        break missingId;
      }

      id = R.id.editTextCurrentPassword;
      TextInputEditText editTextCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextCurrentPassword == null) {
        break missingId;
      }

      id = R.id.editTextNewPassword;
      TextInputEditText editTextNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextNewPassword == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.inputLayoutConfirmPassword;
      TextInputLayout inputLayoutConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutConfirmPassword == null) {
        break missingId;
      }

      id = R.id.inputLayoutCurrentPassword;
      TextInputLayout inputLayoutCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCurrentPassword == null) {
        break missingId;
      }

      id = R.id.inputLayoutNewPassword;
      TextInputLayout inputLayoutNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNewPassword == null) {
        break missingId;
      }

      id = R.id.textViewActionBarTitle;
      TextView textViewActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionBarTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, buttonSubmit,
          constraintLayoutActionBar, constraintLayoutBottomBar,
          constraintLayoutBottomBarOverlay, editTextConfirmPassword,
          editTextCurrentPassword, editTextNewPassword, imageButtonBack,
          inputLayoutConfirmPassword, inputLayoutCurrentPassword, inputLayoutNewPassword,
          textViewActionBarTitle);
    }
    // Turns the failing numeric id into its full resource name for the message; an id that cannot
    // be resolved throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
