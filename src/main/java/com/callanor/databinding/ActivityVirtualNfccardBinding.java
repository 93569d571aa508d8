/*
 * Binds the two views of activity_virtual_nfccard, a generic button and a back button. inflate
 * creates the tree and calls bind. bind finds both by id, throws a NullPointerException naming the
 * first one that is absent, and otherwise returns an immutable binding around the root.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

/**
 * Typed references to the views of activity_virtual_nfccard: the back button and the button that
 * saves the card pass.
 */
public final class ActivityVirtualNfccardBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot() as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the plain id R.id.button; the field name matches that id.
   */
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ImageButton imageButtonBack;

  /**
   * Private, so every instance has come through bind's checks.
   */
  private ActivityVirtualNfccardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull ImageButton imageButtonBack) {
    this.rootView = rootView;
    this.button = button;
    this.imageButtonBack = imageButtonBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVirtualNfccardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVirtualNfccardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to the parent only on request, so the returned root is
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_virtual_nfccard, parent, false);
    // A true flag needs a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in order and reports only the first missing one; the root must be a
   * ConstraintLayout or the cast at the constructor call fails.
   */
  @NonNull
  public static ActivityVirtualNfccardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If button is missing, the break happens before imageButtonBack is looked up, so the error
      // always names button first.
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      // Both views were found beneath rootView, and the cast requires that root to be a
      // ConstraintLayout.
      return new ActivityVirtualNfccardBinding((ConstraintLayout) rootView, button,
          imageButtonBack);
    }
    // Reached only by a break above, when id holds the id that lookup failed on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
