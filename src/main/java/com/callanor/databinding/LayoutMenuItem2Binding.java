/*
 * Wraps the layout_menu_item_2 layout in a holder with typed fields for its root, an icon and two
 * text views. inflate builds the view tree and hands it to bind, which resolves the three children
 * one by one and throws if any is absent. A returned instance therefore always has all of them.
 * The single-argument inflate is the detached case of the three-argument one.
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

public final class LayoutMenuItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewText;

  @NonNull
  public final TextView textViewTitle;

  private LayoutMenuItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageViewIcon,
      @NonNull TextView textViewText, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageViewIcon = imageViewIcon;
    this.textViewText = textViewText;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_menu_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuItem2Binding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // This cast throws ClassCastException before any lookup if the root is not a
      // ConstraintLayout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      // The search runs icon, then text, then title. Changing this order changes which id the
      // exception reports when several children are missing.
      id = R.id.textViewText;
      TextView textViewText = ViewBindings.findChildViewById(rootView, id);
      if (textViewText == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new LayoutMenuItem2Binding((ConstraintLayout) rootView, constraintLayout, imageViewIcon,
          textViewText, textViewTitle);
    }
    // getResourceName turns the stored int id into its readable resource name, so the message
    // names the view, for example with a name ending in id/textViewText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
