/*
 * Gives typed access to five required children of car_maintenance_alert_fragment: a RecyclerView,
 * a TextView and three views held only as View. The root is stored as a plain View, so this
 * binding works whatever element the layout's root is. Inflation always passes through bind. bind
 * finds the five children by id in field order and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Only the children are checked in bind; the root needs no particular class because it is never
 * narrowed.
 */
public final class CarMaintenanceAlertFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Found and stored here but given no adapter or layout manager, so code using the binding must
   * set those before the list can show rows.
   */
  @NonNull
  public final RecyclerView alertsRecyclerView;

  @NonNull
  public final TextView carDescription;

  /**
   * Typed View rather than Button, so any view with this id satisfies bind; callers use View
   * methods or cast. The same holds for the two buttons below.
   */
  @NonNull
  public final View logMaintenanceButton;

  @NonNull
  public final View remindMeAgainButton;

  @NonNull
  public final View updateReminderScheduleButton;

  private CarMaintenanceAlertFragmentBinding(@NonNull View rootView, @NonNull RecyclerView alertsRecyclerView, @NonNull TextView carDescription, @NonNull View logMaintenanceButton, @NonNull View remindMeAgainButton, @NonNull View updateReminderScheduleButton) {
    this.rootView = rootView;
    this.alertsRecyclerView = alertsRecyclerView;
    this.carDescription = carDescription;
    this.logMaintenanceButton = logMaintenanceButton;
    this.remindMeAgainButton = remindMeAgainButton;
    this.updateReminderScheduleButton = updateReminderScheduleButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CarMaintenanceAlertFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarMaintenanceAlertFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only supplies layout parameters to the inflated root. Attaching is done
    // separately so bind always gets the layout root.
    View root = inflater.inflate(R.layout.car_maintenance_alert_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarMaintenanceAlertFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Example: if remind_me_again_button is absent, the first three lookups succeed, id becomes
    // R.id.remind_me_again_button, the break skips the last lookup, and the error names
    // remind_me_again_button.
    missingId: {
      id = R.id.alerts_recycler_view;
      RecyclerView alertsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alertsRecyclerView == null) {
        break missingId;
      }

      id = R.id.car_description;
      TextView carDescription = ViewBindings.findChildViewById(rootView, id);
      if (carDescription == null) {
        break missingId;
      }

      id = R.id.log_maintenance_button;
      View logMaintenanceButton = ViewBindings.findChildViewById(rootView, id);
      if (logMaintenanceButton == null) {
        break missingId;
      }

      id = R.id.remind_me_again_button;
      View remindMeAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (remindMeAgainButton == null) {
        break missingId;
      }

      id = R.id.update_reminder_schedule_button;
      View updateReminderScheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (updateReminderScheduleButton == null) {
        break missingId;
      }

      // No cast is needed here because the root field is a View.
      return new CarMaintenanceAlertFragmentBinding(rootView, alertsRecyclerView, carDescription, logMaintenanceButton, remindMeAgainButton, updateReminderScheduleButton);
    }
    // Built from the id saved before the failed lookup, so the message names the first missing
    // view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
