/*
 * Binds the site-gallery screen's view tree into an object holding its root ConstraintLayout, five
 * directly found child views and a LayoutErrorBinding built from the child with id R.id.layout.
 * Either inflate overload ends in bind. bind resolves each child by id in order and throws with
 * the resource name of the first one absent. Otherwise it builds the instance through the private
 * constructor.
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

public final class ActivitySiteGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonUploadImage;

  @NonNull
  public final ConstraintLayout constraintLayoutActionBar;

  @NonNull
  public final ImageButton imageButtonBack;

  /**
   * Holds the nested binding for the R.id.layout child rather than the raw view; the constructor
   * stores its layout parameter here.
   */
  @NonNull
  public final LayoutErrorBinding layout_2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewActionBarTitle;

  private ActivitySiteGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonUploadImage,
      @NonNull ConstraintLayout constraintLayoutActionBar, @NonNull ImageButton imageButtonBack,
      @NonNull LayoutErrorBinding layout, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewActionBarTitle) {
    this.rootView = rootView;
    this.buttonUploadImage = buttonUploadImage;
    this.constraintLayoutActionBar = constraintLayoutActionBar;
    this.imageButtonBack = imageButtonBack;
    this.layout_2 = layout;
    this.recyclerView = recyclerView;
    this.textViewActionBarTitle = textViewActionBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySiteGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySiteGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root, not the parent, which
    // bind requires.
    View root = inflater.inflate(R.layout.activity_site_gallery, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySiteGalleryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below with id still set to that lookup's resource id, so
    // the first missing view in this order is the one reported.
    missingId: {
      id = R.id.buttonUploadImage;
      AppCompatButton buttonUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonUploadImage == null) {
        break missingId;
      }

      id = R.id.constraintLayoutActionBar;
      ConstraintLayout constraintLayoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutActionBar == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.layout;
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      // Built only after the view is found non-null. If a later lookup fails, this nested binding
      // is dropped.
      LayoutErrorBinding layoutBinding = LayoutErrorBinding.bind(layout);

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

      // The cast requires the layout's root element to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivitySiteGalleryBinding((ConstraintLayout) rootView, buttonUploadImage,
          constraintLayoutActionBar, imageButtonBack, layoutBinding, recyclerView,
          textViewActionBarTitle);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
