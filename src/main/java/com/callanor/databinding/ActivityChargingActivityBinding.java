/*
 * Binds the views of the activity_charging_activity layout, which holds a graph card, tabs, a
 * pager, a list and two included sections. Either inflate overload passes the inflated root to
 * bind. bind looks up each child by id and wraps the two included views in their own binding
 * classes before calling the private constructor. Lookup failures end in one exception that names
 * the first missing id. All fields are fixed after construction.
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
import androidx.viewpager2.widget.ViewPager2;

import com.callanor.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityChargingActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewGraph;

  @NonNull
  public final ConstraintLayout constraintLayoutActionBar;

  @NonNull
  public final ImageButton imageButtonBack;

  /**
   * Holds a LayoutErrorBinding rather than a raw View, so callers reach the included layout's
   * children through this binding's own fields. It is built from the view whose id is layout.
   */
  @NonNull
  public final LayoutErrorBinding layout_2;

  /**
   * Binding for the included view with id layoutList, used like layout_2.
   */
  @NonNull
  public final LayoutErrorHalfScreenBinding layoutList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TabLayout tabLayoutPeriod;

  @NonNull
  public final TabLayout tabLayoutTabIndicator;

  @NonNull
  public final TextView textViewActionBarTitle;

  @NonNull
  public final TextView textViewGraphType;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Called only from bind, with both included bindings already built.
   */
  private ActivityChargingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewGraph, @NonNull ConstraintLayout constraintLayoutActionBar,
      @NonNull ImageButton imageButtonBack, @NonNull LayoutErrorBinding layout2,
      @NonNull LayoutErrorHalfScreenBinding layoutList,
      @NonNull RecyclerView recyclerView, @NonNull ScrollView scrollView,
      @NonNull TabLayout tabLayoutPeriod, @NonNull TabLayout tabLayoutTabIndicator,
      @NonNull TextView textViewActionBarTitle, @NonNull TextView textViewGraphType,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cardViewGraph = cardViewGraph;
    this.constraintLayoutActionBar = constraintLayoutActionBar;
    this.imageButtonBack = imageButtonBack;
    this.layout_2 = layout2;
    this.layoutList = layoutList;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tabLayoutPeriod = tabLayoutPeriod;
    this.tabLayoutTabIndicator = tabLayoutTabIndicator;
    this.textViewActionBarTitle = textViewActionBarTitle;
    this.textViewGraphType = textViewGraphType;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params; attaching is done by the addView call
   * below, and bind always receives the layout root.
   */
  @NonNull
  public static ActivityChargingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root instead of the parent, which is the
    // view bind must search.
    View root = inflater.inflate(R.layout.activity_charging_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargingActivityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Every failed lookup stores its id and breaks out here, so the exception after the block
    // reports only the first missing view, in lookup order.
    missingId: {
      id = R.id.cardViewGraph;
      CardView cardViewGraph = ViewBindings.findChildViewById(rootView, id);
      if (cardViewGraph == null) {
        break missingId;
      }

      id = R.id.constraintLayoutActionBar;
      ConstraintLayout constraintLayoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutActionBar == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      // The resource id is layout, while the field and local use layout_2 and layout2.
      id = R.id.layout;
      View layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }
      // Any exception thrown by the included binding's bind leaves this method directly, not
      // through the missing-id report below.
      LayoutErrorBinding binding_layout2 = LayoutErrorBinding.bind(layout2);

      id = R.id.layoutList;
      View layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }
      // Like the previous included view, this one becomes its own binding before the remaining
      // lookups run.
      LayoutErrorHalfScreenBinding binding_layoutList = LayoutErrorHalfScreenBinding.bind(layoutList);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabLayoutPeriod;
      TabLayout tabLayoutPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutPeriod == null) {
        break missingId;
      }

      id = R.id.tabLayoutTabIndicator;
      TabLayout tabLayoutTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutTabIndicator == null) {
        break missingId;
      }

      id = R.id.textViewActionBarTitle;
      TextView textViewActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionBarTitle == null) {
        break missingId;
      }

      id = R.id.textViewGraphType;
      TextView textViewGraphType = ViewBindings.findChildViewById(rootView, id);
      if (textViewGraphType == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; the two included bindings are passed
      // in place of their raw views.
      return new ActivityChargingActivityBinding((ConstraintLayout) rootView, cardViewGraph,
          constraintLayoutActionBar, imageButtonBack, binding_layout2, binding_layoutList,
          recyclerView, scrollView, tabLayoutPeriod, tabLayoutTabIndicator,
          textViewActionBarTitle, textViewGraphType, viewPager);
    }
    // Converts the failing id into its package:type/entry name; an unresolvable id throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
