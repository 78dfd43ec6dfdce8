/*
 * Binds an alerts screen whose ConstraintLayout root holds a list, two text views and three
 * AlarmButtons, keeping a typed final reference to each. bind is the single entry point: it finds
 * the six children in a fixed order and stops at the first one that is absent. In that case it
 * throws a NullPointerException carrying the id's resource name; only when all six are found does
 * it build the binding. There is no inflate helper, so the caller supplies a view already created
 * from the matching layout.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class AlertsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView alertsRecyclerView;

  @NonNull
  public final AlarmTextView carDescription;

  @NonNull
  public final AlarmButton logMaintenanceButton;

  @NonNull
  public final AlarmTextView maintenanceDueHeader;

  @NonNull
  public final AlarmButton remindMeAgainButton;

  @NonNull
  public final AlarmButton updateReminderScheduleButton;

  private AlertsBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView alertsRecyclerView, @NonNull AlarmTextView carDescription,
      @NonNull AlarmButton logMaintenanceButton, @NonNull AlarmTextView maintenanceDueHeader,
      @NonNull AlarmButton remindMeAgainButton, @NonNull AlarmButton updateReminderScheduleButton) {
    this.root = root;
    this.alertsRecyclerView = alertsRecyclerView;
    this.carDescription = carDescription;
    this.logMaintenanceButton = logMaintenanceButton;
    this.maintenanceDueHeader = maintenanceDueHeader;
    this.remindMeAgainButton = remindMeAgainButton;
    this.updateReminderScheduleButton = updateReminderScheduleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AlertsBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      // The recycler view is looked up first, so a layout missing it reports alerts_recycler_view
      // even if later ids are also absent.
      id = ViewIds.alerts_recycler_view;
      RecyclerView alertsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alertsRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.car_description;
      AlarmTextView carDescription = ViewBindings.findChildViewById(rootView, id);
      if (carDescription == null) {
        break missingId;
      }

      id = ViewIds.log_maintenance_button;
      AlarmButton logMaintenanceButton = ViewBindings.findChildViewById(rootView, id);
      if (logMaintenanceButton == null) {
        break missingId;
      }

      id = ViewIds.maintenance_due_header;
      AlarmTextView maintenanceDueHeader = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceDueHeader == null) {
        break missingId;
      }

      id = ViewIds.remind_me_again_button;
      AlarmButton remindMeAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (remindMeAgainButton == null) {
        break missingId;
      }

      id = ViewIds.update_reminder_schedule_button;
      AlarmButton updateReminderScheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (updateReminderScheduleButton == null) {
        break missingId;
      }

      // The root's type is not checked until here: a root that is not a ConstraintLayout passes
      // every lookup and only then fails with ClassCastException.
      return new AlertsBinding((ConstraintLayout) rootView, alertsRecyclerView, carDescription,
          logMaintenanceButton, maintenanceDueHeader, remindMeAgainButton,
          updateReminderScheduleButton);
    }
    // Reached only through a break, with id left at the lookup that failed, e.g.
    // remind_me_again_button when that button is the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
