/*
 * Binds the thermostat settings screen: a RelativeLayout root holding scroll views, section
 * layouts, settings rows, apply and cancel buttons and a loading panel. inflate builds the screen
 * from its layout resource and passes the root to bind. bind walks a fixed list of child ids,
 * keeps simple widgets as typed views and, for each reused row layout, finds its container view
 * and wraps it in that row's own binding type. The first id not found aborts with a
 * NullPointerException naming it; otherwise the private constructor stores every reference in a
 * public final field that never changes afterwards.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.view.DefaultButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ThermostatUserSettingsBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout. Unlike the public fields it is private, so
   * callers reach the screen's root only through getRoot, which returns this narrower
   * RelativeLayout type rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The first of the plain widget fields; these hold the child views themselves, so calls on them
   * act directly on the screen. The glyph fields are typed RtlImageView rather than ImageView, so
   * code that needs that class's own methods can use them without a cast.
   */
  @NonNull
  public final RtlImageView advancedSettingsGlyph;

  @NonNull
  public final FrameLayout advancedSettingsLayout;

  @NonNull
  public final RtlImageView humidityControlGlyph;

  @NonNull
  public final AlarmTextView humiditySettingsStatusText;

  @NonNull
  public final RtlImageView installationSettingsGlyph;

  @NonNull
  public final FrameLayout installationSettingsLayout;

  /**
   * One of two scroll views on the screen, next to userSettingsScrollview. They are separate
   * objects found under separate ids, so each must be addressed on its own.
   */
  @NonNull
  public final ScrollView installationSettingsScrollview;

  /**
   * Typed RelativeLayout like the root and the section layouts, but it is a distinct child found
   * under its own id, not the root.
   */
  @NonNull
  public final RelativeLayout loadingPanel;

  @NonNull
  public final LinearLayout saveCancelLayout;

  @NonNull
  public final RelativeLayout thermostatAdvancedSettingsLayout;

  /**
   * The first field that holds a binding rather than a view. It wraps the included row's
   * container, and code reaches that row's widgets through this object's own fields. Many rows
   * below share SettingsItemBinding, NumberSettingBinding or SwitchSettingBinding, so the field
   * name, not the type, tells which row is meant.
   */
  @NonNull
  public final SettingsItemBinding thermostatAuxHeatStagesLayout;

  @NonNull
  public final NumberSettingBinding thermostatCalibrationTemperatureLayout;

  @NonNull
  public final NumberSettingBinding thermostatCompressorDelayLayout;

  /**
   * A different row type from SettingsItemBinding, used here only for the configurable terminal
   * and lock options rows. Code written to take a SettingsItemBinding will not accept these two
   * fields.
   */
  @NonNull
  public final SettingsValueItemBinding thermostatConfigurableTerminalLayout;

  /**
   * The cool and heat setpoint rows share SetpointBinding, but each is bound from its own
   * container id, so the two objects are independent even though their fields have the same names.
   */
  @NonNull
  public final SetpointBinding thermostatCoolSetpointLayout;

  @NonNull
  public final SettingsItemBinding thermostatCoolStagesLayout;

  @NonNull
  public final NumberSettingBinding thermostatCoolStagingDelayLayout;

  @NonNull
  public final SettingsItemBinding thermostatCoolingDifferentialOptionsLayout;

  @NonNull
  public final SwitchSettingBinding thermostatDualFuelLayout;

  @NonNull
  public final SwitchSettingBinding thermostatEnableFanOnLayout;

  @NonNull
  public final NumberSettingBinding thermostatFanCirculationDutyCycleLayout;

  @NonNull
  public final NumberSettingBinding thermostatFanCirculationPeriodLayout;

  @NonNull
  public final NumberSettingBinding thermostatFanPurgeTimeLayout;

  @NonNull
  public final SwitchSettingBinding thermostatFunctionLayout;

  @NonNull
  public final SetpointBinding thermostatHeatSetpointLayout;

  @NonNull
  public final SettingsItemBinding thermostatHeatStagesLayout;

  @NonNull
  public final NumberSettingBinding thermostatHeatStagingDelayLayout;

  @NonNull
  public final SwitchSettingBinding thermostatHeatTypeLayout;

  @NonNull
  public final SettingsItemBinding thermostatHeatingDifferentialOptionsLayout;

  /**
   * A section container rather than an included row, so bind stores the view itself and runs no
   * nested bind for it. The same holds for thermostatInstallationSettingsLayout and
   * thermostatAdvancedSettingsLayout, even though the fields around them are row bindings.
   */
  @NonNull
  public final RelativeLayout thermostatHumidityControlLayout;

  @NonNull
  public final NumberSettingBinding thermostatHumidityDifferentialLayout;

  @NonNull
  public final SwitchSettingBinding thermostatHumidityDisplaySettingLayout;

  @NonNull
  public final SwitchSettingBinding thermostatHvacTypeLayout;

  @NonNull
  public final RelativeLayout thermostatInstallationSettingsLayout;

  @NonNull
  public final SettingsValueItemBinding thermostatLockOptionsLayout;

  @NonNull
  public final SwitchSettingBinding thermostatObTerminalLayout;

  @NonNull
  public final SettingsItemBinding thermostatOvershootOptionsLayout;

  @NonNull
  public final SettingsItemBinding thermostatPumpStagesLayout;

  @NonNull
  public final SwitchSettingBinding thermostatRecoverySettingLayout;

  /**
   * Apply and cancel are both DefaultButton, found under separate ids.
   * thermostatSettingsApplyButtonProgress is a separate BrandedProgressBar, so showing progress
   * and changing the apply button are updates to two different views.
   */
  @NonNull
  public final DefaultButton thermostatSettingsApplyButton;

  @NonNull
  public final BrandedProgressBar thermostatSettingsApplyButtonProgress;

  @NonNull
  public final DefaultButton thermostatSettingsCancelButton;

  /**
   * The humidity controls are an included layout bound through HumiditySettingsBinding; their
   * widgets are reached through this object, not through fields on this class.
   */
  @NonNull
  public final HumiditySettingsBinding thermostatSettingsHumidityControlSettingsLayout;

  @NonNull
  public final SettingsItemBinding thermostatSwingOptionsLayout;

  /**
   * This FrameLayout, like advancedSettingsLayout and installationSettingsLayout, is held as a
   * plain view, not as a binding.
   */
  @NonNull
  public final FrameLayout userSettingsLayout;

  @NonNull
  public final ScrollView userSettingsScrollview;

  /**
   * Private, so the only way in is through bind. The parameter order must match the argument order
   * in bind's final call. Several neighbouring parameters share a type, such as the runs of
   * NumberSettingBinding and SettingsItemBinding. A swap there would still compile and quietly wire
   * one settings row to another's field.
   */
  private ThermostatUserSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RtlImageView advancedSettingsGlyph, @NonNull FrameLayout advancedSettingsLayout,
      @NonNull RtlImageView humidityControlGlyph,
      @NonNull AlarmTextView humiditySettingsStatusText,
      @NonNull RtlImageView installationSettingsGlyph,
      @NonNull FrameLayout installationSettingsLayout,
      @NonNull ScrollView installationSettingsScrollview, @NonNull RelativeLayout loadingPanel,
      @NonNull LinearLayout saveCancelLayout,
      @NonNull RelativeLayout thermostatAdvancedSettingsLayout,
      @NonNull SettingsItemBinding thermostatAuxHeatStagesLayout,
      @NonNull NumberSettingBinding thermostatCalibrationTemperatureLayout,
      @NonNull NumberSettingBinding thermostatCompressorDelayLayout,
      @NonNull SettingsValueItemBinding thermostatConfigurableTerminalLayout,
      @NonNull SetpointBinding thermostatCoolSetpointLayout,
      @NonNull SettingsItemBinding thermostatCoolStagesLayout,
      @NonNull NumberSettingBinding thermostatCoolStagingDelayLayout,
      @NonNull SettingsItemBinding thermostatCoolingDifferentialOptionsLayout,
      @NonNull SwitchSettingBinding thermostatDualFuelLayout,
      @NonNull SwitchSettingBinding thermostatEnableFanOnLayout,
      @NonNull NumberSettingBinding thermostatFanCirculationDutyCycleLayout,
      @NonNull NumberSettingBinding thermostatFanCirculationPeriodLayout,
      @NonNull NumberSettingBinding thermostatFanPurgeTimeLayout,
      @NonNull SwitchSettingBinding thermostatFunctionLayout,
      @NonNull SetpointBinding thermostatHeatSetpointLayout,
      @NonNull SettingsItemBinding thermostatHeatStagesLayout,
      @NonNull NumberSettingBinding thermostatHeatStagingDelayLayout,
      @NonNull SwitchSettingBinding thermostatHeatTypeLayout,
      @NonNull SettingsItemBinding thermostatHeatingDifferentialOptionsLayout,
      @NonNull RelativeLayout thermostatHumidityControlLayout,
      @NonNull NumberSettingBinding thermostatHumidityDifferentialLayout,
      @NonNull SwitchSettingBinding thermostatHumidityDisplaySettingLayout,
      @NonNull SwitchSettingBinding thermostatHvacTypeLayout,
      @NonNull RelativeLayout thermostatInstallationSettingsLayout,
      @NonNull SettingsValueItemBinding thermostatLockOptionsLayout,
      @NonNull SwitchSettingBinding thermostatObTerminalLayout,
      @NonNull SettingsItemBinding thermostatOvershootOptionsLayout,
      @NonNull SettingsItemBinding thermostatPumpStagesLayout,
      @NonNull SwitchSettingBinding thermostatRecoverySettingLayout,
      @NonNull DefaultButton thermostatSettingsApplyButton,
      @NonNull BrandedProgressBar thermostatSettingsApplyButtonProgress,
      @NonNull DefaultButton thermostatSettingsCancelButton,
      @NonNull HumiditySettingsBinding thermostatSettingsHumidityControlSettingsLayout,
      @NonNull SettingsItemBinding thermostatSwingOptionsLayout,
      @NonNull FrameLayout userSettingsLayout, @NonNull ScrollView userSettingsScrollview) {
    // Each argument is stored as is in the field of the same name, and no check or conversion runs
    // here. Whatever bind passes, in the position it passes it, is what callers get.
    this.rootView = rootView;
    this.advancedSettingsGlyph = advancedSettingsGlyph;
    this.advancedSettingsLayout = advancedSettingsLayout;
    this.humidityControlGlyph = humidityControlGlyph;
    this.humiditySettingsStatusText = humiditySettingsStatusText;
    this.installationSettingsGlyph = installationSettingsGlyph;
    this.installationSettingsLayout = installationSettingsLayout;
    this.installationSettingsScrollview = installationSettingsScrollview;
    this.loadingPanel = loadingPanel;
    this.saveCancelLayout = saveCancelLayout;
    this.thermostatAdvancedSettingsLayout = thermostatAdvancedSettingsLayout;
    this.thermostatAuxHeatStagesLayout = thermostatAuxHeatStagesLayout;
    this.thermostatCalibrationTemperatureLayout = thermostatCalibrationTemperatureLayout;
    this.thermostatCompressorDelayLayout = thermostatCompressorDelayLayout;
    this.thermostatConfigurableTerminalLayout = thermostatConfigurableTerminalLayout;
    this.thermostatCoolSetpointLayout = thermostatCoolSetpointLayout;
    this.thermostatCoolStagesLayout = thermostatCoolStagesLayout;
    this.thermostatCoolStagingDelayLayout = thermostatCoolStagingDelayLayout;
    this.thermostatCoolingDifferentialOptionsLayout = thermostatCoolingDifferentialOptionsLayout;
    this.thermostatDualFuelLayout = thermostatDualFuelLayout;
    this.thermostatEnableFanOnLayout = thermostatEnableFanOnLayout;
    this.thermostatFanCirculationDutyCycleLayout = thermostatFanCirculationDutyCycleLayout;
    this.thermostatFanCirculationPeriodLayout = thermostatFanCirculationPeriodLayout;
    this.thermostatFanPurgeTimeLayout = thermostatFanPurgeTimeLayout;
    this.thermostatFunctionLayout = thermostatFunctionLayout;
    this.thermostatHeatSetpointLayout = thermostatHeatSetpointLayout;
    this.thermostatHeatStagesLayout = thermostatHeatStagesLayout;
    this.thermostatHeatStagingDelayLayout = thermostatHeatStagingDelayLayout;
    this.thermostatHeatTypeLayout = thermostatHeatTypeLayout;
    this.thermostatHeatingDifferentialOptionsLayout = thermostatHeatingDifferentialOptionsLayout;
    this.thermostatHumidityControlLayout = thermostatHumidityControlLayout;
    this.thermostatHumidityDifferentialLayout = thermostatHumidityDifferentialLayout;
    this.thermostatHumidityDisplaySettingLayout = thermostatHumidityDisplaySettingLayout;
    this.thermostatHvacTypeLayout = thermostatHvacTypeLayout;
    this.thermostatInstallationSettingsLayout = thermostatInstallationSettingsLayout;
    this.thermostatLockOptionsLayout = thermostatLockOptionsLayout;
    this.thermostatObTerminalLayout = thermostatObTerminalLayout;
    this.thermostatOvershootOptionsLayout = thermostatOvershootOptionsLayout;
    this.thermostatPumpStagesLayout = thermostatPumpStagesLayout;
    this.thermostatRecoverySettingLayout = thermostatRecoverySettingLayout;
    this.thermostatSettingsApplyButton = thermostatSettingsApplyButton;
    this.thermostatSettingsApplyButtonProgress = thermostatSettingsApplyButtonProgress;
    this.thermostatSettingsCancelButton = thermostatSettingsCancelButton;
    this.thermostatSettingsHumidityControlSettingsLayout = thermostatSettingsHumidityControlSettingsLayout;
    this.thermostatSwingOptionsLayout = thermostatSwingOptionsLayout;
    this.userSettingsLayout = userSettingsLayout;
    this.userSettingsScrollview = userSettingsScrollview;
  }

  /**
   * Returns the same object bind received, already cast to RelativeLayout once in bind, so no
   * further cast is needed by callers.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the settings screen and binds it in one step. With attachToParent false the root is
   * only returned, not added anywhere, and parent may be null. With true, parent must not be null,
   * since addView is called on it.
   */
  @NonNull
  public static ThermostatUserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent from
    // the root's XML attributes. The call still returns the inflated root itself instead of
    // parent, and that root is what bind must receive.
    View root = inflater.inflate(LayoutIds.thermostat_user_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child still makes this throw, and when attachToParent is true the root has already
    // been added to parent by then.
    return bind(root);
  }

  /**
   * Finds every child this class exposes under rootView, checking them in the order written and
   * stopping at the first missing one. rootView must be the screen's root and must be a
   * RelativeLayout, or the final cast throws ClassCastException after all lookups have succeeded.
   * Nested row bindings are built along the way, so a failure late in the list comes after earlier
   * row bindings were created; those objects are then simply dropped.
   */
  @NonNull
  public static ThermostatUserSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    // Each lookup writes id before it runs, so when a break leaves the block, id holds exactly the
    // failing one. For example, if loading_panel and user_settings_scrollview are both absent, the
    // break at the loading panel comes first and the message names loading_panel; the later id is
    // never looked up.
    missingId: {
      id = ViewIds.advanced_settings_glyph;
      RtlImageView advancedSettingsGlyph = ViewBindings.findChildViewById(rootView, id);
      if (advancedSettingsGlyph == null) {
        break missingId;
      }

      id = ViewIds.advanced_settings_layout;
      FrameLayout advancedSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (advancedSettingsLayout == null) {
        break missingId;
      }

      id = ViewIds.humidity_control_glyph;
      RtlImageView humidityControlGlyph = ViewBindings.findChildViewById(rootView, id);
      if (humidityControlGlyph == null) {
        break missingId;
      }

      id = ViewIds.humidity_settings_status_text;
      AlarmTextView humiditySettingsStatusText = ViewBindings.findChildViewById(rootView, id);
      if (humiditySettingsStatusText == null) {
        break missingId;
      }

      id = ViewIds.installation_settings_glyph;
      RtlImageView installationSettingsGlyph = ViewBindings.findChildViewById(rootView, id);
      if (installationSettingsGlyph == null) {
        break missingId;
      }

      id = ViewIds.installation_settings_layout;
      FrameLayout installationSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (installationSettingsLayout == null) {
        break missingId;
      }

      id = ViewIds.installation_settings_scrollview;
      ScrollView installationSettingsScrollview = ViewBindings.findChildViewById(rootView, id);
      if (installationSettingsScrollview == null) {
        break missingId;
      }

      id = ViewIds.loading_panel;
      RelativeLayout loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = ViewIds.save_cancel_layout;
      LinearLayout saveCancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveCancelLayout == null) {
        break missingId;
      }

      id = ViewIds.thermostat_advanced_settings_layout;
      RelativeLayout thermostatAdvancedSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatAdvancedSettingsLayout == null) {
        break missingId;
      }

      // Most lookups from here on follow a two-step pattern: find the row's container as a plain
      // View, stop if it is null, then hand the non-null container to the row type's bind. The
      // null check must come first, because the nested bind is only ever called with a view that
      // was found. Anything the nested bind throws leaves this method directly, without the
      // missing-id message below.
      id = ViewIds.thermostat_aux_heat_stages_layout;
      View thermostatAuxHeatStagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatAuxHeatStagesLayout == null) {
        break missingId;
      }
      SettingsItemBinding binding_thermostatAuxHeatStagesLayout = SettingsItemBinding.bind(thermostatAuxHeatStagesLayout);

      id = ViewIds.thermostat_calibration_temperature_layout;
      View thermostatCalibrationTemperatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatCalibrationTemperatureLayout == null) {
        break missingId;
      }
      // Each NumberSettingBinding row (calibration, compressor delay, both staging delays, the
      // three fan timings, humidity differential) gets its own binding object; none is shared,
      // even though all are of the same type.
      NumberSettingBinding binding_thermostatCalibrationTemperatureLayout = NumberSettingBinding.bind(thermostatCalibrationTemperatureLayout);

      id = ViewIds.thermostat_compressor_delay_layout;
      View thermostatCompressorDelayLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatCompressorDelayLayout == null) {
        break missingId;
      }
      NumberSettingBinding binding_thermostatCompressorDelayLayout = NumberSettingBinding.bind(thermostatCompressorDelayLayout);

      id = ViewIds.thermostat_configurable_terminal_layout;
      View thermostatConfigurableTerminalLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatConfigurableTerminalLayout == null) {
        break missingId;
      }
      SettingsValueItemBinding binding_thermostatConfigurableTerminalLayout = SettingsValueItemBinding.bind(thermostatConfigurableTerminalLayout);

      id = ViewIds.thermostat_cool_setpoint_layout;
      View thermostatCoolSetpointLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatCoolSetpointLayout == null) {
        break missingId;
      }
      SetpointBinding binding_thermostatCoolSetpointLayout = SetpointBinding.bind(thermostatCoolSetpointLayout);

      id = ViewIds.thermostat_cool_stages_layout;
      View thermostatCoolStagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatCoolStagesLayout == null) {
        break missingId;
      }
      SettingsItemBinding binding_thermostatCoolStagesLayout = SettingsItemBinding.bind(thermostatCoolStagesLayout);

      id = ViewIds.thermostat_cool_staging_delay_layout;
      View thermostatCoolStagingDelayLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatCoolStagingDelayLayout == null) {
        break missingId;
      }
      NumberSettingBinding binding_thermostatCoolStagingDelayLayout = NumberSettingBinding.bind(thermostatCoolStagingDelayLayout);

      id = ViewIds.thermostat_cooling_differential_options_layout;
      View thermostatCoolingDifferentialOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatCoolingDifferentialOptionsLayout == null) {
        break missingId;
      }
      SettingsItemBinding binding_thermostatCoolingDifferentialOptionsLayout = SettingsItemBinding.bind(thermostatCoolingDifferentialOptionsLayout);

      id = ViewIds.thermostat_dual_fuel_layout;
      View thermostatDualFuelLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatDualFuelLayout == null) {
        break missingId;
      }
      SwitchSettingBinding binding_thermostatDualFuelLayout = SwitchSettingBinding.bind(thermostatDualFuelLayout);

      id = ViewIds.thermostat_enable_fan_on_layout;
      View thermostatEnableFanOnLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatEnableFanOnLayout == null) {
        break missingId;
      }
      SwitchSettingBinding binding_thermostatEnableFanOnLayout = SwitchSettingBinding.bind(thermostatEnableFanOnLayout);

      id = ViewIds.thermostat_fan_circulation_duty_cycle_layout;
      View thermostatFanCirculationDutyCycleLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatFanCirculationDutyCycleLayout == null) {
        break missingId;
      }
      NumberSettingBinding binding_thermostatFanCirculationDutyCycleLayout = NumberSettingBinding.bind(thermostatFanCirculationDutyCycleLayout);

      id = ViewIds.thermostat_fan_circulation_period_layout;
      View thermostatFanCirculationPeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatFanCirculationPeriodLayout == null) {
        break missingId;
      }
      NumberSettingBinding binding_thermostatFanCirculationPeriodLayout = NumberSettingBinding.bind(thermostatFanCirculationPeriodLayout);

      id = ViewIds.thermostat_fan_purge_time_layout;
      View thermostatFanPurgeTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatFanPurgeTimeLayout == null) {
        break missingId;
      }
      NumberSettingBinding binding_thermostatFanPurgeTimeLayout = NumberSettingBinding.bind(thermostatFanPurgeTimeLayout);

      id = ViewIds.thermostat_function_layout;
      View thermostatFunctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatFunctionLayout == null) {
        break missingId;
      }
      SwitchSettingBinding binding_thermostatFunctionLayout = SwitchSettingBinding.bind(thermostatFunctionLayout);

      id = ViewIds.thermostat_heat_setpoint_layout;
      View thermostatHeatSetpointLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatHeatSetpointLayout == null) {
        break missingId;
      }
      SetpointBinding binding_thermostatHeatSetpointLayout = SetpointBinding.bind(thermostatHeatSetpointLayout);

      id = ViewIds.thermostat_heat_stages_layout;
      View thermostatHeatStagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatHeatStagesLayout == null) {
        break missingId;
      }
      SettingsItemBinding binding_thermostatHeatStagesLayout = SettingsItemBinding.bind(thermostatHeatStagesLayout);

      id = ViewIds.thermostat_heat_staging_delay_layout;
      View thermostatHeatStagingDelayLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatHeatStagingDelayLayout == null) {
        break missingId;
      }
      NumberSettingBinding binding_thermostatHeatStagingDelayLayout = NumberSettingBinding.bind(thermostatHeatStagingDelayLayout);

      id = ViewIds.thermostat_heat_type_layout;
      View thermostatHeatTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatHeatTypeLayout == null) {
        break missingId;
      }
      SwitchSettingBinding binding_thermostatHeatTypeLayout = SwitchSettingBinding.bind(thermostatHeatTypeLayout);

      id = ViewIds.thermostat_heating_differential_options_layout;
      View thermostatHeatingDifferentialOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatHeatingDifferentialOptionsLayout == null) {
        break missingId;
      }
      SettingsItemBinding binding_thermostatHeatingDifferentialOptionsLayout = SettingsItemBinding.bind(thermostatHeatingDifferentialOptionsLayout);

      // This id is a plain RelativeLayout section, so it is found and checked like a simple widget
      // and stored without a nested bind, unlike the rows on either side of it.
      id = ViewIds.thermostat_humidity_control_layout;
      RelativeLayout thermostatHumidityControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatHumidityControlLayout == null) {
        break missingId;
      }

      id = ViewIds.thermostat_humidity_differential_layout;
      View thermostatHumidityDifferentialLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatHumidityDifferentialLayout == null) {
        break missingId;
      }
      NumberSettingBinding binding_thermostatHumidityDifferentialLayout = NumberSettingBinding.bind(thermostatHumidityDifferentialLayout);

      id = ViewIds.thermostat_humidity_display_setting_layout;
      View thermostatHumidityDisplaySettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatHumidityDisplaySettingLayout == null) {
        break missingId;
      }
      SwitchSettingBinding binding_thermostatHumidityDisplaySettingLayout = SwitchSettingBinding.bind(thermostatHumidityDisplaySettingLayout);

      id = ViewIds.thermostat_hvac_type_layout;
      View thermostatHvacTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatHvacTypeLayout == null) {
        break missingId;
      }
      SwitchSettingBinding binding_thermostatHvacTypeLayout = SwitchSettingBinding.bind(thermostatHvacTypeLayout);

      id = ViewIds.thermostat_installation_settings_layout;
      RelativeLayout thermostatInstallationSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatInstallationSettingsLayout == null) {
        break missingId;
      }

      id = ViewIds.thermostat_lock_options_layout;
      View thermostatLockOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatLockOptionsLayout == null) {
        break missingId;
      }
      SettingsValueItemBinding binding_thermostatLockOptionsLayout = SettingsValueItemBinding.bind(thermostatLockOptionsLayout);

      id = ViewIds.thermostat_ob_terminal_layout;
      View thermostatObTerminalLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatObTerminalLayout == null) {
        break missingId;
      }
      SwitchSettingBinding binding_thermostatObTerminalLayout = SwitchSettingBinding.bind(thermostatObTerminalLayout);

      id = ViewIds.thermostat_overshoot_options_layout;
      View thermostatOvershootOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatOvershootOptionsLayout == null) {
        break missingId;
      }
      SettingsItemBinding binding_thermostatOvershootOptionsLayout = SettingsItemBinding.bind(thermostatOvershootOptionsLayout);

      id = ViewIds.thermostat_pump_stages_layout;
      View thermostatPumpStagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatPumpStagesLayout == null) {
        break missingId;
      }
      SettingsItemBinding binding_thermostatPumpStagesLayout = SettingsItemBinding.bind(thermostatPumpStagesLayout);

      id = ViewIds.thermostat_recovery_setting_layout;
      View thermostatRecoverySettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatRecoverySettingLayout == null) {
        break missingId;
      }
      SwitchSettingBinding binding_thermostatRecoverySettingLayout = SwitchSettingBinding.bind(thermostatRecoverySettingLayout);

      // Apply, its progress bar and cancel are looked up one after another. If the apply button is
      // absent, the progress bar and cancel are not looked up at all.
      id = ViewIds.thermostat_settings_apply_button;
      DefaultButton thermostatSettingsApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (thermostatSettingsApplyButton == null) {
        break missingId;
      }

      id = ViewIds.thermostat_settings_apply_button_progress;
      BrandedProgressBar thermostatSettingsApplyButtonProgress = ViewBindings.findChildViewById(rootView, id);
      if (thermostatSettingsApplyButtonProgress == null) {
        break missingId;
      }

      id = ViewIds.thermostat_settings_cancel_button;
      DefaultButton thermostatSettingsCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (thermostatSettingsCancelButton == null) {
        break missingId;
      }

      // The humidity settings block follows the same two-step pattern as the rows, with
      // HumiditySettingsBinding binding the container itself.
      id = ViewIds.thermostat_settings_humidity_control_settings_layout;
      View thermostatSettingsHumidityControlSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatSettingsHumidityControlSettingsLayout == null) {
        break missingId;
      }
      HumiditySettingsBinding binding_thermostatSettingsHumidityControlSettingsLayout = HumiditySettingsBinding.bind(thermostatSettingsHumidityControlSettingsLayout);

      id = ViewIds.thermostat_swing_options_layout;
      View thermostatSwingOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatSwingOptionsLayout == null) {
        break missingId;
      }
      SettingsItemBinding binding_thermostatSwingOptionsLayout = SettingsItemBinding.bind(thermostatSwingOptionsLayout);

      id = ViewIds.user_settings_layout;
      FrameLayout userSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (userSettingsLayout == null) {
        break missingId;
      }

      id = ViewIds.user_settings_scrollview;
      ScrollView userSettingsScrollview = ViewBindings.findChildViewById(rootView, id);
      if (userSettingsScrollview == null) {
        break missingId;
      }

      // Reached only when every id was found. The root is cast here, after every lookup. Nested
      // rows are passed as their binding_ objects and plain widgets as found; the bare View locals
      // for the rows are not passed on.
      return new ThermostatUserSettingsBinding((RelativeLayout) rootView, advancedSettingsGlyph,
          advancedSettingsLayout, humidityControlGlyph, humiditySettingsStatusText,
          installationSettingsGlyph, installationSettingsLayout, installationSettingsScrollview,
          loadingPanel, saveCancelLayout, thermostatAdvancedSettingsLayout,
          binding_thermostatAuxHeatStagesLayout, binding_thermostatCalibrationTemperatureLayout,
          binding_thermostatCompressorDelayLayout, binding_thermostatConfigurableTerminalLayout,
          binding_thermostatCoolSetpointLayout, binding_thermostatCoolStagesLayout,
          binding_thermostatCoolStagingDelayLayout, binding_thermostatCoolingDifferentialOptionsLayout,
          binding_thermostatDualFuelLayout, binding_thermostatEnableFanOnLayout,
          binding_thermostatFanCirculationDutyCycleLayout,
          binding_thermostatFanCirculationPeriodLayout, binding_thermostatFanPurgeTimeLayout,
          binding_thermostatFunctionLayout, binding_thermostatHeatSetpointLayout,
          binding_thermostatHeatStagesLayout, binding_thermostatHeatStagingDelayLayout,
          binding_thermostatHeatTypeLayout, binding_thermostatHeatingDifferentialOptionsLayout,
          thermostatHumidityControlLayout, binding_thermostatHumidityDifferentialLayout,
          binding_thermostatHumidityDisplaySettingLayout, binding_thermostatHvacTypeLayout,
          thermostatInstallationSettingsLayout, binding_thermostatLockOptionsLayout,
          binding_thermostatObTerminalLayout, binding_thermostatOvershootOptionsLayout,
          binding_thermostatPumpStagesLayout, binding_thermostatRecoverySettingLayout,
          thermostatSettingsApplyButton, thermostatSettingsApplyButtonProgress,
          thermostatSettingsCancelButton,
          binding_thermostatSettingsHumidityControlSettingsLayout, binding_thermostatSwingOptionsLayout,
          userSettingsLayout, userSettingsScrollview);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message ends in id/loading_panel when the loading panel is
    // missing, pointing straight at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries only the first missing id. Restoring that one may reveal the next
    // missing id on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
