/*
 * Gives typed access to the eight text views of the car maintenance due layout, arranged as four
 * title and text pairs: description, last maintenance, maintenance due and reminder schedule.
 * inflate creates the hierarchy from car_maintenance_due_layout, attaches it only when asked, then
 * calls bind. bind checks each child in turn and builds the immutable binding. The first absent
 * child stops binding and is reported by name, so callers get either all eight references or an
 * exception.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class CarMaintenanceDueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All child fields are final and non-null. They are set once by the private constructor, which
   * only bind calls.
   */
  @NonNull
  public final AlarmTextView descriptionText;

  @NonNull
  public final AlarmTextView descriptionTitle;

  @NonNull
  public final AlarmTextView lastMaintenanceText;

  @NonNull
  public final AlarmTextView lastMaintenanceTitle;

  @NonNull
  public final AlarmTextView maintenanceDueText;

  @NonNull
  public final AlarmTextView maintenanceDueTitle;

  @NonNull
  public final AlarmTextView reminderScheduleText;

  @NonNull
  public final AlarmTextView reminderScheduleTitle;

  private CarMaintenanceDueBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView descriptionText, @NonNull AlarmTextView descriptionTitle,
      @NonNull AlarmTextView lastMaintenanceText, @NonNull AlarmTextView lastMaintenanceTitle,
      @NonNull AlarmTextView maintenanceDueText, @NonNull AlarmTextView maintenanceDueTitle,
      @NonNull AlarmTextView reminderScheduleText,
      @NonNull AlarmTextView reminderScheduleTitle) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.descriptionTitle = descriptionTitle;
    this.lastMaintenanceText = lastMaintenanceText;
    this.lastMaintenanceTitle = lastMaintenanceTitle;
    this.maintenanceDueText = maintenanceDueText;
    this.maintenanceDueTitle = maintenanceDueTitle;
    this.reminderScheduleText = reminderScheduleText;
    this.reminderScheduleTitle = reminderScheduleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarMaintenanceDueBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachToRoot is false so that attaching
    // depends on attachToParent alone. With false, the returned view is the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.car_maintenance_due_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarMaintenanceDueBinding bind(@NonNull View rootView) {
    // Within each section the text view is looked up before the title, matching field order. That
    // order decides which ID is reported when several children are missing: if both last
    // maintenance views are absent, the message names last_maintenance_text.
    int id;
    missingId: {
      id = R.id.description_text;
      AlarmTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.description_title;
      AlarmTextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.last_maintenance_text;
      AlarmTextView lastMaintenanceText = ViewBindings.findChildViewById(rootView, id);
      if (lastMaintenanceText == null) {
        break missingId;
      }

      id = R.id.last_maintenance_title;
      AlarmTextView lastMaintenanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastMaintenanceTitle == null) {
        break missingId;
      }

      id = R.id.maintenance_due_text;
      AlarmTextView maintenanceDueText = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceDueText == null) {
        break missingId;
      }

      id = R.id.maintenance_due_title;
      AlarmTextView maintenanceDueTitle = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceDueTitle == null) {
        break missingId;
      }

      id = R.id.reminder_schedule_text;
      AlarmTextView reminderScheduleText = ViewBindings.findChildViewById(rootView, id);
      if (reminderScheduleText == null) {
        break missingId;
      }

      id = R.id.reminder_schedule_title;
      AlarmTextView reminderScheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (reminderScheduleTitle == null) {
        break missingId;
      }

      // Reaching the return means all eight lookups succeeded. The root is then cast to
      // ConstraintLayout, which throws ClassCastException for any other root type.
      return new CarMaintenanceDueBinding((ConstraintLayout) rootView, descriptionText,
          descriptionTitle, lastMaintenanceText, lastMaintenanceTitle, maintenanceDueText,
          maintenanceDueTitle, reminderScheduleText, reminderScheduleTitle);
    }
    // id keeps the value assigned just before the failed lookup, and getResourceName renders it as
    // package:type/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
