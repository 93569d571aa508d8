/*
 * Binds a slot-booking list item: a ConstraintLayout root carrying an action button, connector and
 * connector-status images, and text views for charger type, connector name, station name and
 * wait-list count. Callers get a binding from either inflate overload, which both end in bind, or
 * from bind on an existing tree. bind resolves the seven child ids in declaration order and
 * aliases the root as constraintLayout. It builds the binding only when every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first id it could not find.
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
import com.google.android.material.button.MaterialButton;

public final class LayoutItemBookSlotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAction;

  /**
   * Not a child view: bind assigns the root itself here, so it is the same object as rootView and
   * the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageViewConnector;

  @NonNull
  public final ImageView imageViewConnectorStatus;

  @NonNull
  public final TextView textViewChargerType;

  @NonNull
  public final TextView textViewConnectorName;

  @NonNull
  public final TextView textViewStationName;

  @NonNull
  public final TextView textViewWaitListCount;

  private LayoutItemBookSlotBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAction, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imageViewConnector, @NonNull ImageView imageViewConnectorStatus,
      @NonNull TextView textViewChargerType, @NonNull TextView textViewConnectorName,
      @NonNull TextView textViewStationName, @NonNull TextView textViewWaitListCount) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.constraintLayout = constraintLayout;
    this.imageViewConnector = imageViewConnector;
    this.imageViewConnectorStatus = imageViewConnectorStatus;
    this.textViewChargerType = textViewChargerType;
    this.textViewConnectorName = textViewConnectorName;
    this.textViewStationName = textViewStationName;
    this.textViewWaitListCount = textViewWaitListCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemBookSlotBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemBookSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind then requires to
    // be a ConstraintLayout. Any attaching is done by the addView below.
    View root = inflater.inflate(R.layout.layout_item_book_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemBookSlotBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonAction;
      MaterialButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      // The root is taken by a cast, so it can never be reported as missing. A root that is not a
      // ConstraintLayout fails here with ClassCastException after buttonAction was found.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.imageViewConnector;
      ImageView imageViewConnector = ViewBindings.findChildViewById(rootView, id);
      if (imageViewConnector == null) {
        break missingId;
      }

      id = R.id.imageViewConnectorStatus;
      ImageView imageViewConnectorStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewConnectorStatus == null) {
        break missingId;
      }

      id = R.id.textViewChargerType;
      TextView textViewChargerType = ViewBindings.findChildViewById(rootView, id);
      if (textViewChargerType == null) {
        break missingId;
      }

      id = R.id.textViewConnectorName;
      TextView textViewConnectorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewConnectorName == null) {
        break missingId;
      }

      id = R.id.textViewStationName;
      TextView textViewStationName = ViewBindings.findChildViewById(rootView, id);
      if (textViewStationName == null) {
        break missingId;
      }

      // Last lookup. For example, with every view present except textViewWaitListCount, id ends as
      // R.id.textViewWaitListCount and that name is the one in the exception.
      id = R.id.textViewWaitListCount;
      TextView textViewWaitListCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewWaitListCount == null) {
        break missingId;
      }

      return new LayoutItemBookSlotBinding((ConstraintLayout) rootView, buttonAction,
          constraintLayout, imageViewConnector, imageViewConnectorStatus, textViewChargerType,
          textViewConnectorName, textViewStationName, textViewWaitListCount);
    }
    // id here is the id of the lookup that failed, because each successful lookup leaves id set
    // and the next step overwrites it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
