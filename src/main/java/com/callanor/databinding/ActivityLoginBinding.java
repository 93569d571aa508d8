/*
 * Wraps the login screen's views in typed fields: a password field, three action buttons and a
 * back button. inflate creates the tree from activity_login and calls bind. bind checks the five
 * ids in declaration order and throws a NullPointerException naming the first one it cannot find.
 * Once built, the binding never changes, and its fields stay tied to the root it was bound to.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Typed references to the views of activity_login: the password field and the login, forgot
 * password and OTP buttons.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private holder for the inflated root, exposed as ConstraintLayout through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonForgotPassword;

  @NonNull
  public final AppCompatButton buttonLogin;

  @NonNull
  public final AppCompatButton buttonUseOTP;

  /**
   * Only the TextInputEditText itself is bound; this class holds no reference to any surrounding
   * TextInputLayout.
   */
  @NonNull
  public final TextInputEditText editTextPassword;

  @NonNull
  public final ImageButton imageButtonBack;

  /**
   * Private, so a binding can exist only after bind has found all five views.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonForgotPassword, @NonNull AppCompatButton buttonLogin,
      @NonNull AppCompatButton buttonUseOTP, @NonNull TextInputEditText editTextPassword,
      @NonNull ImageButton imageButtonBack) {
    this.rootView = rootView;
    this.buttonForgotPassword = buttonForgotPassword;
    this.buttonLogin = buttonLogin;
    this.buttonUseOTP = buttonUseOTP;
    this.editTextPassword = editTextPassword;
    this.imageButtonBack = imageButtonBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to the parent only on request, so the returned root is
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself, so its lookups search the new tree and never the
    // parent's other children.
    return bind(root);
  }

  /**
   * Checks views in order and reports only the first missing one; the root must be a
   * ConstraintLayout or the cast at the constructor call fails.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order matters for error reporting. If buttonForgotPassword and buttonLogin are present but
      // buttonUseOTP is missing, id is R.id.buttonUseOTP when the break runs, and editTextPassword
      // is never looked up.
      id = R.id.buttonForgotPassword;
      AppCompatButton buttonForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotPassword == null) {
        break missingId;
      }

      id = R.id.buttonLogin;
      AppCompatButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.buttonUseOTP;
      AppCompatButton buttonUseOTP = ViewBindings.findChildViewById(rootView, id);
      if (buttonUseOTP == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      TextInputEditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException at
      // this point.
      return new ActivityLoginBinding((ConstraintLayout) rootView, buttonForgotPassword,
          buttonLogin, buttonUseOTP, editTextPassword, imageButtonBack);
    }
    // Reached only by a break above, when id holds the id that lookup failed on.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, so a missing back button gives text ending in
    // id/imageButtonBack.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
