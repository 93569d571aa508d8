/*
 * Gives typed access to the location search screen's views. These are a search text, a
 * current-location button, a back button and a recent-searches container with its list. inflate
 * creates the tree from activity_location_search, optionally attaches it to a parent, and
 * delegates to bind. bind resolves five ids against the root one after another. It either throws
 * on the first gap or builds a binding whose final fields all point into that one tree.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

/**
 * Typed references to the views of activity_location_search: the search field, the current location
 * button and the recent searches.
 */
public final class ActivityLocationSearchBinding implements ViewBinding {
  /**
   * The root returned by getRoot(); the five lookups in bind search beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonCurrentLocation;

  /**
   * The recent-searches container and recyclerViewRecent are each found from the root, so bind
   * does not check that the list sits inside this container.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutRecent;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final RecyclerView recyclerViewRecent;

  @NonNull
  public final TextView textViewSearch;

  /**
   * Private; bind is the only caller, and it passes only views it has already found.
   */
  private ActivityLocationSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonCurrentLocation,
      @NonNull ConstraintLayout constraintLayoutRecent, @NonNull ImageButton imageButtonBack,
      @NonNull RecyclerView recyclerViewRecent, @NonNull TextView textViewSearch) {
    this.rootView = rootView;
    this.buttonCurrentLocation = buttonCurrentLocation;
    this.constraintLayoutRecent = constraintLayoutRecent;
    this.imageButtonBack = imageButtonBack;
    this.recyclerViewRecent = recyclerViewRecent;
    this.textViewSearch = textViewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to the parent only on request, so the returned root is
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_location_search, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding's getRoot() is the newly inflated root, not the parent, even when the
    // root was attached.
    return bind(root);
  }

  /**
   * Checks views in order and reports only the first missing one; the root must be a
   * ConstraintLayout or the cast at the constructor call fails.
   */
  @NonNull
  public static ActivityLocationSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Worked case: if buttonCurrentLocation is found but constraintLayoutRecent is not, id
      // equals R.id.constraintLayoutRecent at the break, and the message names that entry even if
      // later views are missing too.
      id = R.id.buttonCurrentLocation;
      AppCompatButton buttonCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonCurrentLocation == null) {
        break missingId;
      }

      id = R.id.constraintLayoutRecent;
      ConstraintLayout constraintLayoutRecent = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutRecent == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.recyclerViewRecent;
      RecyclerView recyclerViewRecent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecent == null) {
        break missingId;
      }

      id = R.id.textViewSearch;
      TextView textViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearch == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout gets through all five lookups and then fails with
      // ClassCastException rather than the missing-view error.
      return new ActivityLocationSearchBinding((ConstraintLayout) rootView, buttonCurrentLocation,
          constraintLayoutRecent, imageButtonBack, recyclerViewRecent, textViewSearch);
    }
    // Reached only by a break above, when id holds the id that lookup failed on.
    String missingId = rootView.getResources().getResourceName(id);
    // Built from the full resource name, of the form package:id/entry, for the single id that
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
