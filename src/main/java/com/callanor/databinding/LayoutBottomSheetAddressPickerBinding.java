/*
 * Turns one inflated layout into a holder of typed view references: inflate builds the view tree
 * and hands its root to bind, which looks up fourteen views beneath that root by id and passes
 * them, with the root, to the private constructor. Callers reach each view through a public final
 * field and the root through getRoot. Lookups run in a fixed order and stop at the first id not
 * found, whose name goes into the thrown NullPointerException, so an instance exists only when all
 * fourteen views were found.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutBottomSheetAddressPickerBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to ConstraintLayout; getRoot is its only reader.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonConfirm;

  @NonNull
  public final TextInputEditText editTextAddressLine1;

  @NonNull
  public final TextInputEditText editTextAddressLine2;

  @NonNull
  public final TextInputEditText editTextCity;

  @NonNull
  public final TextInputEditText editTextState;

  @NonNull
  public final TextInputEditText editTextZipCode;

  @NonNull
  public final ImageView imageViewTouch;

  @NonNull
  public final TextInputLayout inputLayoutAddressLine1;

  @NonNull
  public final TextInputLayout inputLayoutAddressLine2;

  @NonNull
  public final TextInputLayout inputLayoutCity;

  /**
   * Unlike the other five input layouts, this one has no TextInputEditText field beside it; the
   * country view besides this layout is textViewCountry, an AutoCompleteTextView.
   */
  @NonNull
  public final TextInputLayout inputLayoutCountry;

  @NonNull
  public final TextInputLayout inputLayoutState;

  @NonNull
  public final TextInputLayout inputLayoutZipCode;

  @NonNull
  public final AutoCompleteTextView textViewCountry;

  private LayoutBottomSheetAddressPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonConfirm, @NonNull TextInputEditText editTextAddressLine1,
      @NonNull TextInputEditText editTextAddressLine2, @NonNull TextInputEditText editTextCity,
      @NonNull TextInputEditText editTextState, @NonNull TextInputEditText editTextZipCode,
      @NonNull ImageView imageViewTouch, @NonNull TextInputLayout inputLayoutAddressLine1,
      @NonNull TextInputLayout inputLayoutAddressLine2, @NonNull TextInputLayout inputLayoutCity,
      @NonNull TextInputLayout inputLayoutCountry, @NonNull TextInputLayout inputLayoutState,
      @NonNull TextInputLayout inputLayoutZipCode,
      @NonNull AutoCompleteTextView textViewCountry) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.editTextAddressLine1 = editTextAddressLine1;
    this.editTextAddressLine2 = editTextAddressLine2;
    this.editTextCity = editTextCity;
    this.editTextState = editTextState;
    this.editTextZipCode = editTextZipCode;
    this.imageViewTouch = imageViewTouch;
    this.inputLayoutAddressLine1 = inputLayoutAddressLine1;
    this.inputLayoutAddressLine2 = inputLayoutAddressLine2;
    this.inputLayoutCity = inputLayoutCity;
    this.inputLayoutCountry = inputLayoutCountry;
    this.inputLayoutState = inputLayoutState;
    this.inputLayoutZipCode = inputLayoutZipCode;
    this.textViewCountry = textViewCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's own layout attributes get no parent to build layout
   * params from, and nothing is attached.
   */
  @NonNull
  public static LayoutBottomSheetAddressPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetAddressPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent still shapes the root's layout
    // params, but inflate then returns the inflated root itself rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_address_picker, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; that cast happens only after all fourteen lookups
   * succeed.
   */
  @NonNull
  public static LayoutBottomSheetAddressPickerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // A single break from any failed lookup skips the constructor call and jumps to the error path
    // below.
    missingId: {
      id = R.id.buttonConfirm;
      // findChildViewById searches the views under rootView, not rootView itself; the result is
      // cast to the variable's type, so a view of another class under this id throws
      // ClassCastException instead of breaking.
      AppCompatButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.editTextAddressLine1;
      TextInputEditText editTextAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddressLine1 == null) {
        break missingId;
      }

      id = R.id.editTextAddressLine2;
      TextInputEditText editTextAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddressLine2 == null) {
        break missingId;
      }

      id = R.id.editTextCity;
      TextInputEditText editTextCity = ViewBindings.findChildViewById(rootView, id);
      if (editTextCity == null) {
        break missingId;
      }

      id = R.id.editTextState;
      TextInputEditText editTextState = ViewBindings.findChildViewById(rootView, id);
      if (editTextState == null) {
        break missingId;
      }

      id = R.id.editTextZipCode;
      TextInputEditText editTextZipCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextZipCode == null) {
        break missingId;
      }

      id = R.id.imageViewTouch;
      ImageView imageViewTouch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTouch == null) {
        break missingId;
      }

      id = R.id.inputLayoutAddressLine1;
      TextInputLayout inputLayoutAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAddressLine1 == null) {
        break missingId;
      }

      id = R.id.inputLayoutAddressLine2;
      TextInputLayout inputLayoutAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAddressLine2 == null) {
        break missingId;
      }

      id = R.id.inputLayoutCity;
      TextInputLayout inputLayoutCity = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCity == null) {
        break missingId;
      }

      id = R.id.inputLayoutCountry;
      TextInputLayout inputLayoutCountry = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCountry == null) {
        break missingId;
      }

      id = R.id.inputLayoutState;
      TextInputLayout inputLayoutState = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutState == null) {
        break missingId;
      }

      id = R.id.inputLayoutZipCode;
      TextInputLayout inputLayoutZipCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutZipCode == null) {
        break missingId;
      }

      // Last lookup; the order of these blocks decides what is reported when several views are
      // missing, e.g. a root lacking both buttonConfirm and textViewCountry reports buttonConfirm.
      id = R.id.textViewCountry;
      AutoCompleteTextView textViewCountry = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountry == null) {
        break missingId;
      }

      return new LayoutBottomSheetAddressPickerBinding((ConstraintLayout) rootView, buttonConfirm,
          editTextAddressLine1, editTextAddressLine2, editTextCity, editTextState, editTextZipCode,
          imageViewTouch, inputLayoutAddressLine1, inputLayoutAddressLine2, inputLayoutCity,
          inputLayoutCountry, inputLayoutState, inputLayoutZipCode, textViewCountry);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
