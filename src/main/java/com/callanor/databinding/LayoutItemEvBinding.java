/*
 * Binds the views of the layout_item_ev layout into one holder. The static inflate methods build
 * the view tree and pass its root to bind. bind looks up each required child by ID and wraps the
 * root and the children in an object whose fields never change. The root must be a CardView, and
 * the public cardView field refers to that same root object, not to a child.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

public final class LayoutItemEvBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageButton imageButtonMore;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewText;

  @NonNull
  public final TextView textViewTitle;

  private LayoutItemEvBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageButton imageButtonMore, @NonNull ImageView imageView,
      @NonNull TextView textViewText, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageButtonMore = imageButtonMore;
    this.imageView = imageView;
    this.textViewText = textViewText;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemEvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemEvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so the root takes its layout parameters from it. Attaching
    // is left to the next step, so when attachToParent is true the parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_item_ev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemEvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first missing view. For example, with imageButtonMore present and imageView
    // absent, the exception names the imageView resource.
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException before any missing-ID check.
      CardView cardView = (CardView) rootView;

      id = R.id.imageButtonMore;
      ImageButton imageButtonMore = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonMore == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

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

      return new LayoutItemEvBinding((CardView) rootView, cardView, imageButtonMore, imageView,
          textViewText, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
