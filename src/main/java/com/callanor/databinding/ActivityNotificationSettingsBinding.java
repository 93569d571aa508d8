/*
 * Collects the views of the activity_notification_settings layout into one object with a public
 * final field each. These include six Switch toggles and an included error layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind resolves eighteen children by id,
 * stops at the first absent one, and calls the private constructor only when all are present.
 * Callers therefore get either an instance whose fields are all non-null or a NullPointerException
 * naming the missing id.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;
import com.google.android.material.divider.MaterialDivider;

public final class ActivityNotificationSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set from the view handed to bind after a cast to ConstraintLayout,
   * so the layout's top-level element must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonSubmit;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayoutActionBar;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomBar;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomBarOverlay;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final ImageButton imageButtonBack;

  /**
   * A binding for the included layout with id layout, not a view. That layout's own children are
   * reached through this object's fields.
   */
  @NonNull
  public final LayoutErrorBinding layout_2;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The six Switch fields share one type, so the compiler cannot tell them apart in the
   * constructor's argument list.
   */
  @NonNull
  public final Switch switchChargerBecomeAvailable;

  @NonNull
  public final Switch switchChargingSessionInterrupted;

  @NonNull
  public final Switch switchEmail;

  @NonNull
  public final Switch switchPushNotification;

  @NonNull
  public final Switch switchRfidStatusUpdatesReceived;

  @NonNull
  public final Switch switchSMS;

  @NonNull
  public final TextView textViewActionBarTitle;

  @NonNull
  public final TextView textViewNotification;

  @NonNull
  public final TextView textViewNotifyMeWhen;

  /**
   * Called only from bind, once every lookup has returned non-null. The argument order here must
   * match the call in bind exactly, because the three ConstraintLayout, six Switch and three
   * TextView parameters are interchangeable by type.
   */
  private ActivityNotificationSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonSubmit, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraintLayoutActionBar,
      @NonNull ConstraintLayout constraintLayoutBottomBar,
      @NonNull ConstraintLayout constraintLayoutBottomBarOverlay,
      @NonNull MaterialDivider divider, @NonNull ImageButton imageButtonBack,
      @NonNull LayoutErrorBinding layout, @NonNull ScrollView scrollView,
      @NonNull Switch switchChargerBecomeAvailable,
      @NonNull Switch switchChargingSessionInterrupted, @NonNull Switch switchEmail,
      @NonNull Switch switchPushNotification, @NonNull Switch switchRfidStatusUpdatesReceived,
      @NonNull Switch switchSMS, @NonNull TextView textViewActionBarTitle,
      @NonNull TextView textViewNotification, @NonNull TextView textViewNotifyMeWhen) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.cardView = cardView;
    this.constraintLayoutActionBar = constraintLayoutActionBar;
    this.constraintLayoutBottomBar = constraintLayoutBottomBar;
    this.constraintLayoutBottomBarOverlay = constraintLayoutBottomBarOverlay;
    this.divider = divider;
    this.imageButtonBack = imageButtonBack;
    this.layout_2 = layout;
    this.scrollView = scrollView;
    this.switchChargerBecomeAvailable = switchChargerBecomeAvailable;
    this.switchChargingSessionInterrupted = switchChargingSessionInterrupted;
    this.switchEmail = switchEmail;
    this.switchPushNotification = switchPushNotification;
    this.switchRfidStatusUpdatesReceived = switchRfidStatusUpdatesReceived;
    this.switchSMS = switchSMS;
    this.textViewActionBarTitle = textViewActionBarTitle;
    this.textViewNotification = textViewNotification;
    this.textViewNotifyMeWhen = textViewNotifyMeWhen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The returned root stands alone, and the caller
    // must add it to a hierarchy, for example through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which bind
    // casts. When attachToParent is true, the next step adds the root to parent, which then must
    // not be null.
    View root = inflater.inflate(R.layout.activity_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed check skip the constructor with a single break, leaving id
    // set to the lookup that failed.
    missingId: {
      id = R.id.buttonSubmit;
      AppCompatButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraintLayoutActionBar;
      ConstraintLayout constraintLayoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutActionBar == null) {
        break missingId;
      }

      id = R.id.constraintLayoutBottomBar;
      ConstraintLayout constraintLayoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBottomBar == null) {
        break missingId;
      }

      id = R.id.constraintLayoutBottomBarOverlay;
      ConstraintLayout constraintLayoutBottomBarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBottomBarOverlay == null) {
        break missingId;
      }

      id = R.id.divider;
      // As with every lookup, the found view is cast to the variable's type on assignment. A view
      // with this id but another class throws ClassCastException instead of reaching the null
      // check.
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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
      // Only this child is wrapped in a nested binding. It is bound before the scrollView and
      // switch lookups run, so an error raised inside LayoutErrorBinding.bind ends this method
      // first.
      LayoutErrorBinding binding_layout = LayoutErrorBinding.bind(layout);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switchChargerBecomeAvailable;
      Switch switchChargerBecomeAvailable = ViewBindings.findChildViewById(rootView, id);
      if (switchChargerBecomeAvailable == null) {
        break missingId;
      }

      id = R.id.switchChargingSessionInterrupted;
      Switch switchChargingSessionInterrupted = ViewBindings.findChildViewById(rootView, id);
      if (switchChargingSessionInterrupted == null) {
        break missingId;
      }

      id = R.id.switchEmail;
      Switch switchEmail = ViewBindings.findChildViewById(rootView, id);
      if (switchEmail == null) {
        break missingId;
      }

      id = R.id.switchPushNotification;
      Switch switchPushNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchPushNotification == null) {
        break missingId;
      }

      id = R.id.switchRfidStatusUpdatesReceived;
      Switch switchRfidStatusUpdatesReceived = ViewBindings.findChildViewById(rootView, id);
      if (switchRfidStatusUpdatesReceived == null) {
        break missingId;
      }

      id = R.id.switchSMS;
      Switch switchSMS = ViewBindings.findChildViewById(rootView, id);
      if (switchSMS == null) {
        break missingId;
      }

      id = R.id.textViewActionBarTitle;
      TextView textViewActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionBarTitle == null) {
        break missingId;
      }

      id = R.id.textViewNotification;
      TextView textViewNotification = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotification == null) {
        break missingId;
      }

      id = R.id.textViewNotifyMeWhen;
      TextView textViewNotifyMeWhen = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotifyMeWhen == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast assumes the bound root is a
      // ConstraintLayout.
      return new ActivityNotificationSettingsBinding((ConstraintLayout) rootView, buttonSubmit,
          cardView, constraintLayoutActionBar, constraintLayoutBottomBar,
          constraintLayoutBottomBarOverlay, divider, imageButtonBack, binding_layout, scrollView,
          switchChargerBecomeAvailable, switchChargingSessionInterrupted, switchEmail,
          switchPushNotification, switchRfidStatusUpdatesReceived, switchSMS,
          textViewActionBarTitle, textViewNotification, textViewNotifyMeWhen);
    }
    // Example: if switchSMS is missing, the checks for the first fourteen ids pass and id equals
    // R.id.switchSMS when the block exits. The message then ends with its resource name, of the
    // form package:id/switchSMS.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
