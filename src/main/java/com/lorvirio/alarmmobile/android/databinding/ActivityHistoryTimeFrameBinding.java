/*
 * Holds typed references to the timeframe section's radio group and its nested date range include,
 * taken from activity_history_time_frame either by inflating it or by binding an existing root.
 * bind resolves the radio group first, then the schedule_range include, which it passes to
 * SpecifiedDateRangeOptionsBinding.bind. It throws naming the first id it cannot find.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * The timeframe section of the activity filters: the recent or specified range choice and the range's date and time buttons.
 */
public final class ActivityHistoryTimeFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The include's own binding; its child views were already resolved when this binding was built.
   */
  @NonNull
  public final SpecifiedDateRangeOptionsBinding scheduleRange;

  private ActivityHistoryTimeFrameBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup radioGroup, @NonNull SpecifiedDateRangeOptionsBinding scheduleRange) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.scheduleRange = scheduleRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryTimeFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryTimeFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_history_time_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryTimeFrameBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still naming that view, so when both views are absent only
    // radio_group is reported.
    missingId: {
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.schedule_range;
      View scheduleRange = ViewBindings.findChildViewById(rootView, id);
      if (scheduleRange == null) {
        break missingId;
      }
      // A view missing inside the include makes this nested bind throw before this class is
      // constructed.
      SpecifiedDateRangeOptionsBinding binding_scheduleRange = SpecifiedDateRangeOptionsBinding.bind(scheduleRange);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityHistoryTimeFrameBinding((LinearLayout) rootView, radioGroup, binding_scheduleRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
