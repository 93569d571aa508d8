/*
 * Gives typed access to the views of the activity_transaction_history layout. The inflate
 * overloads inflate the layout and pass its root to bind, which checks each required id in turn
 * and wraps the view at R.id.layout in a LayoutErrorBinding before calling the private
 * constructor. If any id is absent, bind throws a NullPointerException naming the first one
 * missing, so no partly filled binding is ever returned.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

public final class ActivityTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutActionBar;

  @NonNull
  public final ImageButton imageButtonBack;

  /**
   * Holds the nested binding for the view with id layout; the constructor parameter named layout
   * is stored here.
   */
  @NonNull
  public final LayoutErrorBinding layout_2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewActionBarTitle;

  private ActivityTransactionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutActionBar,
      @NonNull ImageButton imageButtonBack, @NonNull LayoutErrorBinding layout,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewActionBarTitle) {
    this.rootView = rootView;
    this.constraintLayoutActionBar = constraintLayoutActionBar;
    this.imageButtonBack = imageButtonBack;
    this.layout_2 = layout;
    this.recyclerView = recyclerView;
    this.textViewActionBarTitle = textViewActionBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done separately below, so the
    // inflater returns the layout's own root, which bind needs. With attachToParent true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.constraintLayoutActionBar;
      ConstraintLayout constraintLayoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutActionBar == null) {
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
      // The result of this nested bind, not the raw view, reaches the constructor; it runs before
      // recyclerView and textViewActionBarTitle are checked.
      LayoutErrorBinding binding_layout = LayoutErrorBinding.bind(layout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewActionBarTitle;
      TextView textViewActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionBarTitle == null) {
        break missingId;
      }

      // The cast comes after every lookup has succeeded, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException rather than with the missing-id message.
      return new ActivityTransactionHistoryBinding((ConstraintLayout) rootView,
          constraintLayoutActionBar, imageButtonBack, binding_layout, recyclerView,
          textViewActionBarTitle);
    }
    // id still holds the lookup that failed; for example, if recyclerView is absent, the message
    // ends in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
