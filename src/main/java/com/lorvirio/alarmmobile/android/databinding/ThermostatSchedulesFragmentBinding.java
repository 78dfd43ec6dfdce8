/*
 * Binds the schedules screen layout to typed references for its rows, headers, visibility groups
 * and scroll container, all under a LinearLayout root. bind looks up each child by resource id in
 * a fixed order. The first lookup that returns null stops the chain, and bind throws a
 * NullPointerException naming that id, so an instance exists only when every one of the nineteen
 * views was found. The private constructor just stores what bind found. getRoot hands back the
 * same root view bind was given, and every field is final, so the references never change after
 * binding.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.view.ThermostatSchedulesSingleItemView;
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.view.ThermostatSchedulesSubtitleItemView;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class ThermostatSchedulesFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which already returns it typed as LinearLayout; it
   * is the same object passed to bind, not a lookup result.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThermostatSchedulesSubtitleItemView awaySetpointRow;

  @NonNull
  public final ThermostatSchedulesSingleItemView coolingScheduleSettingsRow;

  /**
   * A ConstraintLayout Group refers to other views by id so their visibility can be switched
   * together; here it is found by id like any other child, and the same holds for the two
   * smart-schedule groups below.
   */
  @NonNull
  public final Group customScheduleSettings;

  @NonNull
  public final ThermostatSchedulesSingleItemView heatingScheduleSettingsRow;

  @NonNull
  public final ThermostatSchedulesSubtitleItemView homeSetpointRow;

  @NonNull
  public final ThermostatSchedulesSingleItemView peakProtectRow;

  @NonNull
  public final ConstraintLayout scheduleSettingsView;

  @NonNull
  public final AlarmTextView scheduleTypeHeader;

  @NonNull
  public final AlarmTextView schedulesPageMainSubtext;

  @NonNull
  public final ScrollView scrollView2;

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

  private ThermostatSchedulesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ThermostatSchedulesSubtitleItemView awaySetpointRow,
      @NonNull ThermostatSchedulesSingleItemView coolingScheduleSettingsRow,
      @NonNull Group customScheduleSettings,
      @NonNull ThermostatSchedulesSingleItemView heatingScheduleSettingsRow,
      @NonNull ThermostatSchedulesSubtitleItemView homeSetpointRow,
      @NonNull ThermostatSchedulesSingleItemView peakProtectRow,
      @NonNull ConstraintLayout scheduleSettingsView, @NonNull AlarmTextView scheduleTypeHeader,
      @NonNull AlarmTextView schedulesPageMainSubtext, @NonNull ScrollView scrollView2,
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
    this.scrollView2 = scrollView2;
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

  @NonNull
  public static ThermostatSchedulesFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it stays in scope after a break, still holding the id
    // of the lookup that failed.
    int id;
    // A break leaves the block and skips the return, so control reaches the exception code only
    // when some lookup came back null. For example, if schedule_type_header is absent, the seven
    // lookups before it succeed, id is R.id.schedule_type_header at the break, and the later
    // lookups never run.
    missingId: {
      // Each id is assigned before its lookup; a lookup moved without its assignment would make
      // the error message name the wrong view.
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
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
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

      // The cast runs only after all lookups succeeded, so a missing child is reported before a
      // root that is not a LinearLayout would raise ClassCastException.
      return new ThermostatSchedulesFragmentBinding((LinearLayout) rootView, awaySetpointRow,
          coolingScheduleSettingsRow, customScheduleSettings, heatingScheduleSettingsRow,
          homeSetpointRow, peakProtectRow, scheduleSettingsView, scheduleTypeHeader,
          schedulesPageMainSubtext, scrollView2, sleepSetpointRow, smartScheduleActivityRow,
          smartScheduleAddons, smartScheduleHowItWorkRow, smartScheduleInformationHeader,
          smartScheduleMainSelectionRow, smartSchedulePeakProtectSection, smartScheduleSettings,
          tempSettingsHeader);
    }
    // getResourceName yields the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/schedule_type_header". This local shares its name with
    // the label, which Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind see no declared exception and must not
    // expect a null return instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
