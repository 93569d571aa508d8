/*
 * Gives typed access to the views of a search history item layout. These are the ConstraintLayout
 * root (exposed both through getRoot and the constraintLayout field), an inner content
 * ConstraintLayout, two image views and one text view. inflate creates the tree, then bind checks
 * the four children beneath the root and hands them to the private constructor. The first absent
 * child ends binding with an exception.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

public final class LayoutItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutContent;

  @NonNull
  public final ImageView imageViewDelete;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textView;

  /**
   * Only bind calls this constructor. rootView and constraintLayout receive the same object.
   */
  private LayoutItemSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayoutContent, @NonNull ImageView imageViewDelete,
      @NonNull ImageView imageViewIcon, @NonNull TextView textView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintLayoutContent = constraintLayoutContent;
    this.imageViewDelete = imageViewDelete;
    this.imageViewIcon = imageViewIcon;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params to the inflated root. addView is called on it only when
   * attachToParent is true, and that case requires a non-null parent.
   */
  @NonNull
  public static LayoutItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSearchHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The root doubles as the constraintLayout field. Casting it first means a root of another
      // type fails with ClassCastException before any lookup.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Children are required in this order, so if imageViewDelete and textView are both absent,
      // the message names imageViewDelete.
      id = R.id.constraintLayoutContent;
      ConstraintLayout constraintLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutContent == null) {
        break missingId;
      }

      id = R.id.imageViewDelete;
      ImageView imageViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDelete == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new LayoutItemSearchHistoryBinding((ConstraintLayout) rootView, constraintLayout,
          constraintLayoutContent, imageViewDelete, imageViewIcon, textView);
    }
    // This is reached only through a break. The resource name, not the raw int, goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
