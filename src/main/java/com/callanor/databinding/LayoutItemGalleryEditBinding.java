/*
 * Binds the layout_item_gallery_edit layout to the same three fields as LayoutItemGalleryBinding
 * (imageView, imageViewAdd, imageViewDelete), but from its own layout resource. Callers get an
 * instance either from inflate, which inflates and then delegates to bind, or from bind on a root
 * they inflated themselves. Either way every child must exist, or no instance is built.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

public final class LayoutItemGalleryEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewAdd;

  @NonNull
  public final ImageView imageViewDelete;

  private LayoutItemGalleryEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView imageViewAdd,
      @NonNull ImageView imageViewDelete) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewAdd = imageViewAdd;
    this.imageViewDelete = imageViewDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemGalleryEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and the caller
    // must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemGalleryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_gallery_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemGalleryEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so after a break it holds the ID whose lookup returned
    // null. getResourceName then turns that integer into a readable name for the message.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewAdd;
      ImageView imageViewAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAdd == null) {
        break missingId;
      }

      id = R.id.imageViewDelete;
      ImageView imageViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDelete == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a wrong root type surfaces only once
      // every child has been found.
      return new LayoutItemGalleryEditBinding((ConstraintLayout) rootView, imageView, imageViewAdd,
          imageViewDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
