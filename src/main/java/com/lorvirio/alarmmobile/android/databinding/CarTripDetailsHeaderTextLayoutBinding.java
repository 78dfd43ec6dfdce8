/*
 * Binds the car trip details header layout: a baseline view plus two text views, one for the date
 * and one for the trip number and time. The short inflate overload delegates to the three-argument
 * one with no parent. That overload inflates car_trip_details_header_text_layout and passes the
 * root to bind. bind looks each view up in a fixed order and throws, naming the first one it
 * cannot find.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class CarTripDetailsHeaderTextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View baseLineView;

  @NonNull
  public final AlarmTextView dateTextView;

  @NonNull
  public final AlarmTextView tripNumberTimeTextView;

  private CarTripDetailsHeaderTextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View baseLineView, @NonNull AlarmTextView dateTextView,
      @NonNull AlarmTextView tripNumberTimeTextView) {
    this.rootView = rootView;
    this.baseLineView = baseLineView;
    this.dateTextView = dateTextView;
    this.tripNumberTimeTextView = tripNumberTimeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarTripDetailsHeaderTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view is built without parent layout params and the addView
    // branch is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarTripDetailsHeaderTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here, so attachToParent must then be false, because the next branch calls
    // parent.addView.
    View root = inflater.inflate(R.layout.car_trip_details_header_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarTripDetailsHeaderTextLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Lookup order is base_line_view, date_text_view, then trip_number_time_text_view; the first
    // that returns null ends the block with id still set to it.
    missingId: {
      id = R.id.base_line_view;
      View baseLineView = ViewBindings.findChildViewById(rootView, id);
      if (baseLineView == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      AlarmTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.trip_number_time_text_view;
      AlarmTextView tripNumberTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (tripNumberTimeTextView == null) {
        break missingId;
      }

      return new CarTripDetailsHeaderTextLayoutBinding((ConstraintLayout) rootView, baseLineView,
          dateTextView, tripNumberTimeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
