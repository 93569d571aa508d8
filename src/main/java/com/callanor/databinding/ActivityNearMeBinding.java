/*
 * Wraps the views of the activity_near_me layout in one object with a typed field per child, so
 * callers reach them without repeated lookups. Either inflate method builds the view tree and
 * hands its root to bind. bind finds every required child by id in a fixed order and only then
 * calls the private constructor. Any absent child makes bind throw a NullPointerException naming
 * that id, so a returned instance always has every field set.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;
import com.google.android.material.slider.Slider;

public final class ActivityNearMeBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the view it is given to ConstraintLayout, so a layout
   * whose top element is another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutActionBar;

  @NonNull
  public final ConstraintLayout constraintLayoutRadius;

  @NonNull
  public final ImageButton imageButtonBack;

  /**
   * Holds a nested binding rather than a view. bind passes the child with id layout to
   * LayoutErrorBinding.bind, and that layout's own views are reached through this object.
   */
  @NonNull
  public final LayoutErrorBinding layout_2;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Slider sliderRadius;

  @NonNull
  public final TextView textViewLocation;

  @NonNull
  public final TextView textViewRadius;

  /**
   * Only bind calls this, after every lookup has succeeded. Two ConstraintLayout and two TextView
   * parameters share types. A reordering here that bind does not mirror still compiles but wires
   * fields to the wrong views.
   */
  private ActivityNearMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutActionBar,
      @NonNull ConstraintLayout constraintLayoutRadius, @NonNull ImageButton imageButtonBack,
      @NonNull LayoutErrorBinding layout, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull Slider sliderRadius,
      @NonNull TextView textViewLocation, @NonNull TextView textViewRadius) {
    this.rootView = rootView;
    this.constraintLayoutActionBar = constraintLayoutActionBar;
    this.constraintLayoutRadius = constraintLayoutRadius;
    this.imageButtonBack = imageButtonBack;
    this.layout_2 = layout;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.sliderRadius = sliderRadius;
    this.textViewLocation = textViewLocation;
    this.textViewRadius = textViewRadius;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind needs,
    // rather than the parent. Attachment happens next, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_near_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearMeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.constraintLayoutActionBar;
      // The generic result is cast to the variable's type on assignment. A view with this id but
      // another class throws ClassCastException instead of reaching the null check.
      ConstraintLayout constraintLayoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutActionBar == null) {
        break missingId;
      }

      id = R.id.constraintLayoutRadius;
      ConstraintLayout constraintLayoutRadius = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutRadius == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.layout;
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      LayoutErrorBinding binding_layout = LayoutErrorBinding.bind(layout);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sliderRadius;
      Slider sliderRadius = ViewBindings.findChildViewById(rootView, id);
      if (sliderRadius == null) {
        break missingId;
      }

      id = R.id.textViewLocation;
      TextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      id = R.id.textViewRadius;
      TextView textViewRadius = ViewBindings.findChildViewById(rootView, id);
      if (textViewRadius == null) {
        break missingId;
      }

      return new ActivityNearMeBinding((ConstraintLayout) rootView, constraintLayoutActionBar,
          constraintLayoutRadius, imageButtonBack, binding_layout, nestedScrollView, recyclerView,
          sliderRadius, textViewLocation, textViewRadius);
    }
    // Example: if every view but sliderRadius exists, id still holds R.id.sliderRadius when the
    // block is left. getResourceName then gives a name of the form package:id/sliderRadius for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
