/*
 * Wraps one slider item layout so callers get its image view as a typed field. inflate builds
 * R.layout.layout_item_slider_image and passes the root to bind, which performs a single lookup.
 * The result is either a complete binding or an exception naming the missing view.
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

/**
 * Binding for layout_item_slider_image, holding its single image view.
 */
public final class LayoutItemSliderImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The image found under the root. It is never null once the binding exists.
   */
  @NonNull
  public final ImageView imageView;

  private LayoutItemSliderImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSliderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params for the root. With attachToParent true, parent
   * must be non-null, since addView is called on it.
   */
  @NonNull
  public static LayoutItemSliderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to the parent only on request, so the returned root is
    // the layout's own root.
    View root = inflater.inflate(R.layout.layout_item_slider_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSliderImageBinding bind(@NonNull View rootView) {
    // Held in a local so the error message can turn this same id into its resource name.
    int id = R.id.imageView;
    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
    // When no image view sits under the root, no binding is made, and the exception names the id
    // that was not found.
    if (imageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
    return new LayoutItemSliderImageBinding((ConstraintLayout) rootView, imageView);
  }
}
