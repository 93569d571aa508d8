/*
 * Binds a layout of eleven views found beneath its root, among them a Stripe CardInputWidget and a
 * CountryCodePicker, to public final fields. inflate builds the tree and hands the root to bind,
 * which looks each view up by id in a fixed order and builds the holder only when all eleven are
 * found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.stripe.android.view.CardInputWidget;

public final class LayoutBottomSheetGuestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonContinue;

  /**
   * Its type comes from the Stripe Android library, so that library must be present for this class
   * to load.
   */
  @NonNull
  public final CardInputWidget cardInputWidget;

  /**
   * Its type comes from the com.rilixtech country code picker library, which must likewise be
   * present.
   */
  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final TextInputEditText editTextEmail;

  /**
   * Typed as a plain EditText, unlike editTextEmail; the view with this id must be an EditText or
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final EditText editTextMobileNumber;

  @NonNull
  public final ImageView imageViewStripeBadge;

  @NonNull
  public final ImageView imageViewTouch;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  /**
   * Typed as ConstraintLayout, not TextInputLayout like inputLayoutEmail; the view with this id
   * must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout inputLayoutMobileNumber;

  @NonNull
  public final TextView textViewHeading;

  @NonNull
  public final TextView textViewMobileNumberLabel;

  /**
   * Only bind calls this, and only once all eleven lookups have succeeded.
   */
  private LayoutBottomSheetGuestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonContinue, @NonNull CardInputWidget cardInputWidget,
      @NonNull CountryCodePicker countryCodePicker, @NonNull TextInputEditText editTextEmail,
      @NonNull EditText editTextMobileNumber, @NonNull ImageView imageViewStripeBadge,
      @NonNull ImageView imageViewTouch, @NonNull TextInputLayout inputLayoutEmail,
      @NonNull ConstraintLayout inputLayoutMobileNumber, @NonNull TextView textViewHeading,
      @NonNull TextView textViewMobileNumberLabel) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.cardInputWidget = cardInputWidget;
    this.countryCodePicker = countryCodePicker;
    this.editTextEmail = editTextEmail;
    this.editTextMobileNumber = editTextMobileNumber;
    this.imageViewStripeBadge = imageViewStripeBadge;
    this.imageViewTouch = imageViewTouch;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutMobileNumber = inputLayoutMobileNumber;
    this.textViewHeading = textViewHeading;
    this.textViewMobileNumberLabel = textViewMobileNumberLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes without a parent to build layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated root, which bind needs, rather than
    // the parent.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_guest, parent, false);
    // The attach is done by hand; this path requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetGuestBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.cardInputWidget;
      // The result is cast to CardInputWidget, so another view class under this id throws
      // ClassCastException rather than breaking.
      CardInputWidget cardInputWidget = ViewBindings.findChildViewById(rootView, id);
      if (cardInputWidget == null) {
        break missingId;
      }

      id = R.id.countryCodePicker;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      TextInputEditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextMobileNumber;
      EditText editTextMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextMobileNumber == null) {
        break missingId;
      }

      id = R.id.imageViewStripeBadge;
      ImageView imageViewStripeBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStripeBadge == null) {
        break missingId;
      }

      id = R.id.imageViewTouch;
      ImageView imageViewTouch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTouch == null) {
        break missingId;
      }

      id = R.id.inputLayoutEmail;
      TextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.inputLayoutMobileNumber;
      ConstraintLayout inputLayoutMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMobileNumber == null) {
        break missingId;
      }

      id = R.id.textViewHeading;
      TextView textViewHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeading == null) {
        break missingId;
      }

      // Last lookup; with the fixed order, a layout lacking both buttonContinue and
      // textViewMobileNumberLabel reports buttonContinue.
      id = R.id.textViewMobileNumberLabel;
      TextView textViewMobileNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewMobileNumberLabel == null) {
        break missingId;
      }

      // rootView is cast only after all eleven lookups, so a root of the wrong class fails here
      // with ClassCastException.
      return new LayoutBottomSheetGuestBinding((ConstraintLayout) rootView, buttonContinue,
          cardInputWidget, countryCodePicker, editTextEmail, editTextMobileNumber,
          imageViewStripeBadge, imageViewTouch, inputLayoutEmail, inputLayoutMobileNumber,
          textViewHeading, textViewMobileNumberLabel);
    }
    // Only a break reaches this; getResourceName gives the missing id's package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
