/*
 * Holds typed references to the views of the activity_charging_info layout, so a screen can reach
 * its buttons, dividers, card, scroll view and many TextViews without doing its own lookups. The
 * two inflate methods build the view tree from R.layout.activity_charging_info and pass its root
 * to bind. bind finds each required child by id in a fixed order, wraps the view at R.id.layout
 * with LayoutErrorBinding, and hands everything to the private constructor. bind stops at the
 * first id it cannot find and throws, so an instance exists only when every looked-up view was
 * found. The fields never change after construction, and getRoot returns the layout's root.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

/**
 * Final, and built only through bind because the constructor is private, so every instance holds
 * the full set of non-null views; callers read the public final fields directly instead of calling
 * findViewById.
 */
public final class ActivityChargingInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts it to
   * ConstraintLayout, so a root of any other type fails with ClassCastException before this field
   * is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Button while buttonSendEmailReceipt is MaterialButton; each field's type is the type
   * bind casts the found view to, so it has to match the class the layout actually uses for that
   * id.
   */
  @NonNull
  public final Button buttonDynamicPricing;

  @NonNull
  public final MaterialButton buttonSendEmailReceipt;

  @NonNull
  public final CardView cardViewSession;

  @NonNull
  public final ConstraintLayout constraintLayoutActionBar;

  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final MaterialDivider divider3;

  @NonNull
  public final MaterialDivider divider4;

  @NonNull
  public final ImageButton imageButtonBack;

  /**
   * Not a View but a nested LayoutErrorBinding that bind builds from the view whose id is
   * R.id.layout; the field name layout_2 and that id differ, so searching for one will not turn up
   * the other.
   */
  @NonNull
  public final LayoutErrorBinding layout_2;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewActionBarTitle;

  /**
   * All TextView fields are required; many come as a value field and a matching Label field, each
   * bound on its own, so removing only one of a pair from the layout still makes bind throw.
   */
  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewCESS;

  @NonNull
  public final TextView textViewCESSLabel;

  @NonNull
  public final TextView textViewChargingCost;

  @NonNull
  public final TextView textViewChargingCostLabel;

  @NonNull
  public final TextView textViewChargingTime;

  @NonNull
  public final TextView textViewChargingTimeLabel;

  @NonNull
  public final TextView textViewConnectorType;

  @NonNull
  public final TextView textViewConnectorTypeLabel;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewDateLabel;

  @NonNull
  public final TextView textViewDynamicPricing;

  @NonNull
  public final TextView textViewDynamicPricingLabel;

  @NonNull
  public final TextView textViewEnergyDelivered;

  /**
   * The numbered fields such as textViewEnergyDelivered2 and textViewSalesTaxBreakup1 have ids of
   * their own, and bind requires each one separately.
   */
  @NonNull
  public final TextView textViewEnergyDelivered2;

  @NonNull
  public final TextView textViewEnergyDeliveredLabel;

  @NonNull
  public final TextView textViewEnergyDeliveredLabel2;

  @NonNull
  public final TextView textViewIdleFee;

  @NonNull
  public final TextView textViewIdleFeeLabel;

  @NonNull
  public final TextView textViewIdleTime;

  @NonNull
  public final TextView textViewIdleTimeLabel;

  @NonNull
  public final TextView textViewPortFee;

  @NonNull
  public final TextView textViewPortFeeLabel;

  @NonNull
  public final TextView textViewPostPrice;

  @NonNull
  public final TextView textViewPostPriceLabel;

  @NonNull
  public final TextView textViewProcessingFee;

  @NonNull
  public final TextView textViewProcessingFeeLabel;

  @NonNull
  public final TextView textViewReward;

  @NonNull
  public final TextView textViewRewardLabel;

  @NonNull
  public final TextView textViewSOCEnd;

  @NonNull
  public final TextView textViewSOCEndLabel;

  @NonNull
  public final TextView textViewSOCStart;

  @NonNull
  public final TextView textViewSOCStartLabel;

  @NonNull
  public final TextView textViewSalesTax;

  @NonNull
  public final TextView textViewSalesTaxBreakup1;

  @NonNull
  public final TextView textViewSalesTaxBreakup2;

  @NonNull
  public final TextView textViewSalesTaxBreakupLabel1;

  @NonNull
  public final TextView textViewSalesTaxBreakupLabel2;

  @NonNull
  public final TextView textViewSalesTaxLabel;

  @NonNull
  public final TextView textViewSessionDuration;

  @NonNull
  public final TextView textViewSessionDurationLabel;

  @NonNull
  public final TextView textViewSessionId;

  @NonNull
  public final TextView textViewSessionIdLabel;

  @NonNull
  public final TextView textViewStationName;

  @NonNull
  public final TextView textViewTotalCost;

  @NonNull
  public final TextView textViewTotalCostLabel;

  @NonNull
  public final TextView textViewTotalPaid;

  @NonNull
  public final TextView textViewTotalPaidLabel;

  @NonNull
  public final TextView textViewTransactionFee;

  @NonNull
  public final TextView textViewTransactionFeeLabel;

  /**
   * Private, so bind is the only way in; it stores each argument unchanged in the field of the
   * same name. Arguments are positional and most are TextViews, so the call in bind must list them
   * in exactly this order: swapping two TextViews still compiles but wires each field to the
   * other's view.
   */
  private ActivityChargingInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonDynamicPricing, @NonNull MaterialButton buttonSendEmailReceipt,
      @NonNull CardView cardViewSession, @NonNull ConstraintLayout constraintLayoutActionBar,
      @NonNull MaterialDivider divider1, @NonNull MaterialDivider divider2,
      @NonNull MaterialDivider divider3, @NonNull MaterialDivider divider4,
      @NonNull ImageButton imageButtonBack, @NonNull LayoutErrorBinding layout2,
      @NonNull ScrollView scrollView, @NonNull TextView textViewActionBarTitle,
      @NonNull TextView textViewAddress, @NonNull TextView textViewCESS,
      @NonNull TextView textViewCESSLabel, @NonNull TextView textViewChargingCost,
      @NonNull TextView textViewChargingCostLabel, @NonNull TextView textViewChargingTime,
      @NonNull TextView textViewChargingTimeLabel, @NonNull TextView textViewConnectorType,
      @NonNull TextView textViewConnectorTypeLabel, @NonNull TextView textViewDate,
      @NonNull TextView textViewDateLabel, @NonNull TextView textViewDynamicPricing,
      @NonNull TextView textViewDynamicPricingLabel, @NonNull TextView textViewEnergyDelivered,
      @NonNull TextView textViewEnergyDelivered2, @NonNull TextView textViewEnergyDeliveredLabel,
      @NonNull TextView textViewEnergyDeliveredLabel2, @NonNull TextView textViewIdleFee,
      @NonNull TextView textViewIdleFeeLabel, @NonNull TextView textViewIdleTime,
      @NonNull TextView textViewIdleTimeLabel, @NonNull TextView textViewPortFee,
      @NonNull TextView textViewPortFeeLabel, @NonNull TextView textViewPostPrice,
      @NonNull TextView textViewPostPriceLabel, @NonNull TextView textViewProcessingFee,
      @NonNull TextView textViewProcessingFeeLabel, @NonNull TextView textViewReward,
      @NonNull TextView textViewRewardLabel, @NonNull TextView textViewSOCEnd,
      @NonNull TextView textViewSOCEndLabel, @NonNull TextView textViewSOCStart,
      @NonNull TextView textViewSOCStartLabel, @NonNull TextView textViewSalesTax,
      @NonNull TextView textViewSalesTaxBreakup1, @NonNull TextView textViewSalesTaxBreakup2,
      @NonNull TextView textViewSalesTaxBreakupLabel1,
      @NonNull TextView textViewSalesTaxBreakupLabel2, @NonNull TextView textViewSalesTaxLabel,
      @NonNull TextView textViewSessionDuration, @NonNull TextView textViewSessionDurationLabel,
      @NonNull TextView textViewSessionId, @NonNull TextView textViewSessionIdLabel,
      @NonNull TextView textViewStationName, @NonNull TextView textViewTotalCost,
      @NonNull TextView textViewTotalCostLabel, @NonNull TextView textViewTotalPaid,
      @NonNull TextView textViewTotalPaidLabel, @NonNull TextView textViewTransactionFee,
      @NonNull TextView textViewTransactionFeeLabel) {
    // Plain assignments with no checks, because bind has already rejected every missing view
    // before calling here.
    this.rootView = rootView;
    this.buttonDynamicPricing = buttonDynamicPricing;
    this.buttonSendEmailReceipt = buttonSendEmailReceipt;
    this.cardViewSession = cardViewSession;
    this.constraintLayoutActionBar = constraintLayoutActionBar;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.imageButtonBack = imageButtonBack;
    // The parameter layout2 goes into the field layout_2, and what is stored is the
    // LayoutErrorBinding object, not the raw view.
    this.layout_2 = layout2;
    this.scrollView = scrollView;
    this.textViewActionBarTitle = textViewActionBarTitle;
    this.textViewAddress = textViewAddress;
    this.textViewCESS = textViewCESS;
    this.textViewCESSLabel = textViewCESSLabel;
    this.textViewChargingCost = textViewChargingCost;
    this.textViewChargingCostLabel = textViewChargingCostLabel;
    this.textViewChargingTime = textViewChargingTime;
    this.textViewChargingTimeLabel = textViewChargingTimeLabel;
    this.textViewConnectorType = textViewConnectorType;
    this.textViewConnectorTypeLabel = textViewConnectorTypeLabel;
    this.textViewDate = textViewDate;
    this.textViewDateLabel = textViewDateLabel;
    this.textViewDynamicPricing = textViewDynamicPricing;
    this.textViewDynamicPricingLabel = textViewDynamicPricingLabel;
    this.textViewEnergyDelivered = textViewEnergyDelivered;
    this.textViewEnergyDelivered2 = textViewEnergyDelivered2;
    this.textViewEnergyDeliveredLabel = textViewEnergyDeliveredLabel;
    this.textViewEnergyDeliveredLabel2 = textViewEnergyDeliveredLabel2;
    this.textViewIdleFee = textViewIdleFee;
    this.textViewIdleFeeLabel = textViewIdleFeeLabel;
    this.textViewIdleTime = textViewIdleTime;
    this.textViewIdleTimeLabel = textViewIdleTimeLabel;
    this.textViewPortFee = textViewPortFee;
    this.textViewPortFeeLabel = textViewPortFeeLabel;
    this.textViewPostPrice = textViewPostPrice;
    this.textViewPostPriceLabel = textViewPostPriceLabel;
    this.textViewProcessingFee = textViewProcessingFee;
    this.textViewProcessingFeeLabel = textViewProcessingFeeLabel;
    this.textViewReward = textViewReward;
    this.textViewRewardLabel = textViewRewardLabel;
    this.textViewSOCEnd = textViewSOCEnd;
    this.textViewSOCEndLabel = textViewSOCEndLabel;
    this.textViewSOCStart = textViewSOCStart;
    this.textViewSOCStartLabel = textViewSOCStartLabel;
    this.textViewSalesTax = textViewSalesTax;
    this.textViewSalesTaxBreakup1 = textViewSalesTaxBreakup1;
    this.textViewSalesTaxBreakup2 = textViewSalesTaxBreakup2;
    this.textViewSalesTaxBreakupLabel1 = textViewSalesTaxBreakupLabel1;
    this.textViewSalesTaxBreakupLabel2 = textViewSalesTaxBreakupLabel2;
    this.textViewSalesTaxLabel = textViewSalesTaxLabel;
    this.textViewSessionDuration = textViewSessionDuration;
    this.textViewSessionDurationLabel = textViewSessionDurationLabel;
    this.textViewSessionId = textViewSessionId;
    this.textViewSessionIdLabel = textViewSessionIdLabel;
    this.textViewStationName = textViewStationName;
    this.textViewTotalCost = textViewTotalCost;
    this.textViewTotalCostLabel = textViewTotalCostLabel;
    this.textViewTotalPaid = textViewTotalPaid;
    this.textViewTotalPaidLabel = textViewTotalPaidLabel;
    this.textViewTransactionFee = textViewTransactionFee;
    this.textViewTransactionFeeLabel = textViewTransactionFeeLabel;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers get the concrete
   * root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is returned
   * detached; attaching it is left to the caller.
   */
  @NonNull
  public static ActivityChargingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false: with true and a null parent,
   * parent.addView throws NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static ActivityChargingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. A non-null parent still
    // supplies layout params for the root, and the attach is done by hand below so the returned
    // view is the layout root; LayoutInflater returns the parent instead when it does the
    // attaching itself.
    View root = inflater.inflate(R.layout.activity_charging_info, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws for a missing view, the view
      // stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, whether from inflate or from elsewhere. rootView
   * must be this layout's ConstraintLayout root, and every looked-up id must sit below it.
   */
  @NonNull
  public static ActivityChargingInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block works like an early exit: each failed lookup breaks out to the throw after
    // the block, skipping the constructor call, while id still holds the id that failed. id is
    // assigned before every break, so Java's definite-assignment rules accept its use after the
    // block.
    missingId: {
      id = R.id.buttonDynamicPricing;
      // findChildViewById takes its result type from the assignment target, so if the view with
      // this id is not a Button, the cast here throws ClassCastException instead of yielding null.
      Button buttonDynamicPricing = ViewBindings.findChildViewById(rootView, id);
      if (buttonDynamicPricing == null) {
        break missingId;
      }

      id = R.id.buttonSendEmailReceipt;
      MaterialButton buttonSendEmailReceipt = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendEmailReceipt == null) {
        break missingId;
      }

      // Worked case: if the first two lookups succeed and R.id.cardViewSession is absent, id is
      // left holding R.id.cardViewSession, the break skips every later lookup, and the exception
      // message ends with that id's resource name.
      id = R.id.cardViewSession;
      CardView cardViewSession = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSession == null) {
        break missingId;
      }

      id = R.id.constraintLayoutActionBar;
      ConstraintLayout constraintLayoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutActionBar == null) {
        break missingId;
      }

      // The four dividers are checked one by one, so a layout with only three of them fails at
      // divider4 even when the rest of the screen is complete.
      id = R.id.divider1;
      MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      MaterialDivider divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      MaterialDivider divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      MaterialDivider divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      // This id is R.id.layout while the field is layout_2; the view is taken as a plain View
      // because it is only handed on to LayoutErrorBinding.bind.
      id = R.id.layout;
      View layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }
      // Runs partway through the sequence, after the lookups above and before scrollView, so
      // anything it throws comes out before the later ids are checked and is not turned into the
      // missing-view message.
      LayoutErrorBinding binding_layout2 = LayoutErrorBinding.bind(layout2);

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

      id = R.id.textViewAddress;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textViewCESS;
      TextView textViewCESS = ViewBindings.findChildViewById(rootView, id);
      if (textViewCESS == null) {
        break missingId;
      }

      id = R.id.textViewCESSLabel;
      TextView textViewCESSLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCESSLabel == null) {
        break missingId;
      }

      id = R.id.textViewChargingCost;
      TextView textViewChargingCost = ViewBindings.findChildViewById(rootView, id);
      if (textViewChargingCost == null) {
        break missingId;
      }

      id = R.id.textViewChargingCostLabel;
      TextView textViewChargingCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewChargingCostLabel == null) {
        break missingId;
      }

      id = R.id.textViewChargingTime;
      TextView textViewChargingTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewChargingTime == null) {
        break missingId;
      }

      id = R.id.textViewChargingTimeLabel;
      TextView textViewChargingTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewChargingTimeLabel == null) {
        break missingId;
      }

      id = R.id.textViewConnectorType;
      TextView textViewConnectorType = ViewBindings.findChildViewById(rootView, id);
      if (textViewConnectorType == null) {
        break missingId;
      }

      id = R.id.textViewConnectorTypeLabel;
      TextView textViewConnectorTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewConnectorTypeLabel == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewDateLabel;
      TextView textViewDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateLabel == null) {
        break missingId;
      }

      id = R.id.textViewDynamicPricing;
      TextView textViewDynamicPricing = ViewBindings.findChildViewById(rootView, id);
      if (textViewDynamicPricing == null) {
        break missingId;
      }

      id = R.id.textViewDynamicPricingLabel;
      TextView textViewDynamicPricingLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewDynamicPricingLabel == null) {
        break missingId;
      }

      id = R.id.textViewEnergyDelivered;
      TextView textViewEnergyDelivered = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnergyDelivered == null) {
        break missingId;
      }

      // Has its own id, so finding textViewEnergyDelivered does not satisfy this check.
      id = R.id.textViewEnergyDelivered2;
      TextView textViewEnergyDelivered2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnergyDelivered2 == null) {
        break missingId;
      }

      id = R.id.textViewEnergyDeliveredLabel;
      TextView textViewEnergyDeliveredLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnergyDeliveredLabel == null) {
        break missingId;
      }

      id = R.id.textViewEnergyDeliveredLabel2;
      TextView textViewEnergyDeliveredLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnergyDeliveredLabel2 == null) {
        break missingId;
      }

      id = R.id.textViewIdleFee;
      TextView textViewIdleFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewIdleFee == null) {
        break missingId;
      }

      id = R.id.textViewIdleFeeLabel;
      TextView textViewIdleFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewIdleFeeLabel == null) {
        break missingId;
      }

      id = R.id.textViewIdleTime;
      TextView textViewIdleTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewIdleTime == null) {
        break missingId;
      }

      id = R.id.textViewIdleTimeLabel;
      TextView textViewIdleTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewIdleTimeLabel == null) {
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

      id = R.id.textViewPostPrice;
      TextView textViewPostPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPostPrice == null) {
        break missingId;
      }

      id = R.id.textViewPostPriceLabel;
      TextView textViewPostPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewPostPriceLabel == null) {
        break missingId;
      }

      id = R.id.textViewProcessingFee;
      TextView textViewProcessingFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewProcessingFee == null) {
        break missingId;
      }

      id = R.id.textViewProcessingFeeLabel;
      TextView textViewProcessingFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewProcessingFeeLabel == null) {
        break missingId;
      }

      id = R.id.textViewReward;
      TextView textViewReward = ViewBindings.findChildViewById(rootView, id);
      if (textViewReward == null) {
        break missingId;
      }

      id = R.id.textViewRewardLabel;
      TextView textViewRewardLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewRewardLabel == null) {
        break missingId;
      }

      // The TextView lookups follow the field declaration order, with uppercase names sorting
      // before lowercase. When several views are missing, the one reported is the earliest in this
      // order: textViewSOCEnd is named before textViewSalesTax.
      id = R.id.textViewSOCEnd;
      TextView textViewSOCEnd = ViewBindings.findChildViewById(rootView, id);
      if (textViewSOCEnd == null) {
        break missingId;
      }

      id = R.id.textViewSOCEndLabel;
      TextView textViewSOCEndLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewSOCEndLabel == null) {
        break missingId;
      }

      id = R.id.textViewSOCStart;
      TextView textViewSOCStart = ViewBindings.findChildViewById(rootView, id);
      if (textViewSOCStart == null) {
        break missingId;
      }

      id = R.id.textViewSOCStartLabel;
      TextView textViewSOCStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewSOCStartLabel == null) {
        break missingId;
      }

      id = R.id.textViewSalesTax;
      TextView textViewSalesTax = ViewBindings.findChildViewById(rootView, id);
      if (textViewSalesTax == null) {
        break missingId;
      }

      // The breakup views are looked up like every other field, so they must exist in the layout
      // even if a screen keeps them hidden; findChildViewById depends on a view being in the tree,
      // not on its visibility.
      id = R.id.textViewSalesTaxBreakup1;
      TextView textViewSalesTaxBreakup1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSalesTaxBreakup1 == null) {
        break missingId;
      }

      id = R.id.textViewSalesTaxBreakup2;
      TextView textViewSalesTaxBreakup2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSalesTaxBreakup2 == null) {
        break missingId;
      }

      id = R.id.textViewSalesTaxBreakupLabel1;
      TextView textViewSalesTaxBreakupLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSalesTaxBreakupLabel1 == null) {
        break missingId;
      }

      id = R.id.textViewSalesTaxBreakupLabel2;
      TextView textViewSalesTaxBreakupLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSalesTaxBreakupLabel2 == null) {
        break missingId;
      }

      id = R.id.textViewSalesTaxLabel;
      TextView textViewSalesTaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewSalesTaxLabel == null) {
        break missingId;
      }

      id = R.id.textViewSessionDuration;
      TextView textViewSessionDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewSessionDuration == null) {
        break missingId;
      }

      id = R.id.textViewSessionDurationLabel;
      TextView textViewSessionDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewSessionDurationLabel == null) {
        break missingId;
      }

      id = R.id.textViewSessionId;
      TextView textViewSessionId = ViewBindings.findChildViewById(rootView, id);
      if (textViewSessionId == null) {
        break missingId;
      }

      id = R.id.textViewSessionIdLabel;
      TextView textViewSessionIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewSessionIdLabel == null) {
        break missingId;
      }

      // textViewStationName, like textViewActionBarTitle and textViewAddress, has no Label
      // counterpart, and bind treats it the same as the paired fields.
      id = R.id.textViewStationName;
      TextView textViewStationName = ViewBindings.findChildViewById(rootView, id);
      if (textViewStationName == null) {
        break missingId;
      }

      id = R.id.textViewTotalCost;
      TextView textViewTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalCost == null) {
        break missingId;
      }

      id = R.id.textViewTotalCostLabel;
      TextView textViewTotalCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalCostLabel == null) {
        break missingId;
      }

      id = R.id.textViewTotalPaid;
      TextView textViewTotalPaid = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPaid == null) {
        break missingId;
      }

      id = R.id.textViewTotalPaidLabel;
      TextView textViewTotalPaidLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPaidLabel == null) {
        break missingId;
      }

      id = R.id.textViewTransactionFee;
      TextView textViewTransactionFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransactionFee == null) {
        break missingId;
      }

      // Last lookup: getting past it means every required view was found, so the constructor
      // always receives non-null views.
      id = R.id.textViewTransactionFeeLabel;
      TextView textViewTransactionFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransactionFeeLabel == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups have passed, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point. The arguments mirror the
      // constructor's parameters one for one.
      return new ActivityChargingInfoBinding((ConstraintLayout) rootView, buttonDynamicPricing,
          buttonSendEmailReceipt, cardViewSession, constraintLayoutActionBar, divider1, divider2,
          divider3, divider4, imageButtonBack, binding_layout2, scrollView, textViewActionBarTitle,
          textViewAddress, textViewCESS, textViewCESSLabel, textViewChargingCost,
          textViewChargingCostLabel, textViewChargingTime, textViewChargingTimeLabel,
          textViewConnectorType, textViewConnectorTypeLabel, textViewDate, textViewDateLabel,
          textViewDynamicPricing, textViewDynamicPricingLabel, textViewEnergyDelivered,
          textViewEnergyDelivered2, textViewEnergyDeliveredLabel, textViewEnergyDeliveredLabel2,
          textViewIdleFee, textViewIdleFeeLabel, textViewIdleTime, textViewIdleTimeLabel,
          textViewPortFee, textViewPortFeeLabel, textViewPostPrice, textViewPostPriceLabel,
          textViewProcessingFee, textViewProcessingFeeLabel, textViewReward, textViewRewardLabel,
          textViewSOCEnd, textViewSOCEndLabel, textViewSOCStart, textViewSOCStartLabel,
          textViewSalesTax, textViewSalesTaxBreakup1, textViewSalesTaxBreakup2,
          textViewSalesTaxBreakupLabel1, textViewSalesTaxBreakupLabel2, textViewSalesTaxLabel,
          textViewSessionDuration, textViewSessionDurationLabel, textViewSessionId,
          textViewSessionIdLabel, textViewStationName, textViewTotalCost, textViewTotalCostLabel,
          textViewTotalPaid, textViewTotalPaidLabel, textViewTransactionFee,
          textViewTransactionFeeLabel);
    }
    // Reached only through a break, with id holding the first id that was not found.
    // getResourceName turns the number into a name of the form package:type/entry, and throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block. The local missingId here
    // lives in a separate namespace from the block label of the same name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
