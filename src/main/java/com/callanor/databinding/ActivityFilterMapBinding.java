/*
 * Maps the views of R.layout.activity_filter_map onto typed fields: five CardViews, seven
 * CheckBoxes, eight TextViews, two AppCompatButtons, two LinearLayouts, an ImageButton and three
 * ConstraintLayouts below the root. Callers use an inflate overload or call bind on an existing
 * view, and both paths end in bind. bind resolves 28 children by id in a fixed order and builds
 * the holder only when every lookup succeeded. The holder stores references only and sets no
 * listener, text or check state. The first missing id stops the work with a NullPointerException
 * naming it.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

public final class ActivityFilterMapBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field is a descendant of it found by id, and it is kept apart
   * from the three ConstraintLayout fields below even though it shares their type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatButton, so the view with this id must be that class or a subclass.
   * findChildViewById is generic and its result is cast on assignment in bind, so a different
   * widget type throws ClassCastException there rather than NullPointerException.
   */
  @NonNull
  public final AppCompatButton buttonApply;

  @NonNull
  public final AppCompatButton buttonClearFilter;

  /**
   * Five CardView fields follow; bind fills them in alphabetical id order, which decides the one
   * reported when several are absent.
   */
  @NonNull
  public final CardView cardViewChargerType;

  @NonNull
  public final CardView cardViewConnectorType;

  @NonNull
  public final CardView cardViewNetwork;

  @NonNull
  public final CardView cardViewPrice;

  @NonNull
  public final CardView cardViewStatus;

  /**
   * Seven CheckBox fields; their checked state is neither read nor set in this class, so callers
   * own it.
   */
  @NonNull
  public final CheckBox checkBoxChargerTypeAC;

  @NonNull
  public final CheckBox checkBoxChargerTypeDC;

  @NonNull
  public final CheckBox checkBoxChargerTypeDCFast;

  @NonNull
  public final CheckBox checkBoxChargerTypeDCUltraFast;

  @NonNull
  public final CheckBox checkBoxPriceFree;

  @NonNull
  public final CheckBox checkBoxStatusAvailable;

  @NonNull
  public final CheckBox checkBoxStatusInuse;

  /**
   * Three ConstraintLayout children; none of them is the root, which is held separately in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutActionBar;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomBar;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomBarOverlay;

  @NonNull
  public final ImageButton imageButtonBack;

  /**
   * Found anywhere below the root, not only as direct children, because findChildViewById searches
   * each child's subtree; the root's own id is never matched.
   */
  @NonNull
  public final LinearLayout linearLayoutConnectorType;

  @NonNull
  public final LinearLayout linearLayoutNetwork;

  @NonNull
  public final TextView textConnectorTypeExpand;

  @NonNull
  public final TextView textNetworkExpand;

  @NonNull
  public final TextView textViewActionBarTitle;

  @NonNull
  public final TextView textViewChargerTypeTitle;

  @NonNull
  public final TextView textViewConnectorTypeTitle;

  @NonNull
  public final TextView textViewNetworkTitle;

  @NonNull
  public final TextView textViewPriceTitle;

  @NonNull
  public final TextView textViewStatusTitle;

  /**
   * Takes 29 arguments, the root and then 28 children, in field order. The call in bind must match
   * position by position, and neighbouring same-typed parameters such as the seven CheckBoxes
   * would accept a swap without a compile error.
   */
  private ActivityFilterMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonApply, @NonNull AppCompatButton buttonClearFilter,
      @NonNull CardView cardViewChargerType, @NonNull CardView cardViewConnectorType,
      @NonNull CardView cardViewNetwork, @NonNull CardView cardViewPrice,
      @NonNull CardView cardViewStatus, @NonNull CheckBox checkBoxChargerTypeAC,
      @NonNull CheckBox checkBoxChargerTypeDC, @NonNull CheckBox checkBoxChargerTypeDCFast,
      @NonNull CheckBox checkBoxChargerTypeDCUltraFast, @NonNull CheckBox checkBoxPriceFree,
      @NonNull CheckBox checkBoxStatusAvailable, @NonNull CheckBox checkBoxStatusInuse,
      @NonNull ConstraintLayout constraintLayoutActionBar,
      @NonNull ConstraintLayout constraintLayoutBottomBar,
      @NonNull ConstraintLayout constraintLayoutBottomBarOverlay,
      @NonNull ImageButton imageButtonBack, @NonNull LinearLayout linearLayoutConnectorType,
      @NonNull LinearLayout linearLayoutNetwork, @NonNull TextView textConnectorTypeExpand,
      @NonNull TextView textNetworkExpand, @NonNull TextView textViewActionBarTitle,
      @NonNull TextView textViewChargerTypeTitle, @NonNull TextView textViewConnectorTypeTitle,
      @NonNull TextView textViewNetworkTitle, @NonNull TextView textViewPriceTitle,
      @NonNull TextView textViewStatusTitle) {
    // The constructor is private, so bind is its only caller and every argument has already been
    // null-checked before these assignments.
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.buttonClearFilter = buttonClearFilter;
    this.cardViewChargerType = cardViewChargerType;
    this.cardViewConnectorType = cardViewConnectorType;
    this.cardViewNetwork = cardViewNetwork;
    this.cardViewPrice = cardViewPrice;
    this.cardViewStatus = cardViewStatus;
    this.checkBoxChargerTypeAC = checkBoxChargerTypeAC;
    this.checkBoxChargerTypeDC = checkBoxChargerTypeDC;
    this.checkBoxChargerTypeDCFast = checkBoxChargerTypeDCFast;
    this.checkBoxChargerTypeDCUltraFast = checkBoxChargerTypeDCUltraFast;
    this.checkBoxPriceFree = checkBoxPriceFree;
    this.checkBoxStatusAvailable = checkBoxStatusAvailable;
    this.checkBoxStatusInuse = checkBoxStatusInuse;
    this.constraintLayoutActionBar = constraintLayoutActionBar;
    this.constraintLayoutBottomBar = constraintLayoutBottomBar;
    this.constraintLayoutBottomBarOverlay = constraintLayoutBottomBarOverlay;
    this.imageButtonBack = imageButtonBack;
    this.linearLayoutConnectorType = linearLayoutConnectorType;
    this.linearLayoutNetwork = linearLayoutNetwork;
    this.textConnectorTypeExpand = textConnectorTypeExpand;
    this.textNetworkExpand = textNetworkExpand;
    this.textViewActionBarTitle = textViewActionBarTitle;
    this.textViewChargerTypeTitle = textViewChargerTypeTitle;
    this.textViewConnectorTypeTitle = textViewConnectorTypeTitle;
    this.textViewNetworkTitle = textViewNetworkTitle;
    this.textViewPriceTitle = textViewPriceTitle;
    this.textViewStatusTitle = textViewStatusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the narrower ConstraintLayout type rather than View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityFilterMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root then gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this layout's root. When attachToParent is true,
    // the addView below does the attaching, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_filter_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws while the root is already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFilterMapBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each failed lookup breaks out of this labelled block with id set, skipping the return so
    // control falls through to the throw after it.
    missingId: {
      // Lookups run in alphabetical id order and stop at the first null, so no later view is
      // searched once one is missing.
      id = R.id.buttonApply;
      AppCompatButton buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.buttonClearFilter;
      AppCompatButton buttonClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearFilter == null) {
        break missingId;
      }

      id = R.id.cardViewChargerType;
      CardView cardViewChargerType = ViewBindings.findChildViewById(rootView, id);
      if (cardViewChargerType == null) {
        break missingId;
      }

      id = R.id.cardViewConnectorType;
      CardView cardViewConnectorType = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConnectorType == null) {
        break missingId;
      }

      id = R.id.cardViewNetwork;
      CardView cardViewNetwork = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNetwork == null) {
        break missingId;
      }

      id = R.id.cardViewPrice;
      CardView cardViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPrice == null) {
        break missingId;
      }

      id = R.id.cardViewStatus;
      CardView cardViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStatus == null) {
        break missingId;
      }

      id = R.id.checkBoxChargerTypeAC;
      CheckBox checkBoxChargerTypeAC = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxChargerTypeAC == null) {
        break missingId;
      }

      id = R.id.checkBoxChargerTypeDC;
      CheckBox checkBoxChargerTypeDC = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxChargerTypeDC == null) {
        break missingId;
      }

      id = R.id.checkBoxChargerTypeDCFast;
      CheckBox checkBoxChargerTypeDCFast = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxChargerTypeDCFast == null) {
        break missingId;
      }

      id = R.id.checkBoxChargerTypeDCUltraFast;
      CheckBox checkBoxChargerTypeDCUltraFast = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxChargerTypeDCUltraFast == null) {
        break missingId;
      }

      // Worked case: if checkBoxPriceFree and textViewStatusTitle were both absent, the break
      // happens here, at the 12th of 28 lookups, and the message names only checkBoxPriceFree.
      id = R.id.checkBoxPriceFree;
      CheckBox checkBoxPriceFree = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPriceFree == null) {
        break missingId;
      }

      id = R.id.checkBoxStatusAvailable;
      CheckBox checkBoxStatusAvailable = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxStatusAvailable == null) {
        break missingId;
      }

      id = R.id.checkBoxStatusInuse;
      CheckBox checkBoxStatusInuse = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxStatusInuse == null) {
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

      // Each id must be distinct under the root: the lookup returns the first match, so two views
      // sharing one id would give both fields the same view.
      id = R.id.constraintLayoutBottomBarOverlay;
      ConstraintLayout constraintLayoutBottomBarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBottomBarOverlay == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.linearLayoutConnectorType;
      LinearLayout linearLayoutConnectorType = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutConnectorType == null) {
        break missingId;
      }

      id = R.id.linearLayoutNetwork;
      LinearLayout linearLayoutNetwork = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNetwork == null) {
        break missingId;
      }

      // textConnectorTypeExpand and textNetworkExpand sort before the textView ids, so they are
      // checked ahead of the action bar title.
      id = R.id.textConnectorTypeExpand;
      TextView textConnectorTypeExpand = ViewBindings.findChildViewById(rootView, id);
      if (textConnectorTypeExpand == null) {
        break missingId;
      }

      id = R.id.textNetworkExpand;
      TextView textNetworkExpand = ViewBindings.findChildViewById(rootView, id);
      if (textNetworkExpand == null) {
        break missingId;
      }

      id = R.id.textViewActionBarTitle;
      TextView textViewActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionBarTitle == null) {
        break missingId;
      }

      id = R.id.textViewChargerTypeTitle;
      TextView textViewChargerTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewChargerTypeTitle == null) {
        break missingId;
      }

      id = R.id.textViewConnectorTypeTitle;
      TextView textViewConnectorTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewConnectorTypeTitle == null) {
        break missingId;
      }

      id = R.id.textViewNetworkTitle;
      TextView textViewNetworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewNetworkTitle == null) {
        break missingId;
      }

      id = R.id.textViewPriceTitle;
      TextView textViewPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceTitle == null) {
        break missingId;
      }

      // Last of the 28 lookups; reaching the return below means every child was found.
      id = R.id.textViewStatusTitle;
      TextView textViewStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatusTitle == null) {
        break missingId;
      }

      // Narrows the root to ConstraintLayout; a layout with another root type throws
      // ClassCastException here, after all lookups passed.
      return new ActivityFilterMapBinding((ConstraintLayout) rootView, buttonApply,
          buttonClearFilter, cardViewChargerType, cardViewConnectorType, cardViewNetwork,
          cardViewPrice, cardViewStatus, checkBoxChargerTypeAC, checkBoxChargerTypeDC,
          checkBoxChargerTypeDCFast, checkBoxChargerTypeDCUltraFast, checkBoxPriceFree,
          checkBoxStatusAvailable, checkBoxStatusInuse, constraintLayoutActionBar,
          constraintLayoutBottomBar, constraintLayoutBottomBarOverlay, imageButtonBack,
          linearLayoutConnectorType, linearLayoutNetwork, textConnectorTypeExpand,
          textNetworkExpand, textViewActionBarTitle, textViewChargerTypeTitle,
          textViewConnectorTypeTitle, textViewNetworkTitle, textViewPriceTitle,
          textViewStatusTitle);
    }
    // getResourceName turns the saved int id into a readable name of the form package:id/entry for
    // the message; it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
