/*
 * Binds the contact-us screen's layout to typed view references. Both inflate methods build the
 * view tree from R.layout.activity_contact_us and pass its root to bind. bind looks up sixteen
 * child views by id and hands them, with the root, to the private constructor. A binding therefore
 * exists only when every required view was found; otherwise bind throws and names the first absent
 * id. All fields are final and set once, so a binding stays tied to the one view tree it was built
 * from.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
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
 * Implements ViewBinding so callers can reach the root through getRoot. Instances come only from
 * bind, because the constructor is private.
 */
public final class ActivityContactUsBinding implements ViewBinding {
  /**
   * The inflated layout's top view, exposed through getRoot. bind casts it to ConstraintLayout, so
   * it can never hold another view type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonSubmit;

  @NonNull
  public final CheckBox checkBoxCopy;

  @NonNull
  public final ConstraintLayout constraintLayoutActionBar;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomBar;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomBarOverlay;

  @NonNull
  public final TextInputEditText editTextMessage;

  @NonNull
  public final TextInputEditText editTextVehicleMake;

  @NonNull
  public final TextInputEditText editTextVehicleModel;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final TextInputLayout inputLayoutMessage;

  @NonNull
  public final TextInputLayout inputLayoutSubject;

  @NonNull
  public final TextInputLayout inputLayoutVehicleMake;

  @NonNull
  public final TextInputLayout inputLayoutVehicleModel;

  @NonNull
  public final TextView textViewActionBarTitle;

  @NonNull
  public final TextView textViewCustomerSupport;

  /**
   * Typed as AutoCompleteTextView rather than TextView, so the subject field can show
   * adapter-driven suggestions. It is the last view bind looks up.
   */
  @NonNull
  public final AutoCompleteTextView textViewSubject;

  private ActivityContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonSubmit, @NonNull CheckBox checkBoxCopy,
      @NonNull ConstraintLayout constraintLayoutActionBar,
      @NonNull ConstraintLayout constraintLayoutBottomBar,
      @NonNull ConstraintLayout constraintLayoutBottomBarOverlay,
      @NonNull TextInputEditText editTextMessage, @NonNull TextInputEditText editTextVehicleMake,
      @NonNull TextInputEditText editTextVehicleModel, @NonNull ImageButton imageButtonBack,
      @NonNull TextInputLayout inputLayoutMessage, @NonNull TextInputLayout inputLayoutSubject,
      @NonNull TextInputLayout inputLayoutVehicleMake,
      @NonNull TextInputLayout inputLayoutVehicleModel, @NonNull TextView textViewActionBarTitle,
      @NonNull TextView textViewCustomerSupport, @NonNull AutoCompleteTextView textViewSubject) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.checkBoxCopy = checkBoxCopy;
    this.constraintLayoutActionBar = constraintLayoutActionBar;
    this.constraintLayoutBottomBar = constraintLayoutBottomBar;
    this.constraintLayoutBottomBarOverlay = constraintLayoutBottomBarOverlay;
    this.editTextMessage = editTextMessage;
    this.editTextVehicleMake = editTextVehicleMake;
    this.editTextVehicleModel = editTextVehicleModel;
    this.imageButtonBack = imageButtonBack;
    this.inputLayoutMessage = inputLayoutMessage;
    this.inputLayoutSubject = inputLayoutSubject;
    this.inputLayoutVehicleMake = inputLayoutVehicleMake;
    this.inputLayoutVehicleModel = inputLayoutVehicleModel;
    this.textViewActionBarTitle = textViewActionBarTitle;
    this.textViewCustomerSupport = textViewCustomerSupport;
    this.textViewSubject = textViewSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call; this is the view to place in a window or parent.
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. The parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws even though the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw below. Example: if buttonSubmit is found but checkBoxCopy is not, id still holds
    // R.id.checkBoxCopy when the block is left, and no later lookups run.
    missingId: {
      id = R.id.buttonSubmit;
      AppCompatButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.checkBoxCopy;
      CheckBox checkBoxCopy = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCopy == null) {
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

      id = R.id.editTextMessage;
      TextInputEditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.editTextVehicleMake;
      TextInputEditText editTextVehicleMake = ViewBindings.findChildViewById(rootView, id);
      if (editTextVehicleMake == null) {
        break missingId;
      }

      id = R.id.editTextVehicleModel;
      TextInputEditText editTextVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (editTextVehicleModel == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.inputLayoutMessage;
      TextInputLayout inputLayoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMessage == null) {
        break missingId;
      }

      id = R.id.inputLayoutSubject;
      TextInputLayout inputLayoutSubject = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSubject == null) {
        break missingId;
      }

      id = R.id.inputLayoutVehicleMake;
      TextInputLayout inputLayoutVehicleMake = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutVehicleMake == null) {
        break missingId;
      }

      id = R.id.inputLayoutVehicleModel;
      TextInputLayout inputLayoutVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutVehicleModel == null) {
        break missingId;
      }

      id = R.id.textViewActionBarTitle;
      TextView textViewActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionBarTitle == null) {
        break missingId;
      }

      id = R.id.textViewCustomerSupport;
      TextView textViewCustomerSupport = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomerSupport == null) {
        break missingId;
      }

      id = R.id.textViewSubject;
      AutoCompleteTextView textViewSubject = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubject == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error. The arguments must follow the
      // constructor's parameter order, because several share a type and a swap would still
      // compile.
      return new ActivityContactUsBinding((ConstraintLayout) rootView, buttonSubmit, checkBoxCopy,
          constraintLayoutActionBar, constraintLayoutBottomBar, constraintLayoutBottomBarOverlay,
          editTextMessage, editTextVehicleMake, editTextVehicleModel, imageButtonBack,
          inputLayoutMessage, inputLayoutSubject, inputLayoutVehicleMake, inputLayoutVehicleModel,
          textViewActionBarTitle, textViewCustomerSupport, textViewSubject);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
