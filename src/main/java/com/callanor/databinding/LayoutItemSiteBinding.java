/*
 * Binds the site item layout, a CardView root that is also exposed as cardView, to five text
 * views. inflate turns the layout resource into a view tree and passes it to bind. bind requires
 * each text view in a fixed order and throws on the first one missing, so a binding is built only
 * when all five exist.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

public final class LayoutItemSiteBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is identical to cardView, since both are the root given to
   * bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView textViewDistance;

  @NonNull
  public final TextView textViewPortCount;

  @NonNull
  public final TextView textViewPortStatus;

  @NonNull
  public final TextView textViewSiteAddress;

  @NonNull
  public final TextView textViewSiteName;

  /**
   * Stores the references as given; bind is the only caller.
   */
  private LayoutItemSiteBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView textViewDistance, @NonNull TextView textViewPortCount,
      @NonNull TextView textViewPortStatus, @NonNull TextView textViewSiteAddress,
      @NonNull TextView textViewSiteName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.textViewDistance = textViewDistance;
    this.textViewPortCount = textViewPortCount;
    this.textViewPortStatus = textViewPortStatus;
    this.textViewSiteAddress = textViewSiteAddress;
    this.textViewSiteName = textViewSiteName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. The
   * inflater is always told not to attach, so the view is not added twice.
   */
  @NonNull
  public static LayoutItemSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSiteBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // cardView is taken from the root by a cast, because the lookups below search only
      // descendants. A root that is not a CardView throws ClassCastException here.
      CardView cardView = (CardView) rootView;

      // For example, with textViewDistance present and textViewPortCount absent, the second check
      // breaks out and id still holds textViewPortCount's id for the message.
      id = R.id.textViewDistance;
      TextView textViewDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewDistance == null) {
        break missingId;
      }

      id = R.id.textViewPortCount;
      TextView textViewPortCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewPortCount == null) {
        break missingId;
      }

      id = R.id.textViewPortStatus;
      TextView textViewPortStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewPortStatus == null) {
        break missingId;
      }

      id = R.id.textViewSiteAddress;
      TextView textViewSiteAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewSiteAddress == null) {
        break missingId;
      }

      id = R.id.textViewSiteName;
      TextView textViewSiteName = ViewBindings.findChildViewById(rootView, id);
      if (textViewSiteName == null) {
        break missingId;
      }

      return new LayoutItemSiteBinding((CardView) rootView, cardView, textViewDistance,
          textViewPortCount, textViewPortStatus, textViewSiteAddress, textViewSiteName);
    }
    // Resolves the id to its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
