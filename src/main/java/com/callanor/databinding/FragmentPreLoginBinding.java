/*
 * Binds the fragment_pre_login layout to nine typed view references: two buttons, a country code
 * picker, two text fields, three ConstraintLayout containers and a Google Sign-In button. The
 * inflate overloads inflate the layout and pass the root to bind. bind looks up each id in field
 * order and throws with the first missing id's name, so only a complete set of views reaches the
 * private constructor. getRoot returns the root passed to bind.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;
import com.google.android.gms.common.SignInButton;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public final class FragmentPreLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonApple;

  @NonNull
  public final AppCompatButton buttonNext;

  /**
   * Typed as CountryCodePicker, so bind's lookup fails with ClassCastException if the view under
   * this id is of another class.
   */
  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextMobileNumber;

  /**
   * The three inputLayout fields are containers rather than input widgets, but they are checked
   * like any other view, so each must exist in the layout for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout inputLayoutEmail;

  @NonNull
  public final ConstraintLayout inputLayoutMobileNumber;

  @NonNull
  public final ConstraintLayout inputLayoutSocial;

  /**
   * Looked up under R.id.sign_in_button, the only id here whose name differs from its field.
   */
  @NonNull
  public final SignInButton signInButton;

  /**
   * Private; bind calls it only after all nine lookups succeed.
   */
  private FragmentPreLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonApple, @NonNull AppCompatButton buttonNext,
      @NonNull CountryCodePicker countryCodePicker, @NonNull EditText editTextEmail,
      @NonNull EditText editTextMobileNumber, @NonNull ConstraintLayout inputLayoutEmail,
      @NonNull ConstraintLayout inputLayoutMobileNumber,
      @NonNull ConstraintLayout inputLayoutSocial, @NonNull SignInButton signInButton) {
    this.rootView = rootView;
    this.buttonApple = buttonApple;
    this.buttonNext = buttonNext;
    this.countryCodePicker = countryCodePicker;
    this.editTextEmail = editTextEmail;
    this.editTextMobileNumber = editTextMobileNumber;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutMobileNumber = inputLayoutMobileNumber;
    this.inputLayoutSocial = inputLayoutSocial;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView is called on
   * it.
   */
  @NonNull
  public static FragmentPreLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps inflation from attaching, so the root view itself comes back and is
    // handed to bind; attaching happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_pre_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id, looks the view up and breaks on null, so after a break id names the first
    // absent view in this order, from buttonApple first to sign_in_button last.
    missingId: {
      id = R.id.buttonApple;
      AppCompatButton buttonApple = ViewBindings.findChildViewById(rootView, id);
      if (buttonApple == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      AppCompatButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.countryCodePicker;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextMobileNumber;
      EditText editTextMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextMobileNumber == null) {
        break missingId;
      }

      id = R.id.inputLayoutEmail;
      ConstraintLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.inputLayoutMobileNumber;
      ConstraintLayout inputLayoutMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMobileNumber == null) {
        break missingId;
      }

      id = R.id.inputLayoutSocial;
      ConstraintLayout inputLayoutSocial = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSocial == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      SignInButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      // All nine references are non-null here; rootView is cast to ConstraintLayout, so a root of
      // another class throws ClassCastException.
      return new FragmentPreLoginBinding((ConstraintLayout) rootView, buttonApple, buttonNext,
          countryCodePicker, editTextEmail, editTextMobileNumber, inputLayoutEmail,
          inputLayoutMobileNumber, inputLayoutSocial, signInButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets this exception, never a binding with missing fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
