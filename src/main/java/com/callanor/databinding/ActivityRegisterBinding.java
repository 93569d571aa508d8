/*
 * Wraps the view tree inflated from R.layout.activity_register so callers reach each of its 26
 * named children as a typed final field instead of searching by id. Control runs from inflate to
 * bind to the private constructor. inflate builds the tree, optionally adds it to a parent, and
 * passes the root to bind. bind looks up every child id in a fixed order and either builds the
 * object or throws at the first failed lookup. The object's own references never change after
 * construction, and getRoot returns the same ConstraintLayout that was given to bind.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The root that was passed to bind, kept private and exposed only through getRoot. bind casts it
   * to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final AppCompatButton buttonSubmit;

  @NonNull
  public final CheckBox checkboxPrivacy;

  @NonNull
  public final ConstraintLayout constraintLayoutActionBar;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomBar;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomBarOverlay;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final TextInputEditText editTextAddress;

  @NonNull
  public final TextInputEditText editTextEmail;

  @NonNull
  public final TextInputEditText editTextFirstName;

  @NonNull
  public final TextInputEditText editTextLastName;

  /**
   * This is the only text entry field here typed as a plain EditText rather than
   * TextInputEditText, so code that treats every entry field as a TextInputEditText must leave it
   * out.
   */
  @NonNull
  public final EditText editTextMobileNumber;

  @NonNull
  public final TextInputEditText editTextPassword;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final TextInputLayout inputLayoutAddress;

  @NonNull
  public final TextInputLayout inputLayoutCountry;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutFirstName;

  @NonNull
  public final TextInputLayout inputLayoutLastName;

  /**
   * Despite its inputLayout prefix, this field is a ConstraintLayout, not a TextInputLayout.
   * TextInputLayout methods such as setError therefore cannot be called on it.
   */
  @NonNull
  public final ConstraintLayout inputLayoutMobileNumber;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final TextView textViewActionBarTitle;

  @NonNull
  public final TextView textViewAlreadyMember;

  /**
   * Typed as AutoCompleteTextView, so unlike the other TextView fields it accepts a suggestion
   * adapter through setAdapter.
   */
  @NonNull
  public final AutoCompleteTextView textViewCountry;

  @NonNull
  public final TextView textViewMobileNumberLabel;

  @NonNull
  public final TextView textViewPrivacyPolicy;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null. Many parameters share a type, such as the five TextInputLayouts, so the argument
   * order in bind must match this order exactly; a swap would still compile and bind the wrong
   * views.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonLogin,
      @NonNull AppCompatButton buttonSubmit, @NonNull CheckBox checkboxPrivacy,
      @NonNull ConstraintLayout constraintLayoutActionBar,
      @NonNull ConstraintLayout constraintLayoutBottomBar,
      @NonNull ConstraintLayout constraintLayoutBottomBarOverlay,
      @NonNull CountryCodePicker countryCodePicker, @NonNull TextInputEditText editTextAddress,
      @NonNull TextInputEditText editTextEmail, @NonNull TextInputEditText editTextFirstName,
      @NonNull TextInputEditText editTextLastName, @NonNull EditText editTextMobileNumber,
      @NonNull TextInputEditText editTextPassword, @NonNull ImageButton imageButtonBack,
      @NonNull TextInputLayout inputLayoutAddress, @NonNull TextInputLayout inputLayoutCountry,
      @NonNull TextInputLayout inputLayoutEmail, @NonNull TextInputLayout inputLayoutFirstName,
      @NonNull TextInputLayout inputLayoutLastName,
      @NonNull ConstraintLayout inputLayoutMobileNumber,
      @NonNull TextInputLayout inputLayoutPassword, @NonNull TextView textViewActionBarTitle,
      @NonNull TextView textViewAlreadyMember, @NonNull AutoCompleteTextView textViewCountry,
      @NonNull TextView textViewMobileNumberLabel, @NonNull TextView textViewPrivacyPolicy) {
    // Only references are stored; the views themselves remain children of rootView, and no copy is
    // made.
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.buttonSubmit = buttonSubmit;
    this.checkboxPrivacy = checkboxPrivacy;
    this.constraintLayoutActionBar = constraintLayoutActionBar;
    this.constraintLayoutBottomBar = constraintLayoutBottomBar;
    this.constraintLayoutBottomBarOverlay = constraintLayoutBottomBarOverlay;
    this.countryCodePicker = countryCodePicker;
    this.editTextAddress = editTextAddress;
    this.editTextEmail = editTextEmail;
    this.editTextFirstName = editTextFirstName;
    this.editTextLastName = editTextLastName;
    this.editTextMobileNumber = editTextMobileNumber;
    this.editTextPassword = editTextPassword;
    this.imageButtonBack = imageButtonBack;
    this.inputLayoutAddress = inputLayoutAddress;
    this.inputLayoutCountry = inputLayoutCountry;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutFirstName = inputLayoutFirstName;
    this.inputLayoutLastName = inputLayoutLastName;
    this.inputLayoutMobileNumber = inputLayoutMobileNumber;
    this.inputLayoutPassword = inputLayoutPassword;
    this.textViewActionBarTitle = textViewActionBarTitle;
    this.textViewAlreadyMember = textViewAlreadyMember;
    this.textViewCountry = textViewCountry;
    this.textViewMobileNumberLabel = textViewMobileNumberLabel;
    this.textViewPrivacyPolicy = textViewPrivacyPolicy;
  }

  /**
   * Returns the view that was passed to bind. After either inflate overload, that is the inflated
   * top view, never the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, LayoutInflater has no container from
   * which to build layout params for the root.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the view, so it returns the layout's own
    // root rather than the parent. A non-null parent is still used to generate the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Attaching by hand after inflation keeps root pointing at the inflated view. A true flag with
    // a null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw, so inflate never returns a partly filled binding either.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the 26 required ids. ViewBindings.findChildViewById
   * returns null when no child carries the id, and that null is what each check below tests.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block sends every failed check to the single throw below, with id still holding
    // the id that failed. The success path returns from inside the block and never reaches the
    // throw.
    missingId: {
      // Lookups run in this fixed order, so the order decides what is reported. If buttonLogin and
      // textViewPrivacyPolicy were both absent, the break fires here first and the message names
      // only buttonLogin.
      id = R.id.buttonLogin;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      AppCompatButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.checkboxPrivacy;
      CheckBox checkboxPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPrivacy == null) {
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

      id = R.id.countryCodePicker;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.editTextAddress;
      TextInputEditText editTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddress == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      TextInputEditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextFirstName;
      TextInputEditText editTextFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editTextFirstName == null) {
        break missingId;
      }

      id = R.id.editTextLastName;
      TextInputEditText editTextLastName = ViewBindings.findChildViewById(rootView, id);
      if (editTextLastName == null) {
        break missingId;
      }

      id = R.id.editTextMobileNumber;
      // The generic lookup takes its type from the declared variable. A view with this id but of
      // an incompatible class fails with ClassCastException, not with the missing-view message.
      EditText editTextMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextMobileNumber == null) {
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

      id = R.id.inputLayoutAddress;
      TextInputLayout inputLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAddress == null) {
        break missingId;
      }

      id = R.id.inputLayoutCountry;
      TextInputLayout inputLayoutCountry = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCountry == null) {
        break missingId;
      }

      id = R.id.inputLayoutEmail;
      TextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.inputLayoutFirstName;
      TextInputLayout inputLayoutFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFirstName == null) {
        break missingId;
      }

      id = R.id.inputLayoutLastName;
      TextInputLayout inputLayoutLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutLastName == null) {
        break missingId;
      }

      id = R.id.inputLayoutMobileNumber;
      ConstraintLayout inputLayoutMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMobileNumber == null) {
        break missingId;
      }

      id = R.id.inputLayoutPassword;
      TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.textViewActionBarTitle;
      TextView textViewActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionBarTitle == null) {
        break missingId;
      }

      id = R.id.textViewAlreadyMember;
      TextView textViewAlreadyMember = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlreadyMember == null) {
        break missingId;
      }

      id = R.id.textViewCountry;
      AutoCompleteTextView textViewCountry = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountry == null) {
        break missingId;
      }

      id = R.id.textViewMobileNumberLabel;
      TextView textViewMobileNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewMobileNumberLabel == null) {
        break missingId;
      }

      id = R.id.textViewPrivacyPolicy;
      TextView textViewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrivacyPolicy == null) {
        break missingId;
      }

      // Reaching this line means all 26 lookups succeeded. The cast still throws
      // ClassCastException if rootView itself is not a ConstraintLayout.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, buttonLogin, buttonSubmit,
          checkboxPrivacy, constraintLayoutActionBar, constraintLayoutBottomBar,
          constraintLayoutBottomBarOverlay, countryCodePicker, editTextAddress, editTextEmail,
          editTextFirstName, editTextLastName, editTextMobileNumber, editTextPassword,
          imageButtonBack, inputLayoutAddress, inputLayoutCountry, inputLayoutEmail,
          inputLayoutFirstName, inputLayoutLastName, inputLayoutMobileNumber, inputLayoutPassword,
          textViewActionBarTitle, textViewAlreadyMember, textViewCountry, textViewMobileNumberLabel,
          textViewPrivacyPolicy);
    }
    // getResourceName turns the failed id into its full package:type/entry name. It throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved name, so a layout lacking a required child is identified by
    // the name of the first child missing, not by a raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
