/*
 * Holds typed references to the views of the layout_bottom_sheet_add_rfid_manually layout: a
 * submit button, a checkbox, a text input field with its enclosing input layout, an image and a
 * heading. The inflate overloads build the tree and pass it to bind, which can also wrap a tree
 * inflated elsewhere. bind checks each required child in a fixed order and constructs the instance
 * only when all six are present, otherwise throwing with the first missing ID.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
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

public final class LayoutBottomSheetAddRfidManuallyBinding implements ViewBinding {
  /**
   * Root of the tree, reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonSubmit;

  @NonNull
  public final CheckBox checkBoxActivate;

  /**
   * Found as a separate view from inputLayoutRFIDHex; bind looks each one up by its own ID.
   */
  @NonNull
  public final TextInputEditText editTextRFIDHex;

  @NonNull
  public final ImageView imageViewTouch;

  @NonNull
  public final TextInputLayout inputLayoutRFIDHex;

  @NonNull
  public final TextView textViewHeading;

  /**
   * Private, so every instance comes from bind after all six views were found.
   */
  private LayoutBottomSheetAddRfidManuallyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonSubmit, @NonNull CheckBox checkBoxActivate,
      @NonNull TextInputEditText editTextRFIDHex, @NonNull ImageView imageViewTouch,
      @NonNull TextInputLayout inputLayoutRFIDHex, @NonNull TextView textViewHeading) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.checkBoxActivate = checkBoxActivate;
    this.editTextRFIDHex = editTextRFIDHex;
    this.imageViewTouch = imageViewTouch;
    this.inputLayoutRFIDHex = inputLayoutRFIDHex;
    this.textViewHeading = textViewHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetAddRfidManuallyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters come from one and the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetAddRfidManuallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_add_rfid_manually, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetAddRfidManuallyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the latest lookup, so leaving this block early lets the code below
    // name the missing view.
    missingId: {
      id = R.id.buttonSubmit;
      // Null when no descendant has this ID; a view of another type with this ID fails the
      // implicit cast with ClassCastException.
      AppCompatButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.checkBoxActivate;
      CheckBox checkBoxActivate = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxActivate == null) {
        break missingId;
      }

      id = R.id.editTextRFIDHex;
      TextInputEditText editTextRFIDHex = ViewBindings.findChildViewById(rootView, id);
      if (editTextRFIDHex == null) {
        break missingId;
      }

      id = R.id.imageViewTouch;
      ImageView imageViewTouch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTouch == null) {
        break missingId;
      }

      id = R.id.inputLayoutRFIDHex;
      TextInputLayout inputLayoutRFIDHex = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutRFIDHex == null) {
        break missingId;
      }

      id = R.id.textViewHeading;
      TextView textViewHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeading == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutBottomSheetAddRfidManuallyBinding((ConstraintLayout) rootView, buttonSubmit,
          checkBoxActivate, editTextRFIDHex, imageViewTouch, inputLayoutRFIDHex, textViewHeading);
    }
    // Example: if editTextRFIDHex is absent, id holds R.id.editTextRFIDHex, the exception carries
    // its full resource name, and the last three views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
