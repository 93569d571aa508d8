/*
 * Binds the full-screen error layout: a ConstraintLayout holding a retry button, an error image
 * and text, a progress bar, an inner ConstraintLayout and a guideline. Views come either from
 * inflate, which creates the tree and then calls bind, or from bind on an existing tree. bind
 * checks six child ids in a fixed order and throws on the first one that is absent, so every
 * public field of a returned binding is non-null.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonErrorRetry;

  /**
   * Refers to the same view as rootView, not to a child; bind fills it by casting the root instead
   * of searching by id.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Found by id below the root, so unlike constraintLayout it is a separate child view.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutError;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageViewError;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textViewError;

  private LayoutErrorBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonErrorRetry,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayoutError, @NonNull Guideline guideline,
      @NonNull ImageView imageViewError, @NonNull ProgressBar progress,
      @NonNull TextView textViewError) {
    this.rootView = rootView;
    this.buttonErrorRetry = buttonErrorRetry;
    this.constraintLayout = constraintLayout;
    this.constraintLayoutError = constraintLayoutError;
    this.guideline = guideline;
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
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonErrorRetry;
      Button buttonErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonErrorRetry == null) {
        break missingId;
      }

      // No lookup and no id update happen here because the root itself is this view. A root of the
      // wrong type therefore fails with ClassCastException rather than the missing-view message.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.constraintLayoutError;
      ConstraintLayout constraintLayoutError = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutError == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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

      return new LayoutErrorBinding((ConstraintLayout) rootView, buttonErrorRetry, constraintLayout,
          constraintLayoutError, guideline, imageViewError, progress, textViewError);
    }
    // getResourceName turns the numeric id held at the break into its full resource name, so the
    // message says which view of the layout is absent instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
