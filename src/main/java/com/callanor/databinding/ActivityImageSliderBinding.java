/*
 * Wraps R.layout.activity_image_slider in typed references to an action bar container, a back
 * button, an image-count TextView and a ViewPager2. Both inflate and direct binding end in bind.
 * bind checks the four children in order and either builds the holder or throws a
 * NullPointerException naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.callanor.R;

public final class ActivityImageSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutActionBar;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final TextView textViewImageCount;

  /**
   * Held as a ViewPager2 reference only; no adapter or page callback is attached by this class.
   */
  @NonNull
  public final ViewPager2 viewPagerSlider;

  private ActivityImageSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutActionBar, @NonNull ImageButton imageButtonBack,
      @NonNull TextView textViewImageCount, @NonNull ViewPager2 viewPagerSlider) {
    this.rootView = rootView;
    this.constraintLayoutActionBar = constraintLayoutActionBar;
    this.imageButtonBack = imageButtonBack;
    this.textViewImageCount = textViewImageCount;
    this.viewPagerSlider = viewPagerSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the layout root even when parent is
    // given; addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityImageSliderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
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

      id = R.id.textViewImageCount;
      TextView textViewImageCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageCount == null) {
        break missingId;
      }

      id = R.id.viewPagerSlider;
      ViewPager2 viewPagerSlider = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSlider == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; another root type throws ClassCastException at this
      // point.
      return new ActivityImageSliderBinding((ConstraintLayout) rootView, constraintLayoutActionBar,
          imageButtonBack, textViewImageCount, viewPagerSlider);
    }
    // For a layout lacking only viewPagerSlider, the three earlier checks pass and id ends as
    // R.id.viewPagerSlider, so the message carries a name of the form package:id/viewPagerSlider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
