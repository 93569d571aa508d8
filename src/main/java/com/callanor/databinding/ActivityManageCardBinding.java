/*
 * Gives typed access to the manage-card screen: add and back buttons, a list, and an included
 * error panel. That panel is held as its own LayoutErrorBinding. inflate builds the tree from
 * activity_manage_card and calls bind. bind resolves the ids in order and binds the included view
 * through LayoutErrorBinding.bind before it checks the list. The result holds views from one tree,
 * and the nested binding covers the panel's children.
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

/**
 * Typed references to the views of activity_manage_card: the saved card list and the error panel
 * included as layout_2.
 */
public final class ActivityManageCardBinding implements ViewBinding {
  /**
   * The inflated root, also the subtree that bind searches for all four ids.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imageButtonAdd;

  @NonNull
  public final ImageButton imageButtonBack;

  /**
   * Nested binding for the included error panel with id "layout"; named layout_2 as the screen
   * reads it.
   */
  @NonNull
  public final LayoutErrorBinding layout_2;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; receives the nested binding already built, not the raw included view.
   */
  private ActivityManageCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imageButtonAdd, @NonNull ImageButton imageButtonBack,
      @NonNull LayoutErrorBinding layout_2, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageButtonAdd = imageButtonAdd;
    this.imageButtonBack = imageButtonBack;
    this.layout_2 = layout_2;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no attachment and no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to the parent only on request, so the returned root is
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_manage_card, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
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
  public static ActivityManageCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imageButtonAdd;
      ImageButton imageButtonAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonAdd == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      // The included panel is fetched as a plain View, since only LayoutErrorBinding needs its
      // concrete type; a missing panel breaks out like any other view.
      id = R.id.layout;
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding, which checks its own children and may
      // throw first.
      LayoutErrorBinding layout_2 = LayoutErrorBinding.bind(layout);

      // Runs only after the nested binding succeeded, so the full order is imageButtonAdd,
      // imageButtonBack, the panel and its children, then this list.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // layout_2 wraps a view found beneath the root, so it and this binding share one tree.
      return new ActivityManageCardBinding((ConstraintLayout) rootView, imageButtonAdd,
          imageButtonBack, layout_2, recyclerView);
    }
    // Reached only by a break above, when id holds the id that lookup failed on.
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing panel, the name ends in id/layout, the resource id rather than the field name
    // layout_2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
