/*
 * Binds a car history list item whose FrameLayout root holds an alert icon, a details arrow, a
 * container, and three icon-and-text wrappers for date, distance and duration. inflate builds
 * car_history_item detached, attaches it only on request, and hands the root to bind. bind fetches
 * the six children by id in declaration order. It returns a binding only when all six are present
 * and otherwise throws with the name of the first missing id.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.cars.ui.view.AlarmTextAlignmentWrapper;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class PriviRaItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Its id alert_icon is also used by the car trip alert row binding; each binding looks ids up
   * under its own root, so the two do not clash.
   */
  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final RtlImageView arrowTripDetails;

  @NonNull
  public final LinearLayout historyContainer;

  @NonNull
  public final AlarmTextAlignmentWrapper historyDate;

  @NonNull
  public final AlarmTextAlignmentWrapper historyDistance;

  @NonNull
  public final AlarmTextAlignmentWrapper historyTimeDuration;

  private PriviRaItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView alertIcon,
      @NonNull RtlImageView arrowTripDetails, @NonNull LinearLayout historyContainer,
      @NonNull AlarmTextAlignmentWrapper historyDate,
      @NonNull AlarmTextAlignmentWrapper historyDistance,
      @NonNull AlarmTextAlignmentWrapper historyTimeDuration) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.arrowTripDetails = arrowTripDetails;
    this.historyContainer = historyContainer;
    this.historyDate = historyDate;
    this.historyDistance = historyDistance;
    this.historyTimeDuration = historyTimeDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriviRaItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriviRaItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.alert_icon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.arrow_trip_details;
      RtlImageView arrowTripDetails = ViewBindings.findChildViewById(rootView, id);
      if (arrowTripDetails == null) {
        break missingId;
      }

      id = R.id.history_container;
      // Typed as LinearLayout, so a view with this id but of another type fails with a
      // ClassCastException at this assignment, not with a null.
      LinearLayout historyContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyContainer == null) {
        break missingId;
      }

      id = R.id.history_date;
      AlarmTextAlignmentWrapper historyDate = ViewBindings.findChildViewById(rootView, id);
      if (historyDate == null) {
        break missingId;
      }

      id = R.id.history_distance;
      AlarmTextAlignmentWrapper historyDistance = ViewBindings.findChildViewById(rootView, id);
      if (historyDistance == null) {
        break missingId;
      }

      // history_time_duration is the sixth and last lookup; if only it is absent, the message
      // names it after the five earlier views were all found.
      id = R.id.history_time_duration;
      AlarmTextAlignmentWrapper historyTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (historyTimeDuration == null) {
        break missingId;
      }

      // Requires a FrameLayout root; the six children are passed in the same order as the
      // constructor parameters.
      return new PriviRaItemBinding((FrameLayout) rootView, alertIcon, arrowTripDetails,
          historyContainer, historyDate, historyDistance, historyTimeDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
