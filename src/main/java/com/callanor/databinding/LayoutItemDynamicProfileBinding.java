/*
 * Binds the dynamic profile item layout: a ConstraintLayout root with a divider, a LinearLayout
 * content container and three text views. inflate creates the tree from the layout resource and
 * hands it to bind. bind can also wrap an existing view. bind looks up the five children in
 * declaration order and either returns a binding holding all of them or throws naming the first
 * missing ID.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;
import com.google.android.material.divider.MaterialDivider;

public final class LayoutItemDynamicProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider devider;

  /**
   * Held as a LinearLayout, so the layout must declare this ID on a LinearLayout or a subclass.
   * Any other type would fail the cast of findChildViewById's result in bind.
   */
  @NonNull
  public final LinearLayout linearLayoutContent;

  @NonNull
  public final TextView textViewStandardPrice;

  @NonNull
  public final TextView textViewStandardPriceLabel;

  @NonNull
  public final TextView textViewTitle;

  private LayoutItemDynamicProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider devider, @NonNull LinearLayout linearLayoutContent,
      @NonNull TextView textViewStandardPrice, @NonNull TextView textViewStandardPriceLabel,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.devider = devider;
    this.linearLayoutContent = linearLayoutContent;
    this.textViewStandardPrice = textViewStandardPrice;
    this.textViewStandardPriceLabel = textViewStandardPriceLabel;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDynamicProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, leaving the root without container layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDynamicProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the inflated root, not the parent.
    // Attaching, when asked, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_dynamic_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDynamicProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.devider;
      MaterialDivider devider = ViewBindings.findChildViewById(rootView, id);
      if (devider == null) {
        break missingId;
      }

      id = R.id.linearLayoutContent;
      LinearLayout linearLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContent == null) {
        break missingId;
      }

      id = R.id.textViewStandardPrice;
      TextView textViewStandardPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewStandardPrice == null) {
        break missingId;
      }

      id = R.id.textViewStandardPriceLabel;
      TextView textViewStandardPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewStandardPriceLabel == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Only reached after all five children were found; the cast requires the layout's root to be
      // a ConstraintLayout.
      return new LayoutItemDynamicProfileBinding((ConstraintLayout) rootView, devider,
          linearLayoutContent, textViewStandardPrice, textViewStandardPriceLabel, textViewTitle);
    }
    // id names whichever lookup broke out. For example, it is linearLayoutContent if the divider
    // was found but the container was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
