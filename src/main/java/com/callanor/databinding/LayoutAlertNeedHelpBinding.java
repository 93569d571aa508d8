/*
 * Builds the view binding for the need-help alert layout. inflate creates the tree from
 * R.layout.layout_alert_need_help and passes the root to bind. bind looks up four children by id
 * and stores them, with the root, in public final fields. constraintLayout is the root itself,
 * cast, not a child found by id. bind returns a binding only when every lookup succeeds; otherwise
 * it throws naming the first missing id.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

public final class LayoutAlertNeedHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonCall;

  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final AppCompatButton buttonChat;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView textViewHeading;

  private LayoutAlertNeedHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonCall, @NonNull AppCompatButton buttonCancel,
      @NonNull AppCompatButton buttonChat, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView textViewHeading) {
    this.rootView = rootView;
    this.buttonCall = buttonCall;
    this.buttonCancel = buttonCancel;
    this.buttonChat = buttonChat;
    this.constraintLayout = constraintLayout;
    this.textViewHeading = textViewHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertNeedHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it gets no container layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertNeedHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done below, so bind gets the layout
    // root whether or not the root is attached.
    View root = inflater.inflate(R.layout.layout_alert_need_help, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertNeedHelpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The three buttons are checked before the heading. For example, if buttonChat is missing, the
    // message names buttonChat and textViewHeading is never looked up.
    missingId: {
      id = R.id.buttonCall;
      AppCompatButton buttonCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonCall == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonChat;
      AppCompatButton buttonChat = ViewBindings.findChildViewById(rootView, id);
      if (buttonChat == null) {
        break missingId;
      }

      // No id is tracked for this step. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the three buttons were found.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.textViewHeading;
      TextView textViewHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeading == null) {
        break missingId;
      }

      return new LayoutAlertNeedHelpBinding((ConstraintLayout) rootView, buttonCall, buttonCancel,
          buttonChat, constraintLayout, textViewHeading);
    }
    // Reached only by a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
