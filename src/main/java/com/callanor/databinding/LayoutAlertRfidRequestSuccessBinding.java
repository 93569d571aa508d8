/*
 * Holds typed references to the views of the layout_alert_rfid_request_success layout: one button,
 * one image and four text views. The inflate overloads create the view tree and pass it to bind,
 * which may also be called on a tree inflated elsewhere. bind checks each required child in order
 * and builds the instance only when all are present; otherwise it throws with the name of the
 * first missing ID.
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

public final class LayoutAlertRfidRequestSuccessBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which is the ViewBinding entry point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonDone;

  /**
   * Same object as rootView: bind fills it by casting the root, not through an ID lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewMessageLine1;

  @NonNull
  public final TextView textViewMessageLine2;

  @NonNull
  public final TextView textViewOrderId;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so instances exist only via bind, after each view has been checked for null.
   */
  private LayoutAlertRfidRequestSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonDone, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imageView, @NonNull TextView textViewMessageLine1,
      @NonNull TextView textViewMessageLine2, @NonNull TextView textViewOrderId,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.textViewMessageLine1 = textViewMessageLine1;
    this.textViewMessageLine2 = textViewMessageLine2;
    this.textViewOrderId = textViewOrderId;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertRfidRequestSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout parameters come from one and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertRfidRequestSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; adding is done separately below, and
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_alert_rfid_request_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertRfidRequestSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so the code after this block can report which view
    // was absent.
    missingId: {
      id = R.id.buttonDone;
      // Yields null when no descendant has this ID; a descendant of another type fails the
      // implicit cast with ClassCastException.
      AppCompatButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after buttonDone was
      // found but before the remaining lookups.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewMessageLine1;
      TextView textViewMessageLine1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageLine1 == null) {
        break missingId;
      }

      id = R.id.textViewMessageLine2;
      TextView textViewMessageLine2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageLine2 == null) {
        break missingId;
      }

      id = R.id.textViewOrderId;
      TextView textViewOrderId = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderId == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded.
      return new LayoutAlertRfidRequestSuccessBinding((ConstraintLayout) rootView, buttonDone,
          constraintLayout, imageView, textViewMessageLine1, textViewMessageLine2, textViewOrderId,
          textViewTitle);
    }
    // Example: if textViewOrderId is absent, id still holds R.id.textViewOrderId, and the
    // exception carries its full resource name; textViewTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
