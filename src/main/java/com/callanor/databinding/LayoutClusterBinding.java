/*
 * Binds the layout_cluster layout: a FrameLayout root holding a child FrameLayout. inflate creates
 * the tree and passes the root to bind. bind resolves the one required child by id and returns
 * both, or throws if the child is absent.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

public final class LayoutClusterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  private LayoutClusterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClusterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, with the parent only providing layout params; attaching happens
    // below when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_cluster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClusterBinding bind(@NonNull View rootView) {
    int id = R.id.frameLayout;
    // The search covers the root's descendants, so the root itself never satisfies this id.
    FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
    if (frameLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both the root and the found child are FrameLayouts; a root of another type makes this cast
    // throw ClassCastException.
    return new LayoutClusterBinding((FrameLayout) rootView, frameLayout);
  }
}
