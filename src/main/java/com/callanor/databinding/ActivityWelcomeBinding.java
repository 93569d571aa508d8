/*
 * Gives typed access to the welcome screen's views so callers never look them up by id. inflate
 * builds R.layout.activity_welcome and hands its root to bind. bind can also take a view inflated
 * elsewhere, and it resolves all eight child views before the private constructor stores them. An
 * instance either holds every view or is never created, and all fields are final, so the
 * references cannot change after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.callanor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed references to the views of activity_welcome: the onboarding pager with its tab indicator,
 * the texts of the current page and the next and skip buttons.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  /**
   * The layout's outermost view, reachable only through getRoot. Every public field below is a
   * view found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child view with the matching id, as found by bind. None can be
   * null once the binding exists.
   */
  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final AppCompatButton buttonSkip;

  @NonNull
  public final ImageView imageViewWelcome;

  @NonNull
  public final TabLayout tabLayoutTabIndicator;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewHeading;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has already proved every argument non-null.
   */
  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonNext, @NonNull AppCompatButton buttonSkip,
      @NonNull ImageView imageViewWelcome, @NonNull TabLayout tabLayoutTabIndicator,
      @NonNull TextView textViewDescription, @NonNull TextView textViewHeading,
      @NonNull TextView textViewTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonSkip = buttonSkip;
    this.imageViewWelcome = imageViewWelcome;
    this.tabLayoutTabIndicator = tabLayoutTabIndicator;
    this.textViewDescription = textViewDescription;
    this.textViewHeading = textViewHeading;
    this.textViewTitle = textViewTitle;
    this.viewPager = viewPager;
  }

  /**
   * Returns the ConstraintLayout itself, narrowing ViewBinding.getRoot's return type so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container from which to build layout params for
   * the root's layout attributes.
   */
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent even when not attaching lets the inflater build layout params for the root.
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to the parent only on request, so the returned root is
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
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
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: if buttonNext and buttonSkip are found but imageViewWelcome is not, id holds
    // R.id.imageViewWelcome at the break and the exception names it. The remaining five lookups
    // never run.
    missingId: {
      id = R.id.buttonNext;
      // findChildViewById returns null when no view with this id exists under the root. A view
      // with this id but another type fails this assignment with ClassCastException.
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonSkip;
      AppCompatButton buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.imageViewWelcome;
      ImageView imageViewWelcome = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWelcome == null) {
        break missingId;
      }

      id = R.id.tabLayoutTabIndicator;
      TabLayout tabLayoutTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutTabIndicator == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewHeading;
      TextView textViewHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeading == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null, which is what makes the fields'
      // @NonNull hold.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, buttonNext, buttonSkip,
          imageViewWelcome, tabLayoutTabIndicator, textViewDescription, textViewHeading,
          textViewTitle, viewPager);
    }
    // Reached only by a break above, when id holds the id that lookup failed on.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing view, so a layout that drops
    // an id fails here at bind time rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
