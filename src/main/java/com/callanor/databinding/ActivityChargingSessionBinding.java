/*
 * Turns the inflated activity_charging_session layout into one object holding typed references to
 * each of its required views, so callers never look views up by id themselves. Either inflate
 * method inflates the layout and hands the root to bind, which looks up every required id below
 * that root in a fixed order. The included view with id layout is wrapped in a LayoutErrorBinding
 * rather than kept as a plain View. When a lookup fails, bind throws a NullPointerException that
 * names the first missing id. Only when every lookup succeeds does it build the instance through
 * the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;
import com.google.android.material.divider.MaterialDivider;

import eo.view.batterymeter.BatteryMeterView;

/**
 * Instances come only from bind, because the constructor is private. After construction every
 * field is final, so the held views never change for the life of the binding. To reach other
 * views, add them to the layout with an id, then give them a field, a constructor parameter and a
 * lookup in bind.
 */
public final class ActivityChargingSessionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to ConstraintLayout,
   * so a root of any other type fails there with a ClassCastException, and that happens only after
   * all lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BatteryMeterView batteryMeterView;

  @NonNull
  public final AppCompatButton buttonNeedHelp;

  @NonNull
  public final AppCompatButton buttonStopCharging;

  @NonNull
  public final CardView cardViewSessionInfo;

  @NonNull
  public final CardView cardViewStationInfo;

  @NonNull
  public final ConstraintLayout constraintLayoutActionBar;

  @NonNull
  public final ConstraintLayout constraintLayoutBatteryGraphContainer;

  @NonNull
  public final ConstraintLayout constraintLayoutBatteryGraphCurrentSoC;

  @NonNull
  public final ConstraintLayout constraintLayoutBatteryGraphStartSoC;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomBar;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomBarOverlay;

  @NonNull
  public final MaterialDivider devider1;

  @NonNull
  public final MaterialDivider devider2;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final ImageButton imageButtonRefresh;

  @NonNull
  public final ImageView imageViewBatteryBackground;

  @NonNull
  public final ImageView imageViewRangeAddedLabel;

  /**
   * Holds a LayoutErrorBinding, not a raw View, for the child with id R.id.layout. Callers reach
   * that included layout's own views through this field. The field name differs from both the
   * resource id and the constructor parameter name, so a rename has to touch both places.
   */
  @NonNull
  public final LayoutErrorBinding layout_2;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewActionBarTitle;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewBatteryGraphCurrentSoC;

  @NonNull
  public final TextView textViewBatteryGraphCurrentTime;

  @NonNull
  public final TextView textViewBatteryGraphStartSoC;

  @NonNull
  public final TextView textViewBatteryGraphStartTime;

  @NonNull
  public final TextView textViewDuration;

  @NonNull
  public final TextView textViewDurationLabel;

  @NonNull
  public final TextView textViewEnergyDelivered;

  @NonNull
  public final TextView textViewEnergyDeliveredLabel;

  @NonNull
  public final TextView textViewPower;

  @NonNull
  public final TextView textViewPowerLabel;

  @NonNull
  public final TextView textViewRangeAdded;

  @NonNull
  public final TextView textViewRangeAddedLabel;

  @NonNull
  public final TextView textViewRefreshedTime;

  @NonNull
  public final TextView textViewStationName;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final TextView textViewTotalCost;

  @NonNull
  public final TextView textViewTotalCostLabel;

  /**
   * The parameters come in the same order as the fields. The call in bind has to pass its
   * arguments in exactly this order. Many parameters share a type, such as twenty TextViews, so
   * two swapped arguments still compile but wire the wrong views.
   */
  private ActivityChargingSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull BatteryMeterView batteryMeterView, @NonNull AppCompatButton buttonNeedHelp,
      @NonNull AppCompatButton buttonStopCharging, @NonNull CardView cardViewSessionInfo,
      @NonNull CardView cardViewStationInfo, @NonNull ConstraintLayout constraintLayoutActionBar,
      @NonNull ConstraintLayout constraintLayoutBatteryGraphContainer,
      @NonNull ConstraintLayout constraintLayoutBatteryGraphCurrentSoC,
      @NonNull ConstraintLayout constraintLayoutBatteryGraphStartSoC,
      @NonNull ConstraintLayout constraintLayoutBottomBar,
      @NonNull ConstraintLayout constraintLayoutBottomBarOverlay,
      @NonNull MaterialDivider devider1, @NonNull MaterialDivider devider2,
      @NonNull ImageButton imageButtonBack, @NonNull ImageButton imageButtonRefresh,
      @NonNull ImageView imageViewBatteryBackground, @NonNull ImageView imageViewRangeAddedLabel,
      @NonNull LayoutErrorBinding layout, @NonNull ScrollView scrollView,
      @NonNull TextView textViewActionBarTitle, @NonNull TextView textViewAddress,
      @NonNull TextView textViewBatteryGraphCurrentSoC,
      @NonNull TextView textViewBatteryGraphCurrentTime,
      @NonNull TextView textViewBatteryGraphStartSoC,
      @NonNull TextView textViewBatteryGraphStartTime, @NonNull TextView textViewDuration,
      @NonNull TextView textViewDurationLabel, @NonNull TextView textViewEnergyDelivered,
      @NonNull TextView textViewEnergyDeliveredLabel, @NonNull TextView textViewPower,
      @NonNull TextView textViewPowerLabel, @NonNull TextView textViewRangeAdded,
      @NonNull TextView textViewRangeAddedLabel, @NonNull TextView textViewRefreshedTime,
      @NonNull TextView textViewStationName, @NonNull TextView textViewStatus,
      @NonNull TextView textViewTotalCost, @NonNull TextView textViewTotalCostLabel) {
    // Plain assignments with no null checks. The non-null guarantee comes entirely from bind
    // having checked each view first.
    this.rootView = rootView;
    this.batteryMeterView = batteryMeterView;
    this.buttonNeedHelp = buttonNeedHelp;
    this.buttonStopCharging = buttonStopCharging;
    this.cardViewSessionInfo = cardViewSessionInfo;
    this.cardViewStationInfo = cardViewStationInfo;
    this.constraintLayoutActionBar = constraintLayoutActionBar;
    this.constraintLayoutBatteryGraphContainer = constraintLayoutBatteryGraphContainer;
    this.constraintLayoutBatteryGraphCurrentSoC = constraintLayoutBatteryGraphCurrentSoC;
    this.constraintLayoutBatteryGraphStartSoC = constraintLayoutBatteryGraphStartSoC;
    this.constraintLayoutBottomBar = constraintLayoutBottomBar;
    this.constraintLayoutBottomBarOverlay = constraintLayoutBottomBarOverlay;
    this.devider1 = devider1;
    this.devider2 = devider2;
    this.imageButtonBack = imageButtonBack;
    this.imageButtonRefresh = imageButtonRefresh;
    this.imageViewBatteryBackground = imageViewBatteryBackground;
    this.imageViewRangeAddedLabel = imageViewRangeAddedLabel;
    // The parameter named layout is stored under the field layout_2.
    this.layout_2 = layout;
    this.scrollView = scrollView;
    this.textViewActionBarTitle = textViewActionBarTitle;
    this.textViewAddress = textViewAddress;
    this.textViewBatteryGraphCurrentSoC = textViewBatteryGraphCurrentSoC;
    this.textViewBatteryGraphCurrentTime = textViewBatteryGraphCurrentTime;
    this.textViewBatteryGraphStartSoC = textViewBatteryGraphStartSoC;
    this.textViewBatteryGraphStartTime = textViewBatteryGraphStartTime;
    this.textViewDuration = textViewDuration;
    this.textViewDurationLabel = textViewDurationLabel;
    this.textViewEnergyDelivered = textViewEnergyDelivered;
    this.textViewEnergyDeliveredLabel = textViewEnergyDeliveredLabel;
    this.textViewPower = textViewPower;
    this.textViewPowerLabel = textViewPowerLabel;
    this.textViewRangeAdded = textViewRangeAdded;
    this.textViewRangeAddedLabel = textViewRangeAddedLabel;
    this.textViewRefreshedTime = textViewRefreshedTime;
    this.textViewStationName = textViewStationName;
    this.textViewStatus = textViewStatus;
    this.textViewTotalCost = textViewTotalCost;
    this.textViewTotalCostLabel = textViewTotalCostLabel;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout. An activity can hand
   * it to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, the LayoutInflater does not
   * build layout params for the root from the parent. The caller must place getRoot() somewhere,
   * for example with setContentView.
   */
  @NonNull
  public static ActivityChargingSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityChargingSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false. That way the inflater returns the
    // layout's own root rather than the parent, and bind receives the root it expects. The parent
    // is still passed so the root's layout params are built for that parent type.
    View root = inflater.inflate(R.layout.activity_charging_session, parent, false);
    // Attaching is done here by hand only after inflation, so the returned root stays the inflated
    // view in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required id. Inflation and attaching have
    // already happened by then, so in that case the root is already in the parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of this layout, or a ConstraintLayout containing all
   * the ids. Each lookup searches the descendants of rootView. Because the ids are checked in a
   * fixed order, the order decides which id is reported. For example, if both buttonNeedHelp and
   * textViewStatus are missing, the message names buttonNeedHelp, because it is checked earlier.
   */
  @NonNull
  public static ActivityChargingSessionBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The only normal exit from this labeled block is the return at its end. Any break jumps past
    // the return to the code that throws, so reaching the code after the block always means one
    // view was missing.
    missingId: {
      // id is set before each lookup so that, at any break, it holds the id of the view that just
      // failed.
      id = R.id.batteryMeterView;
      BatteryMeterView batteryMeterView = ViewBindings.findChildViewById(rootView, id);
      if (batteryMeterView == null) {
        break missingId;
      }

      id = R.id.buttonNeedHelp;
      AppCompatButton buttonNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonNeedHelp == null) {
        break missingId;
      }

      id = R.id.buttonStopCharging;
      AppCompatButton buttonStopCharging = ViewBindings.findChildViewById(rootView, id);
      if (buttonStopCharging == null) {
        break missingId;
      }

      id = R.id.cardViewSessionInfo;
      CardView cardViewSessionInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSessionInfo == null) {
        break missingId;
      }

      id = R.id.cardViewStationInfo;
      CardView cardViewStationInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStationInfo == null) {
        break missingId;
      }

      id = R.id.constraintLayoutActionBar;
      ConstraintLayout constraintLayoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutActionBar == null) {
        break missingId;
      }

      id = R.id.constraintLayoutBatteryGraphContainer;
      ConstraintLayout constraintLayoutBatteryGraphContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBatteryGraphContainer == null) {
        break missingId;
      }

      id = R.id.constraintLayoutBatteryGraphCurrentSoC;
      ConstraintLayout constraintLayoutBatteryGraphCurrentSoC = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBatteryGraphCurrentSoC == null) {
        break missingId;
      }

      id = R.id.constraintLayoutBatteryGraphStartSoC;
      ConstraintLayout constraintLayoutBatteryGraphStartSoC = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBatteryGraphStartSoC == null) {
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

      id = R.id.devider1;
      MaterialDivider devider1 = ViewBindings.findChildViewById(rootView, id);
      if (devider1 == null) {
        break missingId;
      }

      id = R.id.devider2;
      MaterialDivider devider2 = ViewBindings.findChildViewById(rootView, id);
      if (devider2 == null) {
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

      id = R.id.imageViewBatteryBackground;
      ImageView imageViewBatteryBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBatteryBackground == null) {
        break missingId;
      }

      id = R.id.imageViewRangeAddedLabel;
      ImageView imageViewRangeAddedLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRangeAddedLabel == null) {
        break missingId;
      }

      // The included layout is looked up as a plain View because only its root is needed here. Its
      // own child views are resolved by LayoutErrorBinding.bind.
      id = R.id.layout;
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      // Runs before the later lookups. Any exception thrown by this call therefore surfaces before
      // ids such as scrollView are checked, and it replaces the missing-view message.
      LayoutErrorBinding binding_layout = LayoutErrorBinding.bind(layout);

      // Lookups continue in the same pattern. Every remaining id is required, and there is no
      // optional view that may be absent.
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

      id = R.id.textViewBatteryGraphCurrentSoC;
      TextView textViewBatteryGraphCurrentSoC = ViewBindings.findChildViewById(rootView, id);
      if (textViewBatteryGraphCurrentSoC == null) {
        break missingId;
      }

      id = R.id.textViewBatteryGraphCurrentTime;
      TextView textViewBatteryGraphCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewBatteryGraphCurrentTime == null) {
        break missingId;
      }

      id = R.id.textViewBatteryGraphStartSoC;
      TextView textViewBatteryGraphStartSoC = ViewBindings.findChildViewById(rootView, id);
      if (textViewBatteryGraphStartSoC == null) {
        break missingId;
      }

      id = R.id.textViewBatteryGraphStartTime;
      TextView textViewBatteryGraphStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewBatteryGraphStartTime == null) {
        break missingId;
      }

      id = R.id.textViewDuration;
      TextView textViewDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewDuration == null) {
        break missingId;
      }

      id = R.id.textViewDurationLabel;
      TextView textViewDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewDurationLabel == null) {
        break missingId;
      }

      id = R.id.textViewEnergyDelivered;
      TextView textViewEnergyDelivered = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnergyDelivered == null) {
        break missingId;
      }

      id = R.id.textViewEnergyDeliveredLabel;
      TextView textViewEnergyDeliveredLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnergyDeliveredLabel == null) {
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

      id = R.id.textViewRangeAdded;
      TextView textViewRangeAdded = ViewBindings.findChildViewById(rootView, id);
      if (textViewRangeAdded == null) {
        break missingId;
      }

      id = R.id.textViewRangeAddedLabel;
      TextView textViewRangeAddedLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewRangeAddedLabel == null) {
        break missingId;
      }

      id = R.id.textViewRefreshedTime;
      TextView textViewRefreshedTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewRefreshedTime == null) {
        break missingId;
      }

      id = R.id.textViewStationName;
      TextView textViewStationName = ViewBindings.findChildViewById(rootView, id);
      if (textViewStationName == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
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

      // Reached only after all lookups succeed. The cast of rootView is the one step here that can
      // still fail, if the root is not a ConstraintLayout.
      return new ActivityChargingSessionBinding((ConstraintLayout) rootView, batteryMeterView,
          buttonNeedHelp, buttonStopCharging, cardViewSessionInfo, cardViewStationInfo,
          constraintLayoutActionBar, constraintLayoutBatteryGraphContainer,
          constraintLayoutBatteryGraphCurrentSoC, constraintLayoutBatteryGraphStartSoC,
          constraintLayoutBottomBar, constraintLayoutBottomBarOverlay, devider1, devider2,
          imageButtonBack, imageButtonRefresh, imageViewBatteryBackground, imageViewRangeAddedLabel,
          binding_layout, scrollView, textViewActionBarTitle, textViewAddress,
          textViewBatteryGraphCurrentSoC, textViewBatteryGraphCurrentTime,
          textViewBatteryGraphStartSoC, textViewBatteryGraphStartTime, textViewDuration,
          textViewDurationLabel, textViewEnergyDelivered, textViewEnergyDeliveredLabel,
          textViewPower, textViewPowerLabel, textViewRangeAdded, textViewRangeAddedLabel,
          textViewRefreshedTime, textViewStationName, textViewStatus, textViewTotalCost,
          textViewTotalCostLabel);
    }
    // Turns the numeric id left by the break into its full resource name, of the form
    // package:type/entry, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. A missing view surfaces to the caller of bind or inflate as this
    // exception, with the resource name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
