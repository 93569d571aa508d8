/*
 * Gives typed, non-null access to the views of the fragment_map layout. A caller either inflates
 * the layout through one of the two inflate methods, both of which end in bind, or passes an
 * already inflated root straight to bind. bind looks up 24 child views by id in a fixed order,
 * stops at the first one that is absent, and throws with that view's resource name. Only when all
 * are found does it call the private constructor, which stores each reference in a final field.
 * The instance keeps no other state, and getRoot hands back the same root that bind received.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;
import com.google.android.material.chip.Chip;

public final class FragmentMapBinding implements ViewBinding {
  /**
   * The view bind was given, cast to ConstraintLayout; it is kept private and reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is assigned once, by the constructor, from a lookup in bind;
   * because bind throws before construction if any lookup returns null, none of them can be null
   * on a built instance.
   */
  @NonNull
  public final Button buttonFilterMore;

  @NonNull
  public final Chip chipFilterAvailable;

  @NonNull
  public final Chip chipFilterChargerTypeAC;

  @NonNull
  public final Chip chipFilterChargerTypeDC;

  @NonNull
  public final Chip chipFilterPrice;

  @NonNull
  public final ConstraintLayout constraintLayoutActionBar;

  @NonNull
  public final ConstraintLayout constraintLayoutChat;

  @NonNull
  public final ConstraintLayout constraintLayoutProgress;

  @NonNull
  public final ConstraintLayout constraintLayoutSearchStation;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageButton imageButtonChargingSession;

  @NonNull
  public final ImageButton imageButtonFilter;

  @NonNull
  public final ImageButton imageButtonListView;

  @NonNull
  public final ImageButton imageButtonMapType;

  @NonNull
  public final ImageButton imageButtonMenu;

  @NonNull
  public final ImageButton imageButtonMyLocation;

  @NonNull
  public final ImageButton imageButtonQRScanner;

  @NonNull
  public final ImageButton imageButtonTripPlanner;

  @NonNull
  public final ImageView imageViewChat;

  @NonNull
  public final ImageView imageViewSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewNearbyStation;

  @NonNull
  public final TextView textViewChatCount;

  @NonNull
  public final TextView textViewFilterCount;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself copies references without checking.
   */
  private FragmentMapBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonFilterMore,
      @NonNull Chip chipFilterAvailable, @NonNull Chip chipFilterChargerTypeAC,
      @NonNull Chip chipFilterChargerTypeDC, @NonNull Chip chipFilterPrice,
      @NonNull ConstraintLayout constraintLayoutActionBar,
      @NonNull ConstraintLayout constraintLayoutChat,
      @NonNull ConstraintLayout constraintLayoutProgress,
      @NonNull ConstraintLayout constraintLayoutSearchStation,
      @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull ImageButton imageButtonChargingSession, @NonNull ImageButton imageButtonFilter,
      @NonNull ImageButton imageButtonListView, @NonNull ImageButton imageButtonMapType,
      @NonNull ImageButton imageButtonMenu, @NonNull ImageButton imageButtonMyLocation,
      @NonNull ImageButton imageButtonQRScanner, @NonNull ImageButton imageButtonTripPlanner,
      @NonNull ImageView imageViewChat, @NonNull ImageView imageViewSearch,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewNearbyStation,
      @NonNull TextView textViewChatCount, @NonNull TextView textViewFilterCount) {
    this.rootView = rootView;
    this.buttonFilterMore = buttonFilterMore;
    this.chipFilterAvailable = chipFilterAvailable;
    this.chipFilterChargerTypeAC = chipFilterChargerTypeAC;
    this.chipFilterChargerTypeDC = chipFilterChargerTypeDC;
    this.chipFilterPrice = chipFilterPrice;
    this.constraintLayoutActionBar = constraintLayoutActionBar;
    this.constraintLayoutChat = constraintLayoutChat;
    this.constraintLayoutProgress = constraintLayoutProgress;
    this.constraintLayoutSearchStation = constraintLayoutSearchStation;
    this.horizontalScrollView = horizontalScrollView;
    this.imageButtonChargingSession = imageButtonChargingSession;
    this.imageButtonFilter = imageButtonFilter;
    this.imageButtonListView = imageButtonListView;
    this.imageButtonMapType = imageButtonMapType;
    this.imageButtonMenu = imageButtonMenu;
    this.imageButtonMyLocation = imageButtonMyLocation;
    this.imageButtonQRScanner = imageButtonQRScanner;
    this.imageButtonTripPlanner = imageButtonTripPlanner;
    this.imageViewChat = imageViewChat;
    this.imageViewSearch = imageViewSearch;
    this.progressBar = progressBar;
    this.recyclerViewNearbyStation = recyclerViewNearbyStation;
    this.textViewChatCount = textViewChatCount;
    this.textViewFilterCount = textViewFilterCount;
  }

  /**
   * Satisfies ViewBinding by returning the stored root reference itself, so changes made through
   * it affect the live hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the method calls parent.addView on
   * it directly.
   */
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false keeps
    // the inflater from adding the view; adding, if wanted, happens in the next step instead.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the root whether or not it was attached, so a missing view throws after the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Resolves every required child view or throws; there is no partial result. rootView must be a
   * ConstraintLayout because the final step casts it, and the lookups search below it.
   */
  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup leaves this labeled block with break, skipping the return and falling
    // through to the throw; id is written before each lookup, so at that point it holds the id
    // that was not found.
    missingId: {
      id = R.id.buttonFilterMore;
      // findChildViewById is generic, so the result is cast to Button here; a view with this id
      // but another class throws ClassCastException instead of taking the break path.
      Button buttonFilterMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilterMore == null) {
        break missingId;
      }

      id = R.id.chipFilterAvailable;
      Chip chipFilterAvailable = ViewBindings.findChildViewById(rootView, id);
      if (chipFilterAvailable == null) {
        break missingId;
      }

      id = R.id.chipFilterChargerTypeAC;
      Chip chipFilterChargerTypeAC = ViewBindings.findChildViewById(rootView, id);
      if (chipFilterChargerTypeAC == null) {
        break missingId;
      }

      id = R.id.chipFilterChargerTypeDC;
      Chip chipFilterChargerTypeDC = ViewBindings.findChildViewById(rootView, id);
      if (chipFilterChargerTypeDC == null) {
        break missingId;
      }

      id = R.id.chipFilterPrice;
      Chip chipFilterPrice = ViewBindings.findChildViewById(rootView, id);
      if (chipFilterPrice == null) {
        break missingId;
      }

      id = R.id.constraintLayoutActionBar;
      ConstraintLayout constraintLayoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutActionBar == null) {
        break missingId;
      }

      id = R.id.constraintLayoutChat;
      ConstraintLayout constraintLayoutChat = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutChat == null) {
        break missingId;
      }

      id = R.id.constraintLayoutProgress;
      ConstraintLayout constraintLayoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutProgress == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSearchStation;
      ConstraintLayout constraintLayoutSearchStation = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSearchStation == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.imageButtonChargingSession;
      ImageButton imageButtonChargingSession = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonChargingSession == null) {
        break missingId;
      }

      id = R.id.imageButtonFilter;
      ImageButton imageButtonFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonFilter == null) {
        break missingId;
      }

      id = R.id.imageButtonListView;
      ImageButton imageButtonListView = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonListView == null) {
        break missingId;
      }

      id = R.id.imageButtonMapType;
      ImageButton imageButtonMapType = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonMapType == null) {
        break missingId;
      }

      // Worked example: if both imageButtonMenu and progressBar are absent, this lookup fails
      // first, so id stays R.id.imageButtonMenu and the progressBar lookup never runs; the message
      // names only the first missing view in this order.
      id = R.id.imageButtonMenu;
      ImageButton imageButtonMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonMenu == null) {
        break missingId;
      }

      id = R.id.imageButtonMyLocation;
      ImageButton imageButtonMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonMyLocation == null) {
        break missingId;
      }

      id = R.id.imageButtonQRScanner;
      ImageButton imageButtonQRScanner = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonQRScanner == null) {
        break missingId;
      }

      id = R.id.imageButtonTripPlanner;
      ImageButton imageButtonTripPlanner = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonTripPlanner == null) {
        break missingId;
      }

      id = R.id.imageViewChat;
      ImageView imageViewChat = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChat == null) {
        break missingId;
      }

      id = R.id.imageViewSearch;
      ImageView imageViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearch == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewNearbyStation;
      RecyclerView recyclerViewNearbyStation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNearbyStation == null) {
        break missingId;
      }

      id = R.id.textViewChatCount;
      TextView textViewChatCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewChatCount == null) {
        break missingId;
      }

      // Last of the 24 checks; getting past it means every view argument passed to the constructor
      // is non-null.
      id = R.id.textViewFilterCount;
      TextView textViewFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilterCount == null) {
        break missingId;
      }

      // The cast of rootView happens only after all lookups succeed, so a root of the wrong class
      // with all children present throws ClassCastException here, not the missing-view error.
      return new FragmentMapBinding((ConstraintLayout) rootView, buttonFilterMore,
          chipFilterAvailable, chipFilterChargerTypeAC, chipFilterChargerTypeDC, chipFilterPrice,
          constraintLayoutActionBar, constraintLayoutChat, constraintLayoutProgress,
          constraintLayoutSearchStation, horizontalScrollView, imageButtonChargingSession,
          imageButtonFilter, imageButtonListView, imageButtonMapType, imageButtonMenu,
          imageButtonMyLocation, imageButtonQRScanner, imageButtonTripPlanner, imageViewChat,
          imageViewSearch, progressBar, recyclerViewNearbyStation, textViewChatCount,
          textViewFilterCount);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, for
    // example "com.callanor:id/progressBar".
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with the resolved name appended, so a caller sees which
    // view is absent instead of receiving a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
