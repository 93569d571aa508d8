/*
 * Gives typed access to the views of the RFID add-card screen layout, so callers do not have to
 * look them up again. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or hands an already inflated view straight to bind. bind
 * looks up ten required child views by id in a fixed order and builds the object only when every
 * one is found; otherwise it throws, naming the first id that was missing. All references are
 * final, so each instance stays tied to the one view tree it was built from.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

public final class ActivityRfidAddCardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is ConstraintLayout because bind casts
   * the passed view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonAddKeyManually;

  @NonNull
  public final AppCompatButton buttonReadNFCKey;

  @NonNull
  public final ConstraintLayout constraintLayoutActionBar;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomBar;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomBarOverlay;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewActionBarTitle;

  @NonNull
  public final TextView textViewInfo;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null
   * before calling this.
   */
  private ActivityRfidAddCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonAddKeyManually, @NonNull AppCompatButton buttonReadNFCKey,
      @NonNull ConstraintLayout constraintLayoutActionBar,
      @NonNull ConstraintLayout constraintLayoutBottomBar,
      @NonNull ConstraintLayout constraintLayoutBottomBarOverlay,
      @NonNull ImageButton imageButtonBack, @NonNull ImageView imageView,
      @NonNull ScrollView scrollView, @NonNull TextView textViewActionBarTitle,
      @NonNull TextView textViewInfo) {
    this.rootView = rootView;
    this.buttonAddKeyManually = buttonAddKeyManually;
    this.buttonReadNFCKey = buttonReadNFCKey;
    this.constraintLayoutActionBar = constraintLayoutActionBar;
    this.constraintLayoutBottomBar = constraintLayoutBottomBar;
    this.constraintLayoutBottomBarOverlay = constraintLayoutBottomBarOverlay;
    this.imageButtonBack = imageButtonBack;
    this.imageView = imageView;
    this.scrollView = scrollView;
    this.textViewActionBarTitle = textViewActionBarTitle;
    this.textViewInfo = textViewInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRfidAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's XML layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRfidAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout parameters;
    // attaching happens separately below, which keeps bind working on the inflated root rather
    // than on the parent.
    View root = inflater.inflate(R.layout.activity_rfid_add_card, parent, false);
    // A true flag with a null parent fails here with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRfidAddCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error path
    // below with a single break.
    missingId: {
      id = R.id.buttonAddKeyManually;
      // findChildViewById searches the children of rootView and returns null when no view carries
      // the id, which is the case each check below handles.
      AppCompatButton buttonAddKeyManually = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddKeyManually == null) {
        break missingId;
      }

      id = R.id.buttonReadNFCKey;
      AppCompatButton buttonReadNFCKey = ViewBindings.findChildViewById(rootView, id);
      if (buttonReadNFCKey == null) {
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

      id = R.id.imageButtonBack;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewActionBarTitle;
      TextView textViewActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionBarTitle == null) {
        break missingId;
      }

      id = R.id.textViewInfo;
      TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view whose root is not a
      // ConstraintLayout, for example the root of another layout.
      return new ActivityRfidAddCardBinding((ConstraintLayout) rootView, buttonAddKeyManually,
          buttonReadNFCKey, constraintLayoutActionBar, constraintLayoutBottomBar,
          constraintLayoutBottomBarOverlay, imageButtonBack, imageView, scrollView,
          textViewActionBarTitle, textViewInfo);
    }
    // id still holds the id of the view that failed, so the message names that resource, for
    // example "com.callanor:id/imageView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
