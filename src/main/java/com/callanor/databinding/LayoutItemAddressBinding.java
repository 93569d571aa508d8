/*
 * Binds an address list item whose root is a CardView holding edit and delete buttons, a divider
 * and a radio button. inflate creates the layout and bind checks it. bind looks up the four child
 * ids in order and builds the binding only when each lookup succeeds; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

public final class LayoutItemAddressBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton buttonDelete;

  @NonNull
  public final MaterialButton buttonEdit;

  /**
   * Points to the root CardView itself, the same object getRoot returns.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final RadioButton radioButton;

  private LayoutItemAddressBinding(@NonNull CardView rootView,
      @NonNull MaterialButton buttonDelete, @NonNull MaterialButton buttonEdit,
      @NonNull CardView cardView, @NonNull MaterialDivider divider,
      @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonEdit = buttonEdit;
    this.cardView = cardView;
    this.divider = divider;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_address, parent, false);
    // Adding happens after inflation with attachToRoot false, so the binding's root is the
    // inflated view and not parent. A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonDelete;
      MaterialButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonEdit;
      MaterialButton buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      // Takes the root by a cast between lookups. If the root is not a CardView, this throws
      // ClassCastException even though buttonDelete and buttonEdit were already found.
      CardView cardView = (CardView) rootView;

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // If divider and radioButton are both absent, the break happens at divider and radioButton
      // is never looked up, so only divider appears in the message.
      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      return new LayoutItemAddressBinding((CardView) rootView, buttonDelete, buttonEdit, cardView,
          divider, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
