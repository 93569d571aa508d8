/*
 * Builds a typed holder for the views of the activity_rfid_order layout so callers can reach each
 * widget through a field instead of a runtime id lookup. Callers either inflate the layout through
 * one of the two inflate methods or hand an already inflated root to bind, and both paths end in
 * bind. bind looks up every expected child by id in a fixed order, turns the included error layout
 * into its own LayoutErrorBinding, and only then calls the private constructor. If any lookup
 * comes back null, no binding is created and an exception names the first id that was not found.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

/**
 * Every view field is final and set once by the constructor, so an instance can only exist when
 * all 32 views were found by bind.
 */
public final class ActivityRfidOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface expects.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonAddNewAddress;

  @NonNull
  public final AppCompatButton buttonSubmit;

  @NonNull
  public final CardView cardViewItems;

  @NonNull
  public final ConstraintLayout constraintLayoutActionBar;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomBar;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomBarOverlay;

  @NonNull
  public final ConstraintLayout constraintLayoutFOB;

  @NonNull
  public final ConstraintLayout constraintLayoutFOBCounter;

  @NonNull
  public final ConstraintLayout constraintLayoutRFID;

  @NonNull
  public final ConstraintLayout constraintLayoutRFIDCounter;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final ImageButton imageButtonFOBMinus;

  @NonNull
  public final ImageButton imageButtonFOBPlus;

  @NonNull
  public final ImageButton imageButtonRFIDMinus;

  @NonNull
  public final ImageButton imageButtonRFIDPlus;

  @NonNull
  public final ImageView imageViewFOB;

  @NonNull
  public final ImageView imageViewRFID;

  /**
   * Holds a nested binding rather than a raw View; bind finds the view with id layout and passes
   * it to LayoutErrorBinding.bind.
   */
  @NonNull
  public final LayoutErrorBinding layout_2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewActionBarTitle;

  @NonNull
  public final TextView textViewFOBCardType;

  @NonNull
  public final TextView textViewFOBCount;

  @NonNull
  public final TextView textViewFOBPrice;

  @NonNull
  public final TextView textViewFOBQty;

  @NonNull
  public final TextView textViewNewShipTo;

  @NonNull
  public final TextView textViewRFIDCardType;

  @NonNull
  public final TextView textViewRFIDCount;

  @NonNull
  public final TextView textViewRFIDPrice;

  @NonNull
  public final TextView textViewRFIDQty;

  @NonNull
  public final TextView textViewTotal;

  @NonNull
  public final TextView textViewTotalLabel;

  /**
   * Private so that bind is the only way to create an instance, which keeps the rule that no field
   * is null.
   */
  private ActivityRfidOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonAddNewAddress, @NonNull AppCompatButton buttonSubmit,
      @NonNull CardView cardViewItems, @NonNull ConstraintLayout constraintLayoutActionBar,
      @NonNull ConstraintLayout constraintLayoutBottomBar,
      @NonNull ConstraintLayout constraintLayoutBottomBarOverlay,
      @NonNull ConstraintLayout constraintLayoutFOB,
      @NonNull ConstraintLayout constraintLayoutFOBCounter,
      @NonNull ConstraintLayout constraintLayoutRFID,
      @NonNull ConstraintLayout constraintLayoutRFIDCounter, @NonNull ImageButton imageButtonBack,
      @NonNull ImageButton imageButtonFOBMinus, @NonNull ImageButton imageButtonFOBPlus,
      @NonNull ImageButton imageButtonRFIDMinus, @NonNull ImageButton imageButtonRFIDPlus,
      @NonNull ImageView imageViewFOB, @NonNull ImageView imageViewRFID,
      @NonNull LayoutErrorBinding layout, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewActionBarTitle, @NonNull TextView textViewFOBCardType,
      @NonNull TextView textViewFOBCount, @NonNull TextView textViewFOBPrice,
      @NonNull TextView textViewFOBQty, @NonNull TextView textViewNewShipTo,
      @NonNull TextView textViewRFIDCardType, @NonNull TextView textViewRFIDCount,
      @NonNull TextView textViewRFIDPrice, @NonNull TextView textViewRFIDQty,
      @NonNull TextView textViewTotal, @NonNull TextView textViewTotalLabel) {
    this.rootView = rootView;
    this.buttonAddNewAddress = buttonAddNewAddress;
    this.buttonSubmit = buttonSubmit;
    this.cardViewItems = cardViewItems;
    this.constraintLayoutActionBar = constraintLayoutActionBar;
    this.constraintLayoutBottomBar = constraintLayoutBottomBar;
    this.constraintLayoutBottomBarOverlay = constraintLayoutBottomBarOverlay;
    this.constraintLayoutFOB = constraintLayoutFOB;
    this.constraintLayoutFOBCounter = constraintLayoutFOBCounter;
    this.constraintLayoutRFID = constraintLayoutRFID;
    this.constraintLayoutRFIDCounter = constraintLayoutRFIDCounter;
    this.imageButtonBack = imageButtonBack;
    this.imageButtonFOBMinus = imageButtonFOBMinus;
    this.imageButtonFOBPlus = imageButtonFOBPlus;
    this.imageButtonRFIDMinus = imageButtonRFIDMinus;
    this.imageButtonRFIDPlus = imageButtonRFIDPlus;
    this.imageViewFOB = imageViewFOB;
    this.imageViewRFID = imageViewRFID;
    // The parameter name layout differs from the field name layout_2, so this is the one
    // assignment that does not mirror its name.
    this.layout_2 = layout;
    this.recyclerView = recyclerView;
    this.textViewActionBarTitle = textViewActionBarTitle;
    this.textViewFOBCardType = textViewFOBCardType;
    this.textViewFOBCount = textViewFOBCount;
    this.textViewFOBPrice = textViewFOBPrice;
    this.textViewFOBQty = textViewFOBQty;
    this.textViewNewShipTo = textViewNewShipTo;
    this.textViewRFIDCardType = textViewRFIDCardType;
    this.textViewRFIDCount = textViewRFIDCount;
    this.textViewRFIDPrice = textViewRFIDPrice;
    this.textViewRFIDQty = textViewRFIDQty;
    this.textViewTotal = textViewTotal;
    this.textViewTotalLabel = textViewTotalLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast from the view it was given, which an
    // activity would usually pass to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityRfidOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the resulting root has no parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRfidOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself is always told not to attach; a non-null parent still lets it build
    // layout params for the root, and attaching is done by hand on the next lines. Passing
    // attachToParent as true therefore needs a non-null parent, because parent.addView is then
    // called directly.
    View root = inflater.inflate(R.layout.activity_rfid_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so bind works on the same root whether or not it now has a
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view as root, but the final constructor call casts it to ConstraintLayout, so a
   * root of another type ends in a ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ActivityRfidOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below. id always
    // holds the id that was being searched for at the moment of the jump.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. For
      // example, if both buttonSubmit and textViewTotal are absent, the jump happens with id equal
      // to R.id.buttonSubmit, and textViewTotal is never looked up.
      id = R.id.buttonAddNewAddress;
      // ViewBindings.findChildViewById searches the views below rootView and returns null rather
      // than throwing when nothing matches, which is what the null checks rely on.
      AppCompatButton buttonAddNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddNewAddress == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      AppCompatButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.cardViewItems;
      CardView cardViewItems = ViewBindings.findChildViewById(rootView, id);
      if (cardViewItems == null) {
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

      id = R.id.constraintLayoutFOB;
      ConstraintLayout constraintLayoutFOB = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutFOB == null) {
        break missingId;
      }

      id = R.id.constraintLayoutFOBCounter;
      ConstraintLayout constraintLayoutFOBCounter = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutFOBCounter == null) {
        break missingId;
      }

      id = R.id.constraintLayoutRFID;
      ConstraintLayout constraintLayoutRFID = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutRFID == null) {
        break missingId;
      }

      id = R.id.constraintLayoutRFIDCounter;
      ConstraintLayout constraintLayoutRFIDCounter = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutRFIDCounter == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.imageButtonFOBMinus;
      ImageButton imageButtonFOBMinus = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonFOBMinus == null) {
        break missingId;
      }

      id = R.id.imageButtonFOBPlus;
      ImageButton imageButtonFOBPlus = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonFOBPlus == null) {
        break missingId;
      }

      id = R.id.imageButtonRFIDMinus;
      ImageButton imageButtonRFIDMinus = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonRFIDMinus == null) {
        break missingId;
      }

      id = R.id.imageButtonRFIDPlus;
      ImageButton imageButtonRFIDPlus = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonRFIDPlus == null) {
        break missingId;
      }

      id = R.id.imageViewFOB;
      ImageView imageViewFOB = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFOB == null) {
        break missingId;
      }

      id = R.id.imageViewRFID;
      ImageView imageViewRFID = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRFID == null) {
        break missingId;
      }

      // The included error layout is found as a plain View, because only its id is known here and
      // its own child views are resolved by the nested binding.
      id = R.id.layout;
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is already built even if a later
      // id turns out to be missing and this method throws.
      LayoutErrorBinding layout_2 = LayoutErrorBinding.bind(layout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewActionBarTitle;
      TextView textViewActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionBarTitle == null) {
        break missingId;
      }

      id = R.id.textViewFOBCardType;
      TextView textViewFOBCardType = ViewBindings.findChildViewById(rootView, id);
      if (textViewFOBCardType == null) {
        break missingId;
      }

      id = R.id.textViewFOBCount;
      TextView textViewFOBCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewFOBCount == null) {
        break missingId;
      }

      id = R.id.textViewFOBPrice;
      TextView textViewFOBPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewFOBPrice == null) {
        break missingId;
      }

      id = R.id.textViewFOBQty;
      TextView textViewFOBQty = ViewBindings.findChildViewById(rootView, id);
      if (textViewFOBQty == null) {
        break missingId;
      }

      id = R.id.textViewNewShipTo;
      TextView textViewNewShipTo = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewShipTo == null) {
        break missingId;
      }

      id = R.id.textViewRFIDCardType;
      TextView textViewRFIDCardType = ViewBindings.findChildViewById(rootView, id);
      if (textViewRFIDCardType == null) {
        break missingId;
      }

      id = R.id.textViewRFIDCount;
      TextView textViewRFIDCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewRFIDCount == null) {
        break missingId;
      }

      id = R.id.textViewRFIDPrice;
      TextView textViewRFIDPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewRFIDPrice == null) {
        break missingId;
      }

      id = R.id.textViewRFIDQty;
      TextView textViewRFIDQty = ViewBindings.findChildViewById(rootView, id);
      if (textViewRFIDQty == null) {
        break missingId;
      }

      id = R.id.textViewTotal;
      TextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      id = R.id.textViewTotalLabel;
      TextView textViewTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalLabel == null) {
        break missingId;
      }

      // Reached only when all 31 child lookups returned non-null, so every argument passed here
      // satisfies the NonNull fields.
      return new ActivityRfidOrderBinding((ConstraintLayout) rootView, buttonAddNewAddress,
          buttonSubmit, cardViewItems, constraintLayoutActionBar, constraintLayoutBottomBar,
          constraintLayoutBottomBarOverlay, constraintLayoutFOB, constraintLayoutFOBCounter,
          constraintLayoutRFID, constraintLayoutRFIDCounter, imageButtonBack, imageButtonFOBMinus,
          imageButtonFOBPlus, imageButtonRFIDMinus, imageButtonRFIDPlus, imageViewFOB, imageViewRFID,
          layout_2, recyclerView, textViewActionBarTitle, textViewFOBCardType, textViewFOBCount,
          textViewFOBPrice, textViewFOBQty, textViewNewShipTo, textViewRFIDCardType,
          textViewRFIDCount, textViewRFIDPrice, textViewRFIDQty, textViewTotal, textViewTotalLabel);
    }
    // Only reached through one of the break statements. getResourceName turns the numeric id back
    // into its resource name, in the package:type/entry form, so the message shows a readable name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown on purpose so that a missing view fails at bind time, not
    // later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
