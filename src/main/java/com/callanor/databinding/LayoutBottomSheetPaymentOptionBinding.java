/*
 * Inflates the payment-option bottom-sheet layout, or wraps an existing root, and exposes its
 * twenty-three child views as typed fields. These include card entry, country code, email and
 * mobile number inputs, a privacy checkbox and a payment-option list. Both inflate overloads end
 * in bind, which looks up the children in a fixed order and calls the private constructor only
 * once every lookup has returned a view. The first missing id ends the search and becomes the
 * message of a NullPointerException; views after it are not looked up.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.stripe.android.view.CardInputWidget;

public final class LayoutBottomSheetPaymentOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonContinue;

  /**
   * Card entry widget from the Stripe Android library; like every field, its declared type must
   * match the class of the view at this id in the layout, or bind fails with a ClassCastException.
   */
  @NonNull
  public final CardInputWidget cardInputWidget;

  @NonNull
  public final CheckBox checkboxPrivacy;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomBar;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomBarOverlay;

  @NonNull
  public final ConstraintLayout constraintLayoutContainer;

  @NonNull
  public final ConstraintLayout constraintLayoutGuest;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final TextInputEditText editTextEmail;

  @NonNull
  public final EditText editTextMobileNumber;

  @NonNull
  public final ImageView imageViewStripeBadge;

  @NonNull
  public final ImageView imageViewTouch;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  /**
   * Typed ConstraintLayout rather than TextInputLayout, so the layout must declare a
   * ConstraintLayout at this id; changing that XML tag without changing this type breaks bind.
   */
  @NonNull
  public final ConstraintLayout inputLayoutMobileNumber;

  @NonNull
  public final RecyclerView recyclerViewPaymentOption;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textViewAuthorizeAmount;

  @NonNull
  public final TextView textViewGuestFee;

  @NonNull
  public final TextView textViewGuestTax;

  @NonNull
  public final TextView textViewMobileNumberLabel;

  @NonNull
  public final TextView textViewPaymentMethod;

  @NonNull
  public final TextView textViewPrivacyPolicy;

  @NonNull
  public final TextView textViewUseAsGuest;

  /**
   * Private and called only from bind; takes the root plus the twenty-three children in field
   * order and stores them unchanged.
   */
  private LayoutBottomSheetPaymentOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonContinue, @NonNull CardInputWidget cardInputWidget,
      @NonNull CheckBox checkboxPrivacy, @NonNull ConstraintLayout constraintLayoutBottomBar,
      @NonNull ConstraintLayout constraintLayoutBottomBarOverlay,
      @NonNull ConstraintLayout constraintLayoutContainer,
      @NonNull ConstraintLayout constraintLayoutGuest, @NonNull CountryCodePicker countryCodePicker,
      @NonNull TextInputEditText editTextEmail, @NonNull EditText editTextMobileNumber,
      @NonNull ImageView imageViewStripeBadge, @NonNull ImageView imageViewTouch,
      @NonNull TextInputLayout inputLayoutEmail,
      @NonNull ConstraintLayout inputLayoutMobileNumber,
      @NonNull RecyclerView recyclerViewPaymentOption, @NonNull NestedScrollView scrollView,
      @NonNull TextView textViewAuthorizeAmount, @NonNull TextView textViewGuestFee,
      @NonNull TextView textViewGuestTax, @NonNull TextView textViewMobileNumberLabel,
      @NonNull TextView textViewPaymentMethod, @NonNull TextView textViewPrivacyPolicy,
      @NonNull TextView textViewUseAsGuest) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.cardInputWidget = cardInputWidget;
    this.checkboxPrivacy = checkboxPrivacy;
    this.constraintLayoutBottomBar = constraintLayoutBottomBar;
    this.constraintLayoutBottomBarOverlay = constraintLayoutBottomBarOverlay;
    this.constraintLayoutContainer = constraintLayoutContainer;
    this.constraintLayoutGuest = constraintLayoutGuest;
    this.countryCodePicker = countryCodePicker;
    this.editTextEmail = editTextEmail;
    this.editTextMobileNumber = editTextMobileNumber;
    this.imageViewStripeBadge = imageViewStripeBadge;
    this.imageViewTouch = imageViewTouch;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutMobileNumber = inputLayoutMobileNumber;
    this.recyclerViewPaymentOption = recyclerViewPaymentOption;
    this.scrollView = scrollView;
    this.textViewAuthorizeAmount = textViewAuthorizeAmount;
    this.textViewGuestFee = textViewGuestFee;
    this.textViewGuestTax = textViewGuestTax;
    this.textViewMobileNumberLabel = textViewMobileNumberLabel;
    this.textViewPaymentMethod = textViewPaymentMethod;
    this.textViewPrivacyPolicy = textViewPrivacyPolicy;
    this.textViewUseAsGuest = textViewUseAsGuest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetPaymentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetPaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToRoot stays false so the returned view is the
    // layout root, not parent, which lets bind cast it.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_payment_option, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetPaymentOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching, so on a break id names exactly the view that
    // failed; the order here decides which view is reported when several are missing, e.g. with
    // both buttonContinue and scrollView absent, only buttonContinue appears in the message.
    missingId: {
      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.cardInputWidget;
      // The generic lookup result is checked against CardInputWidget at this assignment, so a view
      // of another class at this id throws a ClassCastException instead of breaking out to the
      // missing-view message.
      CardInputWidget cardInputWidget = ViewBindings.findChildViewById(rootView, id);
      if (cardInputWidget == null) {
        break missingId;
      }

      id = R.id.checkboxPrivacy;
      CheckBox checkboxPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPrivacy == null) {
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

      id = R.id.constraintLayoutContainer;
      ConstraintLayout constraintLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutContainer == null) {
        break missingId;
      }

      id = R.id.constraintLayoutGuest;
      ConstraintLayout constraintLayoutGuest = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutGuest == null) {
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
      // The name suggests an input layout, but the local is a ConstraintLayout, matching the
      // field's type.
      ConstraintLayout inputLayoutMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMobileNumber == null) {
        break missingId;
      }

      id = R.id.recyclerViewPaymentOption;
      RecyclerView recyclerViewPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPaymentOption == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The lookup searches the whole subtree under rootView, not only its direct children, so
      // views nested inside containers such as this scroll view are still found by their own
      // lookups.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewAuthorizeAmount;
      TextView textViewAuthorizeAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuthorizeAmount == null) {
        break missingId;
      }

      id = R.id.textViewGuestFee;
      TextView textViewGuestFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewGuestFee == null) {
        break missingId;
      }

      id = R.id.textViewGuestTax;
      TextView textViewGuestTax = ViewBindings.findChildViewById(rootView, id);
      if (textViewGuestTax == null) {
        break missingId;
      }

      id = R.id.textViewMobileNumberLabel;
      TextView textViewMobileNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewMobileNumberLabel == null) {
        break missingId;
      }

      id = R.id.textViewPaymentMethod;
      TextView textViewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentMethod == null) {
        break missingId;
      }

      id = R.id.textViewPrivacyPolicy;
      TextView textViewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrivacyPolicy == null) {
        break missingId;
      }

      // This is the last lookup; passing it means every constructor argument is non-null.
      id = R.id.textViewUseAsGuest;
      TextView textViewUseAsGuest = ViewBindings.findChildViewById(rootView, id);
      if (textViewUseAsGuest == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; seven are TextViews and five are
      // ConstraintLayouts, so swapping two of the same type would still compile but would bind the
      // wrong view to a field.
      return new LayoutBottomSheetPaymentOptionBinding((ConstraintLayout) rootView, buttonContinue,
          cardInputWidget, checkboxPrivacy, constraintLayoutBottomBar,
          constraintLayoutBottomBarOverlay, constraintLayoutContainer, constraintLayoutGuest,
          countryCodePicker, editTextEmail, editTextMobileNumber, imageViewStripeBadge,
          imageViewTouch, inputLayoutEmail, inputLayoutMobileNumber, recyclerViewPaymentOption,
          scrollView, textViewAuthorizeAmount, textViewGuestFee, textViewGuestTax,
          textViewMobileNumberLabel, textViewPaymentMethod, textViewPrivacyPolicy,
          textViewUseAsGuest);
    }
    // getResourceName returns the full package-qualified type/entry name, so the message ends in
    // something like id/textViewUseAsGuest and points straight at the layout entry to fix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
