/*
 * Binds a car history header row: an arrow image, a filler view and a header view, a date text
 * view, three icon-and-text wrappers for date, distance and duration, and an indicators view.
 * inflate builds car_history_header detached and passes the root to bind. bind looks up all eight
 * children in a fixed order. Construction succeeds only when every child is found and the root is
 * a ConstraintLayout; otherwise bind throws, naming the first absent id.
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
import com.lorvirio.alarmmobile.android.feature.cars.ui.view.AlarmTextAlignmentWrapper;
import com.lorvirio.alarmmobile.android.feature.cars.ui.view.CarTripIndicatorsView;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class PriviRaHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowCollapse;

  /**
   * fillerView and header are typed as plain View, so bind checks only that they are present, not
   * their class.
   */
  @NonNull
  public final View fillerView;

  @NonNull
  public final View header;

  @NonNull
  public final AlarmTextView headerDate;

  /**
   * The three wrapper fields share one type, so each is told apart only by the id it was looked up
   * with in bind.
   */
  @NonNull
  public final AlarmTextAlignmentWrapper headerDateIcon;

  @NonNull
  public final AlarmTextAlignmentWrapper headerDistanceIcon;

  @NonNull
  public final AlarmTextAlignmentWrapper headerDurationIcon;

  @NonNull
  public final CarTripIndicatorsView indicators;

  private PriviRaHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowCollapse, @NonNull View fillerView, @NonNull View header,
      @NonNull AlarmTextView headerDate, @NonNull AlarmTextAlignmentWrapper headerDateIcon,
      @NonNull AlarmTextAlignmentWrapper headerDistanceIcon,
      @NonNull AlarmTextAlignmentWrapper headerDurationIcon,
      @NonNull CarTripIndicatorsView indicators) {
    this.rootView = rootView;
    this.arrowCollapse = arrowCollapse;
    this.fillerView = fillerView;
    this.header = header;
    this.headerDate = headerDate;
    this.headerDateIcon = headerDateIcon;
    this.headerDistanceIcon = headerDistanceIcon;
    this.headerDurationIcon = headerDurationIcon;
    this.indicators = indicators;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriviRaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent provide layout params; addView then attaches the row once, when
    // requested.
    View root = inflater.inflate(R.layout.car_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriviRaHeaderBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // Lookups run arrow_collapse, filler_view, header, header_date, then the three icon ids and
      // indicators. For example, if header_date is absent, id is R.id.header_date at the break and
      // the four later lookups are skipped.
      id = R.id.arrow_collapse;
      ImageView arrowCollapse = ViewBindings.findChildViewById(rootView, id);
      if (arrowCollapse == null) {
        break missingId;
      }

      id = R.id.filler_view;
      View fillerView = ViewBindings.findChildViewById(rootView, id);
      if (fillerView == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_date;
      AlarmTextView headerDate = ViewBindings.findChildViewById(rootView, id);
      if (headerDate == null) {
        break missingId;
      }

      id = R.id.header_date_icon;
      AlarmTextAlignmentWrapper headerDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerDateIcon == null) {
        break missingId;
      }

      id = R.id.header_distance_icon;
      AlarmTextAlignmentWrapper headerDistanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerDistanceIcon == null) {
        break missingId;
      }

      id = R.id.header_duration_icon;
      AlarmTextAlignmentWrapper headerDurationIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerDurationIcon == null) {
        break missingId;
      }

      id = R.id.indicators;
      // indicators is the last check, so reaching the return means all eight lookups were
      // non-null.
      CarTripIndicatorsView indicators = ViewBindings.findChildViewById(rootView, id);
      if (indicators == null) {
        break missingId;
      }

      return new PriviRaHeaderBinding((ConstraintLayout) rootView, arrowCollapse, fillerView,
          header, headerDate, headerDateIcon, headerDistanceIcon, headerDurationIcon, indicators);
    }
    // getResourceName turns the numeric id back into its full package-qualified resource name, so
    // the message shows the layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
