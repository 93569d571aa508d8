/*
 * Wraps the settings screen's view tree in an object holding non-null references to its root
 * ConstraintLayout and six child views, so callers skip repeated id lookups. Both inflate
 * overloads end in bind. bind looks up each child by id in a fixed order, then either builds the
 * instance through the private constructor or throws naming the first id it could not find.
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

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutActionBar;

  @NonNull
  public final ConstraintLayout constraintLayoutDeleteAccount;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewActionBarTitle;

  @NonNull
  public final TextView textViewTitleDeleteAccount;

  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutActionBar,
      @NonNull ConstraintLayout constraintLayoutDeleteAccount,
      @NonNull ImageButton imageButtonBack, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewActionBarTitle, @NonNull TextView textViewTitleDeleteAccount) {
    this.rootView = rootView;
    this.constraintLayoutActionBar = constraintLayoutActionBar;
    this.constraintLayoutDeleteAccount = constraintLayoutDeleteAccount;
    this.imageButtonBack = imageButtonBack;
    this.recyclerView = recyclerView;
    this.textViewActionBarTitle = textViewActionBarTitle;
    this.textViewTitleDeleteAccount = textViewTitleDeleteAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. attachToRoot stays
    // false because LayoutInflater would then return the parent instead of the inflated root, and
    // bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the failing resource id. The lookup order therefore decides which missing view gets
    // reported.
    missingId: {
      id = R.id.constraintLayoutActionBar;
      ConstraintLayout constraintLayoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutActionBar == null) {
        break missingId;
      }

      id = R.id.constraintLayoutDeleteAccount;
      ConstraintLayout constraintLayoutDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDeleteAccount == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewActionBarTitle;
      TextView textViewActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionBarTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitleDeleteAccount;
      TextView textViewTitleDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleDeleteAccount == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the layout's root element to
      // be a ConstraintLayout, or it throws ClassCastException.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, constraintLayoutActionBar,
          constraintLayoutDeleteAccount, imageButtonBack, recyclerView, textViewActionBarTitle,
          textViewTitleDeleteAccount);
    }
    // Converts the numeric id into its full resource name for the message, so a missing view fails
    // here with a clear name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
