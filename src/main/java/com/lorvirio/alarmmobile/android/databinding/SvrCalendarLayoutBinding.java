/*
 * Gives typed access to the views of the svr_calendar_layout resource, whose root must be a
 * LinearLayout. Callers either call inflate, which inflates the layout, optionally adds it to a
 * parent and then binds it, or call bind on a view that is already inflated. bind finds ten child
 * views by id in a fixed order and passes them with the root to the private constructor, so an
 * instance holds all ten views or is never built. If an id is missing, binding stops with a
 * NullPointerException that names that id.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.view.ColoredNumberPicker;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.tabs.TabLayout;

public final class SvrCalendarLayoutBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot; it is private, so callers reach it only
   * through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlarmTextView ccrDateSelectedInRecordingGapErrorMessage;

  @NonNull
  public final LinearLayout ccrDateSelectedInRecordingGapErrorMessageLayout;

  @NonNull
  public final LinearLayout ccrTimelineScaleContainer;

  @NonNull
  public final TabLayout ccrTimelineScaleTabLayout;

  @NonNull
  public final AlarmTextView ccrTimelineScaleTitle;

  @NonNull
  public final ColoredNumberPicker svrCalendarDatePicker;

  @NonNull
  public final AlarmButton svrCalendarDoneButton;

  @NonNull
  public final TimePicker svrCalendarTimePicker;

  @NonNull
  public final AlarmTextView svrCalendarTitle;

  @NonNull
  public final LinearLayout timePickerLayout;

  /**
   * Private, so bind is the only way to build an instance. It stores the references as given and
   * checks nothing, because bind has already found each one.
   */
  private SvrCalendarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AlarmTextView ccrDateSelectedInRecordingGapErrorMessage,
      @NonNull LinearLayout ccrDateSelectedInRecordingGapErrorMessageLayout,
      @NonNull LinearLayout ccrTimelineScaleContainer,
      @NonNull TabLayout ccrTimelineScaleTabLayout, @NonNull AlarmTextView ccrTimelineScaleTitle,
      @NonNull ColoredNumberPicker svrCalendarDatePicker,
      @NonNull AlarmButton svrCalendarDoneButton, @NonNull TimePicker svrCalendarTimePicker,
      @NonNull AlarmTextView svrCalendarTitle, @NonNull LinearLayout timePickerLayout) {
    this.rootView = rootView;
    this.ccrDateSelectedInRecordingGapErrorMessage = ccrDateSelectedInRecordingGapErrorMessage;
    this.ccrDateSelectedInRecordingGapErrorMessageLayout = ccrDateSelectedInRecordingGapErrorMessageLayout;
    this.ccrTimelineScaleContainer = ccrTimelineScaleContainer;
    this.ccrTimelineScaleTabLayout = ccrTimelineScaleTabLayout;
    this.ccrTimelineScaleTitle = ccrTimelineScaleTitle;
    this.svrCalendarDatePicker = svrCalendarDatePicker;
    this.svrCalendarDoneButton = svrCalendarDoneButton;
    this.svrCalendarTimePicker = svrCalendarTimePicker;
    this.svrCalendarTitle = svrCalendarTitle;
    this.timePickerLayout = timePickerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed from ViewBinding's View to LinearLayout, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static SvrCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still applies the parent's layout params to the new root,
    // and the call returns that root rather than the parent. The optional addView then appends the
    // root as the parent's last child. When attachToParent is true, parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.svr_calendar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SvrCalendarLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the first view that was not
    // found.
    int id;
    // Labeled block: a failed lookup breaks out to the error path below and skips the constructor.
    // Control reaches the return only when all ten views were found.
    missingId: {
      id = R.id.ccr_date_selected_in_recording_gap_error_message;
      // The result type of findChildViewById is inferred from the variable. A view with this id
      // but a different class therefore fails here with a ClassCastException, not with a null.
      AlarmTextView ccrDateSelectedInRecordingGapErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (ccrDateSelectedInRecordingGapErrorMessage == null) {
        break missingId;
      }

      id = R.id.ccr_date_selected_in_recording_gap_error_message_layout;
      LinearLayout ccrDateSelectedInRecordingGapErrorMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (ccrDateSelectedInRecordingGapErrorMessageLayout == null) {
        break missingId;
      }

      id = R.id.ccr_timeline_scale_container;
      LinearLayout ccrTimelineScaleContainer = ViewBindings.findChildViewById(rootView, id);
      if (ccrTimelineScaleContainer == null) {
        break missingId;
      }

      id = R.id.ccr_timeline_scale_tab_layout;
      TabLayout ccrTimelineScaleTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ccrTimelineScaleTabLayout == null) {
        break missingId;
      }

      id = R.id.ccr_timeline_scale_title;
      AlarmTextView ccrTimelineScaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (ccrTimelineScaleTitle == null) {
        break missingId;
      }

      id = R.id.svr_calendar_date_picker;
      ColoredNumberPicker svrCalendarDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (svrCalendarDatePicker == null) {
        break missingId;
      }

      id = R.id.svr_calendar_done_button;
      AlarmButton svrCalendarDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (svrCalendarDoneButton == null) {
        break missingId;
      }

      id = R.id.svr_calendar_time_picker;
      TimePicker svrCalendarTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (svrCalendarTimePicker == null) {
        break missingId;
      }

      id = R.id.svr_calendar_title;
      AlarmTextView svrCalendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (svrCalendarTitle == null) {
        break missingId;
      }

      id = R.id.time_picker_layout;
      LinearLayout timePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timePickerLayout == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout. It runs only after every lookup has
      // succeeded, so a missing child is reported before a wrong root type.
      return new SvrCalendarLayoutBinding((LinearLayout) rootView, ccrDateSelectedInRecordingGapErrorMessage, ccrDateSelectedInRecordingGapErrorMessageLayout, ccrTimelineScaleContainer, ccrTimelineScaleTabLayout, ccrTimelineScaleTitle, svrCalendarDatePicker, svrCalendarDoneButton, svrCalendarTimePicker, svrCalendarTitle, timePickerLayout);
    }
    // getResourceName returns the full package:type/entry name. For example, if the title is
    // absent, the message ends in id/svr_calendar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
