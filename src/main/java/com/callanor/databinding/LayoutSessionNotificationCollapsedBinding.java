/*
 * Binds the collapsed session notification layout, whose RelativeLayout root holds an app logo
 * image and a greeting text view. inflate loads the layout detached, attaches it to the parent
 * only when asked, and calls bind. bind looks up both children, throws a NullPointerException
 * naming whichever is missing first, and otherwise returns the holder.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

public final class LayoutSessionNotificationCollapsedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewAppLogo;

  @NonNull
  public final TextView textViewGreetings;

  private LayoutSessionNotificationCollapsedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewAppLogo, @NonNull TextView textViewGreetings) {
    this.rootView = rootView;
    this.imageViewAppLogo = imageViewAppLogo;
    this.textViewGreetings = textViewGreetings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSessionNotificationCollapsedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller decides where getRoot() ends up.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSessionNotificationCollapsedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout itself; attaching is done separately below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_session_notification_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSessionNotificationCollapsedBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path can name the view that was not found.
    int id;
    missingId: {
      id = R.id.imageViewAppLogo;
      ImageView imageViewAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAppLogo == null) {
        break missingId;
      }

      id = R.id.textViewGreetings;
      TextView textViewGreetings = ViewBindings.findChildViewById(rootView, id);
      if (textViewGreetings == null) {
        break missingId;
      }

      // Requires the bound view to be a RelativeLayout; otherwise the cast throws
      // ClassCastException.
      return new LayoutSessionNotificationCollapsedBinding((RelativeLayout) rootView,
          imageViewAppLogo, textViewGreetings);
    }
    // If imageViewAppLogo is missing, bind never looks for textViewGreetings, so the message names
    // only the logo's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
