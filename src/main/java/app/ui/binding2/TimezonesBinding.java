/*
 * Binds a timezone-picker layout rooted in a ConstraintLayout to its apply and cancel buttons, its
 * list and its progress spinner. bind checks each of the four children in order and throws, naming
 * the first one missing.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class TimezonesBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ActionButton applyButton;

  public final AlarmButton cancelButton;

  public final RecyclerView recyclerView;

  public final BrandedProgressBar timezonesSpinner;

  private TimezonesBinding(ConstraintLayout root, ActionButton applyButton,
      AlarmButton cancelButton, RecyclerView recyclerView, BrandedProgressBar timezonesSpinner) {
    this.root = root;
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
    this.recyclerView = recyclerView;
    this.timezonesSpinner = timezonesSpinner;
  }

  /**
   * The two button IDs carry an activity_history_timezones prefix, while the list and spinner IDs
   * do not; each field stays tied to the exact ID used here.
   */
  public static TimezonesBinding bind(View view) {
    int id;
    missingId: {
      id = ViewIds.activity_history_timezones_apply_button;
      ActionButton applyButton = ViewBindings.findChildViewById(view, id);
      if (applyButton == null) {
        break missingId;
      }

      id = ViewIds.activity_history_timezones_cancel_button;
      AlarmButton cancelButton = ViewBindings.findChildViewById(view, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ViewIds.timezones_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.timezones_spinner;
      BrandedProgressBar timezonesSpinner = ViewBindings.findChildViewById(view, id);
      if (timezonesSpinner == null) {
        break missingId;
      }

      // Reached only when all four lookups return non-null. The cast then requires the root to be
      // a ConstraintLayout.
      return new TimezonesBinding((ConstraintLayout) view, applyButton, cancelButton, recyclerView,
          timezonesSpinner);
    }
    // For example, if only timezones_spinner is absent, the first three lookups succeed, id ends
    // as ViewIds.timezones_spinner, and that full resource name is appended to the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
