/*
 * Holds typed references to the account screen's views, so callers need no repeated lookups or
 * casts. Callers get an instance in one of two ways: inflate creates the tree and then always
 * calls bind, or a caller passes an existing root straight to bind. bind looks up each child by id
 * and throws a NullPointerException naming the first id it cannot find. When every lookup
 * succeeds, bind hands all the views to the private constructor. After construction nothing
 * changes: every field is final and points into the tree returned by getRoot().
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.callanor.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed references to the views of activity_account: the profile header, the shortcut buttons, the
 * menu list and the wallet/EV pager with its tabs.
 */
public final class ActivityAccountBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot(), which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonFavourite;

  @NonNull
  public final AppCompatButton buttonRFIDCards;

  @NonNull
  public final AppCompatButton buttonReservation;

  /**
   * A ConstraintLayout found below the root by its own id, so it is a different object from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutProfile;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The tab strip and the pager are stored as separate fields, and nothing here links them, so any
   * pairing is up to the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textViewProfileDigitalId;

  @NonNull
  public final TextView textViewProfileEmail;

  @NonNull
  public final TextView textViewProfileImage;

  @NonNull
  public final TextView textViewProfileName;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonFavourite, @NonNull AppCompatButton buttonRFIDCards,
      @NonNull AppCompatButton buttonReservation, @NonNull ConstraintLayout constraintLayoutProfile,
      @NonNull ImageButton imageButtonBack, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout tabLayout, @NonNull TextView textViewProfileDigitalId,
      @NonNull TextView textViewProfileEmail, @NonNull TextView textViewProfileImage,
      @NonNull TextView textViewProfileName, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.buttonFavourite = buttonFavourite;
    this.buttonRFIDCards = buttonRFIDCards;
    this.buttonReservation = buttonReservation;
    this.constraintLayoutProfile = constraintLayoutProfile;
    this.imageButtonBack = imageButtonBack;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.textViewProfileDigitalId = textViewProfileDigitalId;
    this.textViewProfileEmail = textViewProfileEmail;
    this.textViewProfileImage = textViewProfileImage;
    this.textViewProfileName = textViewProfileName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to the parent only on request, so the returned root is
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly;
    // null together with true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a lookup fails, the exception is thrown while the root is
    // already inside the parent.
    return bind(root);
  }

  /**
   * Checks views in order and reports only the first missing one; the root must be a
   * ConstraintLayout or the cast at the constructor call fails.
   */
  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The label has the same name as the String declared after the block; labels and variables
    // live in separate namespaces, so they never clash.
    missingId: {
      id = R.id.buttonFavourite;
      AppCompatButton buttonFavourite = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavourite == null) {
        break missingId;
      }

      id = R.id.buttonRFIDCards;
      AppCompatButton buttonRFIDCards = ViewBindings.findChildViewById(rootView, id);
      if (buttonRFIDCards == null) {
        break missingId;
      }

      // Lookups happen in a fixed order. For example, if both earlier buttons are found but
      // buttonReservation is not, the break leaves id equal to R.id.buttonReservation and the
      // later nine lookups never run.
      id = R.id.buttonReservation;
      AppCompatButton buttonReservation = ViewBindings.findChildViewById(rootView, id);
      if (buttonReservation == null) {
        break missingId;
      }

      id = R.id.constraintLayoutProfile;
      ConstraintLayout constraintLayoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutProfile == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textViewProfileDigitalId;
      TextView textViewProfileDigitalId = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileDigitalId == null) {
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

      id = R.id.textViewProfileName;
      TextView textViewProfileName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Built inside the block because the found views are local to it and go out of scope at the
      // break target.
      return new ActivityAccountBinding((ConstraintLayout) rootView, buttonFavourite,
          buttonRFIDCards, buttonReservation, constraintLayoutProfile, imageButtonBack,
          recyclerView, tabLayout, textViewProfileDigitalId, textViewProfileEmail,
          textViewProfileImage, textViewProfileName, viewPager);
    }
    // Reached only by a break above, when id holds the id that lookup failed on.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns a full name of the form package:type/entry, so a missing pager
    // yields a message ending in id/viewPager.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
