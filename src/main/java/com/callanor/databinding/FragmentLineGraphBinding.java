/*
 * Wraps the line-graph layout so callers get its chart as a typed field. inflate builds
 * R.layout.fragment_line_graph and passes the root to bind, which needs only one lookup and so
 * throws as soon as it fails. The result is either a complete binding or an exception.
 */
package com.callanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanor.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Binding for fragment_line_graph, holding its single line chart.
 */
public final class FragmentLineGraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The chart found under the root. It is never null once the binding exists.
   */
  @NonNull
  public final LineChart lineChart;

  private FragmentLineGraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart lineChart) {
    this.rootView = rootView;
    this.lineChart = lineChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLineGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, lets the inflater build layout params for the root. With
   * attachToParent true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentLineGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to the parent only on request, so the returned root is
    // the layout's own root.
    View root = inflater.inflate(R.layout.fragment_line_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLineGraphBinding bind(@NonNull View rootView) {
    // Kept in a local so the error path turns the same id into a resource name.
    int id = R.id.lineChart;
    LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
    // No chart under the root means no binding is created. The exception names the missing id.
    if (lineChart == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
    return new FragmentLineGraphBinding((ConstraintLayout) rootView, lineChart);
  }
}
