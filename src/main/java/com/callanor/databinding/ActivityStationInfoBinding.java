/*
 * Gives callers typed references to the views of the activity_station_info layout, so they need no
 * id lookups of their own. Both inflate overloads inflate that layout and pass its root to bind.
 * bind looks up each required id under the root, wraps the view found at R.id.layout in a
 * LayoutErrorBinding, and hands everything to the private constructor. An instance exists only
 * after every lookup has succeeded; otherwise bind throws a NullPointerException naming the first
 * missing id. Every field is final and is set once in the constructor.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Implements ViewBinding so that code which only knows that interface can still reach the root
 * through getRoot; after construction the object only holds references.
 */
public final class ActivityStationInfoBinding implements ViewBinding {
  /**
   * This is the same view that bind received, cast to ConstraintLayout, so the layout's root
   * element must be a ConstraintLayout or bind fails at its final cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonBookSlot;

  @NonNull
  public final CardView cardViewRating;

  @NonNull
  public final ConstraintLayout constraintLayoutActionBar;

  @NonNull
  public final ConstraintLayout constraintLayoutHeader;

  @NonNull
  public final ConstraintLayout constraintLayoutRating;

  @NonNull
  public final ConstraintLayout constraintLayoutTopBarOverlay;

  @NonNull
  public final MaterialDivider devider1;

  @NonNull
  public final MaterialDivider devider2;

  @NonNull
  public final FloatingActionButton fabChat;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final ImageButton imageButtonFavorite;

  @NonNull
  public final ImageButton imageButtonMap;

  @NonNull
  public final ImageButton imageButtonRefresh;

  @NonNull
  public final ImageButton imageButtonShare;

  /**
   * Holds the nested binding returned by LayoutErrorBinding.bind, not the raw view with id layout;
   * the constructor parameter named layout is stored here.
   */
  @NonNull
  public final LayoutErrorBinding layout_2;

  @NonNull
  public final RecyclerView recyclerViewPort;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewConnectors;

  @NonNull
  public final TextView textViewDistance;

  @NonNull
  public final TextView textViewHowToStart;

  @NonNull
  public final TextView textViewHowToStartStep1;

  @NonNull
  public final TextView textViewHowToStartStep2;

  @NonNull
  public final TextView textViewHowToStartStep3;

  @NonNull
  public final TextView textViewRating;

  @NonNull
  public final TextView textViewRatingCount;

  @NonNull
  public final TextView textViewRatingCountLabel;

  @NonNull
  public final TextView textViewSiteInfo;

  @NonNull
  public final TextView textViewStationName;

  /**
   * Private, so instances come only from bind, which checks every lookup for null before calling;
   * the arguments must arrive in exactly this order because several share a type, such as the
   * seven ImageButton and TextView runs, and a swap would still compile.
   */
  private ActivityStationInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonBookSlot, @NonNull CardView cardViewRating,
      @NonNull ConstraintLayout constraintLayoutActionBar,
      @NonNull ConstraintLayout constraintLayoutHeader,
      @NonNull ConstraintLayout constraintLayoutRating,
      @NonNull ConstraintLayout constraintLayoutTopBarOverlay, @NonNull MaterialDivider devider1,
      @NonNull MaterialDivider devider2, @NonNull FloatingActionButton fabChat,
      @NonNull ImageButton imageButtonBack, @NonNull ImageButton imageButtonFavorite,
      @NonNull ImageButton imageButtonMap, @NonNull ImageButton imageButtonRefresh,
      @NonNull ImageButton imageButtonShare, @NonNull LayoutErrorBinding layout,
      @NonNull RecyclerView recyclerViewPort, @NonNull ScrollView scrollView,
      @NonNull TextView textViewConnectors, @NonNull TextView textViewDistance,
      @NonNull TextView textViewHowToStart, @NonNull TextView textViewHowToStartStep1,
      @NonNull TextView textViewHowToStartStep2, @NonNull TextView textViewHowToStartStep3,
      @NonNull TextView textViewRating, @NonNull TextView textViewRatingCount,
      @NonNull TextView textViewRatingCountLabel, @NonNull TextView textViewSiteInfo,
      @NonNull TextView textViewStationName) {
    this.rootView = rootView;
    this.buttonBookSlot = buttonBookSlot;
    this.cardViewRating = cardViewRating;
    this.constraintLayoutActionBar = constraintLayoutActionBar;
    this.constraintLayoutHeader = constraintLayoutHeader;
    this.constraintLayoutRating = constraintLayoutRating;
    this.constraintLayoutTopBarOverlay = constraintLayoutTopBarOverlay;
    this.devider1 = devider1;
    this.devider2 = devider2;
    this.fabChat = fabChat;
    this.imageButtonBack = imageButtonBack;
    this.imageButtonFavorite = imageButtonFavorite;
    this.imageButtonMap = imageButtonMap;
    this.imageButtonRefresh = imageButtonRefresh;
    this.imageButtonShare = imageButtonShare;
    this.layout_2 = layout;
    this.recyclerViewPort = recyclerViewPort;
    this.scrollView = scrollView;
    this.textViewConnectors = textViewConnectors;
    this.textViewDistance = textViewDistance;
    this.textViewHowToStart = textViewHowToStart;
    this.textViewHowToStartStep1 = textViewHowToStartStep1;
    this.textViewHowToStartStep2 = textViewHowToStartStep2;
    this.textViewHowToStartStep3 = textViewHowToStartStep3;
    this.textViewRating = textViewRating;
    this.textViewRatingCount = textViewRatingCount;
    this.textViewRatingCountLabel = textViewRatingCountLabel;
    this.textViewSiteInfo = textViewSiteInfo;
    this.textViewStationName = textViewStationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, not a copy or a parent, so after inflate(inflater, parent,
    // true) the root is the inflated layout itself rather than parent.
    return rootView;
  }

  @NonNull
  public static ActivityStationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToParent false, so the inflated tree is left detached and its
    // root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false: parent only lets LayoutInflater build layout params that
    // match the parent's type, and because the call does not attach, it returns the layout's own
    // root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_station_info, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly
    // and a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attachment, so if a required view is missing the exception is thrown while
    // the root is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, not only one from inflate. Ids are checked in
   * the order below and the first absent one ends the search, so a layout missing both
   * cardViewRating and fabChat reports only cardViewRating.
   */
  @NonNull
  public static ActivityStationInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.buttonBookSlot;
      // The generic return type is taken from the declared variable, so a view that has the right
      // id but a different class fails with a ClassCastException at this assignment, not with the
      // missing-id message.
      MaterialButton buttonBookSlot = ViewBindings.findChildViewById(rootView, id);
      if (buttonBookSlot == null) {
        break missingId;
      }

      id = R.id.cardViewRating;
      CardView cardViewRating = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRating == null) {
        break missingId;
      }

      id = R.id.constraintLayoutActionBar;
      ConstraintLayout constraintLayoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutActionBar == null) {
        break missingId;
      }

      id = R.id.constraintLayoutHeader;
      ConstraintLayout constraintLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutHeader == null) {
        break missingId;
      }

      id = R.id.constraintLayoutRating;
      ConstraintLayout constraintLayoutRating = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutRating == null) {
        break missingId;
      }

      id = R.id.constraintLayoutTopBarOverlay;
      ConstraintLayout constraintLayoutTopBarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTopBarOverlay == null) {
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

      id = R.id.imageButtonFavorite;
      ImageButton imageButtonFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonFavorite == null) {
        break missingId;
      }

      id = R.id.imageButtonMap;
      ImageButton imageButtonMap = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonMap == null) {
        break missingId;
      }

      id = R.id.imageButtonRefresh;
      ImageButton imageButtonRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonRefresh == null) {
        break missingId;
      }

      id = R.id.imageButtonShare;
      ImageButton imageButtonShare = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonShare == null) {
        break missingId;
      }

      id = R.id.layout;
      // Declared as a plain View because it is only handed to LayoutErrorBinding.bind; the null
      // check here covers only the presence of the id, not the contents of the nested layout.
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      // This nested bind runs before recyclerViewPort and the later ids are checked, and its
      // result, not the view, is what the constructor receives for layout.
      LayoutErrorBinding binding_layout = LayoutErrorBinding.bind(layout);

      id = R.id.recyclerViewPort;
      RecyclerView recyclerViewPort = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPort == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewConnectors;
      TextView textViewConnectors = ViewBindings.findChildViewById(rootView, id);
      if (textViewConnectors == null) {
        break missingId;
      }

      id = R.id.textViewDistance;
      TextView textViewDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewDistance == null) {
        break missingId;
      }

      id = R.id.textViewHowToStart;
      TextView textViewHowToStart = ViewBindings.findChildViewById(rootView, id);
      if (textViewHowToStart == null) {
        break missingId;
      }

      id = R.id.textViewHowToStartStep1;
      TextView textViewHowToStartStep1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewHowToStartStep1 == null) {
        break missingId;
      }

      id = R.id.textViewHowToStartStep2;
      TextView textViewHowToStartStep2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewHowToStartStep2 == null) {
        break missingId;
      }

      id = R.id.textViewHowToStartStep3;
      TextView textViewHowToStartStep3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewHowToStartStep3 == null) {
        break missingId;
      }

      id = R.id.textViewRating;
      TextView textViewRating = ViewBindings.findChildViewById(rootView, id);
      if (textViewRating == null) {
        break missingId;
      }

      id = R.id.textViewRatingCount;
      TextView textViewRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewRatingCount == null) {
        break missingId;
      }

      id = R.id.textViewRatingCountLabel;
      TextView textViewRatingCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewRatingCountLabel == null) {
        break missingId;
      }

      id = R.id.textViewSiteInfo;
      TextView textViewSiteInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewSiteInfo == null) {
        break missingId;
      }

      id = R.id.textViewStationName;
      TextView textViewStationName = ViewBindings.findChildViewById(rootView, id);
      if (textViewStationName == null) {
        break missingId;
      }

      // The cast is the last step, so a root that is not a ConstraintLayout fails with a
      // ClassCastException only after all the lookups have succeeded.
      return new ActivityStationInfoBinding((ConstraintLayout) rootView, buttonBookSlot,
          cardViewRating, constraintLayoutActionBar, constraintLayoutHeader, constraintLayoutRating,
          constraintLayoutTopBarOverlay, devider1, devider2, fabChat, imageButtonBack,
          imageButtonFavorite, imageButtonMap, imageButtonRefresh, imageButtonShare,
          binding_layout, recyclerViewPort, scrollView, textViewConnectors, textViewDistance,
          textViewHowToStart, textViewHowToStartStep1, textViewHowToStartStep2,
          textViewHowToStartStep3, textViewRating, textViewRatingCount, textViewRatingCountLabel,
          textViewSiteInfo, textViewStationName);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns the
    // number into the package:id/name form, so a missing textViewDistance gives a message ending
    // in id/textViewDistance.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so callers never see an object with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
