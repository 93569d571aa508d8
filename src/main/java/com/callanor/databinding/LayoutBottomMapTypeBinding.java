/*
 * Holds typed references to the views of the layout_bottom_map_type layout: two material cards,
 * two inner constraint layouts, three images and one heading. The inflate overloads build the tree
 * and pass it to bind, which may also be given a tree inflated elsewhere. bind looks up each
 * required child in order and creates the instance only when all eight are found; otherwise it
 * throws, naming the first missing ID. Unlike the root cast in some binding classes, the root here
 * is cast only when the instance is built.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutBottomMapTypeBinding implements ViewBinding {
  /**
   * Root of the tree, reached through getRoot; no separate field mirrors it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewMapDefault;

  @NonNull
  public final MaterialCardView cardViewMapSatellite;

  /**
   * A child found by ID, distinct from the root held in rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutMapDefault;

  @NonNull
  public final ConstraintLayout constraintLayoutMapSatellite;

  @NonNull
  public final ImageView imageViewDefault;

  @NonNull
  public final ImageView imageViewSatellite;

  @NonNull
  public final ImageView imageViewTouch;

  @NonNull
  public final TextView textViewHeading;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private LayoutBottomMapTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewMapDefault, @NonNull MaterialCardView cardViewMapSatellite,
      @NonNull ConstraintLayout constraintLayoutMapDefault,
      @NonNull ConstraintLayout constraintLayoutMapSatellite, @NonNull ImageView imageViewDefault,
      @NonNull ImageView imageViewSatellite, @NonNull ImageView imageViewTouch,
      @NonNull TextView textViewHeading) {
    this.rootView = rootView;
    this.cardViewMapDefault = cardViewMapDefault;
    this.cardViewMapSatellite = cardViewMapSatellite;
    this.constraintLayoutMapDefault = constraintLayoutMapDefault;
    this.constraintLayoutMapSatellite = constraintLayoutMapSatellite;
    this.imageViewDefault = imageViewDefault;
    this.imageViewSatellite = imageViewSatellite;
    this.imageViewTouch = imageViewTouch;
    this.textViewHeading = textViewHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomMapTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no layout parameters come from one and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomMapTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens below, and attachToParent true
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_bottom_map_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomMapTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup id is set to that view's ID, so a break leaves it naming the view that
    // was not found.
    missingId: {
      id = R.id.cardViewMapDefault;
      // Null when no descendant carries this ID; a view of another type fails the implicit cast
      // with ClassCastException.
      MaterialCardView cardViewMapDefault = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMapDefault == null) {
        break missingId;
      }

      id = R.id.cardViewMapSatellite;
      MaterialCardView cardViewMapSatellite = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMapSatellite == null) {
        break missingId;
      }

      id = R.id.constraintLayoutMapDefault;
      // Looked up like the other children, so it must be a ConstraintLayout below the root for the
      // cast to succeed.
      ConstraintLayout constraintLayoutMapDefault = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutMapDefault == null) {
        break missingId;
      }

      id = R.id.constraintLayoutMapSatellite;
      ConstraintLayout constraintLayoutMapSatellite = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutMapSatellite == null) {
        break missingId;
      }

      id = R.id.imageViewDefault;
      ImageView imageViewDefault = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDefault == null) {
        break missingId;
      }

      id = R.id.imageViewSatellite;
      ImageView imageViewSatellite = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSatellite == null) {
        break missingId;
      }

      id = R.id.imageViewTouch;
      ImageView imageViewTouch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTouch == null) {
        break missingId;
      }

      id = R.id.textViewHeading;
      TextView textViewHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeading == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast happens here, so a root that
      // is not a ConstraintLayout throws ClassCastException only after every child was found.
      return new LayoutBottomMapTypeBinding((ConstraintLayout) rootView, cardViewMapDefault,
          cardViewMapSatellite, constraintLayoutMapDefault, constraintLayoutMapSatellite,
          imageViewDefault, imageViewSatellite, imageViewTouch, textViewHeading);
    }
    // Example: if both cards and constraintLayoutMapDefault are found but
    // constraintLayoutMapSatellite is not, id holds R.id.constraintLayoutMapSatellite, and the
    // message ends with its full resource name; the images and heading are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
