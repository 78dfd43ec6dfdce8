/*
 * Wraps one inflated car trip alert row with typed references to its three text views, its icon
 * and its divider. inflate builds car_trip_alert_item and hands the root to bind, which looks up
 * each child by id and either builds the binding or throws, naming the first absent view. After
 * construction the binding does no further lookups.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class CarTripAlertItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView alertDate;

  @NonNull
  public final AlarmTextView alertDescription;

  @NonNull
  public final AlarmTextView alertDetail;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final View divider;

  private CarTripAlertItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView alertDate, @NonNull AlarmTextView alertDescription,
      @NonNull AlarmTextView alertDetail, @NonNull ImageView alertIcon, @NonNull View divider) {
    this.rootView = rootView;
    this.alertDate = alertDate;
    this.alertDescription = alertDescription;
    this.alertDetail = alertDetail;
    this.alertIcon = alertIcon;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarTripAlertItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params without attaching, and the next branch
    // then adds the row by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.car_trip_alert_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarTripAlertItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each step stores the id before its lookup, so a break leaves id on the view that failed; for
    // example, if alert_date is found but alert_description is not, the message names
    // alert_description and the three later lookups never run.
    missingId: {
      id = R.id.alert_date;
      AlarmTextView alertDate = ViewBindings.findChildViewById(rootView, id);
      if (alertDate == null) {
        break missingId;
      }

      id = R.id.alert_description;
      AlarmTextView alertDescription = ViewBindings.findChildViewById(rootView, id);
      if (alertDescription == null) {
        break missingId;
      }

      id = R.id.alert_detail;
      AlarmTextView alertDetail = ViewBindings.findChildViewById(rootView, id);
      if (alertDetail == null) {
        break missingId;
      }

      id = R.id.alert_icon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new CarTripAlertItemBinding((ConstraintLayout) rootView, alertDate, alertDescription,
          alertDetail, alertIcon, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
