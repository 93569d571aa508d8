/*
 * Inflates the image-picker bottom-sheet layout, or wraps a copy that is already inflated, and
 * exposes its eight child views as typed fields beside the root ConstraintLayout. Both inflate
 * overloads end in bind, which looks up every child by id and only then calls the private
 * constructor, so a returned binding never holds a null view. If a child is missing, bind stops at
 * the first absent id and throws a NullPointerException that names that id's resource.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

public final class LayoutBottomSheetImagePickerBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, as the ViewBinding interface requires; bind casts
   * the incoming view to ConstraintLayout, so a root of any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final ConstraintLayout constraintLayoutCamera;

  @NonNull
  public final ConstraintLayout constraintLayoutGallery;

  @NonNull
  public final ImageView imageViewCamera;

  @NonNull
  public final ImageView imageViewGallery;

  @NonNull
  public final ImageView imageViewTouch;

  @NonNull
  public final TextView textViewCamera;

  @NonNull
  public final TextView textViewGallery;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references as given, without checks.
   */
  private LayoutBottomSheetImagePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonCancel, @NonNull ConstraintLayout constraintLayoutCamera,
      @NonNull ConstraintLayout constraintLayoutGallery, @NonNull ImageView imageViewCamera,
      @NonNull ImageView imageViewGallery, @NonNull ImageView imageViewTouch,
      @NonNull TextView textViewCamera, @NonNull TextView textViewGallery) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.constraintLayoutCamera = constraintLayoutCamera;
    this.constraintLayoutGallery = constraintLayoutGallery;
    this.imageViewCamera = imageViewCamera;
    this.imageViewGallery = imageViewGallery;
    this.imageViewTouch = imageViewTouch;
    this.textViewCamera = textViewCamera;
    this.textViewGallery = textViewGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent but
    // still return the inflated root rather than parent; attaching is done explicitly below, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetImagePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the remaining lookups and
    // the return, so only the first missing id is reported; for example, if textViewCamera is
    // absent, id still holds R.id.textViewCamera and textViewGallery is never checked.
    missingId: {
      id = R.id.buttonCancel;
      AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.constraintLayoutCamera;
      ConstraintLayout constraintLayoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCamera == null) {
        break missingId;
      }

      id = R.id.constraintLayoutGallery;
      ConstraintLayout constraintLayoutGallery = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutGallery == null) {
        break missingId;
      }

      id = R.id.imageViewCamera;
      ImageView imageViewCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCamera == null) {
        break missingId;
      }

      id = R.id.imageViewGallery;
      ImageView imageViewGallery = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGallery == null) {
        break missingId;
      }

      id = R.id.imageViewTouch;
      ImageView imageViewTouch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTouch == null) {
        break missingId;
      }

      id = R.id.textViewCamera;
      TextView textViewCamera = ViewBindings.findChildViewById(rootView, id);
      if (textViewCamera == null) {
        break missingId;
      }

      id = R.id.textViewGallery;
      TextView textViewGallery = ViewBindings.findChildViewById(rootView, id);
      if (textViewGallery == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast assumes the layout's root is
      // a ConstraintLayout.
      return new LayoutBottomSheetImagePickerBinding((ConstraintLayout) rootView, buttonCancel,
          constraintLayoutCamera, constraintLayoutGallery, imageViewCamera, imageViewGallery,
          imageViewTouch, textViewCamera, textViewGallery);
    }
    // Turns the numeric id into its package:type/name resource string so the exception message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
