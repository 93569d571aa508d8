/*
 * Binds the charger-connecting progress dialog layout, exposing four ImageView children, two
 * ScrollingImageView children and two TextView children as final fields. inflate always inflates
 * without attaching, optionally adds the root to the given parent, then delegates to bind. bind
 * looks up all eight children in a fixed order and stops at the first one that is absent, throwing
 * a NullPointerException that carries that view's resource name. Only when every lookup succeeds
 * is the binding built around the root, cast to ConstraintLayout.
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
import com.callanor.custom.ScrollingImageView;

public final class LayoutProgressDialogChargerConnectingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ScrollingImageView imageViewBuilding;

  @NonNull
  public final ImageView imageViewCar;

  @NonNull
  public final ScrollingImageView imageViewCloud;

  @NonNull
  public final TextView textViewInitiatingCharge;

  @NonNull
  public final TextView textViewWelcomeInfo;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private LayoutProgressDialogChargerConnectingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ScrollingImageView imageViewBuilding, @NonNull ImageView imageViewCar,
      @NonNull ScrollingImageView imageViewCloud, @NonNull TextView textViewInitiatingCharge,
      @NonNull TextView textViewWelcomeInfo) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageViewBuilding = imageViewBuilding;
    this.imageViewCar = imageViewCar;
    this.imageViewCloud = imageViewCloud;
    this.textViewInitiatingCharge = textViewInitiatingCharge;
    this.textViewWelcomeInfo = textViewWelcomeInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressDialogChargerConnectingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached, the caller owns placement of getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressDialogChargerConnectingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own root view, not parent; attaching,
    // when requested, happens separately below.
    View root = inflater.inflate(R.layout.layout_progress_dialog_charger_connecting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressDialogChargerConnectingBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved so the code after the labeled block can report
    // exactly which lookup failed.
    int id;
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageViewBuilding;
      // The generic lookup returns whatever view carries this id, and this assignment narrows it
      // to ScrollingImageView; imageViewCloud below works the same way.
      ScrollingImageView imageViewBuilding = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBuilding == null) {
        break missingId;
      }

      id = R.id.imageViewCar;
      ImageView imageViewCar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCar == null) {
        break missingId;
      }

      id = R.id.imageViewCloud;
      ScrollingImageView imageViewCloud = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloud == null) {
        break missingId;
      }

      id = R.id.textViewInitiatingCharge;
      TextView textViewInitiatingCharge = ViewBindings.findChildViewById(rootView, id);
      if (textViewInitiatingCharge == null) {
        break missingId;
      }

      id = R.id.textViewWelcomeInfo;
      TextView textViewWelcomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewWelcomeInfo == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The cast throws ClassCastException
      // if the bound view is not a ConstraintLayout.
      return new LayoutProgressDialogChargerConnectingBinding((ConstraintLayout) rootView,
          imageView1, imageView2, imageView3, imageViewBuilding, imageViewCar, imageViewCloud,
          textViewInitiatingCharge, textViewWelcomeInfo);
    }
    // Only the first failure is reported. If imageViewCar is absent, id still equals
    // R.id.imageViewCar here, so the message names it even if the two text views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
