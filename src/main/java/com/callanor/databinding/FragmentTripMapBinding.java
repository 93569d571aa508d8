/*
 * Binds the fragment_trip_map layout to typed fields for its submit button, two check boxes,
 * nested constraint layouts, image buttons, image views, two sliders and text views. inflate
 * builds the view tree and hands the root to bind. bind finds each of the 35 required children
 * beneath that root in a fixed order and stops at the first one that is absent. When every lookup
 * succeeds, bind passes the views positionally to the private constructor, which stores them in
 * final fields. The class only holds references to these views: it reads and sets no text, value
 * or checked state on any of them.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;
import com.google.android.material.slider.Slider;

public final class FragmentTripMapBinding implements ViewBinding {
  /**
   * The only private view and the one getRoot returns. bind casts its argument to
   * ConstraintLayout, so a layout whose top element has another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonSubmit;

  /**
   * The two check boxes are separate fields, and nothing in this class ties their checked states
   * together.
   */
  @NonNull
  public final CheckBox checkBoxStatusAvailable;

  @NonNull
  public final CheckBox checkBoxStatusInuse;

  /**
   * The eight ConstraintLayout fields are looked up beneath the root, so each is a different view
   * from rootView even though they share its type.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutBottomBar;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomBarOverlay;

  @NonNull
  public final ConstraintLayout constraintLayoutFilter;

  @NonNull
  public final ConstraintLayout constraintLayoutPortStatus;

  @NonNull
  public final ConstraintLayout constraintLayoutRadius;

  @NonNull
  public final ConstraintLayout constraintLayoutSOC;

  @NonNull
  public final ConstraintLayout constraintLayoutTopBar;

  @NonNull
  public final ConstraintLayout constraintLayoutTripSummary;

  /**
   * ImageButton and ImageView fields are checked against their exact declared type when assigned
   * in bind. An ImageView in the layout where an ImageButton is expected throws
   * ClassCastException.
   */
  @NonNull
  public final ImageButton imageButtonExpand;

  @NonNull
  public final ImageButton imageButtonMyLocation;

  @NonNull
  public final ImageView imageViewDestination;

  @NonNull
  public final ImageView imageViewFilterDestination;

  @NonNull
  public final ImageView imageViewFilterLink;

  @NonNull
  public final ImageView imageViewFilterStartLocation;

  @NonNull
  public final ImageView imageViewLink;

  @NonNull
  public final ImageView imageViewStartLocation;

  @NonNull
  public final ImageView imageViewTouch;

  /**
   * Only references are held for both sliders. Their range, step and current value come from the
   * layout or from callers, never from this class.
   */
  @NonNull
  public final Slider sliderFilterRadius;

  @NonNull
  public final Slider sliderFilterSOC;

  /**
   * Several text fields come in value and label pairs, such as textViewDistance and
   * textViewDistanceLabel. Each one of the pair is a separate required view, and either one
   * missing fails the whole bind.
   */
  @NonNull
  public final TextView textViewDestination;

  @NonNull
  public final TextView textViewDistance;

  @NonNull
  public final TextView textViewDistanceLabel;

  @NonNull
  public final TextView textViewDuration;

  @NonNull
  public final TextView textViewDurationLabel;

  @NonNull
  public final TextView textViewFilterDestination;

  @NonNull
  public final TextView textViewFilterStartLocation;

  @NonNull
  public final TextView textViewPortStatusTitle;

  @NonNull
  public final TextView textViewRadiusTitle;

  @NonNull
  public final TextView textViewSOCTitle;

  @NonNull
  public final TextView textViewStartLocation;

  @NonNull
  public final TextView textViewStations;

  @NonNull
  public final TextView textViewStationsLabel;

  /**
   * Arguments are matched by position. Eleven are ConstraintLayouts, counting the root, and
   * thirteen are TextViews, so swapping two arguments of the same type still compiles but binds
   * the wrong views. The order here must match both the field list and the call in bind.
   */
  private FragmentTripMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonSubmit, @NonNull CheckBox checkBoxStatusAvailable,
      @NonNull CheckBox checkBoxStatusInuse,
      @NonNull ConstraintLayout constraintLayoutBottomBar,
      @NonNull ConstraintLayout constraintLayoutBottomBarOverlay,
      @NonNull ConstraintLayout constraintLayoutFilter,
      @NonNull ConstraintLayout constraintLayoutPortStatus,
      @NonNull ConstraintLayout constraintLayoutRadius,
      @NonNull ConstraintLayout constraintLayoutSOC,
      @NonNull ConstraintLayout constraintLayoutTopBar,
      @NonNull ConstraintLayout constraintLayoutTripSummary,
      @NonNull ImageButton imageButtonExpand, @NonNull ImageButton imageButtonMyLocation,
      @NonNull ImageView imageViewDestination, @NonNull ImageView imageViewFilterDestination,
      @NonNull ImageView imageViewFilterLink, @NonNull ImageView imageViewFilterStartLocation,
      @NonNull ImageView imageViewLink, @NonNull ImageView imageViewStartLocation,
      @NonNull ImageView imageViewTouch, @NonNull Slider sliderFilterRadius,
      @NonNull Slider sliderFilterSOC, @NonNull TextView textViewDestination,
      @NonNull TextView textViewDistance, @NonNull TextView textViewDistanceLabel,
      @NonNull TextView textViewDuration, @NonNull TextView textViewDurationLabel,
      @NonNull TextView textViewFilterDestination, @NonNull TextView textViewFilterStartLocation,
      @NonNull TextView textViewPortStatusTitle, @NonNull TextView textViewRadiusTitle,
      @NonNull TextView textViewSOCTitle, @NonNull TextView textViewStartLocation,
      @NonNull TextView textViewStations, @NonNull TextView textViewStationsLabel) {
    // rootView is set first and returned unchanged by getRoot. No field is changed after the
    // constructor returns.
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.checkBoxStatusAvailable = checkBoxStatusAvailable;
    this.checkBoxStatusInuse = checkBoxStatusInuse;
    this.constraintLayoutBottomBar = constraintLayoutBottomBar;
    this.constraintLayoutBottomBarOverlay = constraintLayoutBottomBarOverlay;
    this.constraintLayoutFilter = constraintLayoutFilter;
    this.constraintLayoutPortStatus = constraintLayoutPortStatus;
    this.constraintLayoutRadius = constraintLayoutRadius;
    this.constraintLayoutSOC = constraintLayoutSOC;
    this.constraintLayoutTopBar = constraintLayoutTopBar;
    this.constraintLayoutTripSummary = constraintLayoutTripSummary;
    this.imageButtonExpand = imageButtonExpand;
    this.imageButtonMyLocation = imageButtonMyLocation;
    this.imageViewDestination = imageViewDestination;
    this.imageViewFilterDestination = imageViewFilterDestination;
    this.imageViewFilterLink = imageViewFilterLink;
    this.imageViewFilterStartLocation = imageViewFilterStartLocation;
    this.imageViewLink = imageViewLink;
    this.imageViewStartLocation = imageViewStartLocation;
    this.imageViewTouch = imageViewTouch;
    this.sliderFilterRadius = sliderFilterRadius;
    this.sliderFilterSOC = sliderFilterSOC;
    this.textViewDestination = textViewDestination;
    this.textViewDistance = textViewDistance;
    this.textViewDistanceLabel = textViewDistanceLabel;
    this.textViewDuration = textViewDuration;
    this.textViewDurationLabel = textViewDurationLabel;
    this.textViewFilterDestination = textViewFilterDestination;
    this.textViewFilterStartLocation = textViewFilterStartLocation;
    this.textViewPortStatusTitle = textViewPortStatusTitle;
    this.textViewRadiusTitle = textViewRadiusTitle;
    this.textViewSOCTitle = textViewSOCTitle;
    this.textViewStartLocation = textViewStartLocation;
    this.textViewStations = textViewStations;
    this.textViewStationsLabel = textViewStationsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach. The root then has no layout parameters
    // from a parent and must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so a given parent only shapes the layout parameters of the
    // root. Attaching, when asked for, is done by addView below, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_trip_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach. If a required view is missing, the exception leaves the
    // root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTripMapBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error below.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id still holds the
    // resource id of the view that was not found. For example, if only imageViewTouch is absent,
    // the 19 lookups before it succeed and id ends as R.id.imageViewTouch.
    missingId: {
      id = R.id.buttonSubmit;
      // The generic lookup takes its type from this declaration. A view with this id that is not
      // an AppCompatButton throws ClassCastException here instead of breaking out with the id.
      AppCompatButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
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

      id = R.id.constraintLayoutBottomBar;
      // This searches beneath rootView, so the root is never returned for this id even though it
      // is also a ConstraintLayout.
      ConstraintLayout constraintLayoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBottomBar == null) {
        break missingId;
      }

      id = R.id.constraintLayoutBottomBarOverlay;
      ConstraintLayout constraintLayoutBottomBarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBottomBarOverlay == null) {
        break missingId;
      }

      id = R.id.constraintLayoutFilter;
      ConstraintLayout constraintLayoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutFilter == null) {
        break missingId;
      }

      id = R.id.constraintLayoutPortStatus;
      ConstraintLayout constraintLayoutPortStatus = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutPortStatus == null) {
        break missingId;
      }

      id = R.id.constraintLayoutRadius;
      ConstraintLayout constraintLayoutRadius = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutRadius == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSOC;
      ConstraintLayout constraintLayoutSOC = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSOC == null) {
        break missingId;
      }

      id = R.id.constraintLayoutTopBar;
      ConstraintLayout constraintLayoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTopBar == null) {
        break missingId;
      }

      id = R.id.constraintLayoutTripSummary;
      ConstraintLayout constraintLayoutTripSummary = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTripSummary == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first null. If imageButtonExpand and
      // imageButtonMyLocation are both absent, the error names only imageButtonExpand.
      id = R.id.imageButtonExpand;
      ImageButton imageButtonExpand = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonExpand == null) {
        break missingId;
      }

      id = R.id.imageButtonMyLocation;
      ImageButton imageButtonMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonMyLocation == null) {
        break missingId;
      }

      id = R.id.imageViewDestination;
      ImageView imageViewDestination = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDestination == null) {
        break missingId;
      }

      id = R.id.imageViewFilterDestination;
      ImageView imageViewFilterDestination = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFilterDestination == null) {
        break missingId;
      }

      id = R.id.imageViewFilterLink;
      ImageView imageViewFilterLink = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFilterLink == null) {
        break missingId;
      }

      id = R.id.imageViewFilterStartLocation;
      ImageView imageViewFilterStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFilterStartLocation == null) {
        break missingId;
      }

      id = R.id.imageViewLink;
      ImageView imageViewLink = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLink == null) {
        break missingId;
      }

      id = R.id.imageViewStartLocation;
      ImageView imageViewStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStartLocation == null) {
        break missingId;
      }

      id = R.id.imageViewTouch;
      ImageView imageViewTouch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTouch == null) {
        break missingId;
      }

      id = R.id.sliderFilterRadius;
      // A view with this id that is not a Slider fails at this assignment with ClassCastException,
      // not with the missing-view error below.
      Slider sliderFilterRadius = ViewBindings.findChildViewById(rootView, id);
      if (sliderFilterRadius == null) {
        break missingId;
      }

      id = R.id.sliderFilterSOC;
      Slider sliderFilterSOC = ViewBindings.findChildViewById(rootView, id);
      if (sliderFilterSOC == null) {
        break missingId;
      }

      id = R.id.textViewDestination;
      TextView textViewDestination = ViewBindings.findChildViewById(rootView, id);
      if (textViewDestination == null) {
        break missingId;
      }

      id = R.id.textViewDistance;
      TextView textViewDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewDistance == null) {
        break missingId;
      }

      id = R.id.textViewDistanceLabel;
      TextView textViewDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewDistanceLabel == null) {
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

      id = R.id.textViewFilterDestination;
      TextView textViewFilterDestination = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilterDestination == null) {
        break missingId;
      }

      id = R.id.textViewFilterStartLocation;
      TextView textViewFilterStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilterStartLocation == null) {
        break missingId;
      }

      id = R.id.textViewPortStatusTitle;
      TextView textViewPortStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPortStatusTitle == null) {
        break missingId;
      }

      id = R.id.textViewRadiusTitle;
      TextView textViewRadiusTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewRadiusTitle == null) {
        break missingId;
      }

      id = R.id.textViewSOCTitle;
      TextView textViewSOCTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSOCTitle == null) {
        break missingId;
      }

      id = R.id.textViewStartLocation;
      TextView textViewStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartLocation == null) {
        break missingId;
      }

      id = R.id.textViewStations;
      TextView textViewStations = ViewBindings.findChildViewById(rootView, id);
      if (textViewStations == null) {
        break missingId;
      }

      // Last of the 35 lookups. Success here means every field of the binding can be filled.
      id = R.id.textViewStationsLabel;
      TextView textViewStationsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewStationsLabel == null) {
        break missingId;
      }

      // The cast of rootView is checked here, after all children were found. A root of another
      // type therefore throws ClassCastException only when every child is present.
      return new FragmentTripMapBinding((ConstraintLayout) rootView, buttonSubmit,
          checkBoxStatusAvailable, checkBoxStatusInuse, constraintLayoutBottomBar,
          constraintLayoutBottomBarOverlay, constraintLayoutFilter, constraintLayoutPortStatus,
          constraintLayoutRadius, constraintLayoutSOC, constraintLayoutTopBar,
          constraintLayoutTripSummary, imageButtonExpand, imageButtonMyLocation,
          imageViewDestination, imageViewFilterDestination, imageViewFilterLink,
          imageViewFilterStartLocation, imageViewLink, imageViewStartLocation, imageViewTouch,
          sliderFilterRadius, sliderFilterSOC, textViewDestination, textViewDistance,
          textViewDistanceLabel, textViewDuration, textViewDurationLabel, textViewFilterDestination,
          textViewFilterStartLocation, textViewPortStatusTitle, textViewRadiusTitle,
          textViewSOCTitle, textViewStartLocation, textViewStations, textViewStationsLabel);
    }
    // Only a break reaches this point, because a successful bind returns inside the block.
    // getResourceName turns the int id into a readable name such as
    // "com.callanor:id/buttonSubmit". It throws if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the NonNull contract of bind, so callers never see a binding with a null
    // field. The message joins the fixed text and the resource name with concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
