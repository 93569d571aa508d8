/*
 * Gathers the thirteen named children of the activity_otp_verification layout into final fields of
 * one object, among them a custom OTPEditText and a Guideline. inflate builds the tree and defers
 * to bind. bind checks each id in declaration order and constructs the object only after the last
 * check passes. A missing child aborts with a NullPointerException that names it, so no partly
 * filled instance is ever returned.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;
import com.callanor.custom.OTPEditText;

public final class ActivityOtpVerificationBinding implements ViewBinding {
  /**
   * The top-level ConstraintLayout, handed out by getRoot. bind obtains it by casting the view
   * passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonResendOTP;

  @NonNull
  public final AppCompatButton buttonSubmit;

  @NonNull
  public final AppCompatButton buttonUsePassword;

  @NonNull
  public final ConstraintLayout constraintLayoutActionBar;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomBar;

  @NonNull
  public final ConstraintLayout constraintLayoutResendOTP;

  /**
   * Typed as OTPEditText, so the view with id editTextOTP must be that class or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final OTPEditText editTextOTP;

  /**
   * A Guideline draws nothing, yet bind still requires it, so removing it from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final TextView textViewActionBarTitle;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final TextView textViewResendOTP;

  @NonNull
  public final TextView textViewResendOTPInfo;

  /**
   * Only bind calls this. Two AppCompatButton, three ConstraintLayout and four TextView parameters
   * share types, so a reordering here that bind does not mirror compiles but binds fields to the
   * wrong views.
   */
  private ActivityOtpVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonResendOTP, @NonNull AppCompatButton buttonSubmit,
      @NonNull AppCompatButton buttonUsePassword,
      @NonNull ConstraintLayout constraintLayoutActionBar,
      @NonNull ConstraintLayout constraintLayoutBottomBar,
      @NonNull ConstraintLayout constraintLayoutResendOTP, @NonNull OTPEditText editTextOTP,
      @NonNull Guideline guideline, @NonNull ImageButton imageButtonBack,
      @NonNull TextView textViewActionBarTitle, @NonNull TextView textViewInfo,
      @NonNull TextView textViewResendOTP, @NonNull TextView textViewResendOTPInfo) {
    this.rootView = rootView;
    this.buttonResendOTP = buttonResendOTP;
    this.buttonSubmit = buttonSubmit;
    this.buttonUsePassword = buttonUsePassword;
    this.constraintLayoutActionBar = constraintLayoutActionBar;
    this.constraintLayoutBottomBar = constraintLayoutBottomBar;
    this.constraintLayoutResendOTP = constraintLayoutResendOTP;
    this.editTextOTP = editTextOTP;
    this.guideline = guideline;
    this.imageButtonBack = imageButtonBack;
    this.textViewActionBarTitle = textViewActionBarTitle;
    this.textViewInfo = textViewInfo;
    this.textViewResendOTP = textViewResendOTP;
    this.textViewResendOTPInfo = textViewResendOTPInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment. The caller is left to
    // place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root rather than parent,
    // and that root is what bind casts. Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpVerificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Checks run in a fixed order and the first absent view wins, so only one missing id is
    // reported even if several are absent.
    missingId: {
      id = R.id.buttonResendOTP;
      Button buttonResendOTP = ViewBindings.findChildViewById(rootView, id);
      if (buttonResendOTP == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      AppCompatButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.buttonUsePassword;
      AppCompatButton buttonUsePassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonUsePassword == null) {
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

      id = R.id.constraintLayoutResendOTP;
      ConstraintLayout constraintLayoutResendOTP = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutResendOTP == null) {
        break missingId;
      }

      id = R.id.editTextOTP;
      // The generic lookup casts to OTPEditText on assignment, before the null check.
      OTPEditText editTextOTP = ViewBindings.findChildViewById(rootView, id);
      if (editTextOTP == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.textViewActionBarTitle;
      TextView textViewActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionBarTitle == null) {
        break missingId;
      }

      id = R.id.textViewInfo;
      TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      id = R.id.textViewResendOTP;
      TextView textViewResendOTP = ViewBindings.findChildViewById(rootView, id);
      if (textViewResendOTP == null) {
        break missingId;
      }

      id = R.id.textViewResendOTPInfo;
      TextView textViewResendOTPInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewResendOTPInfo == null) {
        break missingId;
      }

      return new ActivityOtpVerificationBinding((ConstraintLayout) rootView, buttonResendOTP,
          buttonSubmit, buttonUsePassword, constraintLayoutActionBar, constraintLayoutBottomBar,
          constraintLayoutResendOTP, editTextOTP, guideline, imageButtonBack, textViewActionBarTitle,
          textViewInfo, textViewResendOTP, textViewResendOTPInfo);
    }
    // Example: with textViewInfo absent, the first ten lookups succeed and id is R.id.textViewInfo
    // after the break. getResourceName then yields a name ending in id/textViewInfo for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
