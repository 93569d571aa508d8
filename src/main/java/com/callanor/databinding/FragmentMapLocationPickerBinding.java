/*
 * Binds the fragment_map_location_picker layout, whose root must be a ConstraintLayout, to two
 * typed fields: an ImageView and a RippleBackground, each found by id. Both inflate methods end in
 * bind, which checks the image view first and the ripple view second, and throws with the first
 * missing id's name before any instance is created.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;
import com.callanor.custom.RippleBackground;

public final class FragmentMapLocationPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewPin;

  /**
   * The lookup in bind casts the found view to RippleBackground, so a view of another class under
   * this id fails with ClassCastException.
   */
  @NonNull
  public final RippleBackground rippleBackground;

  private FragmentMapLocationPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewPin, @NonNull RippleBackground rippleBackground) {
    this.rootView = rootView;
    this.imageViewPin = imageViewPin;
    this.rippleBackground = rippleBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapLocationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, which receives the root through addView after
   * inflation.
   */
  @NonNull
  public static FragmentMapLocationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map_location_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapLocationPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imageViewPin;
      ImageView imageViewPin = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPin == null) {
        break missingId;
      }

      id = R.id.rippleBackground;
      RippleBackground rippleBackground = ViewBindings.findChildViewById(rootView, id);
      if (rippleBackground == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null.
      return new FragmentMapLocationPickerBinding((ConstraintLayout) rootView, imageViewPin,
          rippleBackground);
    }
    // If imageViewPin was absent, id still holds its id here, because the ripple lookup never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
