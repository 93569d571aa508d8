/*
 * Holds the checkbox and image views of a LinearLayout row, along with the root itself under the
 * name linearLayout. inflate builds the tree and defers to bind, which finds the two children by
 * id before building the binding.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

public final class LayoutImageCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageView;

  /**
   * Same instance as rootView; bind takes it from the root by a cast, not from a lookup.
   */
  @NonNull
  public final LinearLayout linearLayout;

  private LayoutImageCheckboxBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView imageView, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_image_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageCheckboxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Reached only when checkBox was found. If imageView is absent, id is R.id.imageView at the
      // break and the exception names it.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast comes after both lookups. A root that is not a LinearLayout yields
      // ClassCastException only once both children were found; with a missing child, the
      // missing-view exception comes first.
      LinearLayout linearLayout = (LinearLayout) rootView;

      return new LayoutImageCheckboxBinding((LinearLayout) rootView, checkBox, imageView,
          linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
