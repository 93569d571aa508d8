/*
 * Holds typed references to the map location picker screen. These are an address bar with its
 * text, a back button, and a FrameLayout that serves as a fragment container. inflate creates the
 * tree from activity_map_location_picker and hands it to bind. bind looks up four ids in sequence,
 * throws on the first one it cannot find, and otherwise builds the immutable binding.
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

/**
 * Typed references to the views of activity_map_location_picker: the address bar and the container
 * of the map fragment.
 */
public final class ActivityMapLocationPickerBinding implements ViewBinding {
  /**
   * The root that getRoot() returns and that bind searches.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutAddress;

  /**
   * Only the container view is held; nothing here creates a fragment or adds one to it.
   */
  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ImageButton imageButtonBack;

  /**
   * textViewAddress is looked up from the root, not from constraintLayoutAddress, so bind does not
   * check whether it sits inside that container.
   */
  @NonNull
  public final TextView textViewAddress;

  /**
   * Only bind calls this, and only after all four views were found.
   */
  private ActivityMapLocationPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutAddress, @NonNull FrameLayout fragment,
      @NonNull ImageButton imageButtonBack, @NonNull TextView textViewAddress) {
    this.rootView = rootView;
    this.constraintLayoutAddress = constraintLayoutAddress;
    this.fragment = fragment;
    this.imageButtonBack = imageButtonBack;
    this.textViewAddress = textViewAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapLocationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapLocationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to the parent only on request, so the returned root is
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_map_location_picker, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in order and reports only the first missing one; the root must be a
   * ConstraintLayout or the cast at the constructor call fails.
   */
  @NonNull
  public static ActivityMapLocationPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If constraintLayoutAddress is missing, id is still R.id.constraintLayoutAddress at the
      // break, so the error names the address bar even when the container is missing too.
      id = R.id.constraintLayoutAddress;
      ConstraintLayout constraintLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAddress == null) {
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

      id = R.id.textViewAddress;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a non-ConstraintLayout root that
      // contains all four views fails with ClassCastException.
      return new ActivityMapLocationPickerBinding((ConstraintLayout) rootView,
          constraintLayoutAddress, fragment, imageButtonBack, textViewAddress);
    }
    // Reached only by a break above, when id holds the id that lookup failed on.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message holds the full resource name, for example ending in id/fragment.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
