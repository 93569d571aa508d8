/*
 * Binds the views of the activity_search_station layout: an action bar with back and search
 * buttons, a query text field, a results RecyclerView, and a recent-items section with its own
 * container, RecyclerView and text view. Callers either inflate the layout through inflate or pass
 * an existing root to bind. bind checks each of the nine child ids in a fixed order and builds the
 * binding only when all are found; otherwise it throws naming the first missing id. Unlike the
 * other two screens, no included layout is wrapped here, so every field is a plain view.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * All nine view fields and the root are final and non-null, because the private constructor is
 * only called by bind after every lookup succeeded.
 */
public final class ActivitySearchStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutActionBar;

  @NonNull
  public final ConstraintLayout constraintLayoutRecent;

  @NonNull
  public final ConstraintLayout constraintLayoutSearchStation;

  /**
   * Typed as EditText, so the view found under editTextQuery must be an EditText or a subclass of
   * it, otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final EditText editTextQuery;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final ImageButton imageButtonSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewRecent;

  @NonNull
  public final TextView textViewNewRecent;

  private ActivitySearchStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutActionBar,
      @NonNull ConstraintLayout constraintLayoutRecent,
      @NonNull ConstraintLayout constraintLayoutSearchStation, @NonNull EditText editTextQuery,
      @NonNull ImageButton imageButtonBack, @NonNull ImageButton imageButtonSearch,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewRecent,
      @NonNull TextView textViewNewRecent) {
    this.rootView = rootView;
    this.constraintLayoutActionBar = constraintLayoutActionBar;
    this.constraintLayoutRecent = constraintLayoutRecent;
    this.constraintLayoutSearchStation = constraintLayoutSearchStation;
    this.editTextQuery = editTextQuery;
    this.imageButtonBack = imageButtonBack;
    this.imageButtonSearch = imageButtonSearch;
    this.recyclerView = recyclerView;
    this.recyclerViewRecent = recyclerViewRecent;
    this.textViewNewRecent = textViewNewRecent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; when attachToParent is true the next lines add the
    // root, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_search_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchStationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup sets id before searching, so when a result is null the break leaves with the
    // exact id that failed. For example, if editTextQuery is absent, the three ConstraintLayout
    // lookups succeed, the fourth breaks, and the buttons and lists are never searched.
    missingId: {
      id = R.id.constraintLayoutActionBar;
      ConstraintLayout constraintLayoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutActionBar == null) {
        break missingId;
      }

      id = R.id.constraintLayoutRecent;
      ConstraintLayout constraintLayoutRecent = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutRecent == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSearchStation;
      ConstraintLayout constraintLayoutSearchStation = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSearchStation == null) {
        break missingId;
      }

      // Assigning the result to EditText works because findChildViewById is generic and casts to
      // the type of the variable, so a view of a different class would throw here rather than
      // returning null.
      id = R.id.editTextQuery;
      EditText editTextQuery = ViewBindings.findChildViewById(rootView, id);
      if (editTextQuery == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.imageButtonSearch;
      ImageButton imageButtonSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewRecent;
      RecyclerView recyclerViewRecent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecent == null) {
        break missingId;
      }

      id = R.id.textViewNewRecent;
      TextView textViewNewRecent = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewRecent == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned views. The cast requires the root of
      // activity_search_station to be a ConstraintLayout.
      return new ActivitySearchStationBinding((ConstraintLayout) rootView,
          constraintLayoutActionBar, constraintLayoutRecent, constraintLayoutSearchStation,
          editTextQuery, imageButtonBack, imageButtonSearch, recyclerView, recyclerViewRecent,
          textViewNewRecent);
    }
    // Only runs after a break, so id is always an id that was actually searched for. Its resource
    // name makes the thrown message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
