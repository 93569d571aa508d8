/*
 * The view binding for activity_about_app. inflate creates the layout and calls bind, which looks
 * up each required view by id and builds the binding. If a view is missing, bind throws a
 * NullPointerException naming the first id it could not find. Once built, every field is final and
 * non-null, so callers read views directly.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

/**
 * Typed references to the views of activity_about_app: app name, version, copyright and the list of
 * information entries.
 */
public final class ActivityAboutAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewAppName;

  @NonNull
  public final TextView textViewAppVersion;

  @NonNull
  public final TextView textViewCopyright;

  private ActivityAboutAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imageButtonBack, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewAppName, @NonNull TextView textViewAppVersion,
      @NonNull TextView textViewCopyright) {
    this.rootView = rootView;
    this.imageButtonBack = imageButtonBack;
    this.recyclerView = recyclerView;
    this.textViewAppName = textViewAppName;
    this.textViewAppVersion = textViewAppVersion;
    this.textViewCopyright = textViewCopyright;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to the parent only on request, so the returned root is
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_about_app, parent, false);
    if (attachToParent) {
      // Asking to attach while passing a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    // bind runs on the new root, so a layout that lacks a required view fails at inflate time.
    return bind(root);
  }

  /**
   * Checks views in order and reports only the first missing one; the root must be a
   * ConstraintLayout or the cast at the constructor call fails.
   */
  @NonNull
  public static ActivityAboutAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imageButtonBack;
      // findChildViewById searches the views below the root for this id.
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewAppName;
      TextView textViewAppName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppName == null) {
        break missingId;
      }

      id = R.id.textViewAppVersion;
      TextView textViewAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppVersion == null) {
        break missingId;
      }

      id = R.id.textViewCopyright;
      TextView textViewCopyright = ViewBindings.findChildViewById(rootView, id);
      if (textViewCopyright == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast to ConstraintLayout is the root's
      // only type check.
      return new ActivityAboutAppBinding((ConstraintLayout) rootView, imageButtonBack, recyclerView,
          textViewAppName, textViewAppVersion, textViewCopyright);
    }
    // Reached only by a break above, when id holds the id that lookup failed on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
