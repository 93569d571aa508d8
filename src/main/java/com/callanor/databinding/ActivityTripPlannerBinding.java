/*
 * Gives typed access to the four views of the activity_trip_planner layout besides its root. The
 * inflate overloads inflate the layout and pass its root to bind. bind checks the ids in a fixed
 * order and builds the object only when all of them are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

public final class ActivityTripPlannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutActionBar;

  /**
   * A FrameLayout looked up by id; this class only stores the reference and does nothing else with
   * it.
   */
  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final TextView textViewActionBarTitle;

  private ActivityTripPlannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutActionBar, @NonNull FrameLayout fragment,
      @NonNull ImageButton imageButtonBack, @NonNull TextView textViewActionBarTitle) {
    this.rootView = rootView;
    this.constraintLayoutActionBar = constraintLayoutActionBar;
    this.fragment = fragment;
    this.imageButtonBack = imageButtonBack;
    this.textViewActionBarTitle = textViewActionBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripPlannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripPlannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, because attaching is done separately and the
    // inflater then returns the layout's root rather than parent. With attachToParent true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_trip_planner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripPlannerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.constraintLayoutActionBar;
      ConstraintLayout constraintLayoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutActionBar == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.textViewActionBarTitle;
      TextView textViewActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionBarTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root must be a ConstraintLayout
      // or this cast throws a ClassCastException.
      return new ActivityTripPlannerBinding((ConstraintLayout) rootView, constraintLayoutActionBar,
          fragment, imageButtonBack, textViewActionBarTitle);
    }
    // id holds the first lookup that failed, so if both fragment and imageButtonBack are missing,
    // only fragment is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
