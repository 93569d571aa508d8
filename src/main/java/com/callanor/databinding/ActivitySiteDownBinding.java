/*
 * Binds the site-down screen's view tree into one object exposing its root ConstraintLayout,
 * eighteen directly found child views and one nested binding for the child with id R.id.layout.
 * Either inflate overload hands the inflated root to bind. bind looks up each child by id in
 * declaration order, stops at the first absent one and throws with that id's resource name.
 * Otherwise it passes every reference to the private constructor. The R.id.layout child is not
 * kept as a plain view: it is wrapped by LayoutErrorHalfScreenBinding.bind, and callers reach that
 * nested binding through layout_2.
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
import com.google.android.material.divider.MaterialDivider;

public final class ActivitySiteDownBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonNotifyMe;

  @NonNull
  public final CardView cardViewItems;

  @NonNull
  public final ConstraintLayout constraintLayoutActionBar;

  @NonNull
  public final ConstraintLayout constraintLayoutNearByStation;

  @NonNull
  public final ConstraintLayout constraintLayoutOperatedBy;

  @NonNull
  public final ConstraintLayout constraintLayoutTopBarOverlay;

  @NonNull
  public final MaterialDivider devider;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final ImageView imageViewDown;

  @NonNull
  public final ImageView imageViewOperatedBy;

  /**
   * Holds the nested binding built from the child with id R.id.layout, not that child view itself.
   */
  @NonNull
  public final LayoutErrorHalfScreenBinding layout_2;

  @NonNull
  public final RecyclerView recyclerViewNearbyStation;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewDistance;

  @NonNull
  public final TextView textViewDownInfo;

  @NonNull
  public final TextView textViewNearByStation;

  @NonNull
  public final TextView textViewOperatedBy;

  @NonNull
  public final TextView textViewSiteName;

  private ActivitySiteDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonNotifyMe, @NonNull CardView cardViewItems,
      @NonNull ConstraintLayout constraintLayoutActionBar,
      @NonNull ConstraintLayout constraintLayoutNearByStation,
      @NonNull ConstraintLayout constraintLayoutOperatedBy,
      @NonNull ConstraintLayout constraintLayoutTopBarOverlay, @NonNull MaterialDivider devider,
      @NonNull ImageButton imageButtonBack, @NonNull ImageView imageViewDown,
      @NonNull ImageView imageViewOperatedBy, @NonNull LayoutErrorHalfScreenBinding layout,
      @NonNull RecyclerView recyclerViewNearbyStation, @NonNull ScrollView scrollView,
      @NonNull TextView textViewAddress, @NonNull TextView textViewDistance,
      @NonNull TextView textViewDownInfo, @NonNull TextView textViewNearByStation,
      @NonNull TextView textViewOperatedBy, @NonNull TextView textViewSiteName) {
    this.rootView = rootView;
    this.buttonNotifyMe = buttonNotifyMe;
    this.cardViewItems = cardViewItems;
    this.constraintLayoutActionBar = constraintLayoutActionBar;
    this.constraintLayoutNearByStation = constraintLayoutNearByStation;
    this.constraintLayoutOperatedBy = constraintLayoutOperatedBy;
    this.constraintLayoutTopBarOverlay = constraintLayoutTopBarOverlay;
    this.devider = devider;
    this.imageButtonBack = imageButtonBack;
    this.imageViewDown = imageViewDown;
    this.imageViewOperatedBy = imageViewOperatedBy;
    // The constructor parameter named layout is stored in the field layout_2.
    this.layout_2 = layout;
    this.recyclerViewNearbyStation = recyclerViewNearbyStation;
    this.scrollView = scrollView;
    this.textViewAddress = textViewAddress;
    this.textViewDistance = textViewDistance;
    this.textViewDownInfo = textViewDownInfo;
    this.textViewNearByStation = textViewNearByStation;
    this.textViewOperatedBy = textViewOperatedBy;
    this.textViewSiteName = textViewSiteName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySiteDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so the caller must place the returned root into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySiteDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because LayoutInflater would otherwise
    // return the parent rather than the inflated root that bind expects.
    View root = inflater.inflate(R.layout.activity_site_down, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySiteDownBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw after this labeled block, and id keeps the value of the
    // lookup that failed. For example, if only textViewAddress is absent, all earlier lookups
    // succeed and the message names textViewAddress.
    missingId: {
      id = R.id.buttonNotifyMe;
      AppCompatButton buttonNotifyMe = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotifyMe == null) {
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

      id = R.id.constraintLayoutNearByStation;
      ConstraintLayout constraintLayoutNearByStation = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutNearByStation == null) {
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

      id = R.id.devider;
      MaterialDivider devider = ViewBindings.findChildViewById(rootView, id);
      if (devider == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.imageViewDown;
      ImageView imageViewDown = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDown == null) {
        break missingId;
      }

      id = R.id.imageViewOperatedBy;
      ImageView imageViewOperatedBy = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOperatedBy == null) {
        break missingId;
      }

      // The included layout is fetched as a plain View and null-checked like the others before it
      // is handed to the nested binding.
      id = R.id.layout;
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a later missing id discards this nested binding. An
      // exception thrown inside this call is not caught here and skips the missingId message.
      LayoutErrorHalfScreenBinding layoutBinding = LayoutErrorHalfScreenBinding.bind(layout);

      id = R.id.recyclerViewNearbyStation;
      RecyclerView recyclerViewNearbyStation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNearbyStation == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewAddress;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textViewDistance;
      TextView textViewDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewDistance == null) {
        break missingId;
      }

      id = R.id.textViewDownInfo;
      TextView textViewDownInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewDownInfo == null) {
        break missingId;
      }

      id = R.id.textViewNearByStation;
      TextView textViewNearByStation = ViewBindings.findChildViewById(rootView, id);
      if (textViewNearByStation == null) {
        break missingId;
      }

      id = R.id.textViewOperatedBy;
      TextView textViewOperatedBy = ViewBindings.findChildViewById(rootView, id);
      if (textViewOperatedBy == null) {
        break missingId;
      }

      id = R.id.textViewSiteName;
      TextView textViewSiteName = ViewBindings.findChildViewById(rootView, id);
      if (textViewSiteName == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. Arguments must follow the constructor's
      // parameter order, since several share a type (six TextViews, four ConstraintLayouts) and a
      // swapped pair would still compile. The cast throws ClassCastException if the layout's root
      // element is not a ConstraintLayout.
      return new ActivitySiteDownBinding((ConstraintLayout) rootView, buttonNotifyMe, cardViewItems,
          constraintLayoutActionBar, constraintLayoutNearByStation, constraintLayoutOperatedBy,
          constraintLayoutTopBarOverlay, devider, imageButtonBack, imageViewDown,
          imageViewOperatedBy, layoutBinding, recyclerViewNearbyStation, scrollView, textViewAddress,
          textViewDistance, textViewDownInfo, textViewNearByStation, textViewOperatedBy,
          textViewSiteName);
    }
    // Reports the absent view by its full resource name, resolved from the id left by the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
