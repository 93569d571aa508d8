/*
 * Wraps an inflated layout_item_rfid_card view tree whose CardView root also fills the cardView
 * field, with typed references to an image view and three text views. inflate builds the tree and
 * then relies on bind. bind casts the root first, then requires each child in turn and throws on
 * the first one that is absent.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

public final class LayoutItemRfidCardBinding implements ViewBinding {
  /**
   * This is the same object as cardView, since both are the root given to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textAction;

  @NonNull
  public final TextView textViewCardType;

  @NonNull
  public final TextView textViewRFIDHex;

  private LayoutItemRfidCardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imageView, @NonNull TextView textAction, @NonNull TextView textViewCardType,
      @NonNull TextView textViewRFIDHex) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.textAction = textAction;
    this.textViewCardType = textViewCardType;
    this.textViewRFIDHex = textViewRFIDHex;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRfidCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives addView. The inflater
   * itself never attaches the view.
   */
  @NonNull
  public static LayoutItemRfidCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_rfid_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRfidCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // before any child is checked. It is not searched for, because findChildViewById only looks
      // below it.
      CardView cardView = (CardView) rootView;

      // For example, if imageView is found but textAction is absent, the exception names
      // textAction and textViewCardType is never looked up.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textAction;
      TextView textAction = ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      id = R.id.textViewCardType;
      TextView textViewCardType = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardType == null) {
        break missingId;
      }

      id = R.id.textViewRFIDHex;
      TextView textViewRFIDHex = ViewBindings.findChildViewById(rootView, id);
      if (textViewRFIDHex == null) {
        break missingId;
      }

      return new LayoutItemRfidCardBinding((CardView) rootView, cardView, imageView, textAction,
          textViewCardType, textViewRFIDHex);
    }
    // getResourceName supplies the full name of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
