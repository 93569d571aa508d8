/*
 * Binds the layout_bottom_sheet_site layout: a control ConstraintLayout, backward and forward
 * ImageButtons and a station RecyclerView, under a ConstraintLayout root. inflate creates the tree
 * and delegates to bind. bind finds the four children by id and packs them with the root into one
 * holder whose fields cannot be reassigned, or throws if any child is absent.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

public final class LayoutBottomSheetSiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutControl;

  @NonNull
  public final ImageButton imageButtonBackward;

  @NonNull
  public final ImageButton imageButtonForward;

  @NonNull
  public final RecyclerView recyclerViewStation;

  private LayoutBottomSheetSiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutControl,
      @NonNull ImageButton imageButtonBackward, @NonNull ImageButton imageButtonForward,
      @NonNull RecyclerView recyclerViewStation) {
    this.rootView = rootView;
    this.constraintLayoutControl = constraintLayoutControl;
    this.imageButtonBackward = imageButtonBackward;
    this.imageButtonForward = imageButtonForward;
    this.recyclerViewStation = recyclerViewStation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent-derived layout params are set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that attaching is handled in one place below; a true
    // attachToParent with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetSiteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each null lookup breaks out of this block, skipping the constructor call, while id keeps the
    // identifier that failed.
    missingId: {
      id = R.id.constraintLayoutControl;
      ConstraintLayout constraintLayoutControl = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutControl == null) {
        break missingId;
      }

      id = R.id.imageButtonBackward;
      // The two buttons are looked up separately by distinct ids, so a missing backward button is
      // the one reported even when the forward one is also missing.
      ImageButton imageButtonBackward = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBackward == null) {
        break missingId;
      }

      id = R.id.imageButtonForward;
      ImageButton imageButtonForward = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonForward == null) {
        break missingId;
      }

      id = R.id.recyclerViewStation;
      RecyclerView recyclerViewStation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStation == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new LayoutBottomSheetSiteBinding((ConstraintLayout) rootView, constraintLayoutControl,
          imageButtonBackward, imageButtonForward, recyclerViewStation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
