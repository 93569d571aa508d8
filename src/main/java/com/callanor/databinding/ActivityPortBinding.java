/*
 * Binds the views of the activity_port layout to typed final fields, so callers reach each widget
 * through one object instead of repeated id lookups. A caller either inflates the layout through
 * one of the two inflate methods, which both end in bind, or hands an already inflated tree
 * straight to bind. bind looks up each required id in a fixed order, stops at the first one it
 * cannot find and throws with that id's resource name. Only when all thirty-four are found does it
 * call the private constructor. The resulting object holds no state beyond those references and
 * the root, which getRoot returns.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

/**
 * Meets the ViewBinding getRoot contract with a narrower ConstraintLayout return type; being final
 * with a private constructor, it can only be obtained through bind or the inflate methods.
 */
public final class ActivityPortBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed only through getRoot; bind casts the
   * view it is given to ConstraintLayout, so this is the same object the caller passed to bind or
   * that inflate produced.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final, assigned once in the constructor and marked NonNull, which
   * holds because bind creates an instance only after every lookup returned a non-null view from
   * the tree under rootView.
   */
  @NonNull
  public final AppCompatButton buttonAction;

  @NonNull
  public final MaterialButton buttonBookSlot;

  @NonNull
  public final MaterialButton buttonCancelReservation;

  @NonNull
  public final AppCompatButton buttonNeedHelp;

  @NonNull
  public final CardView cardViewPortInfo;

  @NonNull
  public final ConstraintLayout constraintLayoutActionBar;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomBar;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomBarOverlay;

  @NonNull
  public final MaterialDivider devider2;

  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final ImageButton imageButtonRefresh;

  @NonNull
  public final ImageView imageViewConnector;

  @NonNull
  public final ImageView imageViewConnectorStatus;

  /**
   * Bound as a bare RecyclerView; bind attaches no adapter, so whatever rows it shows must be
   * supplied by the caller after binding.
   */
  @NonNull
  public final RecyclerView recyclerViewPaymentOption;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewActionBarTitle;

  @NonNull
  public final TextView textViewChargerType;

  @NonNull
  public final TextView textViewChargerTypeLabel;

  @NonNull
  public final TextView textViewConnectorName;

  @NonNull
  public final TextView textViewConnectorPrice;

  @NonNull
  public final TextView textViewGuestAuthorizeAmount;

  @NonNull
  public final TextView textViewGuestFee;

  @NonNull
  public final TextView textViewPaymentMethod;

  @NonNull
  public final TextView textViewPortFee;

  @NonNull
  public final TextView textViewPortFeeLabel;

  @NonNull
  public final TextView textViewPortName;

  @NonNull
  public final TextView textViewPortPowerLabel;

  @NonNull
  public final TextView textViewPortPriceLabel;

  @NonNull
  public final TextView textViewPortStatus;

  @NonNull
  public final TextView textViewPower;

  @NonNull
  public final TextView textViewPowerLabel;

  @NonNull
  public final TextView textViewTransactionFee;

  @NonNull
  public final TextView textViewTransactionFeeLabel;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor itself performs no checks and only stores the references.
   */
  private ActivityPortBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonAction, @NonNull MaterialButton buttonBookSlot,
      @NonNull MaterialButton buttonCancelReservation, @NonNull AppCompatButton buttonNeedHelp,
      @NonNull CardView cardViewPortInfo, @NonNull ConstraintLayout constraintLayoutActionBar,
      @NonNull ConstraintLayout constraintLayoutBottomBar,
      @NonNull ConstraintLayout constraintLayoutBottomBarOverlay,
      @NonNull MaterialDivider devider2, @NonNull MaterialDivider divider1,
      @NonNull ImageButton imageButtonBack, @NonNull ImageButton imageButtonRefresh,
      @NonNull ImageView imageViewConnector, @NonNull ImageView imageViewConnectorStatus,
      @NonNull RecyclerView recyclerViewPaymentOption, @NonNull ScrollView scrollView,
      @NonNull TextView textViewActionBarTitle, @NonNull TextView textViewChargerType,
      @NonNull TextView textViewChargerTypeLabel, @NonNull TextView textViewConnectorName,
      @NonNull TextView textViewConnectorPrice, @NonNull TextView textViewGuestAuthorizeAmount,
      @NonNull TextView textViewGuestFee, @NonNull TextView textViewPaymentMethod,
      @NonNull TextView textViewPortFee, @NonNull TextView textViewPortFeeLabel,
      @NonNull TextView textViewPortName, @NonNull TextView textViewPortPowerLabel,
      @NonNull TextView textViewPortPriceLabel, @NonNull TextView textViewPortStatus,
      @NonNull TextView textViewPower, @NonNull TextView textViewPowerLabel,
      @NonNull TextView textViewTransactionFee, @NonNull TextView textViewTransactionFeeLabel) {
    // Plain assignments in parameter order; since many parameters share a type, such as the
    // eighteen TextViews, arguments passed in the wrong order at the call in bind would still
    // compile and bind the wrong views.
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.buttonBookSlot = buttonBookSlot;
    this.buttonCancelReservation = buttonCancelReservation;
    this.buttonNeedHelp = buttonNeedHelp;
    this.cardViewPortInfo = cardViewPortInfo;
    this.constraintLayoutActionBar = constraintLayoutActionBar;
    this.constraintLayoutBottomBar = constraintLayoutBottomBar;
    this.constraintLayoutBottomBarOverlay = constraintLayoutBottomBarOverlay;
    this.devider2 = devider2;
    this.divider1 = divider1;
    this.imageButtonBack = imageButtonBack;
    this.imageButtonRefresh = imageButtonRefresh;
    this.imageViewConnector = imageViewConnector;
    this.imageViewConnectorStatus = imageViewConnectorStatus;
    this.recyclerViewPaymentOption = recyclerViewPaymentOption;
    this.scrollView = scrollView;
    this.textViewActionBarTitle = textViewActionBarTitle;
    this.textViewChargerType = textViewChargerType;
    this.textViewChargerTypeLabel = textViewChargerTypeLabel;
    this.textViewConnectorName = textViewConnectorName;
    this.textViewConnectorPrice = textViewConnectorPrice;
    this.textViewGuestAuthorizeAmount = textViewGuestAuthorizeAmount;
    this.textViewGuestFee = textViewGuestFee;
    this.textViewPaymentMethod = textViewPaymentMethod;
    this.textViewPortFee = textViewPortFee;
    this.textViewPortFeeLabel = textViewPortFeeLabel;
    this.textViewPortName = textViewPortName;
    this.textViewPortPowerLabel = textViewPortPowerLabel;
    this.textViewPortPriceLabel = textViewPortPriceLabel;
    this.textViewPortStatus = textViewPortStatus;
    this.textViewPower = textViewPower;
    this.textViewPowerLabel = textViewPowerLabel;
    this.textViewTransactionFee = textViewTransactionFee;
    this.textViewTransactionFeeLabel = textViewTransactionFeeLabel;
  }

  /**
   * Returns the same ConstraintLayout on every call; when inflate was asked to attach, this is
   * also the child that was just added to the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into LayoutParams and
   * the view is attached nowhere; the caller must place getRoot itself.
   */
  @NonNull
  public static ActivityPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.activity_port against parent so the root's layout params are built for that
   * parent, then binds the result. When attachToParent is true, parent must be non-null, because
   * addView is then called on it and a null parent throws NullPointerException there.
   */
  @NonNull
  public static ActivityPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so LayoutInflater returns the layout's own root rather than the parent,
    // which is what bind needs; attaching, when requested, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a lookup fails the exception is thrown while the
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a ConstraintLayout holding all required ids. The
   * first missing id in lookup order ends the search. Example: if the first three ids resolve but
   * R.id.buttonNeedHelp does not, id holds R.id.buttonNeedHelp at the break and the thrown message
   * ends with that id's resource name.
   */
  @NonNull
  public static ActivityPortBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Labeled block used as a jump target: every failed lookup breaks out past the return, so
    // control reaches the throw below with id still set to the missing view's id, while success
    // returns from inside the block.
    missingId: {
      id = R.id.buttonAction;
      // findChildViewById searches the views under rootView and returns null when none has the id;
      // its generic result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException instead of taking the missing-view path.
      AppCompatButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.buttonBookSlot;
      MaterialButton buttonBookSlot = ViewBindings.findChildViewById(rootView, id);
      if (buttonBookSlot == null) {
        break missingId;
      }

      id = R.id.buttonCancelReservation;
      MaterialButton buttonCancelReservation = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelReservation == null) {
        break missingId;
      }

      id = R.id.buttonNeedHelp;
      AppCompatButton buttonNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonNeedHelp == null) {
        break missingId;
      }

      id = R.id.cardViewPortInfo;
      CardView cardViewPortInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPortInfo == null) {
        break missingId;
      }

      id = R.id.constraintLayoutActionBar;
      // None of the lookups is optional, so a layout variant lacking any one of these containers,
      // dividers or text views cannot be bound at all.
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

      id = R.id.devider2;
      MaterialDivider devider2 = ViewBindings.findChildViewById(rootView, id);
      if (devider2 == null) {
        break missingId;
      }

      id = R.id.divider1;
      MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.imageButtonRefresh;
      ImageButton imageButtonRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonRefresh == null) {
        break missingId;
      }

      id = R.id.imageViewConnector;
      ImageView imageViewConnector = ViewBindings.findChildViewById(rootView, id);
      if (imageViewConnector == null) {
        break missingId;
      }

      id = R.id.imageViewConnectorStatus;
      ImageView imageViewConnectorStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewConnectorStatus == null) {
        break missingId;
      }

      id = R.id.recyclerViewPaymentOption;
      // Lookups run in field order rather than layout order; reordering them changes which id is
      // reported when several are missing, but not whether bind fails.
      RecyclerView recyclerViewPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPaymentOption == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewActionBarTitle;
      TextView textViewActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionBarTitle == null) {
        break missingId;
      }

      id = R.id.textViewChargerType;
      TextView textViewChargerType = ViewBindings.findChildViewById(rootView, id);
      if (textViewChargerType == null) {
        break missingId;
      }

      id = R.id.textViewChargerTypeLabel;
      TextView textViewChargerTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewChargerTypeLabel == null) {
        break missingId;
      }

      id = R.id.textViewConnectorName;
      TextView textViewConnectorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewConnectorName == null) {
        break missingId;
      }

      id = R.id.textViewConnectorPrice;
      TextView textViewConnectorPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewConnectorPrice == null) {
        break missingId;
      }

      id = R.id.textViewGuestAuthorizeAmount;
      TextView textViewGuestAuthorizeAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewGuestAuthorizeAmount == null) {
        break missingId;
      }

      id = R.id.textViewGuestFee;
      TextView textViewGuestFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewGuestFee == null) {
        break missingId;
      }

      id = R.id.textViewPaymentMethod;
      TextView textViewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentMethod == null) {
        break missingId;
      }

      id = R.id.textViewPortFee;
      TextView textViewPortFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewPortFee == null) {
        break missingId;
      }

      id = R.id.textViewPortFeeLabel;
      TextView textViewPortFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewPortFeeLabel == null) {
        break missingId;
      }

      id = R.id.textViewPortName;
      TextView textViewPortName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPortName == null) {
        break missingId;
      }

      id = R.id.textViewPortPowerLabel;
      TextView textViewPortPowerLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewPortPowerLabel == null) {
        break missingId;
      }

      id = R.id.textViewPortPriceLabel;
      TextView textViewPortPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewPortPriceLabel == null) {
        break missingId;
      }

      id = R.id.textViewPortStatus;
      TextView textViewPortStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewPortStatus == null) {
        break missingId;
      }

      id = R.id.textViewPower;
      TextView textViewPower = ViewBindings.findChildViewById(rootView, id);
      if (textViewPower == null) {
        break missingId;
      }

      id = R.id.textViewPowerLabel;
      TextView textViewPowerLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewPowerLabel == null) {
        break missingId;
      }

      id = R.id.textViewTransactionFee;
      TextView textViewTransactionFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransactionFee == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all thirty-four ids were found.
      id = R.id.textViewTransactionFeeLabel;
      TextView textViewTransactionFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransactionFeeLabel == null) {
        break missingId;
      }

      // The lookups do not check the root's own class, so a tree with every id present but a root
      // that is not a ConstraintLayout throws ClassCastException here instead of the missing-view
      // error.
      return new ActivityPortBinding((ConstraintLayout) rootView, buttonAction, buttonBookSlot,
          buttonCancelReservation, buttonNeedHelp, cardViewPortInfo, constraintLayoutActionBar,
          constraintLayoutBottomBar, constraintLayoutBottomBarOverlay, devider2, divider1,
          imageButtonBack, imageButtonRefresh, imageViewConnector, imageViewConnectorStatus,
          recyclerViewPaymentOption, scrollView, textViewActionBarTitle, textViewChargerType,
          textViewChargerTypeLabel, textViewConnectorName, textViewConnectorPrice,
          textViewGuestAuthorizeAmount, textViewGuestFee, textViewPaymentMethod, textViewPortFee,
          textViewPortFeeLabel, textViewPortName, textViewPortPowerLabel, textViewPortPriceLabel,
          textViewPortStatus, textViewPower, textViewPowerLabel, textViewTransactionFee,
          textViewTransactionFeeLabel);
    }
    // Reached only after a break; getResourceName turns the numeric id into its full name in
    // package:type/entry form, so the message names the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a missing view surface at bind time with its id named, rather than later
    // as a null dereference on one of the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
