/*
 * Binds the activity_site_info layout to typed fields: the inflate overloads turn the layout
 * resource into a view tree, and bind walks that tree once, finding each required child by id and
 * passing them all to the private constructor. Callers then read views straight from the public
 * final fields and use getRoot as the content view. bind checks the ids in a fixed order and stops
 * at the first missing one, throwing with that id's resource name, so a built instance never holds
 * a null view. The root must be a ConstraintLayout, because bind casts it to that type.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds one reference per required view, and none of them can change after construction, so a
 * binding stays tied to the single view tree it was built from.
 */
public final class ActivitySiteInfoBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewBusyTimeWithWithPriceSlot;

  @NonNull
  public final CardView cardViewGallery;

  @NonNull
  public final ConstraintLayout constraintLayoutActionBar;

  @NonNull
  public final ConstraintLayout constraintLayoutAddress;

  @NonNull
  public final ConstraintLayout constraintLayoutAddressContainer;

  @NonNull
  public final ConstraintLayout constraintLayoutBusyTimeWithWithPriceSlot;

  @NonNull
  public final ConstraintLayout constraintLayoutGallery;

  @NonNull
  public final ConstraintLayout constraintLayoutOperatedBy;

  @NonNull
  public final ConstraintLayout constraintLayoutTopBarOverlay;

  @NonNull
  public final MaterialDivider devider1;

  @NonNull
  public final FloatingActionButton fabChat;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final ImageButton imageButtonMap;

  @NonNull
  public final ImageView imageViewDynamicProfile;

  @NonNull
  public final ImageView imageViewOperatedBy;

  @NonNull
  public final ImageView imageViewSite;

  /**
   * Unlike the other fields this holds a LayoutErrorBinding, not a view; it is built from the
   * included layout found under the id layout, and that layout's own views are reached through it.
   */
  @NonNull
  public final LayoutErrorBinding layout_2;

  @NonNull
  public final RecyclerView recyclerViewBusyTime;

  @NonNull
  public final RecyclerView recyclerViewFacility;

  @NonNull
  public final RecyclerView recyclerViewPriceSlot;

  @NonNull
  public final RecyclerView recyclerViewStationPort;

  @NonNull
  public final RecyclerView recyclerViewTimeSlot;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewAccess;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewBusyTimeWithWithPriceSlot;

  @NonNull
  public final TextView textViewChargingPorts;

  @NonNull
  public final TextView textViewDistance;

  @NonNull
  public final TextView textViewDynamicChargerType;

  @NonNull
  public final TextView textViewFacilities;

  @NonNull
  public final TextView textViewImageCount;

  @NonNull
  public final TextView textViewLandMark;

  @NonNull
  public final TextView textViewNote;

  @NonNull
  public final TextView textViewNoteLabel;

  @NonNull
  public final TextView textViewOperatedBy;

  @NonNull
  public final TextView textViewParkingPriceDescription;

  @NonNull
  public final TextView textViewPorts;

  @NonNull
  public final TextView textViewSiteName;

  @NonNull
  public final TextView textViewTiming;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup has returned
   * non-null. The arguments are positional and many neighbours share a type, such as the two
   * CardViews, five RecyclerViews and sixteen TextViews, so swapping two of them in the call would
   * still compile but would wire each field to the other's view.
   */
  private ActivitySiteInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewBusyTimeWithWithPriceSlot, @NonNull CardView cardViewGallery,
      @NonNull ConstraintLayout constraintLayoutActionBar,
      @NonNull ConstraintLayout constraintLayoutAddress,
      @NonNull ConstraintLayout constraintLayoutAddressContainer,
      @NonNull ConstraintLayout constraintLayoutBusyTimeWithWithPriceSlot,
      @NonNull ConstraintLayout constraintLayoutGallery,
      @NonNull ConstraintLayout constraintLayoutOperatedBy,
      @NonNull ConstraintLayout constraintLayoutTopBarOverlay, @NonNull MaterialDivider devider1,
      @NonNull FloatingActionButton fabChat, @NonNull ImageButton imageButtonBack,
      @NonNull ImageButton imageButtonMap, @NonNull ImageView imageViewDynamicProfile,
      @NonNull ImageView imageViewOperatedBy, @NonNull ImageView imageViewSite,
      @NonNull LayoutErrorBinding layout2, @NonNull RecyclerView recyclerViewBusyTime,
      @NonNull RecyclerView recyclerViewFacility, @NonNull RecyclerView recyclerViewPriceSlot,
      @NonNull RecyclerView recyclerViewStationPort, @NonNull RecyclerView recyclerViewTimeSlot,
      @NonNull ScrollView scrollView, @NonNull TextView textViewAccess,
      @NonNull TextView textViewAddress, @NonNull TextView textViewBusyTimeWithWithPriceSlot,
      @NonNull TextView textViewChargingPorts, @NonNull TextView textViewDistance,
      @NonNull TextView textViewDynamicChargerType, @NonNull TextView textViewFacilities,
      @NonNull TextView textViewImageCount, @NonNull TextView textViewLandMark,
      @NonNull TextView textViewNote, @NonNull TextView textViewNoteLabel,
      @NonNull TextView textViewOperatedBy, @NonNull TextView textViewParkingPriceDescription,
      @NonNull TextView textViewPorts, @NonNull TextView textViewSiteName,
      @NonNull TextView textViewTiming) {
    this.rootView = rootView;
    this.cardViewBusyTimeWithWithPriceSlot = cardViewBusyTimeWithWithPriceSlot;
    this.cardViewGallery = cardViewGallery;
    this.constraintLayoutActionBar = constraintLayoutActionBar;
    this.constraintLayoutAddress = constraintLayoutAddress;
    this.constraintLayoutAddressContainer = constraintLayoutAddressContainer;
    this.constraintLayoutBusyTimeWithWithPriceSlot = constraintLayoutBusyTimeWithWithPriceSlot;
    this.constraintLayoutGallery = constraintLayoutGallery;
    this.constraintLayoutOperatedBy = constraintLayoutOperatedBy;
    this.constraintLayoutTopBarOverlay = constraintLayoutTopBarOverlay;
    this.devider1 = devider1;
    this.fabChat = fabChat;
    this.imageButtonBack = imageButtonBack;
    this.imageButtonMap = imageButtonMap;
    this.imageViewDynamicProfile = imageViewDynamicProfile;
    this.imageViewOperatedBy = imageViewOperatedBy;
    this.imageViewSite = imageViewSite;
    // The parameter is layout2 while the field keeps the underscore, so renaming one means editing
    // this assignment and the call in bind together.
    this.layout_2 = layout2;
    this.recyclerViewBusyTime = recyclerViewBusyTime;
    this.recyclerViewFacility = recyclerViewFacility;
    this.recyclerViewPriceSlot = recyclerViewPriceSlot;
    this.recyclerViewStationPort = recyclerViewStationPort;
    this.recyclerViewTimeSlot = recyclerViewTimeSlot;
    this.scrollView = scrollView;
    this.textViewAccess = textViewAccess;
    this.textViewAddress = textViewAddress;
    this.textViewBusyTimeWithWithPriceSlot = textViewBusyTimeWithWithPriceSlot;
    this.textViewChargingPorts = textViewChargingPorts;
    this.textViewDistance = textViewDistance;
    this.textViewDynamicChargerType = textViewDynamicChargerType;
    this.textViewFacilities = textViewFacilities;
    this.textViewImageCount = textViewImageCount;
    this.textViewLandMark = textViewLandMark;
    this.textViewNote = textViewNote;
    this.textViewNoteLabel = textViewNoteLabel;
    this.textViewOperatedBy = textViewOperatedBy;
    this.textViewParkingPriceDescription = textViewParkingPriceDescription;
    this.textViewPorts = textViewPorts;
    this.textViewSiteName = textViewSiteName;
    this.textViewTiming = textViewTiming;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySiteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; with a null parent the inflater has no container
    // to build layout parameters from, so the root gets none until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySiteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout parameters; attaching
    // is always false here and done by hand below, so the returned root is the inflated layout
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_site_info, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, but the lookups search only below root, so they find the same
    // views whether or not it was added to the parent.
    return bind(root);
  }

  /**
   * Every view listed here is required and there are no optional lookups, so a layout that drops
   * any of these ids fails at bind time rather than leaving a field null.
   */
  @NonNull
  public static ActivitySiteInfoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labelled block serves as a jump target: each failed lookup breaks out with id still set,
    // skips the return, and falls through to the throw below.
    missingId: {
      // findChildViewById searches the children of rootView, not rootView itself, and its result
      // is assigned to the expected type, so a view with the right id but a different class fails
      // with a ClassCastException instead of the missing-view error.
      id = R.id.cardViewBusyTimeWithWithPriceSlot;
      CardView cardViewBusyTimeWithWithPriceSlot = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBusyTimeWithWithPriceSlot == null) {
        break missingId;
      }

      id = R.id.cardViewGallery;
      CardView cardViewGallery = ViewBindings.findChildViewById(rootView, id);
      if (cardViewGallery == null) {
        break missingId;
      }

      id = R.id.constraintLayoutActionBar;
      ConstraintLayout constraintLayoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutActionBar == null) {
        break missingId;
      }

      id = R.id.constraintLayoutAddress;
      ConstraintLayout constraintLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAddress == null) {
        break missingId;
      }

      id = R.id.constraintLayoutAddressContainer;
      ConstraintLayout constraintLayoutAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAddressContainer == null) {
        break missingId;
      }

      id = R.id.constraintLayoutBusyTimeWithWithPriceSlot;
      ConstraintLayout constraintLayoutBusyTimeWithWithPriceSlot = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBusyTimeWithWithPriceSlot == null) {
        break missingId;
      }

      id = R.id.constraintLayoutGallery;
      ConstraintLayout constraintLayoutGallery = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutGallery == null) {
        break missingId;
      }

      id = R.id.constraintLayoutOperatedBy;
      ConstraintLayout constraintLayoutOperatedBy = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOperatedBy == null) {
        break missingId;
      }

      id = R.id.constraintLayoutTopBarOverlay;
      ConstraintLayout constraintLayoutTopBarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTopBarOverlay == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several ids are absent only the first one in the
      // sequence is reported; for example, if both devider1 and textViewTiming are missing, the
      // message names devider1.
      id = R.id.devider1;
      MaterialDivider devider1 = ViewBindings.findChildViewById(rootView, id);
      if (devider1 == null) {
        break missingId;
      }

      id = R.id.fabChat;
      FloatingActionButton fabChat = ViewBindings.findChildViewById(rootView, id);
      if (fabChat == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.imageButtonMap;
      ImageButton imageButtonMap = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonMap == null) {
        break missingId;
      }

      id = R.id.imageViewDynamicProfile;
      ImageView imageViewDynamicProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDynamicProfile == null) {
        break missingId;
      }

      id = R.id.imageViewOperatedBy;
      ImageView imageViewOperatedBy = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOperatedBy == null) {
        break missingId;
      }

      id = R.id.imageViewSite;
      ImageView imageViewSite = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSite == null) {
        break missingId;
      }

      // The view id is layout while the field is layout_2, so renaming either side in the layout or
      // here must keep this lookup pointing at the include.
      id = R.id.layout;
      // Kept as a plain View because it is only handed on to the nested binding below, not stored.
      View layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }
      // The included layout's own views are looked up by LayoutErrorBinding.bind within this
      // subtree; anything it throws leaves this method before the outer binding is built.
      LayoutErrorBinding binding_layout2 = LayoutErrorBinding.bind(layout2);

      id = R.id.recyclerViewBusyTime;
      RecyclerView recyclerViewBusyTime = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBusyTime == null) {
        break missingId;
      }

      id = R.id.recyclerViewFacility;
      RecyclerView recyclerViewFacility = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFacility == null) {
        break missingId;
      }

      id = R.id.recyclerViewPriceSlot;
      RecyclerView recyclerViewPriceSlot = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPriceSlot == null) {
        break missingId;
      }

      id = R.id.recyclerViewStationPort;
      RecyclerView recyclerViewStationPort = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStationPort == null) {
        break missingId;
      }

      id = R.id.recyclerViewTimeSlot;
      RecyclerView recyclerViewTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTimeSlot == null) {
        break missingId;
      }

      // Found by id like every other child, so the scroll container is a descendant of the root,
      // never the root itself.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewAccess;
      TextView textViewAccess = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccess == null) {
        break missingId;
      }

      id = R.id.textViewAddress;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textViewBusyTimeWithWithPriceSlot;
      TextView textViewBusyTimeWithWithPriceSlot = ViewBindings.findChildViewById(rootView, id);
      if (textViewBusyTimeWithWithPriceSlot == null) {
        break missingId;
      }

      id = R.id.textViewChargingPorts;
      TextView textViewChargingPorts = ViewBindings.findChildViewById(rootView, id);
      if (textViewChargingPorts == null) {
        break missingId;
      }

      id = R.id.textViewDistance;
      TextView textViewDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewDistance == null) {
        break missingId;
      }

      id = R.id.textViewDynamicChargerType;
      TextView textViewDynamicChargerType = ViewBindings.findChildViewById(rootView, id);
      if (textViewDynamicChargerType == null) {
        break missingId;
      }

      id = R.id.textViewFacilities;
      TextView textViewFacilities = ViewBindings.findChildViewById(rootView, id);
      if (textViewFacilities == null) {
        break missingId;
      }

      id = R.id.textViewImageCount;
      TextView textViewImageCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageCount == null) {
        break missingId;
      }

      id = R.id.textViewLandMark;
      TextView textViewLandMark = ViewBindings.findChildViewById(rootView, id);
      if (textViewLandMark == null) {
        break missingId;
      }

      id = R.id.textViewNote;
      TextView textViewNote = ViewBindings.findChildViewById(rootView, id);
      if (textViewNote == null) {
        break missingId;
      }

      id = R.id.textViewNoteLabel;
      TextView textViewNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoteLabel == null) {
        break missingId;
      }

      id = R.id.textViewOperatedBy;
      TextView textViewOperatedBy = ViewBindings.findChildViewById(rootView, id);
      if (textViewOperatedBy == null) {
        break missingId;
      }

      id = R.id.textViewParkingPriceDescription;
      TextView textViewParkingPriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewParkingPriceDescription == null) {
        break missingId;
      }

      id = R.id.textViewPorts;
      TextView textViewPorts = ViewBindings.findChildViewById(rootView, id);
      if (textViewPorts == null) {
        break missingId;
      }

      id = R.id.textViewSiteName;
      TextView textViewSiteName = ViewBindings.findChildViewById(rootView, id);
      if (textViewSiteName == null) {
        break missingId;
      }

      // Last check in the sequence; once it passes, every local handed to the constructor below is
      // non-null.
      id = R.id.textViewTiming;
      TextView textViewTiming = ViewBindings.findChildViewById(rootView, id);
      if (textViewTiming == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast assumes the layout's root element is a
      // ConstraintLayout; any other root type throws ClassCastException here even though every
      // child was found.
      return new ActivitySiteInfoBinding((ConstraintLayout) rootView,
          cardViewBusyTimeWithWithPriceSlot, cardViewGallery, constraintLayoutActionBar,
          constraintLayoutAddress, constraintLayoutAddressContainer,
          constraintLayoutBusyTimeWithWithPriceSlot, constraintLayoutGallery,
          constraintLayoutOperatedBy, constraintLayoutTopBarOverlay, devider1, fabChat,
          imageButtonBack, imageButtonMap, imageViewDynamicProfile, imageViewOperatedBy,
          imageViewSite, binding_layout2, recyclerViewBusyTime, recyclerViewFacility,
          recyclerViewPriceSlot, recyclerViewStationPort, recyclerViewTimeSlot, scrollView,
          textViewAccess, textViewAddress, textViewBusyTimeWithWithPriceSlot,
          textViewChargingPorts, textViewDistance, textViewDynamicChargerType,
          textViewFacilities, textViewImageCount, textViewLandMark, textViewNote,
          textViewNoteLabel, textViewOperatedBy, textViewParkingPriceDescription,
          textViewPorts, textViewSiteName, textViewTiming);
    }
    // Reached only through a break, so id is the first missing view, and getResourceName turns it
    // into the package:type/entry form. This local shares its name with the label, which is
    // allowed because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name; for example, a missing
    // textViewDistance produces the prefix followed by the full name of the textViewDistance id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
