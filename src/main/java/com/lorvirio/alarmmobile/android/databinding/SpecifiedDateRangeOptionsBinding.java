/*
 * Binds the specified date range options layout, whose ConstraintLayout root carries start and end
 * text views for a date range and for a time range. Only bind is offered, so it works on a tree
 * inflated elsewhere. bind resolves the four text views by id and stops at the first one absent by
 * throwing with its resource name.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class SpecifiedDateRangeOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView specifiedDateRangeEnd;

  @NonNull
  public final AlarmTextView specifiedDateRangeStart;

  /**
   * Not looked up by id: bind sets it to the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout specifiedDateRangeWrapper;

  @NonNull
  public final AlarmTextView specifiedTimeRangeEnd;

  @NonNull
  public final AlarmTextView specifiedTimeRangeStart;

  private SpecifiedDateRangeOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView specifiedDateRangeEnd, @NonNull AlarmTextView specifiedDateRangeStart,
      @NonNull ConstraintLayout specifiedDateRangeWrapper,
      @NonNull AlarmTextView specifiedTimeRangeEnd,
      @NonNull AlarmTextView specifiedTimeRangeStart) {
    this.rootView = rootView;
    this.specifiedDateRangeEnd = specifiedDateRangeEnd;
    this.specifiedDateRangeStart = specifiedDateRangeStart;
    this.specifiedDateRangeWrapper = specifiedDateRangeWrapper;
    this.specifiedTimeRangeEnd = specifiedTimeRangeEnd;
    this.specifiedTimeRangeStart = specifiedTimeRangeStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecifiedDateRangeOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so on a break it holds the id that was not found.
    missingId: {
      id = R.id.specified_date_range_end;
      AlarmTextView specifiedDateRangeEnd = ViewBindings.findChildViewById(rootView, id);
      if (specifiedDateRangeEnd == null) {
        break missingId;
      }

      id = R.id.specified_date_range_start;
      AlarmTextView specifiedDateRangeStart = ViewBindings.findChildViewById(rootView, id);
      if (specifiedDateRangeStart == null) {
        break missingId;
      }

      // findChildViewById never matches the root, so the wrapper comes from casting rootView; a
      // root of another type throws ClassCastException here, before the time range views are
      // checked.
      ConstraintLayout specifiedDateRangeWrapper = (ConstraintLayout) rootView;

      id = R.id.specified_time_range_end;
      AlarmTextView specifiedTimeRangeEnd = ViewBindings.findChildViewById(rootView, id);
      if (specifiedTimeRangeEnd == null) {
        break missingId;
      }

      id = R.id.specified_time_range_start;
      AlarmTextView specifiedTimeRangeStart = ViewBindings.findChildViewById(rootView, id);
      if (specifiedTimeRangeStart == null) {
        break missingId;
      }

      return new SpecifiedDateRangeOptionsBinding((ConstraintLayout) rootView,
          specifiedDateRangeEnd, specifiedDateRangeStart, specifiedDateRangeWrapper,
          specifiedTimeRangeEnd, specifiedTimeRangeStart);
    }
    // Reached only on a break; the message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
