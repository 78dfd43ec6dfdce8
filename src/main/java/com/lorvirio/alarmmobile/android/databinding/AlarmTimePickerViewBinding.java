/*
 * Binds a time picker layout: a ConstraintLayout root holding a TimePicker and an AlarmTextView
 * title. The one-argument inflate delegates to the three-argument form with no parent and no
 * attaching. That form inflates the layout detached, adds it to parent only if asked, and passes
 * the new root to bind. bind finds the two required views and reuses the root itself as
 * timePickerLayout.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class AlarmTimePickerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TimePicker alarmTimePicker;

  @NonNull
  public final AlarmTextView alarmTimePickerTitle;

  /**
   * Same object as rootView; it is cast from the root in bind rather than looked up by id.
   */
  @NonNull
  public final ConstraintLayout timePickerLayout;

  private AlarmTimePickerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TimePicker alarmTimePicker, @NonNull AlarmTextView alarmTimePickerTitle,
      @NonNull ConstraintLayout timePickerLayout) {
    this.rootView = rootView;
    this.alarmTimePicker = alarmTimePicker;
    this.alarmTimePickerTitle = alarmTimePickerTitle;
    this.timePickerLayout = timePickerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmTimePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root, so the root's
    // layout_ attributes are dropped. The caller must also add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmTimePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs. If
    // attachToParent is true with a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.alarm_time_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmTimePickerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alarm_time_picker;
      TimePicker alarmTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimePicker == null) {
        break missingId;
      }

      id = R.id.alarm_time_picker_title;
      AlarmTextView alarmTimePickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimePickerTitle == null) {
        break missingId;
      }

      // This cast comes after both lookups, so a missing id is reported before a wrong root type
      // would throw ClassCastException.
      ConstraintLayout timePickerLayout = (ConstraintLayout) rootView;

      return new AlarmTimePickerViewBinding((ConstraintLayout) rootView, alarmTimePicker,
          alarmTimePickerTitle, timePickerLayout);
    }
    // getResourceName turns the failed int id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
