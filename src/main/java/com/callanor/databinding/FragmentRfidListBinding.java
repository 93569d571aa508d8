/*
 * Binds the fragment_rfid_list layout to a RecyclerView and to a nested binding for an included
 * error layout. bind finds the included view under R.id.layout and binds it through
 * LayoutErrorBinding.bind. It then finds the RecyclerView, and it throws with the first missing
 * id's name.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

public final class FragmentRfidListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the view under R.id.layout; the constructor parameter
   * named layout is stored here.
   */
  @NonNull
  public final LayoutErrorBinding layout_2;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentRfidListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutErrorBinding layout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layout_2 = layout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRfidListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentRfidListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rfid_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRfidListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout;
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      // The nested bind runs before the RecyclerView check, so if it throws, that exception
      // surfaces ahead of a missing recyclerView.
      LayoutErrorBinding binding_layout = LayoutErrorBinding.bind(layout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new FragmentRfidListBinding((ConstraintLayout) rootView, binding_layout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
