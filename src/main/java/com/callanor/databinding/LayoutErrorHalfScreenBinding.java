/*
 * Binds the half-screen error layout: a ConstraintLayout root with a retry button, an inner
 * ConstraintLayout, an error image, a progress bar and error text. Inflation always goes through
 * bind. bind resolves five child ids in order and constructs the binding only when all are
 * present; otherwise it throws with the name of the first absent id.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

public final class LayoutErrorHalfScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonErrorRetry;

  /**
   * Alias of rootView under a layout-level name; changes made through either field affect the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutError;

  @NonNull
  public final ImageView imageViewError;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textViewError;

  private LayoutErrorHalfScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonErrorRetry, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayoutError, @NonNull ImageView imageViewError,
      @NonNull ProgressBar progress, @NonNull TextView textViewError) {
    this.rootView = rootView;
    this.buttonErrorRetry = buttonErrorRetry;
    this.constraintLayout = constraintLayout;
    this.constraintLayoutError = constraintLayoutError;
    this.imageViewError = imageViewError;
    this.progress = progress;
    this.textViewError = textViewError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorHalfScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view tree without parent layout params; the caller must attach getRoot()
    // itself for it to appear in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorHalfScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can build matching layout params. attachToRoot is
    // always false here, and adding to parent is left to the attachToParent branch.
    View root = inflater.inflate(R.layout.layout_error_half_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorHalfScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonErrorRetry;
      Button buttonErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonErrorRetry == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so id still holds R.id.buttonErrorRetry at this
      // point; a later failed lookup overwrites it before the break.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.constraintLayoutError;
      ConstraintLayout constraintLayoutError = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutError == null) {
        break missingId;
      }

      id = R.id.imageViewError;
      ImageView imageViewError = ViewBindings.findChildViewById(rootView, id);
      if (imageViewError == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null, so the constructor's @NonNull
      // parameters hold.
      return new LayoutErrorHalfScreenBinding((ConstraintLayout) rootView, buttonErrorRetry,
          constraintLayout, constraintLayoutError, imageViewError, progress, textViewError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
