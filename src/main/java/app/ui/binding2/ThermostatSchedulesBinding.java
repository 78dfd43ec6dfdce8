/*
 * Collects typed references to a thermostat schedules screen rooted in a LinearLayout: setpoint
 * rows, schedule setting rows, section headers, a scroll view and several ConstraintLayout Group
 * helpers. bind searches below the root for each of nineteen IDs in the order written. The first
 * miss ends the search with a NullPointerException carrying that ID's resource name. No nested
 * bindings are built, so each public field refers directly to a view in this one hierarchy, set
 * once by the private constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.feature.thermostat.ui.view.ThermostatSchedulesSingleItemView;
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.view.ThermostatSchedulesSubtitleItemView;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.R;

public final class ThermostatSchedulesBinding implements ViewBinding {
  /**
   * Taken from the argument to bind rather than found by lookup; getRoot returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Three rows share ThermostatSchedulesSubtitleItemView and six share
   * ThermostatSchedulesSingleItemView, so within each type only the IDs used in bind tell the rows
   * apart.
   */
  @NonNull
  public final ThermostatSchedulesSubtitleItemView awaySetpointRow;

  @NonNull
  public final ThermostatSchedulesSingleItemView coolingScheduleSettingsRow;

  /**
   * Group is a ConstraintLayout helper that applies visibility to the views it references; it must
   * still be present for bind to succeed.
   */
  @NonNull
  public final Group customScheduleSettings;

  @NonNull
  public final ThermostatSchedulesSingleItemView heatingScheduleSettingsRow;

  @NonNull
  public final ThermostatSchedulesSubtitleItemView homeSetpointRow;

  @NonNull
  public final ThermostatSchedulesSingleItemView peakProtectRow;

  /**
   * A ConstraintLayout below the LinearLayout root, found by ID like the other children rather
   * than cast from the root.
   */
  @NonNull
  public final ConstraintLayout scheduleSettingsView;

  @NonNull
  public final AlarmTextView scheduleTypeHeader;

  @NonNull
  public final AlarmTextView schedulesPageMainSubtext;

  /**
   * Looked up under the ID scrollView2, which does not match this field's name; search for that ID
   * when tracing it in the layout.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ThermostatSchedulesSubtitleItemView sleepSetpointRow;

  @NonNull
  public final ThermostatSchedulesSingleItemView smartScheduleActivityRow;

  @NonNull
  public final AlarmTextView smartScheduleAddons;

  @NonNull
  public final ThermostatSchedulesSingleItemView smartScheduleHowItWorkRow;

  @NonNull
  public final AlarmTextView smartScheduleInformationHeader;

  @NonNull
  public final ThermostatSchedulesSingleItemView smartScheduleMainSelectionRow;

  @NonNull
  public final Group smartSchedulePeakProtectSection;

  @NonNull
  public final Group smartScheduleSettings;

  @NonNull
  public final AlarmTextView tempSettingsHeader;

  /**
   * Twenty parameters with long runs of the same type are passed positionally from bind, so
   * swapping two rows of equal type compiles and silently misroutes them; keep this order and the
   * call's order identical.
   */
  private ThermostatSchedulesBinding(@NonNull LinearLayout rootView,
      @NonNull ThermostatSchedulesSubtitleItemView awaySetpointRow,
      @NonNull ThermostatSchedulesSingleItemView coolingScheduleSettingsRow,
      @NonNull Group customScheduleSettings,
      @NonNull ThermostatSchedulesSingleItemView heatingScheduleSettingsRow,
      @NonNull ThermostatSchedulesSubtitleItemView homeSetpointRow,
      @NonNull ThermostatSchedulesSingleItemView peakProtectRow,
      @NonNull ConstraintLayout scheduleSettingsView, @NonNull AlarmTextView scheduleTypeHeader,
      @NonNull AlarmTextView schedulesPageMainSubtext, @NonNull ScrollView scrollView,
      @NonNull ThermostatSchedulesSubtitleItemView sleepSetpointRow,
      @NonNull ThermostatSchedulesSingleItemView smartScheduleActivityRow,
      @NonNull AlarmTextView smartScheduleAddons,
      @NonNull ThermostatSchedulesSingleItemView smartScheduleHowItWorkRow,
      @NonNull AlarmTextView smartScheduleInformationHeader,
      @NonNull ThermostatSchedulesSingleItemView smartScheduleMainSelectionRow,
      @NonNull Group smartSchedulePeakProtectSection, @NonNull Group smartScheduleSettings,
      @NonNull AlarmTextView tempSettingsHeader) {
    this.rootView = rootView;
    this.awaySetpointRow = awaySetpointRow;
    this.coolingScheduleSettingsRow = coolingScheduleSettingsRow;
    this.customScheduleSettings = customScheduleSettings;
    this.heatingScheduleSettingsRow = heatingScheduleSettingsRow;
    this.homeSetpointRow = homeSetpointRow;
    this.peakProtectRow = peakProtectRow;
    this.scheduleSettingsView = scheduleSettingsView;
    this.scheduleTypeHeader = scheduleTypeHeader;
    this.schedulesPageMainSubtext = schedulesPageMainSubtext;
    this.scrollView = scrollView;
    this.sleepSetpointRow = sleepSetpointRow;
    this.smartScheduleActivityRow = smartScheduleActivityRow;
    this.smartScheduleAddons = smartScheduleAddons;
    this.smartScheduleHowItWorkRow = smartScheduleHowItWorkRow;
    this.smartScheduleInformationHeader = smartScheduleInformationHeader;
    this.smartScheduleMainSelectionRow = smartScheduleMainSelectionRow;
    this.smartSchedulePeakProtectSection = smartSchedulePeakProtectSection;
    this.smartScheduleSettings = smartScheduleSettings;
    this.tempSettingsHeader = tempSettingsHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the root of the inflated schedules layout, which must be a LinearLayout; children are
   * found among its descendants.
   */
  @NonNull
  public static ThermostatSchedulesBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the code after the block can name whichever view
    // was missing.
    int id;
    // A break from any check jumps past the return to the throw. For example, if
    // schedule_type_header is absent, the eleven lookups after it are skipped and the message
    // names that ID even when later views are missing too.
    missingId: {
      id = R.id.away_setpoint_row;
      ThermostatSchedulesSubtitleItemView awaySetpointRow = ViewBindings.findChildViewById(rootView, id);
      if (awaySetpointRow == null) {
        break missingId;
      }

      id = R.id.cooling_schedule_settings_row;
      ThermostatSchedulesSingleItemView coolingScheduleSettingsRow = ViewBindings.findChildViewById(rootView, id);
      if (coolingScheduleSettingsRow == null) {
        break missingId;
      }

      id = R.id.custom_schedule_settings;
      // The generic lookup casts at this assignment, so a view that is not a Group under this ID
      // throws ClassCastException, not the missing-view error.
      Group customScheduleSettings = ViewBindings.findChildViewById(rootView, id);
      if (customScheduleSettings == null) {
        break missingId;
      }

      id = R.id.heating_schedule_settings_row;
      ThermostatSchedulesSingleItemView heatingScheduleSettingsRow = ViewBindings.findChildViewById(rootView, id);
      if (heatingScheduleSettingsRow == null) {
        break missingId;
      }

      id = R.id.home_setpoint_row;
      ThermostatSchedulesSubtitleItemView homeSetpointRow = ViewBindings.findChildViewById(rootView, id);
      if (homeSetpointRow == null) {
        break missingId;
      }

      id = R.id.peak_protect_row;
      ThermostatSchedulesSingleItemView peakProtectRow = ViewBindings.findChildViewById(rootView, id);
      if (peakProtectRow == null) {
        break missingId;
      }

      id = R.id.schedule_settings_view;
      ConstraintLayout scheduleSettingsView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSettingsView == null) {
        break missingId;
      }

      id = R.id.schedule_type_header;
      AlarmTextView scheduleTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTypeHeader == null) {
        break missingId;
      }

      id = R.id.schedules_page_main_subtext;
      AlarmTextView schedulesPageMainSubtext = ViewBindings.findChildViewById(rootView, id);
      if (schedulesPageMainSubtext == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sleep_setpoint_row;
      ThermostatSchedulesSubtitleItemView sleepSetpointRow = ViewBindings.findChildViewById(rootView, id);
      if (sleepSetpointRow == null) {
        break missingId;
      }

      id = R.id.smart_schedule_activity_row;
      ThermostatSchedulesSingleItemView smartScheduleActivityRow = ViewBindings.findChildViewById(rootView, id);
      if (smartScheduleActivityRow == null) {
        break missingId;
      }

      id = R.id.smart_schedule_addons;
      AlarmTextView smartScheduleAddons = ViewBindings.findChildViewById(rootView, id);
      if (smartScheduleAddons == null) {
        break missingId;
      }

      id = R.id.smart_schedule_how_it_work_row;
      ThermostatSchedulesSingleItemView smartScheduleHowItWorkRow = ViewBindings.findChildViewById(rootView, id);
      if (smartScheduleHowItWorkRow == null) {
        break missingId;
      }

      id = R.id.smart_schedule_information_header;
      AlarmTextView smartScheduleInformationHeader = ViewBindings.findChildViewById(rootView, id);
      if (smartScheduleInformationHeader == null) {
        break missingId;
      }

      id = R.id.smart_schedule_main_selection_row;
      ThermostatSchedulesSingleItemView smartScheduleMainSelectionRow = ViewBindings.findChildViewById(rootView, id);
      if (smartScheduleMainSelectionRow == null) {
        break missingId;
      }

      id = R.id.smart_schedule_peak_protect_section;
      Group smartSchedulePeakProtectSection = ViewBindings.findChildViewById(rootView, id);
      if (smartSchedulePeakProtectSection == null) {
        break missingId;
      }

      id = R.id.smart_schedule_settings;
      Group smartScheduleSettings = ViewBindings.findChildViewById(rootView, id);
      if (smartScheduleSettings == null) {
        break missingId;
      }

      id = R.id.temp_settings_header;
      AlarmTextView tempSettingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tempSettingsHeader == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nineteen lookups pass, so a wrong root
      // class surfaces here as ClassCastException.
      return new ThermostatSchedulesBinding((LinearLayout) rootView, awaySetpointRow, coolingScheduleSettingsRow, customScheduleSettings, heatingScheduleSettingsRow, homeSetpointRow, peakProtectRow, scheduleSettingsView, scheduleTypeHeader, schedulesPageMainSubtext, scrollView, sleepSetpointRow, smartScheduleActivityRow, smartScheduleAddons, smartScheduleHowItWorkRow, smartScheduleInformationHeader, smartScheduleMainSelectionRow, smartSchedulePeakProtectSection, smartScheduleSettings, tempSettingsHeader);
    }
    // getResourceName converts the numeric ID left in id into a full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
