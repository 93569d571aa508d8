/*
 * Binds the EV form layout's view tree to typed final fields for its submit button, action and
 * bottom bars, back button, and vehicle inputs. Make and model are TextInputEditText fields, while
 * vehicle type, connector type and year are AutoCompleteTextView fields next to TextInputLayout
 * fields with matching names. Both inflate overloads inflate the layout and then call bind. bind
 * fails on the first missing view, so a returned instance always has all 16 child fields set.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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

public final class ActivityEvFormBinding implements ViewBinding {
  /**
   * Top view of the tree, reachable only through getRoot.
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
  public final TextInputEditText editTextVehicleMake;

  @NonNull
  public final TextInputEditText editTextVehicleModel;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final TextInputLayout inputLayoutConnectorType;

  @NonNull
  public final TextInputLayout inputLayoutVehicleMake;

  @NonNull
  public final TextInputLayout inputLayoutVehicleModel;

  @NonNull
  public final TextInputLayout inputLayoutVehicleType;

  @NonNull
  public final TextInputLayout inputLayoutYear;

  @NonNull
  public final TextView textViewActionBarTitle;

  /**
   * This field and the next two are AutoCompleteTextView, so they offer suggestions from an
   * adapter instead of holding free text only.
   */
  @NonNull
  public final AutoCompleteTextView textViewConnectorType;

  @NonNull
  public final AutoCompleteTextView textViewVehicleType;

  @NonNull
  public final AutoCompleteTextView textViewYear;

  /**
   * Only bind calls this, and only after every lookup succeeded, which is why no argument can be
   * null.
   */
  private ActivityEvFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonSubmit,
      @NonNull ConstraintLayout constraintLayoutActionBar,
      @NonNull ConstraintLayout constraintLayoutBottomBar,
      @NonNull ConstraintLayout constraintLayoutBottomBarOverlay,
      @NonNull TextInputEditText editTextVehicleMake,
      @NonNull TextInputEditText editTextVehicleModel, @NonNull ImageButton imageButtonBack,
      @NonNull TextInputLayout inputLayoutConnectorType,
      @NonNull TextInputLayout inputLayoutVehicleMake,
      @NonNull TextInputLayout inputLayoutVehicleModel,
      @NonNull TextInputLayout inputLayoutVehicleType, @NonNull TextInputLayout inputLayoutYear,
      @NonNull TextView textViewActionBarTitle,
      @NonNull AutoCompleteTextView textViewConnectorType,
      @NonNull AutoCompleteTextView textViewVehicleType,
      @NonNull AutoCompleteTextView textViewYear) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.constraintLayoutActionBar = constraintLayoutActionBar;
    this.constraintLayoutBottomBar = constraintLayoutBottomBar;
    this.constraintLayoutBottomBarOverlay = constraintLayoutBottomBarOverlay;
    this.editTextVehicleMake = editTextVehicleMake;
    this.editTextVehicleModel = editTextVehicleModel;
    this.imageButtonBack = imageButtonBack;
    this.inputLayoutConnectorType = inputLayoutConnectorType;
    this.inputLayoutVehicleMake = inputLayoutVehicleMake;
    this.inputLayoutVehicleModel = inputLayoutVehicleModel;
    this.inputLayoutVehicleType = inputLayoutVehicleType;
    this.inputLayoutYear = inputLayoutYear;
    this.textViewActionBarTitle = textViewActionBarTitle;
    this.textViewConnectorType = textViewConnectorType;
    this.textViewVehicleType = textViewVehicleType;
    this.textViewYear = textViewYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to place the root.
   */
  @NonNull
  public static ActivityEvFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is invoked on it.
   */
  @NonNull
  public static ActivityEvFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root that bind
    // expects, not parent. Attaching happens separately just below.
    View root = inflater.inflate(R.layout.activity_ev_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must already contain this layout and be a ConstraintLayout; the cast at the end
   * throws ClassCastException otherwise.
   */
  @NonNull
  public static ActivityEvFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the code after this block with id naming the view that was not
    // found. Success returns from inside the block.
    missingId: {
      id = R.id.buttonSubmit;
      AppCompatButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      // Example: if only this view is absent, id stays R.id.constraintLayoutActionBar. The
      // remaining lookups are skipped, and the exception names this id.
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

      id = R.id.inputLayoutConnectorType;
      TextInputLayout inputLayoutConnectorType = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutConnectorType == null) {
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

      id = R.id.inputLayoutVehicleType;
      TextInputLayout inputLayoutVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutVehicleType == null) {
        break missingId;
      }

      id = R.id.inputLayoutYear;
      TextInputLayout inputLayoutYear = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutYear == null) {
        break missingId;
      }

      id = R.id.textViewActionBarTitle;
      TextView textViewActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionBarTitle == null) {
        break missingId;
      }

      id = R.id.textViewConnectorType;
      // The view class is taken from the assignment target; an id bound to a different class
      // throws ClassCastException here.
      AutoCompleteTextView textViewConnectorType = ViewBindings.findChildViewById(rootView, id);
      if (textViewConnectorType == null) {
        break missingId;
      }

      id = R.id.textViewVehicleType;
      AutoCompleteTextView textViewVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (textViewVehicleType == null) {
        break missingId;
      }

      id = R.id.textViewYear;
      AutoCompleteTextView textViewYear = ViewBindings.findChildViewById(rootView, id);
      if (textViewYear == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order exactly; same-typed views passed in
      // swapped order would compile unnoticed.
      return new ActivityEvFormBinding((ConstraintLayout) rootView, buttonSubmit,
          constraintLayoutActionBar, constraintLayoutBottomBar, constraintLayoutBottomBarOverlay,
          editTextVehicleMake, editTextVehicleModel, imageButtonBack, inputLayoutConnectorType,
          inputLayoutVehicleMake, inputLayoutVehicleModel, inputLayoutVehicleType, inputLayoutYear,
          textViewActionBarTitle, textViewConnectorType, textViewVehicleType, textViewYear);
    }
    // Turns the numeric id into its full resource name for the message. An id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
