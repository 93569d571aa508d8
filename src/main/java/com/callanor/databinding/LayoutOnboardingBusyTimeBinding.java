/*
 * Holds the views of the layout_onboarding_busy_time layout: a card, two recycler views and one
 * text view inside a ConstraintLayout root. The inflate overloads create the tree and call bind,
 * which finds the four children in order. bind builds the holder only if all four exist; otherwise
 * it throws a NullPointerException naming the first absent id. The root has no public field and is
 * reached only through getRoot.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;

public final class LayoutOnboardingBusyTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView recyclerViewBusyTime;

  @NonNull
  public final RecyclerView recyclerViewPriceSlot;

  @NonNull
  public final TextView textViewBusyTimeWithWithPriceSlot;

  private LayoutOnboardingBusyTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull RecyclerView recyclerViewBusyTime,
      @NonNull RecyclerView recyclerViewPriceSlot,
      @NonNull TextView textViewBusyTimeWithWithPriceSlot) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.recyclerViewBusyTime = recyclerViewBusyTime;
    this.recyclerViewPriceSlot = recyclerViewPriceSlot;
    this.textViewBusyTimeWithWithPriceSlot = textViewBusyTimeWithWithPriceSlot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardingBusyTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingBusyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params. Attaching is done separately below,
    // so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_onboarding_busy_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingBusyTimeBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.cardView;
      // findChildViewById is generic, so a view with this id but of another class throws
      // ClassCastException at this assignment instead of breaking out.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.recyclerViewBusyTime;
      RecyclerView recyclerViewBusyTime = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBusyTime == null) {
        break missingId;
      }

      id = R.id.recyclerViewPriceSlot;
      RecyclerView recyclerViewPriceSlot = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPriceSlot == null) {
        break missingId;
      }

      // This is the last of four lookups. Reaching the return means all four fields are non-null,
      // matching their NonNull annotations.
      id = R.id.textViewBusyTimeWithWithPriceSlot;
      TextView textViewBusyTimeWithWithPriceSlot = ViewBindings.findChildViewById(rootView, id);
      if (textViewBusyTimeWithWithPriceSlot == null) {
        break missingId;
      }

      // The root is cast only on success, so a root that is not a ConstraintLayout passes every
      // lookup and then fails here.
      return new LayoutOnboardingBusyTimeBinding((ConstraintLayout) rootView, cardView,
          recyclerViewBusyTime, recyclerViewPriceSlot, textViewBusyTimeWithWithPriceSlot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
