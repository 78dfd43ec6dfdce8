/*
 * Binds a layout that places a value and two description texts next to a vertical Barrier and an
 * included solar chart. inflate builds the tree from solar_chart_with_description_layout and hands
 * the root to bind. bind looks up each child by id and turns the included chart root into a nested
 * SolarChartLayoutBinding. It throws a NullPointerException naming the first id it cannot find.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class SolarChartWithDescriptionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView firstDescription;

  @NonNull
  public final AlarmTextView secondDescription;

  @NonNull
  public final SolarChartLayoutBinding solarChartLayout;

  @NonNull
  public final AlarmTextView value;

  @NonNull
  public final Barrier verticalBarrier;

  private SolarChartWithDescriptionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView firstDescription, @NonNull AlarmTextView secondDescription,
      @NonNull SolarChartLayoutBinding solarChartLayout, @NonNull AlarmTextView value,
      @NonNull Barrier verticalBarrier) {
    this.rootView = rootView;
    this.firstDescription = firstDescription;
    this.secondDescription = secondDescription;
    this.solarChartLayout = solarChartLayout;
    this.value = value;
    this.verticalBarrier = verticalBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolarChartWithDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when a parent is given, so the parent only supplies layout
    // params. The addView below attaches the view when asked. Because of this, inflate returns the
    // new root rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.solar_chart_with_description_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolarChartWithDescriptionLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.first_description;
      AlarmTextView firstDescription = ViewBindings.findChildViewById(rootView, id);
      if (firstDescription == null) {
        break missingId;
      }

      id = R.id.second_description;
      AlarmTextView secondDescription = ViewBindings.findChildViewById(rootView, id);
      if (secondDescription == null) {
        break missingId;
      }

      // The view found under this id is the root of the included chart layout, so it must be a
      // ConstraintLayout for the nested bind's cast.
      id = R.id.solar_chart_layout;
      View solarChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (solarChartLayout == null) {
        break missingId;
      }
      // The nested bind checks the chart's own sixteen views. If one is missing, it throws from
      // inside, naming the inner id, before value and vertical_barrier are ever checked.
      SolarChartLayoutBinding binding_solarChartLayout = SolarChartLayoutBinding.bind(solarChartLayout);

      id = R.id.value;
      AlarmTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.vertical_barrier;
      Barrier verticalBarrier = ViewBindings.findChildViewById(rootView, id);
      if (verticalBarrier == null) {
        break missingId;
      }

      // The outer root must also be a ConstraintLayout for this cast to succeed.
      return new SolarChartWithDescriptionLayoutBinding((ConstraintLayout) rootView,
          firstDescription, secondDescription, binding_solarChartLayout, value, verticalBarrier);
    }
    // Reached only via a break; the name comes from the id that failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
