/*
 * Binds the showcase content layout: a LinearLayout root with a title text view, a content text
 * view and an AppCompatButton. bind checks content, then dismiss_button, then title, throwing a
 * NullPointerException that names the first id not found. contentBox is never looked up but is
 * assigned the root itself, so contentBox and getRoot refer to one view. inflate loads the layout
 * detached and attaches it only when asked before calling bind.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

public final class ShowcaseContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only after a successful lookup by R.id.content.
   */
  @NonNull
  public final TextView content;

  /**
   * Same object as rootView, so changes made through it also affect getRoot().
   */
  @NonNull
  public final LinearLayout contentBox;

  @NonNull
  public final AppCompatButton dismissButton;

  @NonNull
  public final TextView title;

  private ShowcaseContentBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull LinearLayout contentBox, @NonNull AppCompatButton dismissButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.contentBox = contentBox;
    this.dismissButton = dismissButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowcaseContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowcaseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own root; attaching below requires a non-null parent.
    View root = inflater.inflate(R.layout.showcase_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowcaseContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If content is absent, the break happens before contentBox is assigned, so the error names
      // content.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root layout itself serves as the content box.
      LinearLayout contentBox = (LinearLayout) rootView;

      // The id uses underscores while the field is camelCase; an error message shows the
      // dismiss_button form.
      id = R.id.dismiss_button;
      AppCompatButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three lookups succeeded. The root must be a LinearLayout, both for this cast and for
      // the earlier contentBox cast.
      return new ShowcaseContentBinding((LinearLayout) rootView, content, contentBox, dismissButton,
          title);
    }
    // For example, if title is the only missing view, id equals R.id.title here and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
