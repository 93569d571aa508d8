/*
 * Gives typed access to the views of the RFID list screen layout, which holds a tab bar, a pager,
 * add and back buttons and an order button. The inflate overloads inflate the layout, optionally
 * attach it to a parent, and pass the root to bind; callers with an existing view call bind
 * directly. bind resolves nine required children by id in a fixed order and constructs the object
 * only if all are present, otherwise it throws naming the first missing id. Fields are final and
 * public except the root, which is reached through getRoot.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.callanor.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityRfidListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout because bind casts the supplied root
   * to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonOrderRFID;

  @NonNull
  public final ConstraintLayout constraintLayoutActionBar;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomBar;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomBarOverlay;

  @NonNull
  public final ImageButton imageButtonAdd;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textViewActionBarTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private ActivityRfidListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonOrderRFID,
      @NonNull ConstraintLayout constraintLayoutActionBar,
      @NonNull ConstraintLayout constraintLayoutBottomBar,
      @NonNull ConstraintLayout constraintLayoutBottomBarOverlay,
      @NonNull ImageButton imageButtonAdd, @NonNull ImageButton imageButtonBack,
      @NonNull TabLayout tabLayout, @NonNull TextView textViewActionBarTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.buttonOrderRFID = buttonOrderRFID;
    this.constraintLayoutActionBar = constraintLayoutActionBar;
    this.constraintLayoutBottomBar = constraintLayoutBottomBar;
    this.constraintLayoutBottomBarOverlay = constraintLayoutBottomBarOverlay;
    this.imageButtonAdd = imageButtonAdd;
    this.imageButtonBack = imageButtonBack;
    this.tabLayout = tabLayout;
    this.textViewActionBarTitle = textViewActionBarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRfidListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRfidListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent, when given, only supplies layout parameters;
    // adding the view is done by hand just below.
    View root = inflater.inflate(R.layout.activity_rfid_list, parent, false);
    // If this is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRfidListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    // A break from any lookup below skips the constructor and falls through to the exception, with
    // id left at the failed resource.
    missingId: {
      id = R.id.buttonOrderRFID;
      AppCompatButton buttonOrderRFID = ViewBindings.findChildViewById(rootView, id);
      if (buttonOrderRFID == null) {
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

      id = R.id.constraintLayoutBottomBarOverlay;
      ConstraintLayout constraintLayoutBottomBarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBottomBarOverlay == null) {
        break missingId;
      }

      id = R.id.imageButtonAdd;
      ImageButton imageButtonAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonAdd == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // TabLayout comes from the Material components library; its lookup works the same way as
      // those of the platform widgets.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textViewActionBarTitle;
      TextView textViewActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionBarTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // ViewPager2 is the last lookup, so reaching the constructor means all nine views were
      // found.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a ConstraintLayout, such as a view
      // taken from a different layout.
      return new ActivityRfidListBinding((ConstraintLayout) rootView, buttonOrderRFID,
          constraintLayoutActionBar, constraintLayoutBottomBar,
          constraintLayoutBottomBarOverlay, imageButtonAdd, imageButtonBack, tabLayout,
          textViewActionBarTitle, viewPager);
    }
    // getResourceName turns the id of the failed lookup into a readable name for the message, for
    // example "com.callanor:id/viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
