/*
 * Binds the car trouble conditions screen, whose root is a swipe-to-refresh layout holding a
 * recycler view. inflate creates car_trouble_conditions_fragment, and bind checks only the
 * recycler view by id, throwing with its resource name if it is absent.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;

public final class CarTroubleConditionsFragmentBinding implements ViewBinding {
  @NonNull
  private final AlarmSwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView carTroubleConditionsRecyclerView;

  /**
   * Always the same object as rootView, since bind assigns both from the one root.
   */
  @NonNull
  public final AlarmSwipeRefreshLayout carTroubleConditionsRefreshView;

  private CarTroubleConditionsFragmentBinding(@NonNull AlarmSwipeRefreshLayout rootView,
      @NonNull RecyclerView carTroubleConditionsRecyclerView,
      @NonNull AlarmSwipeRefreshLayout carTroubleConditionsRefreshView) {
    this.rootView = rootView;
    this.carTroubleConditionsRecyclerView = carTroubleConditionsRecyclerView;
    this.carTroubleConditionsRefreshView = carTroubleConditionsRefreshView;
  }

  @Override
  @NonNull
  public AlarmSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarTroubleConditionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so parent can supply layout params, and it is added by hand
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.car_trouble_conditions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarTroubleConditionsFragmentBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.car_trouble_conditions_recycler_view;
      // This is the only id checked, so any missing-view exception from bind names
      // car_trouble_conditions_recycler_view.
      RecyclerView carTroubleConditionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (carTroubleConditionsRecyclerView == null) {
        break missingId;
      }

      // The refresh view is the root itself, not a looked-up child, so it needs no null check; a
      // root of another type throws ClassCastException here instead.
      AlarmSwipeRefreshLayout carTroubleConditionsRefreshView = (AlarmSwipeRefreshLayout) rootView;

      return new CarTroubleConditionsFragmentBinding((AlarmSwipeRefreshLayout) rootView,
          carTroubleConditionsRecyclerView, carTroubleConditionsRefreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
