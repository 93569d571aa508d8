/*
 * Wraps the inflated ratings-and-reviews layout in an object with typed references to its root
 * ConstraintLayout and every required view in it. Two of those references are nested bindings for
 * included layouts rather than plain views. Either inflate overload produces the view tree and
 * passes it to bind. bind checks each id in a fixed order and throws a NullPointerException naming
 * the first one missing; otherwise it hands everything to the private constructor. Because of that
 * single path, every public field of a returned instance is non-null and fixed for the binding's
 * lifetime.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds one final field per required view; all are assigned once in the constructor and never
 * reassigned, so callers can keep references for as long as the layout lives.
 */
public final class ActivityRatingsAndReviewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonFormSubmit;

  @NonNull
  public final CardView cardViewForm;

  @NonNull
  public final ConstraintLayout constraintLayoutActionBar;

  @NonNull
  public final ConstraintLayout constraintLayoutMyReview;

  @NonNull
  public final ConstraintLayout constraintLayoutRatingOverView;

  @NonNull
  public final ConstraintLayout constraintLayoutRatingOverViewCount;

  @NonNull
  public final TextInputEditText editTextFormReview;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final TextInputLayout inputLayoutFormReview;

  /**
   * Not a plain view but a binding built in bind from the view with id layout. The field name
   * differs from that id and from the constructor parameter named layout, so search for all three
   * when renaming.
   */
  @NonNull
  public final LayoutErrorBinding layout_2;

  /**
   * Also a nested binding, built from the view with id layoutMyReview by
   * LayoutItemReviewBinding.bind, so its own children are reached through this object rather than
   * through fields here.
   */
  @NonNull
  public final LayoutItemReviewBinding layoutMyReview;

  /**
   * The five numbered progress bars and the five pairs of numbered text views further down form
   * parallel sets indexed 1 to 5. Each of the fifteen is required, so removing one row from the
   * layout makes bind throw.
   */
  @NonNull
  public final ProgressBar progressBarRating1;

  @NonNull
  public final ProgressBar progressBarRating2;

  @NonNull
  public final ProgressBar progressBarRating3;

  @NonNull
  public final ProgressBar progressBarRating4;

  @NonNull
  public final ProgressBar progressBarRating5;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final RatingBar ratingBarForm;

  @NonNull
  public final RatingBar ratingBarTotal;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewForm;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewActionBarTitle;

  @NonNull
  public final TextView textViewAverageRatings;

  @NonNull
  public final TextView textViewFormFullName;

  @NonNull
  public final TextView textViewFormProfileImage;

  @NonNull
  public final TextView textViewRating1;

  @NonNull
  public final TextView textViewRating1Count;

  @NonNull
  public final TextView textViewRating2;

  @NonNull
  public final TextView textViewRating2Count;

  @NonNull
  public final TextView textViewRating3;

  @NonNull
  public final TextView textViewRating3Count;

  @NonNull
  public final TextView textViewRating4;

  @NonNull
  public final TextView textViewRating4Count;

  @NonNull
  public final TextView textViewRating5;

  @NonNull
  public final TextView textViewRating5Count;

  @NonNull
  public final TextView textViewTotalRatingCount;

  /**
   * Private, so bind is the only caller. Arguments arrive in the same order as the lookups in
   * bind, and the included-layout arguments are already wrapped in their bindings.
   */
  private ActivityRatingsAndReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonFormSubmit, @NonNull CardView cardViewForm,
      @NonNull ConstraintLayout constraintLayoutActionBar,
      @NonNull ConstraintLayout constraintLayoutMyReview,
      @NonNull ConstraintLayout constraintLayoutRatingOverView,
      @NonNull ConstraintLayout constraintLayoutRatingOverViewCount,
      @NonNull TextInputEditText editTextFormReview, @NonNull ImageButton imageButtonBack,
      @NonNull TextInputLayout inputLayoutFormReview, @NonNull LayoutErrorBinding layout,
      @NonNull LayoutItemReviewBinding layoutMyReview, @NonNull ProgressBar progressBarRating1,
      @NonNull ProgressBar progressBarRating2, @NonNull ProgressBar progressBarRating3,
      @NonNull ProgressBar progressBarRating4, @NonNull ProgressBar progressBarRating5,
      @NonNull ProgressBar progressLoader, @NonNull RatingBar ratingBarForm,
      @NonNull RatingBar ratingBarTotal, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewForm, @NonNull ScrollView scrollView,
      @NonNull TextView textViewActionBarTitle, @NonNull TextView textViewAverageRatings,
      @NonNull TextView textViewFormFullName, @NonNull TextView textViewFormProfileImage,
      @NonNull TextView textViewRating1, @NonNull TextView textViewRating1Count,
      @NonNull TextView textViewRating2, @NonNull TextView textViewRating2Count,
      @NonNull TextView textViewRating3, @NonNull TextView textViewRating3Count,
      @NonNull TextView textViewRating4, @NonNull TextView textViewRating4Count,
      @NonNull TextView textViewRating5, @NonNull TextView textViewRating5Count,
      @NonNull TextView textViewTotalRatingCount) {
    this.rootView = rootView;
    this.buttonFormSubmit = buttonFormSubmit;
    this.cardViewForm = cardViewForm;
    this.constraintLayoutActionBar = constraintLayoutActionBar;
    this.constraintLayoutMyReview = constraintLayoutMyReview;
    this.constraintLayoutRatingOverView = constraintLayoutRatingOverView;
    this.constraintLayoutRatingOverViewCount = constraintLayoutRatingOverViewCount;
    this.editTextFormReview = editTextFormReview;
    this.imageButtonBack = imageButtonBack;
    this.inputLayoutFormReview = inputLayoutFormReview;
    // The parameter named layout feeds the field layout_2; this is the one place where a field and
    // its parameter have different names.
    this.layout_2 = layout;
    this.layoutMyReview = layoutMyReview;
    this.progressBarRating1 = progressBarRating1;
    this.progressBarRating2 = progressBarRating2;
    this.progressBarRating3 = progressBarRating3;
    this.progressBarRating4 = progressBarRating4;
    this.progressBarRating5 = progressBarRating5;
    this.progressLoader = progressLoader;
    this.ratingBarForm = ratingBarForm;
    this.ratingBarTotal = ratingBarTotal;
    this.recyclerView = recyclerView;
    this.recyclerViewForm = recyclerViewForm;
    this.scrollView = scrollView;
    this.textViewActionBarTitle = textViewActionBarTitle;
    this.textViewAverageRatings = textViewAverageRatings;
    this.textViewFormFullName = textViewFormFullName;
    this.textViewFormProfileImage = textViewFormProfileImage;
    this.textViewRating1 = textViewRating1;
    this.textViewRating1Count = textViewRating1Count;
    this.textViewRating2 = textViewRating2;
    this.textViewRating2Count = textViewRating2Count;
    this.textViewRating3 = textViewRating3;
    this.textViewRating3Count = textViewRating3Count;
    this.textViewRating4 = textViewRating4;
    this.textViewRating4Count = textViewRating4Count;
    this.textViewRating5 = textViewRating5;
    this.textViewRating5Count = textViewRating5Count;
    this.textViewTotalRatingCount = textViewTotalRatingCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRatingsAndReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with attach false leaves the root detached and without parent-derived layout
    // params; the caller decides where to put it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRatingsAndReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, then attaches by hand, so the result is the layout root
    // itself and not the parent. When a parent is given it still supplies the layout params. With
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_ratings_and_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view fails only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRatingsAndReviewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, and that order decides which id the error reports. If
      // cardViewForm and scrollView were both absent, the loop stops at cardViewForm, and
      // scrollView is never checked.
      id = R.id.buttonFormSubmit;
      AppCompatButton buttonFormSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonFormSubmit == null) {
        break missingId;
      }

      id = R.id.cardViewForm;
      CardView cardViewForm = ViewBindings.findChildViewById(rootView, id);
      if (cardViewForm == null) {
        break missingId;
      }

      id = R.id.constraintLayoutActionBar;
      ConstraintLayout constraintLayoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutActionBar == null) {
        break missingId;
      }

      id = R.id.constraintLayoutMyReview;
      ConstraintLayout constraintLayoutMyReview = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutMyReview == null) {
        break missingId;
      }

      id = R.id.constraintLayoutRatingOverView;
      ConstraintLayout constraintLayoutRatingOverView = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutRatingOverView == null) {
        break missingId;
      }

      id = R.id.constraintLayoutRatingOverViewCount;
      ConstraintLayout constraintLayoutRatingOverViewCount = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutRatingOverViewCount == null) {
        break missingId;
      }

      id = R.id.editTextFormReview;
      TextInputEditText editTextFormReview = ViewBindings.findChildViewById(rootView, id);
      if (editTextFormReview == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.inputLayoutFormReview;
      TextInputLayout inputLayoutFormReview = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFormReview == null) {
        break missingId;
      }

      // The view with this id is looked up as a plain View rather than a typed widget, because
      // only its binding is stored.
      id = R.id.layout;
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      // The included layout is wrapped straight away, before later lookups, so the nested binding
      // exists by the time the constructor runs. If a later view is missing, this binding is
      // dropped along with the partial work.
      LayoutErrorBinding layoutBinding = LayoutErrorBinding.bind(layout);

      // Second included layout, handled the same way: found as a plain View, then wrapped, so the
      // constructor receives a LayoutItemReviewBinding rather than the raw view.
      id = R.id.layoutMyReview;
      View layoutMyReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyReview == null) {
        break missingId;
      }
      LayoutItemReviewBinding layoutMyReviewBinding = LayoutItemReviewBinding.bind(layoutMyReview);

      // Start of the five numbered progress bars, checked in ascending order, so a missing bar 2
      // is reported even if bar 4 is also gone.
      id = R.id.progressBarRating1;
      ProgressBar progressBarRating1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRating1 == null) {
        break missingId;
      }

      id = R.id.progressBarRating2;
      ProgressBar progressBarRating2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRating2 == null) {
        break missingId;
      }

      id = R.id.progressBarRating3;
      ProgressBar progressBarRating3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRating3 == null) {
        break missingId;
      }

      id = R.id.progressBarRating4;
      ProgressBar progressBarRating4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRating4 == null) {
        break missingId;
      }

      id = R.id.progressBarRating5;
      ProgressBar progressBarRating5 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRating5 == null) {
        break missingId;
      }

      // Looked up like every other view here, so the layout must contain it even while nothing is
      // loading.
      id = R.id.progressLoader;
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      // The form's rating bar and the overall rating bar are separate required views; neither
      // substitutes for the other.
      id = R.id.ratingBarForm;
      RatingBar ratingBarForm = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarForm == null) {
        break missingId;
      }

      id = R.id.ratingBarTotal;
      RatingBar ratingBarTotal = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarTotal == null) {
        break missingId;
      }

      // The two RecyclerViews are checked independently, so the layout needs both ids even if one
      // list is empty at run time.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewForm;
      RecyclerView recyclerViewForm = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewForm == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewActionBarTitle;
      TextView textViewActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionBarTitle == null) {
        break missingId;
      }

      id = R.id.textViewAverageRatings;
      TextView textViewAverageRatings = ViewBindings.findChildViewById(rootView, id);
      if (textViewAverageRatings == null) {
        break missingId;
      }

      id = R.id.textViewFormFullName;
      TextView textViewFormFullName = ViewBindings.findChildViewById(rootView, id);
      if (textViewFormFullName == null) {
        break missingId;
      }

      id = R.id.textViewFormProfileImage;
      TextView textViewFormProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (textViewFormProfileImage == null) {
        break missingId;
      }

      // Each numbered label is checked right before its count view, so the order runs 1, 1 count,
      // 2, 2 count and so on up to 5 count.
      id = R.id.textViewRating1;
      TextView textViewRating1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRating1 == null) {
        break missingId;
      }

      id = R.id.textViewRating1Count;
      TextView textViewRating1Count = ViewBindings.findChildViewById(rootView, id);
      if (textViewRating1Count == null) {
        break missingId;
      }

      id = R.id.textViewRating2;
      TextView textViewRating2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRating2 == null) {
        break missingId;
      }

      id = R.id.textViewRating2Count;
      TextView textViewRating2Count = ViewBindings.findChildViewById(rootView, id);
      if (textViewRating2Count == null) {
        break missingId;
      }

      id = R.id.textViewRating3;
      TextView textViewRating3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRating3 == null) {
        break missingId;
      }

      id = R.id.textViewRating3Count;
      TextView textViewRating3Count = ViewBindings.findChildViewById(rootView, id);
      if (textViewRating3Count == null) {
        break missingId;
      }

      id = R.id.textViewRating4;
      TextView textViewRating4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRating4 == null) {
        break missingId;
      }

      id = R.id.textViewRating4Count;
      TextView textViewRating4Count = ViewBindings.findChildViewById(rootView, id);
      if (textViewRating4Count == null) {
        break missingId;
      }

      id = R.id.textViewRating5;
      TextView textViewRating5 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRating5 == null) {
        break missingId;
      }

      id = R.id.textViewRating5Count;
      TextView textViewRating5Count = ViewBindings.findChildViewById(rootView, id);
      if (textViewRating5Count == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every id above resolved to a view.
      id = R.id.textViewTotalRatingCount;
      TextView textViewTotalRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalRatingCount == null) {
        break missingId;
      }

      // Casts the given root to ConstraintLayout, throwing ClassCastException if bind was handed a
      // view of another type, such as an inner child.
      return new ActivityRatingsAndReviewsBinding((ConstraintLayout) rootView, buttonFormSubmit,
          cardViewForm, constraintLayoutActionBar, constraintLayoutMyReview,
          constraintLayoutRatingOverView, constraintLayoutRatingOverViewCount, editTextFormReview,
          imageButtonBack, inputLayoutFormReview, layoutBinding, layoutMyReviewBinding,
          progressBarRating1, progressBarRating2, progressBarRating3, progressBarRating4,
          progressBarRating5, progressLoader, ratingBarForm, ratingBarTotal, recyclerView,
          recyclerViewForm, scrollView, textViewActionBarTitle, textViewAverageRatings,
          textViewFormFullName, textViewFormProfileImage, textViewRating1, textViewRating1Count,
          textViewRating2, textViewRating2Count, textViewRating3, textViewRating3Count,
          textViewRating4, textViewRating4Count, textViewRating5, textViewRating5Count,
          textViewTotalRatingCount);
    }
    // Only reached through a break, so id holds the id of the lookup that failed. getResourceName
    // turns it into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
