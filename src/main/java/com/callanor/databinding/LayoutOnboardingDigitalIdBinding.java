/*
 * Binds the layout_onboarding_digital_id layout into a holder for its card, two nested
 * ConstraintLayouts, an image view and five text views. Either inflate overload inflates the
 * layout and hands the tree to bind. bind walks nine lookups in a fixed order, recording each id
 * before searching so that a failure names exactly which view was absent. Only when all nine are
 * found does bind call the private constructor, whose final fields then stay fixed for the life of
 * the instance. The root is held privately and exposed through getRoot.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

public final class LayoutOnboardingDigitalIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayoutProfile;

  @NonNull
  public final ConstraintLayout constraintLayoutProfileDigitalId;

  @NonNull
  public final ImageView imageButtonCopyProfileDigitalId;

  @NonNull
  public final TextView textViewProfileDigitalId;

  @NonNull
  public final TextView textViewProfileDigitalIdLabel;

  @NonNull
  public final TextView textViewProfileEmail;

  @NonNull
  public final TextView textViewProfileImage;

  @NonNull
  public final TextView textViewProfileName;

  /**
   * Five of the parameters are TextView and two besides the root are ConstraintLayout. Swapping
   * arguments of the same type would compile yet wire fields to the wrong views, so the call in
   * bind must keep this order.
   */
  private LayoutOnboardingDigitalIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout constraintLayoutProfile,
      @NonNull ConstraintLayout constraintLayoutProfileDigitalId,
      @NonNull ImageView imageButtonCopyProfileDigitalId,
      @NonNull TextView textViewProfileDigitalId,
      @NonNull TextView textViewProfileDigitalIdLabel, @NonNull TextView textViewProfileEmail,
      @NonNull TextView textViewProfileImage, @NonNull TextView textViewProfileName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.constraintLayoutProfile = constraintLayoutProfile;
    this.constraintLayoutProfileDigitalId = constraintLayoutProfileDigitalId;
    this.imageButtonCopyProfileDigitalId = imageButtonCopyProfileDigitalId;
    this.textViewProfileDigitalId = textViewProfileDigitalId;
    this.textViewProfileDigitalIdLabel = textViewProfileDigitalIdLabel;
    this.textViewProfileEmail = textViewProfileEmail;
    this.textViewProfileImage = textViewProfileImage;
    this.textViewProfileName = textViewProfileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardingDigitalIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingDigitalIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. With a parent and true, the
    // inflater would return the parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.layout_onboarding_digital_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingDigitalIdBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // findChildViewById searches the root's children and their subtrees, so these nested layouts
      // and the views inside them are found at any depth.
      id = R.id.constraintLayoutProfile;
      ConstraintLayout constraintLayoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutProfile == null) {
        break missingId;
      }

      id = R.id.constraintLayoutProfileDigitalId;
      ConstraintLayout constraintLayoutProfileDigitalId = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutProfileDigitalId == null) {
        break missingId;
      }

      id = R.id.imageButtonCopyProfileDigitalId;
      ImageView imageButtonCopyProfileDigitalId = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonCopyProfileDigitalId == null) {
        break missingId;
      }

      id = R.id.textViewProfileDigitalId;
      TextView textViewProfileDigitalId = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileDigitalId == null) {
        break missingId;
      }

      id = R.id.textViewProfileDigitalIdLabel;
      TextView textViewProfileDigitalIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileDigitalIdLabel == null) {
        break missingId;
      }

      id = R.id.textViewProfileEmail;
      TextView textViewProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileEmail == null) {
        break missingId;
      }

      id = R.id.textViewProfileImage;
      TextView textViewProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileImage == null) {
        break missingId;
      }

      // There are nine lookups in all. If several views are missing, only the earliest in this
      // order appears in the exception.
      id = R.id.textViewProfileName;
      TextView textViewProfileName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileName == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups have succeeded.
      return new LayoutOnboardingDigitalIdBinding((ConstraintLayout) rootView, cardView,
          constraintLayoutProfile, constraintLayoutProfileDigitalId, imageButtonCopyProfileDigitalId,
          textViewProfileDigitalId, textViewProfileDigitalIdLabel, textViewProfileEmail,
          textViewProfileImage, textViewProfileName);
    }
    // The missing id is converted to its resource name, so the NullPointerException message shows
    // a name such as one ending in id/textViewProfileEmail rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
