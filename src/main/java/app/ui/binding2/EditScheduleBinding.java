/*
 * Binds the views of the thermostat_edit_schedules_layout layout, which has a FrameLayout root, to
 * eleven typed public fields. inflate creates the view tree under an optional parent and hands it
 * to bind; bind used alone suits a tree that already exists. bind resolves the ids one after
 * another and stops at the first absent one, throwing an exception that names it, so a returned
 * binding never holds a null field. The fields are assigned once in the private constructor and
 * never change afterwards.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resources.R;

import com.lorvirio.alarmmobile.android.feature.thermostat.ui.view.ThermostatScheduleView;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class EditScheduleBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The same object that was passed to bind, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout editScheduleEditableButtonsLayout;

  @NonNull
  public final AlarmTextView editSchedulesCancelButton;

  /**
   * The save button is typed as a FrameLayout rather than a button type; its progress bar and text
   * are bound as separate fields, each looked up on its own through the root.
   */
  @NonNull
  public final FrameLayout editSchedulesSaveButton;

  @NonNull
  public final BrandedProgressBar editSchedulesSaveButtonProgress;

  @NonNull
  public final AlarmTextView editSchedulesSaveButtonText;

  @NonNull
  public final LinearLayout editSchedulesSettingsButton;

  @NonNull
  public final ImageView editSchedulesSettingsGlyph;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RelativeLayout loadingPanel;

  @NonNull
  public final ThermostatScheduleView scheduleView;

  /** The schedule's container, which the screen shows once the schedule is bound (id schedule_container). */
  @NonNull
  public final View scheduleContainer;

  /**
   * The parameter order matches the field order and the order in which bind passes its arguments.
   * Several parameters share a type (three LinearLayouts, two AlarmTextViews), so swapping two of
   * them would still compile but would bind the wrong views.
   */
  private EditScheduleBinding(@NonNull FrameLayout root,
      @NonNull LinearLayout editScheduleEditableButtonsLayout,
      @NonNull AlarmTextView editSchedulesCancelButton, @NonNull FrameLayout editSchedulesSaveButton,
      @NonNull BrandedProgressBar editSchedulesSaveButtonProgress,
      @NonNull AlarmTextView editSchedulesSaveButtonText,
      @NonNull LinearLayout editSchedulesSettingsButton,
      @NonNull ImageView editSchedulesSettingsGlyph, @NonNull LinearLayout footerLayout,
      @NonNull RelativeLayout loadingPanel, @NonNull ThermostatScheduleView scheduleView,
      @NonNull View scheduleContainer) {
    this.root = root;
    this.editScheduleEditableButtonsLayout = editScheduleEditableButtonsLayout;
    this.editSchedulesCancelButton = editSchedulesCancelButton;
    this.editSchedulesSaveButton = editSchedulesSaveButton;
    this.editSchedulesSaveButtonProgress = editSchedulesSaveButtonProgress;
    this.editSchedulesSaveButtonText = editSchedulesSaveButtonText;
    this.editSchedulesSettingsButton = editSchedulesSettingsButton;
    this.editSchedulesSettingsGlyph = editSchedulesSettingsGlyph;
    this.footerLayout = footerLayout;
    this.loadingPanel = loadingPanel;
    this.scheduleView = scheduleView;
    this.scheduleContainer = scheduleContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates without attaching, so that bind runs on the new root; when asked, attaching is done
   * afterwards through addView. A true attachToParent needs a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static EditScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.thermostat_edit_schedules_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks to the code after the block and skips the constructor
    // call. The ids are checked in a fixed order, so when several views are missing only the first
    // is reported. For example, if both footer_layout and loading_panel are absent, the message
    // names footer_layout.
    missingId: {
      id = R.id.edit_schedule_editable_buttons_layout;
      LinearLayout editScheduleEditableButtonsLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editScheduleEditableButtonsLayout == null) {
        break missingId;
      }

      id = R.id.edit_schedules_cancel_button;
      AlarmTextView editSchedulesCancelButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editSchedulesCancelButton == null) {
        break missingId;
      }

      id = R.id.edit_schedules_save_button;
      FrameLayout editSchedulesSaveButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editSchedulesSaveButton == null) {
        break missingId;
      }

      id = R.id.edit_schedules_save_button_progress;
      BrandedProgressBar editSchedulesSaveButtonProgress = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editSchedulesSaveButtonProgress == null) {
        break missingId;
      }

      id = R.id.edit_schedules_save_button_text;
      AlarmTextView editSchedulesSaveButtonText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editSchedulesSaveButtonText == null) {
        break missingId;
      }

      id = R.id.edit_schedules_settings_button;
      LinearLayout editSchedulesSettingsButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editSchedulesSettingsButton == null) {
        break missingId;
      }

      id = R.id.edit_schedules_settings_glyph;
      ImageView editSchedulesSettingsGlyph = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editSchedulesSettingsGlyph == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.loading_panel;
      RelativeLayout loadingPanel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.schedule_view;
      ThermostatScheduleView scheduleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scheduleView == null) {
        break missingId;
      }

      id = R.id.schedule_container;
      // Looked up as a plain View, so any view type with this id passes the lookup and no specific
      // type is required.
      View scheduleContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scheduleContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout; it runs only after
      // all child lookups have succeeded.
      return new EditScheduleBinding((FrameLayout) rootView, editScheduleEditableButtonsLayout,
          editSchedulesCancelButton, editSchedulesSaveButton, editSchedulesSaveButtonProgress,
          editSchedulesSaveButtonText, editSchedulesSettingsButton, editSchedulesSettingsGlyph,
          footerLayout, loadingPanel, scheduleView, scheduleContainer);
    }
    // Reached only after a break, with id naming the failed lookup; getResourceName expands it to
    // the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
