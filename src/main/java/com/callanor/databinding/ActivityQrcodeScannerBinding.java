/*
 * Wraps the inflated QR scanner layout in an object with typed references to its root
 * ConstraintLayout and five required child views. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it calls the private
 * constructor, so an instance only ever holds non-null views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;
import com.callanor.R;

public final class ActivityQrcodeScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CodeScannerView codeScannerView;

  @NonNull
  public final ConstraintLayout constraintLayoutActionBar;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final TextView textViewScanQRCode;

  @NonNull
  public final TextView textViewSearchStation;

  /**
   * Private, so bind is the only route to an instance, and bind reaches this call only after all
   * five lookups succeed.
   */
  private ActivityQrcodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CodeScannerView codeScannerView,
      @NonNull ConstraintLayout constraintLayoutActionBar, @NonNull ImageButton imageButtonBack,
      @NonNull TextView textViewScanQRCode, @NonNull TextView textViewSearchStation) {
    this.rootView = rootView;
    this.codeScannerView = codeScannerView;
    this.constraintLayoutActionBar = constraintLayoutActionBar;
    this.imageButtonBack = imageButtonBack;
    this.textViewScanQRCode = textViewScanQRCode;
    this.textViewSearchStation = textViewSearchStation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, then adds the view by hand, so the result is the
    // layout root and not the parent. The parent, when given, only supplies layout params. When
    // attachToParent is true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_qrcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeScannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.codeScannerView;
      CodeScannerView codeScannerView = ViewBindings.findChildViewById(rootView, id);
      if (codeScannerView == null) {
        break missingId;
      }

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

      id = R.id.textViewScanQRCode;
      TextView textViewScanQRCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewScanQRCode == null) {
        break missingId;
      }

      id = R.id.textViewSearchStation;
      TextView textViewSearchStation = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearchStation == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout, for example
      // a child view rather than the layout root.
      return new ActivityQrcodeScannerBinding((ConstraintLayout) rootView, codeScannerView,
          constraintLayoutActionBar, imageButtonBack, textViewScanQRCode, textViewSearchStation);
    }
    // Turns the id of the failed lookup into its resource name for the message. If only
    // textViewSearchStation is absent, id still holds that view's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
