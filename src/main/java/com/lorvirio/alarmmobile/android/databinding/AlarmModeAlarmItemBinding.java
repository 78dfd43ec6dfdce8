/*
 * Binds one row of an alarm list: a LinearLayout root holding a single AlarmTextView. inflate
 * builds the row from alarm_mode_alarm_item and passes it to bind. bind requires that text view
 * and otherwise throws a NullPointerException naming its id.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class AlarmModeAlarmItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlarmTextView alarmModeAlarmText;

  private AlarmModeAlarmItemBinding(@NonNull LinearLayout rootView,
      @NonNull AlarmTextView alarmModeAlarmText) {
    this.rootView = rootView;
    this.alarmModeAlarmText = alarmModeAlarmText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmModeAlarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView lets the caller attach the row itself; the
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.alarm_mode_alarm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmModeAlarmItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.alarm_mode_alarm_text;
      AlarmTextView alarmModeAlarmText = ViewBindings.findChildViewById(rootView, id);
      if (alarmModeAlarmText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, unlike the ConstraintLayout roots of the neighbouring
      // bindings, so this bind accepts only a view of that class and throws ClassCastException
      // otherwise.
      return new AlarmModeAlarmItemBinding((LinearLayout) rootView, alarmModeAlarmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
