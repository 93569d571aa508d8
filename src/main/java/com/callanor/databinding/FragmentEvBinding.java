/*
 * Gives typed access to the EV screen's views. inflate reads R.layout.fragment_ev and passes its
 * root to bind, which resolves the six child views in a fixed order before the private constructor
 * stores them. A binding either holds every view or is never created, and its references are
 * final, so callers need no null checks on them.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

/**
 * Typed references to the views of fragment_ev: the card of the default EV and the panel shown
 * when there is none.
 */
public final class FragmentEvBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It must be a ConstraintLayout for bind's
   * cast to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonEV;

  @NonNull
  public final CardView cardView;

  /**
   * A nested ConstraintLayout found by id under the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutNoRecord;

  @NonNull
  public final ImageView imageViewCar;

  @NonNull
  public final TextView textViewText;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Called only by bind, after each view has been shown to be non-null.
   */
  private FragmentEvBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton buttonEV,
      @NonNull CardView cardView, @NonNull ConstraintLayout constraintLayoutNoRecord,
      @NonNull ImageView imageViewCar, @NonNull TextView textViewText,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonEV = buttonEV;
    this.cardView = cardView;
    this.constraintLayoutNoRecord = constraintLayoutNoRecord;
    this.imageViewCar = imageViewCar;
    this.textViewText = textViewText;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no parent-built layout params.
   */
  @NonNull
  public static FragmentEvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params for the root. With attachToParent true, parent
   * must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentEvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to the parent only on request, so the returned root is
    // the layout's own root.
    View root = inflater.inflate(R.layout.fragment_ev, parent, false);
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
  public static FragmentEvBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: with buttonEV and cardView present but constraintLayoutNoRecord absent, the break
    // leaves id at R.id.constraintLayoutNoRecord, and the last three lookups never run.
    missingId: {
      id = R.id.buttonEV;
      AppCompatButton buttonEV = ViewBindings.findChildViewById(rootView, id);
      if (buttonEV == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraintLayoutNoRecord;
      ConstraintLayout constraintLayoutNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutNoRecord == null) {
        break missingId;
      }

      id = R.id.imageViewCar;
      ImageView imageViewCar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCar == null) {
        break missingId;
      }

      id = R.id.textViewText;
      TextView textViewText = ViewBindings.findChildViewById(rootView, id);
      if (textViewText == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new FragmentEvBinding((ConstraintLayout) rootView, buttonEV, cardView,
          constraintLayoutNoRecord, imageViewCar, textViewText, textViewTitle);
    }
    // Reached only by a break above, when id holds the id that lookup failed on.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never gets a binding with absent views. The message names the
    // first id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
