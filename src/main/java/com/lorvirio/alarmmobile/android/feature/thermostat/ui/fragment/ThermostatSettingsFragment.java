/*
 * Shows and edits one thermostat's configuration across four screens (user, advanced, installation
 * and humidity control), chosen by currentScreen. Settings arrive as a
 * GetThermostatSettingsResponse, either from the cached card or from doRefresh through
 * onEventReceived. Each bind method reads one entry of the response's configuration-item map by
 * its numeric key. It shows, hides or disables a row by that entry's read/write code and the
 * control permission, and wires handlers that write back through setItemValue and set one of three
 * changed flags. Saving flattens the map into a list, submits a SetThermostatSettingsRequest and
 * closes the fragment when its response arrives.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.fragment;

import app.session.ThermostatHumidityStore;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import app.analytics5.PendoAnalytics;
import app.animation4.ViewExpander;
import app.events.model.IconIds;
import app.teldezo.MwsRequest;
import app.ambient.data2.SessionManager2;
import app.res.ColorRes;
import app.res.StringRes;
import app.resources2.ColorResources;
import app.resources2.DrawableResources;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.thermostat.request.GetThermostatSettingsRequest;
import app.thermostat.request.SetThermostatSettingsRequest;
import app.util2.BackgroundDrawables;
import app.webservice.coroutine.ResponseBase;

import app.ui.binding2.SetpointBinding;
import app.ui.binding2.NumberSettingBinding;
import app.ui.binding2.SettingsItemBinding;
import app.ui.binding2.SwitchSettingBinding;
import app.ui.binding2.SettingsValueItemBinding;
import app.ui.binding2.ThermostatUserSettingsBinding;

import com.lorvirio.alarmmobile.android.fragment.WebViewThermostatSettingsHelpFragment;
import com.lorvirio.alarmmobile.android.view.RangeSeekBar;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatHumidityControl;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatSettingsConfigurationItem;
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatSettingsResponse;
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse;
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.SetThermostatSettingsResponse;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import compat.ContextColors;

import permission.ThermostatControlPermission;
import permission.HumidityPermission;
import permission.HumidityDifferentialPermission;
import permission.RemoteTemperatureSensorsPermissionChecker;

/**
 * Driven by AlarmFragment hooks in this order: onFragmentCreated restores saved flags and the
 * humidity-display choice, and onCreateView inflates the binding, reads the arguments and
 * registers the back callbacks. onFragmentStarted then shows cached settings or requests them, and
 * onEventReceived receives both load and save responses. Every bind method assumes the binding
 * exists and settingsResponse holds the map keys it asks for.
 */
public class ThermostatSettingsFragment extends AlarmFragment {
    /**
     * View binding inflated in onCreateView and set to null in onDestroyView; every bind, show and
     * title method dereferences it, so they must run only while the view exists.
     */
    private ThermostatUserSettingsBinding binding;
    /**
     * Thermostat being edited, read from the SELECTED_THERMOSTAT_ID argument in onCreateView. It
     * is used for the load request, as the key for the humidity-display store, for the
     * humidity-support lookup and in the help page arguments.
     */
    private int selectedThermostatId;
    /**
     * Remote temperature sensor choices keyed by sensor id, restored from the saved state bundle.
     * saveSettings sends the ids whose entry is selected, and a null map sends an empty list.
     */
    private HashMap<Integer, TempSensorEntry> tempSensors;

    /**
     * Which screen is shown: 1 user, 2 advanced, 3 installation, 4 humidity control. showScreen,
     * getTitleId, updateBackCallbacks, the page back handler and the help page all switch on these
     * four values.
     */
    private int currentScreen = 1; //user by default

    /**
     * Set by markUserChanged, markAdvancedChanged and markInstallationChanged and never cleared in
     * this class. Together with hasUnsavedChanges they decide whether cancel or back asks before
     * leaving, and the advanced and installation flags pick the warning shown on save. All three
     * survive recreation through the saved state bundle.
     */
    private boolean userSettingsChanged;
    private boolean advancedSettingsChanged;
    private boolean installationSettingsChanged;

    /**
     * Local humidity display choice, loaded from humidityStore in onFragmentCreated and written
     * back to the store in saveSettings; it is not part of the settings request.
     */
    private boolean humidityDisplaySetting;
    /**
     * Working copies of the values shown in the plus/minus rows. Each bind method reloads its copy
     * from the configuration item, and each handler steps the copy with adjustValue and then
     * copies it into the item with setItemValue. heatStages and coolStages are also read by the
     * decrement guards.
     */
    private float auxHeatStages;
    private float heatStages;
    private float heatingDifferential;
    private float coolStages;
    private float coolingDifferential;
    private float pumpStages;
    private float overshootValue;
    private float swingValue;
    /**
     * Units from the TEMPERATURE_UNITS argument. -1 means not given, which isFahrenheit replaces
     * with the loaded settings' units the first time it runs after loading, and 1 means
     * Fahrenheit.
     */
    private int temperatureUnits;
    /**
     * Expanders for the lock and configurable-terminal dropdowns. Each is replaced by a new
     * instance every time its row is bound, and the click handlers call expand() on whichever
     * instance is current.
     */
    private ViewExpander lockExpander;
    private ViewExpander configurableTerminalExpander;
    /**
     * Slider colour, taken from the account's primary colour in onFragmentStarted. inactiveColor
     * is the gray that the dropdown value cells use as their background during expand and
     * collapse.
     */
    private int rangeColor;
    private int inactiveColor;
    /**
     * Humidity control state. bindHumidityControl creates it once from the settings, and it is
     * kept in the saved state bundle and passed whole to the save request. hasUnsavedChanges
     * compares it with the loaded settings, and it stays null until the humidity row is bound or
     * restored.
     */
    private ThermostatHumidityControl humidityControl;
    /**
     * Last loaded settings. Handlers change its configuration items in place, so this object
     * carries every pending edit until saveSettings sends it; onSettingsLoaded replaces it when a
     * load response arrives.
     */
    private GetThermostatSettingsResponse settingsResponse;
    /**
     * Per-customer store for the humidity display flag. Created in onFragmentCreated, set to null
     * by bindHumidityDisplay when humidity is unsupported, and recreated on demand in
     * saveSettings.
     */
    private ThermostatHumidityStore humidityStore;

    /**
     * Menu passed to inflateMenu, kept so setMenuVisible can hide the help item on the humidity
     * screen and the back handlers can show it again.
     */
    private Menu menu;

    /**
     * Back handlers created in setupBackCallbacks: the first steps back one screen and the second
     * opens the unsaved-changes dialog. updateBackCallbacks keeps at most one of them enabled.
     */
    private OnBackPressedCallback pageBackCallback;
    private OnBackPressedCallback unsavedChangesCallback;

    /**
     * Shows configuration item 14 as a single-value slider that uses the bar's max thumb. The
     * stored value is clamped into the item's own range before it goes on the bar, so a device
     * value of 90 with limits 0..60 starts at 60. An unreadable item leaves the row's visibility
     * as it was.
     */
    private void bindFanPurgeTime(final GetThermostatSettingsResponse settingsResponse) {
        ThermostatSettingsConfigurationItem purgeTime = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(14);
        final NumberSettingBinding rangePicker = binding.thermostatFanPurgeTimeLayout;

        if (isReadable(purgeTime)) {
            rangePicker.getRoot().setVisibility(View.VISIBLE);
            rangePicker.settingsTitle.setText(getLocalizedString(StringResources.fan_purge_time));
            final RangeSeekBar rangeBar = rangePicker.rangeSeekbar;
            int selectedValue = (int) clampValue(purgeTime.getSelectedValue(), purgeTime.getMinValue(), purgeTime.getMaxValue());
            rangeBar.setRangeValues((int) purgeTime.getMinValue(), (int) purgeTime.getMaxValue());
            rangeBar.setSelectedMaxValue(selectedValue);
            rangeBar.setTextColor(getColorResource(ColorRes.card_text_color));
            rangeBar.setBarBackgroundColor(getColorResource(ColorRes.gray_60));
            rangeBar.setColor(rangeColor);

            // Editing needs both a writable item and the control permission. Otherwise the bar is
            // disabled and gets no touch listener, so item 14 cannot change from this screen.
            if (isWritable(purgeTime) && checkPermission(
                    new ThermostatControlPermission())) {
                rangeBar.setOnTouchListener((view, event) -> onFanPurgeTouch(rangeBar, settingsResponse, view, event));
            } else {
                rangeBar.setEnabled(false);
            }

            // Redraws the bar once all range, selection and colour calls above have been applied.
            rangeBar.invalidate();
        }
    }

    /**
     * Commits only on ACTION_UP, so a drag causes one write and one changed flag instead of one
     * per move event. Returning false leaves the event unconsumed, so the bar's own touch handling
     * still moves the thumb.
     */
    private boolean onFanPurgeTouch(RangeSeekBar rangeBar, GetThermostatSettingsResponse settingsResponse, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            view.performClick();
            setItemValue(14, ((Integer) rangeBar.getSelectedMaxValue()).floatValue(), settingsResponse);
            markAdvancedChanged();
        }
        return false;
    }

    /**
     * A decrement is allowed only while heat plus cool stages is above 1, so taps here cannot
     * bring the total below one. With heat 1 and cool 0 the sum is 1 and the tap is ignored; with
     * heat 1 and cool 1 heat may drop to 0. Afterwards bindCommonSettings reruns, because the
     * configurable terminal row depends on the heat stage count.
     */
    private void onHeatStagesDecrement(ThermostatSettingsConfigurationItem heatOption, TextView spinnerValue, GetThermostatSettingsResponse settingsResponse, View view) {
        if ((heatStages + coolStages) > 1.0f) {
            heatStages = adjustValue(heatStages, 0, 3, heatOption.getStepIncrementValue(), false, spinnerValue, false);
            setItemValue(2, heatStages, settingsResponse);
            markInstallationChanged();
            bindCommonSettings(settingsResponse);
        }
    }

    /**
     * Shows items 16 and 15 as the lower and upper thumbs of one two-thumb slider. The bar spans
     * from item 16's minimum to item 15's maximum, and both selections are clamped into that
     * combined span. Both items must be readable to show the row and both writable, plus the
     * control permission, to edit it.
     */
    private void bindHeatSetpoint(final GetThermostatSettingsResponse settingsResponse) {
        ThermostatSettingsConfigurationItem rangeMin = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(16);
        ThermostatSettingsConfigurationItem rangeMax = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(15);

        SetpointBinding rangePicker = binding.thermostatHeatSetpointLayout;

        if (isReadable(rangeMin) && isReadable(rangeMax)) {
            rangePicker.getRoot().setVisibility(View.VISIBLE);
            updateHeatSetpointTitle();

            RangeSeekBar rangeBar = rangePicker.rangeSeekBar;

            // The int casts drop any fraction of the limits: 40.5..90.0 becomes a bar of 40..90.
            rangeBar.setRangeValues((int) rangeMin.getMinValue(), (int) rangeMax.getMaxValue());
            rangeBar.setTextColor(getColorResource(ColorRes.card_text_color));
            rangeBar.setBarBackgroundColor(getColorResource(ColorRes.gray_60));
            rangeBar.setColor(rangeColor);

            // Both thumbs use the combined span, so a lower value above item 15's maximum is
            // pulled down to it rather than to item 16's own maximum.
            int selectedMin = (int) clampValue(rangeMin.getSelectedValue(), rangeMin.getMinValue(), rangeMax.getMaxValue());
            int selectedMax = (int) clampValue(rangeMax.getSelectedValue(), rangeMin.getMinValue(), rangeMax.getMaxValue());

            rangeBar.setSelectedMinValue(selectedMin);
            rangeBar.setSelectedMaxValue(selectedMax);

            if (isWritable(rangeMin) && isWritable(rangeMax) && checkPermission(
                    new ThermostatControlPermission()
            )) {
                rangeBar.setOnTouchListener((view, event) -> onHeatSetpointRangeTouch(rangeBar, settingsResponse, view, event));
            } else {
                rangeBar.setEnabled(false);
            }

            rangeBar.invalidate();
        }
    }

    /**
     * No total-stage guard is needed when adding a stage; adjustValue only steps while the value
     * is below 3, so a count of 3 stays 3.
     */
    private void onHeatStagesIncrement(ThermostatSettingsConfigurationItem heatOption, TextView spinnerValue, GetThermostatSettingsResponse settingsResponse, View view) {
        heatStages = adjustValue(heatStages, 0, 3, heatOption.getStepIncrementValue(), true, spinnerValue, false);
        setItemValue(2, heatStages, settingsResponse);
        markInstallationChanged();
        bindCommonSettings(settingsResponse);
    }

    /**
     * Builds the row title as the heat setpoint label followed by the unit label in parentheses;
     * isFahrenheit picks between the two unit strings.
     */
    private void updateHeatSetpointTitle() {
        StringBuilder builder = new StringBuilder();
        builder.append(getLocalizedString(StringResources.heat_setpoint));
        builder.append(" (");

        if (isFahrenheit()) {
            builder.append(getLocalizedString(StringResources.display_units_f));
            builder.append(")");
        } else {
            builder.append(getLocalizedString(StringResources.display_units_c));
            builder.append(")");
        }

        binding.thermostatHeatSetpointLayout.settingsTitle.setText(builder.toString());
    }


    /**
     * Shows item 2 as a 0..3 stage counter, only when item 1 is readable and 0 (the value
     * bindHvacType labels normal); any other item 1 value hides the row. The clamped count is
     * written back into the item during binding, so a device value of 5 becomes 3 and is sent that
     * way on save even without a tap.
     */
    private void bindHeatStages(final GetThermostatSettingsResponse settingsResponse) {
        ThermostatSettingsConfigurationItem heatOption = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(2);

        SettingsItemBinding selectionHeatStagesBinding = binding.thermostatHeatStagesLayout;

        if (isReadable(heatOption)) {
            ThermostatSettingsConfigurationItem heatTypeOption = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(1);

            if (isReadable(heatTypeOption) && heatTypeOption.getSelectedValue() == 0) {
                selectionHeatStagesBinding.getRoot().setVisibility(View.VISIBLE);
                selectionHeatStagesBinding.settingsTitle.setText(getLocalizedString(StringResources.heat_stages));

                TextView spinnerValue = selectionHeatStagesBinding.valueItem;
                heatStages = clampValue(heatOption.getSelectedValue(), 0, 3);
                heatOption.setSelectedValue(heatStages);
                spinnerValue.setText(Integer.toString((int) heatStages));
                AlarmTextView minusItem = selectionHeatStagesBinding.minusItem;
                AlarmTextView plusItem = selectionHeatStagesBinding.plusItem;

                // Editable rows mark both buttons selected and wire them. Read-only rows disable
                // the value and both buttons and attach no listener.
                if (isWritable(heatOption) && checkPermission(
                        new ThermostatControlPermission()
                )) {
                    minusItem.setSelected(true);
                    minusItem.setOnClickListener(view -> onHeatStagesDecrement(heatOption, spinnerValue, settingsResponse, view));
                    plusItem.setSelected(true);
                    plusItem.setOnClickListener(view -> onHeatStagesIncrement(heatOption, spinnerValue, settingsResponse, view));
                } else {
                    spinnerValue.setEnabled(false);
                    plusItem.setEnabled(false);
                    minusItem.setEnabled(false);
                }

            } else {
                selectionHeatStagesBinding.getRoot().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows item 8 as a single-value slider when item 1 is 1, or when item 1 is 0 and item 2 is at
     * least 2. For example, item 1 = 0 with one heat stage hides it and with two stages shows it.
     * An unreadable item 8 leaves the row's visibility as it was.
     */
    private void bindStagingDelay(final GetThermostatSettingsResponse settingsResponse) {
        ThermostatSettingsConfigurationItem stagingDelays = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(8);
        NumberSettingBinding stagingDelayRangeBinding = binding.thermostatHeatStagingDelayLayout;

        if (isReadable(stagingDelays)) {
            ThermostatSettingsConfigurationItem heatType = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(1);
            // This local heatStages shadows the field of the same name; here it is the
            // configuration item, not the working counter.
            ThermostatSettingsConfigurationItem heatStages = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(2);

            if ((isReadable(heatType) && heatType.getSelectedValue() == 1) ||
                    (isReadable(heatType) && isReadable(heatStages) && heatType.getSelectedValue() == 0 && heatStages.getSelectedValue() >= 2)) {
                stagingDelayRangeBinding.getRoot().setVisibility(View.VISIBLE);
                TextView title = stagingDelayRangeBinding.settingsTitle;

                // The title follows the same item 1 test as the visibility check: 1 gives the aux
                // staging label and 0 the heat staging label.
                if (heatType.getSelectedValue() == 1) { //Aux heat
                    title.setText(getLocalizedString(StringResources.aux_staging_delay));
                } else {
                    title.setText(getLocalizedString(StringResources.heat_staging_delay));
                }
                
                RangeSeekBar rangeBar = stagingDelayRangeBinding.rangeSeekbar;

                // The value is clamped into the item's range and truncated to int, so a stored 4.5
                // with limits 0..10 shows as 4.
                int selectedValue = (int) clampValue(stagingDelays.getSelectedValue(), stagingDelays.getMinValue(), stagingDelays.getMaxValue());

                rangeBar.setRangeValues((int) stagingDelays.getMinValue(), (int) stagingDelays.getMaxValue());
                rangeBar.setSelectedMaxValue(selectedValue);
                rangeBar.setTextColor(getColorResource(ColorRes.card_text_color));
                rangeBar.setBarBackgroundColor(getColorResource(ColorRes.gray_60));
                rangeBar.setColor(rangeColor);

                if (isWritable(stagingDelays) && checkPermission(
                        new ThermostatControlPermission()
                )) {
                    rangeBar.setOnTouchListener((view, event) -> onStagingDelayTouch(rangeBar, settingsResponse, view, event));
                } else {
                    rangeBar.setEnabled(false);
                }

                rangeBar.invalidate();
            } else {
                stagingDelayRangeBinding.getRoot().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Writes the max thumb's value to item 8 on release and marks an advanced-screen change.
     */
    private boolean onStagingDelayTouch(RangeSeekBar rangeBar, GetThermostatSettingsResponse settingsResponse, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            view.performClick();
            setItemValue(8, ((Integer) rangeBar.getSelectedMaxValue()).floatValue(), settingsResponse);
            markAdvancedChanged();
        }
        return false;
    }

    /**
     * Shows item 5 as a slider titled with the temperature unit. A step of 1 or more uses whole
     * numbers and truncates the limits and the value to int. A smaller step, such as 0.5, keeps
     * the float limits and value and switches the bar to its half mode.
     */
    private void bindCalibrationTemperature(final GetThermostatSettingsResponse settingsResponse) {
        ThermostatSettingsConfigurationItem calibrationTemperature = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(5);
        NumberSettingBinding rangePicker = binding.thermostatCalibrationTemperatureLayout;

        if (isReadable(calibrationTemperature)) {
            rangePicker.getRoot().setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            builder.append(getLocalizedString(StringResources.calibration_temperature));
            builder.append(" (");

            if (isFahrenheit()) {
                builder.append(getLocalizedString(StringResources.display_units_f));
                builder.append(")");
            } else {
                builder.append(getLocalizedString(StringResources.display_units_c));
                builder.append(")");
            }

            rangePicker.settingsTitle.setText(builder.toString());
            final RangeSeekBar rangeBar = rangePicker.rangeSeekbar;

            // The branch decides what type the bar holds, which onCalibrationTouch relies on when
            // it reads the thumb back.
            if (calibrationTemperature.getStepIncrementValue() >= 1) {
                int selectedValue = (int) clampValue(calibrationTemperature.getSelectedValue(), calibrationTemperature.getMinValue(), calibrationTemperature.getMaxValue());
                rangeBar.setRangeValues((int) calibrationTemperature.getMinValue(), (int) calibrationTemperature.getMaxValue());
                rangeBar.setSelectedMaxValue(selectedValue);
            } else {
                float selectedValue = (float) clampValue(calibrationTemperature.getSelectedValue(), calibrationTemperature.getMinValue(), calibrationTemperature.getMaxValue());

                rangeBar.setRangeValues(calibrationTemperature.getMinValue(), calibrationTemperature.getMaxValue());
                rangeBar.setSelectedMaxValue(selectedValue);
                rangeBar.setHalf(true);
            }

            rangeBar.setTextColor(getColorResource(ColorRes.card_text_color));
            rangeBar.setBarBackgroundColor(getColorResource(ColorRes.gray_60));
            rangeBar.setColor(rangeColor);

            if (isWritable(calibrationTemperature) && checkPermission(
                    new ThermostatControlPermission()
            )) {
                rangeBar.setOnTouchListener((view, event) -> onCalibrationTouch(rangeBar, settingsResponse, view, event));
            } else {
                rangeBar.setEnabled(false);
            }

            rangeBar.invalidate();
        }
    }

    /**
     * Reads the max thumb through floatValue without the Integer cast the other sliders use, since
     * bindCalibrationTemperature may have given this bar float values. It commits only on release
     * and does not consume the event.
     */
    private boolean onCalibrationTouch(RangeSeekBar rangeBar, GetThermostatSettingsResponse settingsResponse, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setItemValue(5, rangeBar.getSelectedMaxValue().floatValue(), settingsResponse);
            markAdvancedChanged();
        }
        return false;
    }

    /**
     * Counterpart of bindHeatStages for item 3, with a range of 0..2 and shown only when item 1 is
     * 0. bindPumpStages uses the same item 3 but shows only when item 1 is 1, so at most one of
     * the two rows is visible and whichever is visible edits item 3.
     */
    private void bindCoolStages(final GetThermostatSettingsResponse settingsResponse) {
        ThermostatSettingsConfigurationItem coolOption = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(3);
        SettingsItemBinding selectionCoolStagesBinding = binding.thermostatCoolStagesLayout;

        if (isReadable(coolOption)) {
            ThermostatSettingsConfigurationItem heatTypeOption = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(1);

            if (isReadable(heatTypeOption) && heatTypeOption.getSelectedValue() == 0) {
                selectionCoolStagesBinding.getRoot().setVisibility(View.VISIBLE);
                selectionCoolStagesBinding.settingsTitle.setText(getLocalizedString(StringResources.cool_stages));

                TextView spinnerValue = selectionCoolStagesBinding.valueItem;
                // Clamped into 0..2 and written back, so a device value of 3 is saved as 2.
                coolStages = clampValue(coolOption.getSelectedValue(), 0, 2);
                coolOption.setSelectedValue(coolStages);
                spinnerValue.setText(Integer.toString((int) coolStages));
                AlarmTextView minusItem = selectionCoolStagesBinding.minusItem;
                AlarmTextView plusItem = selectionCoolStagesBinding.plusItem;

                if (isWritable(coolOption) && checkPermission(
                        new ThermostatControlPermission()
                )) {
                    minusItem.setSelected(true);
                    minusItem.setOnClickListener(view -> onCoolStagesDecrement(coolOption, spinnerValue, settingsResponse, view));
                    plusItem.setSelected(true);
                    plusItem.setOnClickListener(view -> onCoolStagesIncrement(coolOption, spinnerValue, settingsResponse, view));
                } else {
                    spinnerValue.setEnabled(false);
                    plusItem.setEnabled(false);
                    minusItem.setEnabled(false);
                }
            } else {
                selectionCoolStagesBinding.getRoot().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uses the same heat-plus-cool guard as onHeatStagesDecrement: with heat 0 and cool 1 the sum
     * is 1, so cooling cannot drop to 0 and the tap does nothing.
     */
    private void onCoolStagesDecrement(ThermostatSettingsConfigurationItem coolOption, TextView spinnerValue, GetThermostatSettingsResponse settingsResponse, View view) {
        if ((heatStages + coolStages) > 1.0f) {
            coolStages = adjustValue(coolStages, 0, 2, coolOption.getStepIncrementValue(), false, spinnerValue, false);
            setItemValue(3, coolStages, settingsResponse);
            markInstallationChanged();
            bindCommonSettings(settingsResponse);
        }
    }

    /**
     * Adds a cool stage up to 2 and rebinds the common rows, since O/B and terminal visibility may
     * depend on the new layout of stages.
     */
    private void onCoolStagesIncrement(ThermostatSettingsConfigurationItem coolOption, TextView spinnerValue, GetThermostatSettingsResponse settingsResponse, View view) {
        coolStages = adjustValue(coolStages, 0, 2, coolOption.getStepIncrementValue(), true, spinnerValue, false);
        setItemValue(3, coolStages, settingsResponse);
        markInstallationChanged();
        bindCommonSettings(settingsResponse);
    }

    /**
     * Shows item 20 as a single-value slider clamped into its own range, editable only when
     * writable and permitted; like the other sliders it commits on release through
     * onCompressorDelayTouch.
     */
    private void bindCompressorDelay(final GetThermostatSettingsResponse settingsResponse) {

        ThermostatSettingsConfigurationItem compressorDelay = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(20);
        NumberSettingBinding rangePicker = binding.thermostatCompressorDelayLayout;
        if (isReadable(compressorDelay)) {
            rangePicker.getRoot().setVisibility(View.VISIBLE);
            rangePicker.settingsTitle.setText(getLocalizedString(StringResources.compressor_delay));
            RangeSeekBar rangeBar = rangePicker.rangeSeekbar;
            int selectedValue = (int) clampValue(compressorDelay.getSelectedValue(), compressorDelay.getMinValue(), compressorDelay.getMaxValue());
            rangeBar.setRangeValues((int) compressorDelay.getMinValue(), (int) compressorDelay.getMaxValue());
            rangeBar.setSelectedMaxValue(selectedValue);
            rangeBar.setTextColor(getColorResource(ColorRes.card_text_color));
            rangeBar.setBarBackgroundColor(getColorResource(ColorRes.gray_60));
            rangeBar.setColor(rangeColor);

            if (isWritable(compressorDelay) && checkPermission(
                    new ThermostatControlPermission()
            )) {
                rangeBar.setOnTouchListener((view, event) -> onCompressorDelayTouch(rangeBar, settingsResponse, view, event));
            } else {
                rangeBar.setEnabled(false);
            }

            rangeBar.invalidate();
        }
    }


    /**
     * Writes the max thumb's value to item 20 on release and marks an advanced-screen change;
     * returns false so the bar keeps handling the drag.
     */
    private boolean onCompressorDelayTouch(RangeSeekBar rangeBar, GetThermostatSettingsResponse settingsResponse, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            view.performClick();
            setItemValue(20, ((Integer) rangeBar.getSelectedMaxValue()).floatValue(), settingsResponse);
            markAdvancedChanged();
        }
        return false;
    }

    /**
     * Item 40 is a two-way choice: stored value 20 is the first option, labelled thermostat, and
     * 41 the second, labelled temp sensor. Any other stored value leaves both options unselected
     * until the user taps one.
     */
    private void bindThermostatFunction(final GetThermostatSettingsResponse settingsResponse) {
        ThermostatSettingsConfigurationItem thermostatFunction = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(40);

        SwitchSettingBinding selectionFunctionBinding = binding.thermostatFunctionLayout;
        if (isReadable(thermostatFunction)) {

            selectionFunctionBinding.getRoot().setVisibility(View.VISIBLE);
            selectionFunctionBinding.settingsTitle.setText(getLocalizedString(StringResources.thermostat_function));

            if (thermostatFunction.getSelectedValue() == 20) {
                selectFirstOption(selectionFunctionBinding);
            } else if (thermostatFunction.getSelectedValue() == 41) {
                selectSecondOption(selectionFunctionBinding);
            }

            AlarmTextView functionThermostat = selectionFunctionBinding.firstItem;
            AlarmTextView functionTempSensor = selectionFunctionBinding.secondItem;

            functionThermostat.setText(getLocalizedString(StringResources.thermostat));
            functionTempSensor.setText(getLocalizedString(StringResources.temp_sensor));

            if (isWritable(thermostatFunction) && checkPermission(
                    new ThermostatControlPermission()
            )) {
                functionThermostat.setOnClickListener(view -> onFunctionThermostatClick(selectionFunctionBinding, settingsResponse, view));
                functionTempSensor.setOnClickListener(view -> onFunctionTempSensorClick(selectionFunctionBinding, settingsResponse, view));
            } else {
                functionThermostat.setEnabled(false);
                functionTempSensor.setEnabled(false);

                if ((int) thermostatFunction.getSelectedValue() == 20) {
                    if (getActivityContext() != null) {
                        functionThermostat.setBackground(ContextColors.getDrawable(getActivityContext(), DrawableResources.background_toggle_button_left_filled));
                        functionThermostat.setTextColor(getColorResource(ColorResources.dark_button_text_color_disabled));
                        functionTempSensor.setBackground(ContextColors.getDrawable(getActivityContext(), DrawableResources.background_toggle_button_right_enabled));
                        functionTempSensor.setTextColor(getColorResource(ColorResources.dark_button_text_color_disabled));
                    }
                } else {

                    if (getActivityContext() != null) {
                        functionTempSensor.setBackground(ContextColors.getDrawable(getActivityContext(), DrawableResources.background_toggle_button_right_filled));
                        functionTempSensor.setTextColor(getColorResource(ColorResources.dark_button_text_color_disabled));
                        functionThermostat.setBackground(ContextColors.getDrawable(getActivityContext(), DrawableResources.background_toggle_button_left_enabled));
                        functionThermostat.setTextColor(getColorResource(ColorResources.dark_button_text_color_disabled));
                    }
                }
            }
        }
    }

    /**
     * Writes 20 to item 40, the value bindThermostatFunction reads as the first option;
     * onFunctionTempSensorClick writes 41 for the second.
     */
    private void onFunctionThermostatClick(SwitchSettingBinding binding, GetThermostatSettingsResponse settingsResponse, View view) {
        selectFirstOption(binding);
        setItemValue(40, 20.0F, settingsResponse);
        markAdvancedChanged();
    }

    private void onFunctionTempSensorClick(SwitchSettingBinding binding, GetThermostatSettingsResponse settingsResponse, View view) {
        selectSecondOption(binding);
        setItemValue(40, 41.0F, settingsResponse);
        markAdvancedChanged();
    }

    /**
     * Shows item 12 in units of its step. Limits and value are divided by the step as an int
     * before going on the bar, and onFanPeriodTouch multiplies back. For example, min 5, max 60,
     * step 5 and value 30 give a bar of 1..12 with 6 selected. The step must truncate to at least
     * 1, because it is used as an int divisor.
     */
    private void bindFanPeriod(GetThermostatSettingsResponse settingsResponse) {

        ThermostatSettingsConfigurationItem fanPeriod = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(12);

        NumberSettingBinding rangePicker = binding.thermostatFanCirculationPeriodLayout;
        if (isReadable(fanPeriod)) {
            rangePicker.getRoot().setVisibility(View.VISIBLE);
            rangePicker.settingsTitle.setText(getLocalizedString(StringResources.fan_circulation_period));
            RangeSeekBar rangeBar = rangePicker.rangeSeekbar;
            rangeBar.setStepValue((int) fanPeriod.getStepIncrementValue());
            // Clamping happens before the division and the division truncates: a stored 32 with
            // step 5 shows as 6, and releasing the bar without moving it writes 30.
            int selectedValue = (int) clampValue(fanPeriod.getSelectedValue(), fanPeriod.getMinValue(), fanPeriod.getMaxValue()) / (int) fanPeriod.getStepIncrementValue();
            rangeBar.setRangeValues((int) fanPeriod.getMinValue() / (int) fanPeriod.getStepIncrementValue(), (int) fanPeriod.getMaxValue() / (int) fanPeriod.getStepIncrementValue());
            rangeBar.setSelectedMaxValue(selectedValue);
            rangeBar.setTextColor(getColorResource(ColorRes.card_text_color));
            rangeBar.setBarBackgroundColor(getColorResource(ColorRes.gray_60));
            rangeBar.setColor(rangeColor);

            if (isWritable(fanPeriod) && checkPermission(
                    new ThermostatControlPermission()
            )) {
                rangeBar.setOnTouchListener((view, event) -> onFanPeriodTouch(rangeBar, fanPeriod, settingsResponse, view, event));
            } else {
                rangeBar.setEnabled(false);
            }

            rangeBar.invalidate();
        }
    }

    /**
     * Converts the bar position back into item units: position 6 with step 5 writes 30 to item 12.
     * Commits only on release.
     */
    private boolean onFanPeriodTouch(RangeSeekBar rangeBar, ThermostatSettingsConfigurationItem fanPeriod,
            GetThermostatSettingsResponse settingsResponse, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            view.performClick();
            setItemValue(12, ((Integer) rangeBar.getSelectedMaxValue()).floatValue() * fanPeriod.getStepIncrementValue(), settingsResponse);
            markAdvancedChanged();
        }
        return false;
    }


    /**
     * Needs the humidity permission; without it the row's visibility is not touched. When the
     * settings support humidity control, humidityControl is created once and reused on later
     * binds, so changes made on the humidity screen are kept when returning here. The status shows
     * on or off from its active state, and a tap opens screen 4.
     */
    private void bindHumidityControl(GetThermostatSettingsResponse settingsResponse) {
        if (checkPermission(
                new HumidityPermission()
        )) {
            View humidityControlLayout = binding.thermostatHumidityControlLayout;
            if (settingsResponse.getThermostatSettingsItem().getSupportsHumidityControl()) {
                if (humidityControl == null) {
                    humidityControl = new ThermostatHumidityControl(settingsResponse);
                }

                humidityControlLayout.setVisibility(View.VISIBLE);

                boolean humidityOn = humidityControl.isActive();

                binding.humiditySettingsStatusText.setText(humidityOn ? StringResources.on : StringResources.off);
                humidityControlLayout.setOnClickListener(v -> onHumidityControlClick(settingsResponse, v));
            } else {
                humidityControlLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Item 1 is the value most other rows depend on: 0 is shown as normal and 1 as heat pump. The
     * heat, cool, aux and pump stage rows, dual fuel, O/B terminal, staging delays, differentials
     * and recovery all test it.
     */
    private void bindHvacType(final GetThermostatSettingsResponse settingsResponse) {
        ThermostatSettingsConfigurationItem hvacType = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(1);
        SwitchSettingBinding selectionHvacBinding = binding.thermostatHvacTypeLayout;
        if (isReadable(hvacType)) {
            selectionHvacBinding.getRoot().setVisibility(View.VISIBLE);
            selectionHvacBinding.settingsTitle.setText(getLocalizedString(StringResources.hvac_type));

            if (hvacType.getSelectedValue() == 0) {
                selectFirstOption(selectionHvacBinding);
            } else if (hvacType.getSelectedValue() == 1) {
                selectSecondOption(selectionHvacBinding);
            }

            AlarmTextView selectionItem1 = selectionHvacBinding.firstItem;
            AlarmTextView selectionItem2 = selectionHvacBinding.secondItem;
            selectionItem1.setText(getLocalizedString(StringResources.normal));
            selectionItem2.setText(getLocalizedString(StringResources.heat_pump));

            if (isWritable(hvacType) && checkPermission(
                    new ThermostatControlPermission()
            )) {
                selectionItem1.setOnClickListener(view -> onHvacNormalClick(selectionHvacBinding, settingsResponse, view));
                selectionItem2.setOnClickListener(view -> onHvacHeatPumpClick(selectionHvacBinding, settingsResponse, view));
            } else {
                selectionItem1.setEnabled(false);
                selectionItem2.setEnabled(false);

                if ((int) hvacType.getSelectedValue() == 0) {
                    selectionItem1.setBackground(getDrawableForTheme(DrawableResources.background_button_single_dark));
                    selectionItem1.setTextColor(Color.WHITE);
                    selectionItem2.setTextColor(getColorResource(ColorResources.disabled_unselected_gray_text));
                } else if ((int) hvacType.getSelectedValue() == 1) {
                    selectionItem2.setBackground(getDrawableForTheme(DrawableResources.background_button_single_dark));
                    selectionItem2.setTextColor(Color.WHITE);
                    selectionItem1.setTextColor(getColorResource(ColorResources.disabled_unselected_gray_text));
                }
            }
        }
    }

    /**
     * Changing item 1 reruns bindCommonSettings, so the heat and cool stage rows replace the pump
     * and aux rows; onHvacHeatPumpClick does the reverse. Advanced-screen rows that test item 1
     * are rebound the next time that screen is shown.
     */
    private void onHvacNormalClick(SwitchSettingBinding selectionHvacBinding, GetThermostatSettingsResponse settingsResponse, View view1) {
        selectFirstOption(selectionHvacBinding);
        setItemValue(1, 0.0F, settingsResponse);
        markInstallationChanged();
        bindCommonSettings(settingsResponse);
    }

    private void onHvacHeatPumpClick(SwitchSettingBinding selectionHvacBinding, GetThermostatSettingsResponse settingsResponse, View view1) {
        selectSecondOption(selectionHvacBinding);
        setItemValue(1, 1.0F, settingsResponse);
        markInstallationChanged();
        bindCommonSettings(settingsResponse);
    }

    /**
     * Writes 1 to item 41; onDualFuelDisabledClick writes 0. These are the two values bindDualFuel
     * maps to its enabled and disabled options.
     */
    private void onDualFuelEnabledClick(SwitchSettingBinding binding, GetThermostatSettingsResponse settingsResponse, View view) {
        selectFirstOption(binding);
        setItemValue(41, 1, settingsResponse);
        markAdvancedChanged();
    }

    private void onDualFuelDisabledClick(SwitchSettingBinding binding, GetThermostatSettingsResponse settingsResponse, View view) {
        selectSecondOption(binding);
        setItemValue(41, 0, settingsResponse);
        markAdvancedChanged();
    }

    /**
     * Rebinds the installation rows that depend on items 1, 2, 3 and 25; every stage and type
     * handler calls it after a write. bindObTerminal runs before bindConfigurableTerminal, so when
     * three heat stages make the terminal set item 25 to 1, the O/B row still sees the earlier
     * item 25 value until the next rebind.
     */
    private void bindCommonSettings(GetThermostatSettingsResponse settingsResponse) {
        bindHeatStages(settingsResponse);
        bindCoolStages(settingsResponse);
        bindPumpStages(settingsResponse);
        bindAuxHeat(settingsResponse);
        bindObTerminal(settingsResponse);
        bindConfigurableTerminal(settingsResponse);
    }

    /**
     * Shows item 3 as a 1..2 pump stage counter, only when item 1 is 1. The clamp raises a stored
     * 0 to 1 and writes it back, so switching to heat pump with zero cooling stages turns item 3
     * into 1 on this bind.
     */
    private void bindPumpStages(final GetThermostatSettingsResponse settingsResponse) {
        ThermostatSettingsConfigurationItem pumpOption = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(3);
        SettingsItemBinding selectionPumpStagesBinding = binding.thermostatPumpStagesLayout;

        if (isReadable(pumpOption)) {
            ThermostatSettingsConfigurationItem hvacTypeOption = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(1);

            if (isReadable(hvacTypeOption) && hvacTypeOption.getSelectedValue() == 1) {
                selectionPumpStagesBinding.getRoot().setVisibility(View.VISIBLE);
                selectionPumpStagesBinding.settingsTitle.setText(getLocalizedString(StringResources.pump_stages));

                TextView spinnerValue = selectionPumpStagesBinding.valueItem;
                pumpStages = clampValue(pumpOption.getSelectedValue(), 1, 2);
                pumpOption.setSelectedValue(pumpStages);
                spinnerValue.setText(Integer.toString((int) pumpStages));
                AlarmTextView minusItem = selectionPumpStagesBinding.minusItem;
                AlarmTextView plusItem = selectionPumpStagesBinding.plusItem;

                if (isWritable(pumpOption) && checkPermission(
                        new ThermostatControlPermission()
                )) {
                    minusItem.setSelected(true);
                    minusItem.setOnClickListener(view -> onPumpStagesDecrement(pumpOption, spinnerValue, settingsResponse, view));
                    plusItem.setSelected(true);
                    plusItem.setOnClickListener(view -> onPumpStagesIncrement(pumpOption, spinnerValue, settingsResponse, view));
                } else {
                    spinnerValue.setEnabled(false);
                    plusItem.setEnabled(false);
                    minusItem.setEnabled(false);
                }

            } else {
                selectionPumpStagesBinding.getRoot().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Has no heat-plus-cool guard; the 1..2 range alone keeps at least one pump stage. Writes item
     * 3, the same key the cool stage row edits.
     */
    private void onPumpStagesDecrement(ThermostatSettingsConfigurationItem pumpOption, TextView spinnerValue, GetThermostatSettingsResponse settingsResponse, View view) {
        pumpStages = adjustValue(pumpStages, 1, 2, pumpOption.getStepIncrementValue(), false, spinnerValue, false);
        setItemValue(3, pumpStages, settingsResponse);
        markInstallationChanged();
        bindCommonSettings(settingsResponse);
    }

    /**
     * Steps item 3 up to a maximum of 2 and rebinds the common rows.
     */
    private void onPumpStagesIncrement(ThermostatSettingsConfigurationItem pumpOption, TextView spinnerValue, GetThermostatSettingsResponse settingsResponse, View view) {
        pumpStages = adjustValue(pumpStages, 1, 2, pumpOption.getStepIncrementValue(), true, spinnerValue, false);
        setItemValue(3, pumpStages, settingsResponse);
        markInstallationChanged();
        bindCommonSettings(settingsResponse);
    }


    /**
     * Counterpart of bindHeatSetpoint using item 18 for the lower thumb and item 17 for the upper.
     * The bar spans from item 18's minimum to item 17's maximum, and both selections are clamped
     * into that span.
     */
    private void bindCoolSetpoint(GetThermostatSettingsResponse settingsResponse) {
        ThermostatSettingsConfigurationItem rangeMin = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(18);
        ThermostatSettingsConfigurationItem rangeMax = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(17);
        SetpointBinding rangePicker = binding.thermostatCoolSetpointLayout;
        if (isReadable(rangeMin) && isReadable(rangeMax)) {
            rangePicker.getRoot().setVisibility(View.VISIBLE);
            updateCoolSetpointTitle();
            final RangeSeekBar rangeBar = rangePicker.rangeSeekBar;
            rangeBar.setRangeValues((int) rangeMin.getMinValue(), (int) rangeMax.getMaxValue());
            rangeBar.setTextColor(getColorResource(ColorRes.card_text_color));
            rangeBar.setBarBackgroundColor(getColorResource(ColorRes.gray_60));
            rangeBar.setColor(rangeColor);
            int selectedMin = (int) clampValue(rangeMin.getSelectedValue(), rangeMin.getMinValue(), rangeMax.getMaxValue());
            int selectedMax = (int) clampValue(rangeMax.getSelectedValue(), rangeMin.getMinValue(), rangeMax.getMaxValue());

            rangeBar.setSelectedMinValue(selectedMin);
            rangeBar.setSelectedMaxValue(selectedMax);

            if (isWritable(rangeMin) && isWritable(rangeMax) && checkPermission(
                    new ThermostatControlPermission()
            )) {
                rangeBar.setOnTouchListener((view, event) -> onCoolSetpointRangeTouch(rangeBar, settingsResponse, view, event));
            } else {
                rangeBar.setEnabled(false);
            }

            rangeBar.invalidate();
        }
    }

    /**
     * Writes both thumbs on release, the upper to item 15 and the lower to item 16, matching how
     * bindHeatSetpoint read them, and marks a user-screen change. Returns false so the bar keeps
     * the event.
     */
    private boolean onHeatSetpointRangeTouch(RangeSeekBar rangeBar, GetThermostatSettingsResponse settingsResponse, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setItemValue(15, ((Integer) rangeBar.getSelectedMaxValue()).floatValue(), settingsResponse);
            setItemValue(16, ((Integer) rangeBar.getSelectedMinValue()).floatValue(), settingsResponse);
            markUserChanged();
        }

        return false;
    }


    /**
     * Writes the upper thumb to item 17 and the lower to item 18 on release, the reverse of how
     * bindCoolSetpoint read them, and marks a user-screen change.
     */
    private boolean onCoolSetpointRangeTouch(RangeSeekBar rangeBar, GetThermostatSettingsResponse settingsResponse, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            view.performClick();
            setItemValue(17, ((Integer) rangeBar.getSelectedMaxValue()).floatValue(), settingsResponse);
            setItemValue(18, ((Integer) rangeBar.getSelectedMinValue()).floatValue(), settingsResponse);
            markUserChanged();
        }

        return false;
    }

    /**
     * Builds the cool setpoint title with the unit label in parentheses, chosen by isFahrenheit.
     */
    private void updateCoolSetpointTitle() {
        StringBuilder builder = new StringBuilder();
        builder.append(getLocalizedString(StringResources.cool_setpoint));
        builder.append(" (");

        if (isFahrenheit()) {
            builder.append(getLocalizedString(StringResources.display_units_f));
            builder.append(")");
        } else {
            builder.append(getLocalizedString(StringResources.display_units_c));
            builder.append(")");
        }

        binding.thermostatCoolSetpointLayout.settingsTitle.setText(builder.toString());
    }


    /**
     * Shows item 6 as a plus/minus row that steps by the item's own step between its own limits
     * and displays a decimal, such as 1.5. The value is clamped before display but not written
     * back until the user taps.
     */
    private void bindSwing(final GetThermostatSettingsResponse settingsResponse) {
        ThermostatSettingsConfigurationItem swingOption = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(6);

        SettingsItemBinding selectionSwingOptionsBinding = binding.thermostatSwingOptionsLayout;
        if (isReadable(swingOption)) {
            selectionSwingOptionsBinding.getRoot().setVisibility(View.VISIBLE);
            updateSwingTitle();
            TextView spinnerValue = selectionSwingOptionsBinding.valueItem;
            swingValue = clampValue(swingOption.getSelectedValue(), swingOption.getMinValue(), swingOption.getMaxValue());
            spinnerValue.setText(Float.toString(swingValue));
            AlarmTextView minusItem = selectionSwingOptionsBinding.minusItem;
            AlarmTextView plusItem = selectionSwingOptionsBinding.plusItem;

            if (isWritable(swingOption) && checkPermission(
                    new ThermostatControlPermission()
            )) {
                minusItem.setSelected(true);
                plusItem.setSelected(true);
                minusItem.setOnClickListener(view -> onSwingDecrement(swingOption, spinnerValue, settingsResponse, view));
                plusItem.setOnClickListener(view -> onSwingIncrement(swingOption, spinnerValue, settingsResponse, view));
            } else {
                spinnerValue.setEnabled(false);
                plusItem.setEnabled(false);
                minusItem.setEnabled(false);
            }
        }
    }

    /**
     * Steps the swing value down one step (if above the minimum), writes item 6 and marks a
     * user-screen change; it does not rebind other rows because none depends on item 6.
     */
    private void onSwingDecrement(ThermostatSettingsConfigurationItem swingOption, TextView spinnerValue, GetThermostatSettingsResponse settingsResponse, View view) {
        swingValue = adjustValue(swingValue, swingOption.getMinValue(), swingOption.getMaxValue(), swingOption.getStepIncrementValue(), false, spinnerValue, true);
        setItemValue(6, swingValue, settingsResponse);
        markUserChanged();
    }

    private void onSwingIncrement(ThermostatSettingsConfigurationItem swingOption, TextView spinnerValue, GetThermostatSettingsResponse settingsResponse, View view) {
        swingValue = adjustValue(swingValue, swingOption.getMinValue(), swingOption.getMaxValue(), swingOption.getStepIncrementValue(), true, spinnerValue, true);
        setItemValue(6, swingValue, settingsResponse);
        markUserChanged();
    }

    /**
     * Builds the swing title with the unit label in parentheses, chosen by isFahrenheit.
     */
    private void updateSwingTitle() {
        StringBuilder builder = new StringBuilder();
        builder.append(getLocalizedString(StringResources.swing));
        builder.append(" (");

        if (isFahrenheit()) {
            builder.append(getLocalizedString(StringResources.display_units_f));
            builder.append(")");
        } else {
            builder.append(getLocalizedString(StringResources.display_units_c));
            builder.append(")");
        }

        binding.thermostatSwingOptionsLayout.settingsTitle.setText(builder.toString());
    }

    /**
     * Item 11 is shown only for some stage layouts. For heat pump (item 1 = 1) that means item 3
     * is 2, or item 3 is 1 with item 2 at least 1; for normal (item 1 = 0) it also means item 3 is
     * 0 with item 2 at least 2. For example, normal with 0 cool and 2 heat shows it, while heat
     * pump with 0 cool and 3 heat does not. This method only ever sets the row visible.
     */
    private void bindRecoverySetting(final GetThermostatSettingsResponse settingsResponse) {
        ThermostatSettingsConfigurationItem recoveryOption = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(11);
        SwitchSettingBinding selectionRecoveryBinding = binding.thermostatRecoverySettingLayout;

        if (isReadable(recoveryOption)) {
            ThermostatSettingsConfigurationItem hvacTypeOption = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(1);
            ThermostatSettingsConfigurationItem heatStages = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(2);
            ThermostatSettingsConfigurationItem coolStages = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(3);

            // && binds tighter than ||, so the expression reads as (item 1 is 1 and its stage
            // test) or (item 1 is 0 and its wider stage test).
            if (isReadable(hvacTypeOption) && hvacTypeOption.getSelectedValue() == 1
                    && (isReadable(coolStages) && coolStages.getSelectedValue() == 2
                    || isReadable(coolStages) && isReadable(heatStages) && coolStages.getSelectedValue() == 1 && heatStages.getSelectedValue() >= 1)
                    || isReadable(hvacTypeOption) && hvacTypeOption.getSelectedValue() == 0
                    && (isReadable(coolStages) && coolStages.getSelectedValue() == 2
                    || isReadable(coolStages) && isReadable(heatStages) && coolStages.getSelectedValue() == 1 && heatStages.getSelectedValue() >= 1
                    || isReadable(coolStages) && isReadable(heatStages) && coolStages.getSelectedValue() == 0 && heatStages.getSelectedValue() >= 2)) {

                selectionRecoveryBinding.getRoot().setVisibility(View.VISIBLE);
                selectionRecoveryBinding.settingsTitle.setText(getLocalizedString(StringResources.recovery_setting));

                // Value 1 is the first option, labelled economy, and 0 the second, labelled
                // comfort; the click handlers write these same values.
                if (recoveryOption.getSelectedValue() == 1) {
                    selectFirstOption(selectionRecoveryBinding);
                } else if (recoveryOption.getSelectedValue() == 0) {
                    selectSecondOption(selectionRecoveryBinding);
                }

                AlarmTextView selectionItem1 = selectionRecoveryBinding.firstItem;
                AlarmTextView selectionItem2 = selectionRecoveryBinding.secondItem;
                selectionItem1.setText(getLocalizedString(StringResources.economy));
                selectionItem2.setText(getLocalizedString(StringResources.comfort));

                if (isWritable(recoveryOption) && checkPermission(
                        new ThermostatControlPermission()
                )) {
                    selectionItem1.setOnClickListener(view -> onRecoveryEconomyClick(selectionRecoveryBinding, settingsResponse, view));
                    selectionItem2.setOnClickListener(view -> onRecoveryComfortClick(selectionRecoveryBinding, settingsResponse, view));
                } else {
                    selectionItem1.setEnabled(false);
                    selectionItem2.setEnabled(false);

                    if ((int) recoveryOption.getSelectedValue() == 1) {
                        selectionItem1.setBackground(getDrawableForTheme(DrawableResources.background_button_single_dark));
                        selectionItem1.setTextColor(Color.WHITE);
                        selectionItem2.setTextColor(getColorResource(ColorResources.disabled_unselected_gray_text));
                    } else if ((int) recoveryOption.getSelectedValue() == 0) {
                        selectionItem2.setBackground(getDrawableForTheme(DrawableResources.background_button_single_dark));
                        selectionItem2.setTextColor(Color.WHITE);
                        selectionItem1.setTextColor(getColorResource(ColorResources.disabled_unselected_gray_text));
                    }
                }
            }
        }
    }

    /**
     * Writes 1 to item 11 and marks an advanced-screen change; onRecoveryComfortClick writes 0.
     */
    private void onRecoveryEconomyClick(SwitchSettingBinding selectionRecoveryBinding, GetThermostatSettingsResponse settingsResponse, View view) {
        selectFirstOption(selectionRecoveryBinding);
        setItemValue(11, 1, settingsResponse);
        markAdvancedChanged();
    }

    private void onRecoveryComfortClick(SwitchSettingBinding selectionRecoveryBinding, GetThermostatSettingsResponse settingsResponse, View view) {
        selectSecondOption(selectionRecoveryBinding);
        setItemValue(11, 0, settingsResponse);
        markAdvancedChanged();
    }

    /**
     * Shows item 2 as a 0..3 counter titled aux heat when item 1 is 1. bindHeatStages shows the
     * same item when item 1 is 0, so whichever row is visible edits item 2; each row keeps its own
     * working copy, auxHeatStages here and heatStages there.
     */
    private void bindAuxHeat(final GetThermostatSettingsResponse settingsResponse) {
        ThermostatSettingsConfigurationItem auxOption = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(2);
        SettingsItemBinding selectionAuxHeatBinding = binding.thermostatAuxHeatStagesLayout;

        if (isReadable(auxOption)) {
            ThermostatSettingsConfigurationItem heatTypeOption = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(1);

            if (isReadable(heatTypeOption) && heatTypeOption.getSelectedValue() == 1) {
                selectionAuxHeatBinding.getRoot().setVisibility(View.VISIBLE);
                selectionAuxHeatBinding.settingsTitle.setText(getLocalizedString(StringResources.aux_heat));
                TextView spinnerValue = selectionAuxHeatBinding.valueItem;
                auxHeatStages = clampValue(auxOption.getSelectedValue(), 0, 3);
                auxOption.setSelectedValue(auxHeatStages);
                spinnerValue.setText(Integer.toString((int) auxHeatStages));
                AlarmTextView minusItem = selectionAuxHeatBinding.minusItem;
                AlarmTextView plusItem = selectionAuxHeatBinding.plusItem;

                if (isWritable(auxOption) && checkPermission(
                        new ThermostatControlPermission()
                )) {
                    minusItem.setSelected(true);
                    minusItem.setOnClickListener(view -> onAuxHeatDecrement(auxOption, spinnerValue, settingsResponse, view));
                    plusItem.setSelected(true);
                    plusItem.setOnClickListener(view -> onAuxHeatIncrement(auxOption, spinnerValue, settingsResponse, view));
                } else {
                    spinnerValue.setEnabled(false);
                    plusItem.setEnabled(false);
                    minusItem.setEnabled(false);
                }
            } else {
                selectionAuxHeatBinding.getRoot().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows item 31 under the same condition as the heat staging delay: item 1 is 1, or item 1 is
     * 0 with item 2 at least 2. The value is clamped into the item's range and displayed as a
     * decimal, and it steps by the item's own step.
     */
    private void bindHeatingDifferential(final GetThermostatSettingsResponse settingsResponse) {
        ThermostatSettingsConfigurationItem differential = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(31);
        SettingsItemBinding selectionHeatingDifferentialLayout = binding.thermostatHeatingDifferentialOptionsLayout;

        if (isReadable(differential)) {
            ThermostatSettingsConfigurationItem heatTypeOption = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(1);
            ThermostatSettingsConfigurationItem heatStages = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(2);

            if ((isReadable(heatTypeOption) && heatTypeOption.getSelectedValue() == 1) ||
                    (isReadable(heatTypeOption) && isReadable(heatStages) && heatTypeOption.getSelectedValue() == 0 && heatStages.getSelectedValue() >= 2)) {
                selectionHeatingDifferentialLayout.getRoot().setVisibility(View.VISIBLE);
                StringBuilder builder = new StringBuilder();
                builder.append(getLocalizedString(StringResources.heating_differential));
                builder.append(" (");

                if (isFahrenheit()) {
                    builder.append(getLocalizedString(StringResources.display_units_f));
                    builder.append(")");
                } else {
                    builder.append(getLocalizedString(StringResources.display_units_c));
                    builder.append(")");
                }

                selectionHeatingDifferentialLayout.settingsTitle.setText(builder.toString());
                TextView spinnerValue = selectionHeatingDifferentialLayout.valueItem;
                heatingDifferential = clampValue(differential.getSelectedValue(), differential.getMinValue(),
                        differential.getMaxValue());
                spinnerValue.setText(Float.toString(heatingDifferential));
                AlarmTextView minusItem = selectionHeatingDifferentialLayout.minusItem;
                AlarmTextView plusItem = selectionHeatingDifferentialLayout.plusItem;

                if (isWritable(differential) && checkPermission(
                        new ThermostatControlPermission()
                )) {
                    minusItem.setSelected(true);
                    plusItem.setSelected(true);
                    minusItem.setOnClickListener(view -> onHeatingDifferentialDecrement(differential, spinnerValue, settingsResponse, view));
                    plusItem.setOnClickListener(view -> onHeatingDifferentialIncrement(differential, spinnerValue, settingsResponse, view));
                } else {
                    spinnerValue.setEnabled(false);
                    plusItem.setEnabled(false);
                    minusItem.setEnabled(false);
                }

            } else {
                selectionHeatingDifferentialLayout.getRoot().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Aux heat changes have no total-stage guard; the 0..3 range is their only bound. Each change
     * rebinds the common rows.
     */
    private void onAuxHeatIncrement(ThermostatSettingsConfigurationItem auxOption, TextView spinnerValue, GetThermostatSettingsResponse settingsResponse, View view) {
        auxHeatStages = adjustValue(auxHeatStages, 0, 3, auxOption.getStepIncrementValue(), true, spinnerValue, false);
        setItemValue(2, auxHeatStages, settingsResponse);
        markInstallationChanged();
        bindCommonSettings(settingsResponse);
    }

    private void onAuxHeatDecrement(ThermostatSettingsConfigurationItem auxOption, TextView spinnerValue, GetThermostatSettingsResponse settingsResponse, View view) {
        auxHeatStages = adjustValue(auxHeatStages, 0, 3, auxOption.getStepIncrementValue(), false, spinnerValue, false);
        setItemValue(2, auxHeatStages, settingsResponse);
        markInstallationChanged();
        bindCommonSettings(settingsResponse);
    }

    /**
     * Steps item 31 up by its own step while below its maximum and marks an advanced-screen
     * change.
     */
    private void onHeatingDifferentialIncrement(ThermostatSettingsConfigurationItem differential, TextView spinnerValue, GetThermostatSettingsResponse settingsResponse, View view) {
        heatingDifferential = adjustValue(heatingDifferential, differential.getMinValue(), differential.getMaxValue(), differential.getStepIncrementValue(), true, spinnerValue, true);
        setItemValue(31, heatingDifferential, settingsResponse);
        markAdvancedChanged();
    }

    private void onHeatingDifferentialDecrement(ThermostatSettingsConfigurationItem differential, TextView spinnerValue, GetThermostatSettingsResponse settingsResponse, View view) {
        heatingDifferential = adjustValue(heatingDifferential, differential.getMinValue(), differential.getMaxValue(), differential.getStepIncrementValue(), false, spinnerValue, true);
        setItemValue(31, heatingDifferential, settingsResponse);
        markAdvancedChanged();
    }

    /**
     * Shows item 9 only when item 3 is exactly 2 and item 1 is 0 or 1. The title reads pump
     * staging for item 1 = 1 and cool staging otherwise; one cooling stage hides the row.
     */
    private void bindCoolStagingDelay(final GetThermostatSettingsResponse settingsResponse) {
        ThermostatSettingsConfigurationItem stagingDelays = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(9);
        NumberSettingBinding stagingDelayRangeBinding = binding.thermostatCoolStagingDelayLayout;

        if (isReadable(stagingDelays)) {
            ThermostatSettingsConfigurationItem coolType = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(1);
            ThermostatSettingsConfigurationItem coolStages = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(3);

            if ((isReadable(coolType) && isReadable(coolStages) && coolType.getSelectedValue() == 1 && coolStages.getSelectedValue() == 2) ||
                    (isReadable(coolType) && isReadable(coolStages) &&
                            coolType.getSelectedValue() == 0 && coolStages.getSelectedValue() == 2)) {
                stagingDelayRangeBinding.getRoot().setVisibility(View.VISIBLE);
                TextView title = stagingDelayRangeBinding.settingsTitle;

                if (coolType.getSelectedValue() == 1) {
                    title.setText(getLocalizedString(StringResources.pump_staging_delay));
                } else {
                    title.setText(getLocalizedString(StringResources.cool_staging_delay));
                }

                RangeSeekBar rangeBar = stagingDelayRangeBinding.rangeSeekbar;

                // Clamped into the item's range and truncated to int before it goes on the bar.
                int selectedValue = (int) clampValue(stagingDelays.getSelectedValue(), stagingDelays.getMinValue(), stagingDelays.getMaxValue());

                rangeBar.setRangeValues((int) stagingDelays.getMinValue(), (int) stagingDelays.getMaxValue());
                rangeBar.setSelectedMaxValue(selectedValue);
                rangeBar.setTextColor(getColorResource(ColorRes.card_text_color));
                rangeBar.setBarBackgroundColor(getColorResource(ColorRes.gray_60));
                rangeBar.setColor(rangeColor);

                if (isWritable(stagingDelays) && checkPermission(
                        new ThermostatControlPermission()
                )) {
                    rangeBar.setOnTouchListener((view, event) -> onCoolStagingDelayTouch(rangeBar, settingsResponse, view, event));
                } else {
                    rangeBar.setEnabled(false);
                }

                rangeBar.invalidate();
            } else {
                stagingDelayRangeBinding.getRoot().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Writes the max thumb's value to item 9 on release and marks an advanced-screen change.
     */
    private boolean onCoolStagingDelayTouch(RangeSeekBar rangeBar, GetThermostatSettingsResponse settingsResponse, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            view.performClick();
            setItemValue(9, ((Integer) rangeBar.getSelectedMaxValue()).floatValue(), settingsResponse);
            markAdvancedChanged();
        }
        return false;
    }

    /**
     * Shows item 32 under the same condition as the cool staging delay, item 3 equal to 2 with
     * item 1 being 0 or 1. The value is taken as stored, without the clampValue call the heating
     * differential uses.
     */
    private void bindCoolingDifferential(final GetThermostatSettingsResponse settingsResponse) {
        ThermostatSettingsConfigurationItem differential = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(32);
        SettingsItemBinding selectionCoolingDifferentialLayout = binding.thermostatCoolingDifferentialOptionsLayout;

        if (isReadable(differential)) {
            ThermostatSettingsConfigurationItem coolTypeOption = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(1);
            ThermostatSettingsConfigurationItem coolStages = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(3);

            if ((isReadable(coolTypeOption) && isReadable(coolStages) && coolTypeOption.getSelectedValue() == 1 && coolStages.getSelectedValue() == 2) ||
                    isReadable(coolTypeOption) && isReadable(coolStages) && coolTypeOption.getSelectedValue() == 0 && coolStages.getSelectedValue() == 2) {
                selectionCoolingDifferentialLayout.getRoot().setVisibility(View.VISIBLE);
                StringBuilder builder = new StringBuilder();
                builder.append(getLocalizedString(StringResources.cooling_differential));
                builder.append(" (");

                if (isFahrenheit()) {
                    builder.append(getLocalizedString(StringResources.display_units_f));
                    builder.append(")");
                } else {
                    builder.append(getLocalizedString(StringResources.display_units_c));
                    builder.append(")");
                }

                selectionCoolingDifferentialLayout.settingsTitle.setText(builder.toString());
                TextView spinnerValue = selectionCoolingDifferentialLayout.valueItem;
                spinnerValue.setText(Float.toString(differential.getSelectedValue()));
                coolingDifferential = differential.getSelectedValue();
                AlarmTextView minusItem = selectionCoolingDifferentialLayout.minusItem;
                AlarmTextView plusItem = selectionCoolingDifferentialLayout.plusItem;

                if (isWritable(differential) && checkPermission(
                        new ThermostatControlPermission()
                )) {
                    minusItem.setSelected(true);
                    minusItem.setOnClickListener(view -> onCoolingDifferentialDecrement(differential, spinnerValue, settingsResponse, view));
                    plusItem.setSelected(true);
                    plusItem.setOnClickListener(view -> onCoolingDifferentialIncrement(differential, spinnerValue, settingsResponse, view));
                } else {
                    spinnerValue.setEnabled(false);
                    plusItem.setEnabled(false);
                    minusItem.setEnabled(false);
                }

            } else {
                selectionCoolingDifferentialLayout.getRoot().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Steps item 32 by its own step within its limits, displays it with a decimal and marks an
     * advanced-screen change.
     */
    private void onCoolingDifferentialIncrement(ThermostatSettingsConfigurationItem differential, TextView spinnerValue, GetThermostatSettingsResponse settingsResponse, View view) {
        coolingDifferential = adjustValue(coolingDifferential, differential.getMinValue(), differential.getMaxValue(), differential.getStepIncrementValue(), true, spinnerValue, true);
        setItemValue(32, coolingDifferential, settingsResponse);
        markAdvancedChanged();
    }

    private void onCoolingDifferentialDecrement(ThermostatSettingsConfigurationItem differential, TextView spinnerValue, GetThermostatSettingsResponse settingsResponse, View view) {
        coolingDifferential = adjustValue(coolingDifferential, differential.getMinValue(), differential.getMaxValue(), differential.getStepIncrementValue(), false, spinnerValue, true);
        setItemValue(32, coolingDifferential, settingsResponse);
        markAdvancedChanged();
    }

    /**
     * Steps item 7 down by its own step while above its minimum, writes it and marks a user-screen
     * change; onOvershootIncrement is the mirror.
     */
    private void onOvershootDecrement(ThermostatSettingsConfigurationItem overshootOption, TextView spinnerValue, GetThermostatSettingsResponse settingsResponse, View view) {
        overshootValue = adjustValue(overshootValue, overshootOption.getMinValue(), overshootOption.getMaxValue(), overshootOption.getStepIncrementValue(), false, spinnerValue, true);
        setItemValue(7, overshootValue, settingsResponse);
        markUserChanged();
    }

    private void onOvershootIncrement(ThermostatSettingsConfigurationItem overshootOption, TextView spinnerValue, GetThermostatSettingsResponse settingsResponse, View view) {
        overshootValue = adjustValue(overshootValue, overshootOption.getMinValue(), overshootOption.getMaxValue(), overshootOption.getStepIncrementValue(), true, spinnerValue, true);
        setItemValue(7, overshootValue, settingsResponse);
        markUserChanged();
    }

    /**
     * Shows item 7 as a decimal plus/minus row on the user screen, clamped into the item's own
     * limits before display.
     */
    private void bindOvershoot(final GetThermostatSettingsResponse settingsResponse) {
        ThermostatSettingsConfigurationItem overshootOption = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(7);
        SettingsItemBinding selectionOvershootOptionsBinding = binding.thermostatOvershootOptionsLayout;
        if (isReadable(overshootOption)) {
            selectionOvershootOptionsBinding.getRoot().setVisibility(View.VISIBLE);
            updateOvershootTitle();
            TextView spinnerValue = selectionOvershootOptionsBinding.valueItem;
            overshootValue = clampValue(overshootOption.getSelectedValue(), overshootOption.getMinValue(), overshootOption.getMaxValue());
            spinnerValue.setText(Float.toString(overshootValue));
            AlarmTextView minusItem = selectionOvershootOptionsBinding.minusItem;
            AlarmTextView plusItem = selectionOvershootOptionsBinding.plusItem;

            if (isWritable(overshootOption) && checkPermission(
                    new ThermostatControlPermission()
            )) {
                minusItem.setSelected(true);
                plusItem.setSelected(true);
                minusItem.setOnClickListener(view -> onOvershootDecrement(overshootOption, spinnerValue, settingsResponse, view));
                plusItem.setOnClickListener(view -> onOvershootIncrement(overshootOption, spinnerValue, settingsResponse, view));
            } else {
                spinnerValue.setEnabled(false);
                plusItem.setEnabled(false);
                minusItem.setEnabled(false);
            }
        }
    }

    /**
     * Builds the overshoot title with the unit label in parentheses, chosen by isFahrenheit.
     */
    private void updateOvershootTitle() {
        StringBuilder builder = new StringBuilder();
        builder.append(getLocalizedString(StringResources.overshoot));
        builder.append(" (");
        if (isFahrenheit()) {
            builder.append(getLocalizedString(StringResources.display_units_f));
            builder.append(")");
        } else {
            builder.append(getLocalizedString(StringResources.display_units_c));
            builder.append(")");
        }

        binding.thermostatOvershootOptionsLayout.settingsTitle.setText(builder.toString());
    }


    /**
     * Reads the fan-on flag from its own field on the settings item rather than from the
     * configuration map, so the row always shows and has no read/write check; only the control
     * permission gates editing. Value 1 selects enabled and 0 disabled. In read-only mode anything
     * other than 1 is painted as disabled.
     */
    private void bindFanOn(GetThermostatSettingsResponse settingsResponse) {
        int fanOnSetting = settingsResponse.getThermostatSettingsItem().getEnableFanOnControl();
        final SwitchSettingBinding selectionEnableFanOnLayout = binding.thermostatEnableFanOnLayout;

        selectionEnableFanOnLayout.getRoot().setVisibility(View.VISIBLE);
        selectionEnableFanOnLayout.settingsTitle.setText(getLocalizedString(StringResources.thermostat_fan_on_enable));

        if (fanOnSetting == 1) {
            selectFirstOption(selectionEnableFanOnLayout);
        } else if (fanOnSetting == 0) {
            selectSecondOption(selectionEnableFanOnLayout);
        }

        AlarmTextView selectionItem1 = selectionEnableFanOnLayout.firstItem;
        AlarmTextView selectionItem2 = selectionEnableFanOnLayout.secondItem;
        selectionItem1.setText(getLocalizedString(StringResources.enabled));
        selectionItem2.setText(getLocalizedString(StringResources.disabled));

        if (checkPermission(
                new ThermostatControlPermission()
        )) {
            selectionItem1.setOnClickListener(view -> onFanOnEnabledClick(selectionEnableFanOnLayout, settingsResponse, view));
            selectionItem2.setOnClickListener(view -> onFanOnDisabledClick(selectionEnableFanOnLayout, settingsResponse, view));
        } else {
            selectionItem1.setEnabled(false);
            selectionItem2.setEnabled(false);

            if (fanOnSetting == 1) {
                selectionItem1.setBackground(getDrawableForTheme(DrawableResources.background_button_single_dark));
                selectionItem1.setTextColor(Color.WHITE);
                selectionItem2.setTextColor(getColorResource(ColorResources.disabled_unselected_gray_text));
            } else {
                selectionItem2.setBackground(getDrawableForTheme(DrawableResources.background_button_single_dark));
                selectionItem2.setTextColor(Color.WHITE);
                selectionItem1.setTextColor(getColorResource(ColorResources.disabled_unselected_gray_text));
            }
        }
    }

    /**
     * Sets the dedicated fan-on field, which saveSettings passes to the request separately from
     * the configuration list, and marks an advanced-screen change.
     */
    private void onFanOnEnabledClick(SwitchSettingBinding selectionEnableFanOnLayout, GetThermostatSettingsResponse settingsResponse, View view) {
        selectFirstOption(selectionEnableFanOnLayout);
        settingsResponse.getThermostatSettingsItem().setEnableFanOnControl(1);
        markAdvancedChanged();
    }

    private void onFanOnDisabledClick(SwitchSettingBinding selectionEnableFanOnLayout, GetThermostatSettingsResponse settingsResponse, View view) {
        selectSecondOption(selectionEnableFanOnLayout);
        settingsResponse.getThermostatSettingsItem().setEnableFanOnControl(0);
        markAdvancedChanged();
    }

    /**
     * Shows item 41 only when item 1 is 1; value 1 selects enabled and 0 disabled. In read-only
     * mode any value other than 1 is painted as disabled.
     */
    private void bindDualFuel(final GetThermostatSettingsResponse settingsResponse) {
        ThermostatSettingsConfigurationItem dualFuel = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(41);
        SwitchSettingBinding selectionDualFuelBinding = binding.thermostatDualFuelLayout;
        if (isReadable(dualFuel)) {

            ThermostatSettingsConfigurationItem hvacTypeOption = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(1);

            if (isReadable(hvacTypeOption) && hvacTypeOption.getSelectedValue() == 1) {

                selectionDualFuelBinding.getRoot().setVisibility(View.VISIBLE);
                selectionDualFuelBinding.settingsTitle.setText(getLocalizedString(StringResources.dual_fuel));

                if (dualFuel.getSelectedValue() == 1) {
                    selectFirstOption(selectionDualFuelBinding);
                } else if (dualFuel.getSelectedValue() == 0) {
                    selectSecondOption(selectionDualFuelBinding);
                }

                AlarmTextView selectionItem1 = selectionDualFuelBinding.firstItem;
                AlarmTextView selectionItem2 = selectionDualFuelBinding.secondItem;
                selectionItem1.setText(getLocalizedString(StringResources.enabled));
                selectionItem2.setText(getLocalizedString(StringResources.disabled));

                if (isWritable(dualFuel) && checkPermission(
                        new ThermostatControlPermission()
                )) {
                    selectionItem1.setOnClickListener(view -> onDualFuelEnabledClick(selectionDualFuelBinding, settingsResponse, view));
                    selectionItem2.setOnClickListener(view -> onDualFuelDisabledClick(selectionDualFuelBinding, settingsResponse, view));
                } else {
                    selectionItem1.setEnabled(false);
                    selectionItem2.setEnabled(false);

                    if ((int) dualFuel.getSelectedValue() == 1) {
                        selectionItem1.setBackground(getDrawableForTheme(DrawableResources.background_button_single_dark));
                        selectionItem1.setTextColor(Color.WHITE);
                        selectionItem2.setTextColor(getColorResource(ColorResources.disabled_unselected_gray_text));
                    } else {
                        selectionItem2.setBackground(getDrawableForTheme(DrawableResources.background_button_single_dark));
                        selectionItem2.setTextColor(Color.WHITE);
                        selectionItem1.setTextColor(getColorResource(ColorResources.disabled_unselected_gray_text));
                    }
                }
            }
        }
    }

    /**
     * Shows item 25 as a dropdown. With item 2 at 3 and item 1 not -1, the terminal is locked: the
     * controls are disabled, the text becomes the W3 label and item 25 is set to 1 during binding
     * without marking a change. Otherwise the value picks one of five labels (0..4, anything else
     * unknown), a new expander is attached and the option list is filled once.
     */
    private void bindConfigurableTerminal(final GetThermostatSettingsResponse settingsResponse) {
        ThermostatSettingsConfigurationItem configurableTerminalOption = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(25);
        SettingsValueItemBinding selectionConfigurableTerminalBinding = binding.thermostatConfigurableTerminalLayout;
        if (isReadable(configurableTerminalOption)) {
            selectionConfigurableTerminalBinding.getRoot().setVisibility(View.VISIBLE);

            ThermostatSettingsConfigurationItem heatTypeOption = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(1);
            ThermostatSettingsConfigurationItem heatStages = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(2);

            ImageView arrowGlyph = selectionConfigurableTerminalBinding.arrowGlyph;
            View arrowGlyphLayout = selectionConfigurableTerminalBinding.arrowGlyphLayout;
            TextView valueItem = selectionConfigurableTerminalBinding.valueItem;

            arrowGlyph.setImageResource(IconIds.chevronDown);
            arrowGlyphLayout.setSelected(true);
            arrowGlyph.setVisibility(View.VISIBLE);

            selectionConfigurableTerminalBinding.settingsTitle.setText(getLocalizedString(StringResources.configurable_terminal));

            // Three heat stages occupy the configurable terminal as W3
            if (isReadable(heatTypeOption) && isReadable(heatStages) && heatTypeOption.getSelectedValue() != -1.0F && heatStages.getSelectedValue() == 3) {

                // When the previous expander reports it is expanded, expand() is called on it
                // before the row is locked.
                if (configurableTerminalExpander != null && configurableTerminalExpander.isExpanded()) {
                    configurableTerminalExpander.expand();
                }

                valueItem.setEnabled(false);
                arrowGlyphLayout.setEnabled(false);
                arrowGlyph.setEnabled(false);

                applyIconTint(arrowGlyph, getColorResource(ColorResources.dark_button_text_color_disabled));
                valueItem.setTextColor(getColorResource(ColorResources.dark_button_text_color_disabled));
                valueItem.setBackground(getDrawableForTheme(DrawableResources.background_button_left_no_branding));

                setConfigurableTerminalText(getLocalizedString(StringResources.w3_third_stage));
                // Written during binding, so whenever this branch runs item 25 holds 1 for the
                // next save.
                setItemValue(25, 1.0F, settingsResponse);
            } else {
                LinearLayout listLayout = selectionConfigurableTerminalBinding.listLayout;
                switch ((int) configurableTerminalOption.getSelectedValue()) {
                    case 0:
                        valueItem.setText(getLocalizedString(StringResources.none));
                        break;
                    case 1:
                        valueItem.setText(getLocalizedString(StringResources.w3_third_stage));
                        break;
                    case 2:
                        valueItem.setText(getLocalizedString(StringResources.humidifier));
                        break;
                    case 3:
                        valueItem.setText(getLocalizedString(StringResources.dehumidifier));
                        break;
                    case 4:
                        valueItem.setText(getLocalizedString(StringResources.ob_zoning));
                        break;
                    default:
                        valueItem.setText(getLocalizedString(StringResources.unknown));
                        break;
                }

                valueItem.setSelected(true);
                valueItem.setEnabled(true);
                arrowGlyphLayout.setEnabled(true);
                arrowGlyph.setEnabled(true);
                arrowGlyph.setSelected(true);
                valueItem.setBackground(getDrawableForTheme(DrawableResources.background_button_left_no_branding));
                applyIconTint(arrowGlyph, getColorResource(ColorRes.gray_80));
                valueItem.setTextColor(getColorResource(ColorRes.gray_80));
                // A new expander is made on every bind; the listeners below are set on it and the
                // click handlers use whichever instance the field holds.
                configurableTerminalExpander = new ViewExpander(listLayout, arrowGlyph, arrowGlyph, getViewLifecycleOwner());

                // While the list is still empty it is made visible so it is laid out once. The
                // global layout listener then hides it as soon as it has a nonzero height and
                // removes itself, so it fires only for that first layout.
                if (listLayout.getChildCount() == 0) {
                    ViewTreeObserver vto = listLayout.getViewTreeObserver();
                    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (listLayout.getHeight() > 0) {
                                listLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                listLayout.setVisibility(View.GONE);
                            }
                        }
                    });
                }

                if (listLayout.getChildCount() == 0) {
                    listLayout.setVisibility(View.VISIBLE);
                }

                listLayout.setSelected(true);

                // On expand start the value cell switches to a card background in the inactive
                // gray. On collapse end it goes back to the default button background, which is
                // skipped when the activity context is gone.
                Animation.AnimationListener expandListener = new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        valueItem.setBackground(BackgroundDrawables.createCardBackground(requireContext(), inactiveColor));
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                };

                Animation.AnimationListener collapseListener = new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (getActivityContext() != null) {
                            valueItem.setBackground(BackgroundDrawables.createDefaultButtonBackground(getActivityContext(), inactiveColor));
                        }
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                };

                configurableTerminalExpander.setExpandListener(expandListener);
                configurableTerminalExpander.setCollapseListener(collapseListener);
                arrowGlyphLayout.setSelected(true);
                arrowGlyph.setVisibility(View.VISIBLE);

                // Only the arrow gets a click listener; without the control permission the row is
                // greyed and disabled and the list can never be opened.
                if (checkPermission(
                        new ThermostatControlPermission()
                )) {
                    arrowGlyph.setOnClickListener(this::onConfigurableTerminalClick);
                } else {
                    valueItem.setEnabled(false);
                    arrowGlyphLayout.setEnabled(false);
                    arrowGlyph.setEnabled(false);

                    applyIconTint(arrowGlyph, getColorResource(ColorResources.dark_button_text_color_disabled));
                    valueItem.setTextColor(getColorResource(ColorResources.dark_button_text_color_disabled));
                    valueItem.setBackground(getDrawableForTheme(DrawableResources.background_button_left_no_branding));
                }

                // Options are added only while the list has no children, so rebinding after stage
                // changes does not duplicate them.
                if (listLayout.getChildCount() == 0) {
                    populateConfigurableTerminalOptions(settingsResponse);
                }
            }
        }
    }

    /**
     * Opens the dropdown through whichever expander the last bind created.
     */
    private void onConfigurableTerminalClick(View view) {
        configurableTerminalExpander.expand();
    }

    private void setConfigurableTerminalText(String option) {
        binding.thermostatConfigurableTerminalLayout.valueItem.setText(option);
    }

    /**
     * Adds one row for each value from 0 to item 25's maximum that has a label. Indexes above 4
     * are inflated but skipped by continue and never added. For example, a maximum of 2 gives
     * none, W3 and humidifier. Each added row keeps its index for the click handler.
     */
    private void populateConfigurableTerminalOptions(final GetThermostatSettingsResponse settingsResponse) {
        ThermostatSettingsConfigurationItem configurableTerminalOption = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(25);
        LayoutInflater inflater = (LayoutInflater) getActivityHost().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The bound is inclusive and uses the maximum truncated to int, so a maximum of 4.0 yields
        // five rows.
        for (int i = 0; i <= (int) configurableTerminalOption.getMaxValue(); i++) {
            LinearLayout listLayout = binding.thermostatConfigurableTerminalLayout.listLayout;
            TextView option = (TextView) inflater.inflate(LayoutIds.thermostat_dropdown_text_layout, listLayout, false);

            switch (i) {
                case 0:
                    option.setText(getLocalizedString(StringResources.none));
                    break;
                case 1:
                    option.setText(getLocalizedString(StringResources.w3_third_stage));
                    break;
                case 2:
                    option.setText(getLocalizedString(StringResources.humidifier));
                    break;
                case 3:
                    option.setText(getLocalizedString(StringResources.dehumidifier));
                    break;
                case 4:
                    option.setText(getLocalizedString(StringResources.ob_zoning));
                    break;
                default:
                    continue;
            }

            final int finalI = i;
            option.setOnClickListener(view -> onConfigurableTerminalOptionClick(option, finalI, settingsResponse, view));
            listLayout.addView(option);
        }
    }

    /**
     * Marks an installation change first, then calls expand() on the current expander, shows the
     * chosen label and writes the row index to item 25. Choice 4 also sets item 39 to 1.
     * bindObTerminal then shows the O/B row and, when it is editable, disables its B option.
     */
    private void onConfigurableTerminalOptionClick(TextView option, int finalI, GetThermostatSettingsResponse settingsResponse, View view) {
        markInstallationChanged();
        configurableTerminalExpander.expand();
        setConfigurableTerminalText(String.valueOf(option.getText()));
        setItemValue(25, finalI, settingsResponse);

        // O/B zoning forces the O terminal
        if (finalI == 4) {
            setItemValue(39, 1.0F, settingsResponse);
        }
        bindObTerminal(settingsResponse);
    }

    /**
     * Shows item 39 when item 1 is 1, or when item 1 is 0 and item 25 is 4. Both options are
     * re-enabled first so that leaving O/B zoning undoes the B lock on a later bind. With item 25
     * at 4 and edit rights, only the O option stays enabled.
     */
    private void bindObTerminal(final GetThermostatSettingsResponse settingsResponse) {
        ThermostatSettingsConfigurationItem obTerminalOption = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(39);
        SwitchSettingBinding selectionObTerminalBinding = binding.thermostatObTerminalLayout;
        if (isReadable(obTerminalOption)) {
            ThermostatSettingsConfigurationItem heatTypeOption = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(1);
            ThermostatSettingsConfigurationItem configurableTerminalOption = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(25);

            if (isReadable(heatTypeOption) && (heatTypeOption.getSelectedValue() == 1 || (heatTypeOption.getSelectedValue() == 0 &&
                    configurableTerminalOption.getSelectedValue() == 4))) {
                selectionObTerminalBinding.getRoot().setVisibility(View.VISIBLE);
                selectionObTerminalBinding.settingsTitle.setText(getLocalizedString(StringResources.ob_terminal));

                // Value 1 is the first option, labelled O terminal, and 0 the second, labelled B
                // terminal; the click handlers write the same values.
                if (obTerminalOption.getSelectedValue() == 1) {
                    selectFirstOption(selectionObTerminalBinding);
                } else if (obTerminalOption.getSelectedValue() == 0) {
                    selectSecondOption(selectionObTerminalBinding);
                }

                AlarmTextView selectionItem1 = selectionObTerminalBinding.firstItem;
                AlarmTextView selectionItem2 = selectionObTerminalBinding.secondItem;

                selectionItem1.setEnabled(true);
                selectionItem2.setEnabled(true);
                selectionItem1.setText(getLocalizedString(StringResources.o_terminal));
                selectionItem2.setText(getLocalizedString(StringResources.b_terminal));

                if (isWritable(obTerminalOption) && checkPermission(
                        new ThermostatControlPermission()
                )) {
                    selectionItem1.setOnClickListener(view -> onObTerminalFirstClick(selectionObTerminalBinding, settingsResponse, view));
                    selectionItem2.setOnClickListener(view -> onObTerminalSecondClick(selectionObTerminalBinding, settingsResponse, view));

                    if (configurableTerminalOption.getSelectedValue() == 4) {
                        selectionItem1.setEnabled(true);
                        selectionItem2.setEnabled(false);
                    }
                } else {
                    selectionItem1.setEnabled(false);
                    selectionItem2.setEnabled(false);

                    if ((int) obTerminalOption.getSelectedValue() == 1) {
                        selectionItem1.setBackground(getDrawableForTheme(DrawableResources.background_button_single_dark));
                        selectionItem1.setTextColor(Color.WHITE);
                        selectionItem2.setTextColor(getColorResource(ColorResources.disabled_unselected_gray_text));
                    } else if ((int) obTerminalOption.getSelectedValue() == 0) {
                        selectionItem2.setBackground(getDrawableForTheme(DrawableResources.background_button_single_dark));
                        selectionItem2.setTextColor(Color.WHITE);
                        selectionItem1.setTextColor(getColorResource(ColorResources.disabled_unselected_gray_text));
                    }
                }
            } else {
                selectionObTerminalBinding.getRoot().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Writes 1 to item 39 and marks an installation change; onObTerminalSecondClick writes 0.
     */
    private void onObTerminalFirstClick(SwitchSettingBinding selectionObTerminalBinding, GetThermostatSettingsResponse settingsResponse, View view) {
        selectFirstOption(selectionObTerminalBinding);
        setItemValue(39, 1.0F, settingsResponse);
        markInstallationChanged();
    }

    private void onObTerminalSecondClick(SwitchSettingBinding selectionObTerminalBinding, GetThermostatSettingsResponse settingsResponse, View view) {
        selectSecondOption(selectionObTerminalBinding);
        setItemValue(39, 0.0F, settingsResponse);
        markInstallationChanged();
    }

    /**
     * Shows item 4 on the installation screen, with 0 as fossil and 1 as electric. Its handlers do
     * not rebind other rows, because no other bind method in this class reads item 4.
     */
    private void bindHeatType(GetThermostatSettingsResponse settingsResponse) {
        final ThermostatSettingsConfigurationItem heatOption = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(4);

        final SwitchSettingBinding selectionHeatTypeBinding = binding.thermostatHeatTypeLayout;
        if (isReadable(heatOption)) {
            selectionHeatTypeBinding.getRoot().setVisibility(View.VISIBLE);
            selectionHeatTypeBinding.settingsTitle.setText(getLocalizedString(StringResources.heat_type));

            if (heatOption.getSelectedValue() == 0) {
                selectFirstOption(selectionHeatTypeBinding);
            } else if (heatOption.getSelectedValue() == 1) {
                selectSecondOption(selectionHeatTypeBinding);
            }

            AlarmTextView selectionItem1 = selectionHeatTypeBinding.firstItem;
            AlarmTextView selectionItem2 = selectionHeatTypeBinding.secondItem;
            selectionItem1.setText(getLocalizedString(StringResources.fossil));
            selectionItem2.setText(getLocalizedString(StringResources.electric));

            if (isWritable(heatOption) && checkPermission(
                    new ThermostatControlPermission()
            )) {
                selectionItem1.setOnClickListener(view -> onFossilHeatClick(selectionHeatTypeBinding, settingsResponse, view));
                selectionItem2.setOnClickListener(view -> onElectricHeatClick(selectionHeatTypeBinding, settingsResponse, view));
            } else {
                selectionItem1.setEnabled(false);
                selectionItem2.setEnabled(false);

                if ((int) heatOption.getSelectedValue() == 0) {
                    selectionItem1.setBackground(getDrawableForTheme(DrawableResources.background_button_single_dark));
                    selectionItem1.setTextColor(Color.WHITE);
                    selectionItem2.setTextColor(getColorResource(ColorResources.disabled_unselected_gray_text));
                } else if ((int) heatOption.getSelectedValue() == 1) {
                    selectionItem2.setBackground(getDrawableForTheme(DrawableResources.background_button_single_dark));
                    selectionItem2.setTextColor(Color.WHITE);
                    selectionItem1.setTextColor(getColorResource(ColorResources.disabled_unselected_gray_text));
                }
            }
        }
    }

    /**
     * Writes 1 to item 4, the value bindHeatType shows as electric, and marks an installation
     * change; onFossilHeatClick writes 0.
     */
    private void onElectricHeatClick(final SwitchSettingBinding selectionHeatTypeBinding, GetThermostatSettingsResponse settingsResponse, View view) {
        selectSecondOption(selectionHeatTypeBinding);
        setItemValue(4, 1.0F, settingsResponse);
        markInstallationChanged();
    }

    private void onFossilHeatClick(final SwitchSettingBinding selectionHeatTypeBinding, GetThermostatSettingsResponse settingsResponse, View view) {
        selectFirstOption(selectionHeatTypeBinding);
        setItemValue(4, 0.0F, settingsResponse);
        markInstallationChanged();
    }

    /**
     * Single entry point for switching screens. It makes the scroll view visible, binds the screen
     * named by currentScreen and then refreshes the back callbacks. A value outside 1..4 binds
     * nothing, and the humidity screen hides the scroll view again.
     */
    private void showScreen(final GetThermostatSettingsResponse settingsResponse) {
        binding.userSettingsScrollview.setVisibility(View.VISIBLE);

        switch (currentScreen) {
            case 1:
                showSettingsScreen(settingsResponse);
                break;
            case 2:
                showAdvancedScreen(settingsResponse);
                break;
            case 3:
                showInstallationScreen(settingsResponse);
                break;
            case 4:
                showHumidityScreen();
                break;
        }

        updateBackCallbacks();
    }

    /**
     * Binds heat type and hvac type before bindCommonSettings so the dependent rows see the
     * current item 1. It shows the installation glyph and hides the user, advanced and humidity
     * layouts.
     */
    private void showInstallationScreen(GetThermostatSettingsResponse settingsResponse) {
        bindHeatType(settingsResponse);
        bindHvacType(settingsResponse);
        bindCommonSettings(settingsResponse);

        registerWithHost();
        binding.thermostatSettingsHumidityControlSettingsLayout.getRoot().setVisibility(View.GONE);
        binding.userSettingsLayout.setVisibility(View.GONE);
        binding.advancedSettingsLayout.setVisibility(View.GONE);
        binding.installationSettingsGlyph.setVisibility(View.VISIBLE);

        // Logged every time this screen is shown, including rebinds after each change of screen.
        PendoAnalytics.trackLocationEvent("Thermostats", "Setting Screen", "Open Installer Settings");
    }

    /**
     * Binds the user-screen rows and the entry to the advanced screen, then shows the user layout
     * and hides the others.
     */
    private void showSettingsScreen(final GetThermostatSettingsResponse settingsResponse) {
        bindLockOptions(settingsResponse);
        bindSwing(settingsResponse);
        bindOvershoot(settingsResponse);
        bindHeatSetpoint(settingsResponse);
        bindCoolSetpoint(settingsResponse);
        bindHumidityControl(settingsResponse);
        bindAdvancedEntry(settingsResponse);

        registerWithHost();
        binding.userSettingsLayout.setVisibility(View.VISIBLE);
        binding.advancedSettingsLayout.setVisibility(View.GONE);
        binding.installationSettingsGlyph.setVisibility(View.GONE);
        binding.thermostatSettingsHumidityControlSettingsLayout.getRoot().setVisibility(View.GONE);
    }

    /**
     * Binds every advanced row plus the entry to installation. Rows whose visibility depends on
     * items 1, 2 or 3 are re-evaluated here, so stage changes made on the installation screen take
     * effect when back returns to this screen.
     */
    private void showAdvancedScreen(final GetThermostatSettingsResponse settingsResponse) {
        PendoAnalytics.trackLocationEvent("Thermostats", "Setting Screen", "Open Advanced Settings");

        bindHeatingDifferential(settingsResponse);
        bindCoolingDifferential(settingsResponse);
        bindRecoverySetting(settingsResponse);
        bindHumidityDisplay();
        bindCalibrationTemperature(settingsResponse);
        bindHumidityDifferential(settingsResponse);
        bindStagingDelay(settingsResponse);
        bindCoolStagingDelay(settingsResponse);
        bindFanPeriod(settingsResponse);
        bindFanDutyCycle(settingsResponse);
        bindFanPurgeTime(settingsResponse);
        bindFanOn(settingsResponse);
        bindCompressorDelay(settingsResponse);
        bindThermostatFunction(settingsResponse);
        bindDualFuel(settingsResponse);
        bindInstallationEntry(settingsResponse);

        registerWithHost();
        binding.userSettingsLayout.setVisibility(View.GONE);
        binding.advancedSettingsLayout.setVisibility(View.VISIBLE);
        binding.installationSettingsGlyph.setVisibility(View.GONE);
        binding.thermostatSettingsHumidityControlSettingsLayout.getRoot().setVisibility(View.GONE);
    }

    /**
     * Visibility follows the remote temperature sensor permission, while the click listener that
     * opens screen 2 is attached either way.
     */
    private void bindAdvancedEntry(GetThermostatSettingsResponse settingsResponse) {
        View entry = binding.thermostatAdvancedSettingsLayout;

        if (checkPermission(
                new RemoteTemperatureSensorsPermissionChecker()
        )) {
            entry.setVisibility(View.VISIBLE);
        } else {
            entry.setVisibility(View.GONE);
        }

        entry.setOnClickListener(v -> onAdvancedSettingsClick(settingsResponse, v));
    }

    /**
     * Always visible on the advanced screen; a tap opens screen 3.
     */
    private void bindInstallationEntry(GetThermostatSettingsResponse settingsResponse) {
        View entry = binding.thermostatInstallationSettingsLayout;

        entry.setVisibility(View.VISIBLE);

        entry.setOnClickListener(v -> onInstallationClick(settingsResponse, v));
    }

    /**
     * Shows item 49 as a slider with the same int-or-half-mode choice as calibration temperature.
     * Editing is gated by the humidity differential permission instead of the control permission.
     */
    private void bindHumidityDifferential(final GetThermostatSettingsResponse settingsResponse) {
        ThermostatSettingsConfigurationItem humidityDifferential = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(49);
        NumberSettingBinding rangePicker = binding.thermostatHumidityDifferentialLayout;

        if (isReadable(humidityDifferential)) {
            rangePicker.getRoot().setVisibility(View.VISIBLE);
            // unitsSuffix produces the same parenthesised unit text the other titles build by
            // hand.
            String stringResource = getLocalizedString(StringResources.humidity_differential) + unitsSuffix(isFahrenheit());
            rangePicker.settingsTitle.setText(stringResource);
            final RangeSeekBar rangeBar = rangePicker.rangeSeekbar;

            if (humidityDifferential.getStepIncrementValue() >= 1) {
                int selectedValue = (int) clampValue(humidityDifferential.getSelectedValue(), humidityDifferential.getMinValue(), humidityDifferential.getMaxValue());
                rangeBar.setRangeValues((int) humidityDifferential.getMinValue(), (int) humidityDifferential.getMaxValue());
                rangeBar.setSelectedMaxValue(selectedValue);
            } else {
                float selectedValue = (float) clampValue(humidityDifferential.getSelectedValue(), humidityDifferential.getMinValue(), humidityDifferential.getMaxValue());

                rangeBar.setRangeValues(humidityDifferential.getMinValue(), humidityDifferential.getMaxValue());
                rangeBar.setSelectedMaxValue(selectedValue);
                rangeBar.setHalf(true);
            }

            rangeBar.setTextColor(getColorResource(ColorRes.card_text_color));
            rangeBar.setBarBackgroundColor(getColorResource(ColorRes.gray_60));
            rangeBar.setColor(rangeColor);

            if (isWritable(humidityDifferential) && checkPermission(
                    new HumidityDifferentialPermission()
            )) {
                rangeBar.setOnTouchListener((view, event) -> onHumidityDifferentialTouch(rangeBar, settingsResponse, view, event));
            } else {
                rangeBar.setEnabled(false);
            }

            rangeBar.invalidate();
        }
    }

    /**
     * Reads the thumb through floatValue for the same reason as onCalibrationTouch, since the bar
     * may hold floats, then writes item 49 and marks an advanced-screen change.
     */
    private boolean onHumidityDifferentialTouch(RangeSeekBar rangeBar, GetThermostatSettingsResponse settingsResponse, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setItemValue(49, rangeBar.getSelectedMaxValue().floatValue(), settingsResponse);
            markAdvancedChanged();
        }

        return false;
    }

    /**
     * Shows item 19 as a dropdown: 0 disabled, 1 full, 2 partial. Any other value leaves the text
     * from an earlier bind or the layout. The arrow opens the list through lockExpander, which is
     * replaced on each bind, and the list is filled only once.
     */
    private void bindLockOptions(final GetThermostatSettingsResponse settingsResponse) {
        ThermostatSettingsConfigurationItem lockOption = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(19);
        final SettingsValueItemBinding selectionLockOptionsBinding = binding.thermostatLockOptionsLayout;

        if (isReadable(lockOption)) {
            selectionLockOptionsBinding.getRoot().setVisibility(View.VISIBLE);
            selectionLockOptionsBinding.settingsTitle.setText(getLocalizedString(StringResources.thermostat_lock));
            final LinearLayout listLayout = selectionLockOptionsBinding.listLayout;
            final ImageView arrowGlyph = selectionLockOptionsBinding.arrowGlyph;
            final View arrowGlyphLayout = selectionLockOptionsBinding.arrowGlyphLayout;
            arrowGlyph.setImageResource(IconIds.chevronDown);
            applyIconTint(arrowGlyph, getColorResource(ColorResources.button_text_no_branding));

            TextView valueItem = selectionLockOptionsBinding.valueItem;

            switch ((int) lockOption.getSelectedValue()) {
                case 0:
                    valueItem.setText(getLocalizedString(StringResources.disabled));
                    break;
                case 1:
                    valueItem.setText(getLocalizedString(StringResources.full));
                    break;
                case 2:
                    valueItem.setText(getLocalizedString(StringResources.partial));
                    break;
            }

            valueItem.setSelected(true);
            arrowGlyph.setSelected(true);
            valueItem.setBackground(getDrawableForTheme(DrawableResources.background_button_left_no_branding));
            lockExpander = new ViewExpander(listLayout, arrowGlyph, arrowGlyph, getViewLifecycleOwner());

            // While the list is empty it is made visible for one layout pass, and the one-shot
            // listener hides it once it has a nonzero height.
            if (listLayout.getChildCount() == 0) {
                ViewTreeObserver vto = listLayout.getViewTreeObserver();
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (listLayout.getHeight() > 0) {
                            listLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            listLayout.setVisibility(View.GONE);
                        }
                    }
                });

                listLayout.setVisibility(View.VISIBLE);
            }


            listLayout.setSelected(true);
            // Same background handling as the configurable terminal dropdown: card background on
            // expand start and default button background on collapse end, skipped without an
            // activity context.
            Animation.AnimationListener expandListener = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    valueItem.setBackground(BackgroundDrawables.createCardBackground(requireContext(), inactiveColor));
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            };

            Animation.AnimationListener collapseListener = new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    if (getActivityContext() != null) {
                        valueItem.setBackground(BackgroundDrawables.createDefaultButtonBackground(getActivityContext(), inactiveColor));
                    }
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            };

            lockExpander.setExpandListener(expandListener);
            lockExpander.setCollapseListener(collapseListener);
            arrowGlyph.setVisibility(View.VISIBLE);
            arrowGlyphLayout.setSelected(true);

            // Without the control permission the arrow gets no listener and the row is greyed out,
            // so the lock level cannot be changed.
            if (checkPermission(
                    new ThermostatControlPermission()
            )) {
                arrowGlyph.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lockExpander.expand();
                    }
                });
            } else {
                valueItem.setEnabled(false);
                arrowGlyphLayout.setEnabled(false);
                arrowGlyph.setEnabled(false);

                applyIconTint(arrowGlyph, getColorResource(ColorResources.dark_button_text_color_disabled));
                valueItem.setTextColor(getColorResource(ColorResources.dark_button_text_color_disabled));
                valueItem.setBackground(getDrawableForTheme(DrawableResources.background_button_left_no_branding));
            }

            // Fills the options only when the list is empty, so repeated binds do not duplicate
            // them.
            if (listLayout.getChildCount() == 0) {
                populateLockOptions(settingsResponse);
            }
        }
    }

    /**
     * Adds rows for every index from 0 to item 19's maximum. Rows 0 to 2 get labels; higher
     * indexes still get a row whose text stays as inflated and whose click writes the index. A
     * click calls expand() on the expander, shows the row's text, writes the value to item 19 and
     * marks a user-screen change.
     */
    private void populateLockOptions(final GetThermostatSettingsResponse settingsResponse) {
        ThermostatSettingsConfigurationItem lockOption = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(19);
        LayoutInflater inflater = (LayoutInflater) getActivityHost().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int optionValue;

        for (int i = 0; i <= (int) lockOption.getMaxValue(); i++) {
            final ViewGroup listLayout = binding.thermostatLockOptionsLayout.listLayout;
            final TextView option = (TextView) inflater.inflate(LayoutIds.thermostat_dropdown_text_layout, listLayout, false);

            switch (i) {
                case 0:
                    optionValue = 0;
                    option.setText(getLocalizedString(StringResources.disabled));
                    break;
                case 1:
                    optionValue = 1;
                    option.setText(getLocalizedString(StringResources.full));
                    break;
                case 2:
                    optionValue = 2;
                    option.setText(getLocalizedString(StringResources.partial));
                    break;
                default:
                    optionValue = i;
                    break;
            }

            // Copied into a final local because the anonymous listener can only capture
            // effectively final variables, and optionValue changes on each pass.
            final int finalOptionValue = optionValue;
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lockExpander.expand();
                    setLockOptionText(String.valueOf(option.getText()));
                    setItemValue(19, finalOptionValue, settingsResponse);
                    markUserChanged();
                }
            });

            listLayout.addView(option);
        }
    }

    /**
     * Switches to screen 4; showScreen also updates the back callbacks so back returns to screen
     * 1.
     */
    private void onHumidityControlClick(GetThermostatSettingsResponse settingsResponse, View v) {
        currentScreen = 4;
        showScreen(settingsResponse);
    }

    private void setLockOptionText(String option) {
        binding.thermostatLockOptionsLayout.valueItem.setText(option);
    }


    /**
     * Switches to screen 2 and rebinds it through showScreen, which also enables page-back
     * navigation.
     */
    private void onAdvancedSettingsClick(GetThermostatSettingsResponse settingsResponse, View view) {
        currentScreen = 2;
        showScreen(settingsResponse);
    }

    /**
     * Shows only the humidity control layout. It hides the scroll view that showScreen just made
     * visible and hides the help menu item, which the back handlers show again.
     */
    private void showHumidityScreen() {
        setMenuVisible(false);
        registerWithHost();
        binding.thermostatSettingsHumidityControlSettingsLayout.getRoot().setVisibility(View.VISIBLE);
        binding.userSettingsLayout.setVisibility(View.GONE);
        binding.advancedSettingsLayout.setVisibility(View.GONE);
        binding.installationSettingsGlyph.setVisibility(View.GONE);
        binding.userSettingsScrollview.setVisibility(View.GONE);
    }

    /**
     * Switches to screen 3; back from there returns to screen 2, not screen 1.
     */
    private void onInstallationClick(GetThermostatSettingsResponse settingsResponse, View view) {
        currentScreen = 3;
        showScreen(settingsResponse);
    }

    /**
     * Shows item 13 in step units, as bindFanPeriod does. For example, min 10, max 100, step 10
     * and value 40 give a bar of 1..10 with 4 selected; the step must truncate to at least 1.
     */
    private void bindFanDutyCycle(GetThermostatSettingsResponse settingsResponse) {

        ThermostatSettingsConfigurationItem fanDutyCycle = (ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(13);

        NumberSettingBinding rangePicker = binding.thermostatFanCirculationDutyCycleLayout;
        if (isReadable(fanDutyCycle)) {
            rangePicker.getRoot().setVisibility(View.VISIBLE);
            rangePicker.settingsTitle.setText(getLocalizedString(StringResources.fan_circulation_duty_cycle));
            RangeSeekBar rangeBar = rangePicker.rangeSeekbar;
            rangeBar.setStepValue((int) fanDutyCycle.getStepIncrementValue());
            int selectedValue = ((int) clampValue(fanDutyCycle.getSelectedValue(), fanDutyCycle.getMinValue(), fanDutyCycle.getMaxValue())) / (int) fanDutyCycle.getStepIncrementValue();
            rangeBar.setRangeValues((int) fanDutyCycle.getMinValue() / (int) fanDutyCycle.getStepIncrementValue(), (int) fanDutyCycle.getMaxValue() / (int) fanDutyCycle.getStepIncrementValue());
            rangeBar.setSelectedMaxValue(selectedValue);
            rangeBar.setTextColor(getColorResource(ColorRes.card_text_color));
            rangeBar.setBarBackgroundColor(getColorResource(ColorRes.gray_60));
            rangeBar.setColor(rangeColor);
            if (isWritable(fanDutyCycle) && checkPermission(
                    new ThermostatControlPermission()
            )) {
                rangeBar.setOnTouchListener((view, event) -> onFanDutyCycleTouch(rangeBar, fanDutyCycle, settingsResponse, view, event));
            } else {
                rangeBar.setEnabled(false);
            }

            rangeBar.invalidate();
        }
    }

    /**
     * Multiplies the bar position by the step: position 4 with step 10 writes 40 to item 13.
     */
    private boolean onFanDutyCycleTouch(RangeSeekBar rangeBar, ThermostatSettingsConfigurationItem fanDutyCycle,
            GetThermostatSettingsResponse settingsResponse, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            view.performClick();
            setItemValue(13, ((Integer) rangeBar.getSelectedMaxValue()).floatValue() * fanDutyCycle.getStepIncrementValue(), settingsResponse);
            markAdvancedChanged();
        }
        return false;
    }

    /**
     * Shown only when the selected thermostat is in the thermostats list card and connected. The
     * value is the local humidityDisplaySetting, not a configuration item, so there is no
     * read/write check. When unsupported the store is dropped and saveSettings skips it.
     */
    private void bindHumidityDisplay() {
        SwitchSettingBinding selectionHumidityDisplayBinding = binding.thermostatHumidityDisplaySettingLayout;

        if (isHumiditySupported()) {
            selectionHumidityDisplayBinding.getRoot().setVisibility(View.VISIBLE);
            selectionHumidityDisplayBinding.settingsTitle.setText(StringResources.thermostat_humidity_display);
            AlarmTextView selectionItem1 = selectionHumidityDisplayBinding.firstItem;
            AlarmTextView selectionItem2 = selectionHumidityDisplayBinding.secondItem;
            selectionItem1.setText(getLocalizedString(StringResources.enabled));
            selectionItem2.setText(getLocalizedString(StringResources.disabled));

            if (humidityDisplaySetting) {
                selectFirstOption(selectionHumidityDisplayBinding);
            } else {
                selectSecondOption(selectionHumidityDisplayBinding);
            }

            if (checkPermission(
                    new ThermostatControlPermission()
            )) {
                selectionItem1.setOnClickListener(view -> onHumidityDisplayOn(selectionHumidityDisplayBinding, view));
                selectionItem2.setOnClickListener(view -> onHumidityDisplayOff(selectionHumidityDisplayBinding, view));
            } else {
                selectionItem1.setEnabled(false);
                selectionItem2.setEnabled(false);

                if (humidityDisplaySetting) {
                    selectionItem1.setBackground(getDrawableForTheme(DrawableResources.background_button_single_dark));
                    selectionItem2.setTextColor(getColorResource(ColorResources.disabled_unselected_gray_text));
                } else {
                    selectionItem2.setBackground(getDrawableForTheme(DrawableResources.background_button_single_dark));
                    selectionItem1.setTextColor(getColorResource(ColorResources.disabled_unselected_gray_text));
                }
            }
        } else {
            selectionHumidityDisplayBinding.getRoot().setVisibility(View.GONE);
            humidityStore = null;
        }
    }

    /**
     * Changes only the local flag and marks an advanced-screen change; the store is written in
     * saveSettings.
     */
    private void onHumidityDisplayOn(SwitchSettingBinding selectionHumidityDisplayBinding, View view) {
        selectFirstOption(selectionHumidityDisplayBinding);
        humidityDisplaySetting = true;
        markAdvancedChanged();
    }

    private void onHumidityDisplayOff(SwitchSettingBinding selectionHumidityDisplayBinding, View view) {
        selectSecondOption(selectionHumidityDisplayBinding);
        humidityDisplaySetting = false;
        markAdvancedChanged();
    }

    /**
     * Returns a space, then the chosen unit label in parentheses.
     */
    private String unitsSuffix(boolean fahrenheit) {
        return " (" + getLocalizedString(fahrenheit ? StringResources.display_units_f : StringResources.display_units_c) + ")";
    }

    /**
     * Returns max when the value is above both limits, min when below both, and otherwise the
     * value unchanged. With min 0 and max 3: 5 gives 3, -1 gives 0, and 2 gives 2. The limits are
     * not assumed to be in order, so a value between them in either order is returned as is.
     */
    protected float clampValue(float value, float min, float max) {
        if (value > min && value > max) {
            return max;
        } else if (value < min && value < max) {
            return min;
        } else {
            return value;
        }
    }

    /**
     * Stores the humidity display choice when humidity is supported, recreating the store if
     * bindHumidityDisplay dropped it. It then sends the edited settings. While the request runs,
     * the apply button is disabled and shows a progress indicator instead of text.
     */
    private void saveSettings() {
        if (isHumiditySupported()) {
            if (humidityStore == null) {
                humidityStore = new ThermostatHumidityStore(getActivity(), getCustomerId());
            }
            humidityStore.setHumidityDisplayed(selectedThermostatId, humidityDisplaySetting);
        }

        GetThermostatSettingsResponse settingsResponse = getCard(GetThermostatSettingsResponse.class);

        // Sending needs both the loaded field and the cached card; if either is missing the
        // fragment closes without sending anything.
        if (this.settingsResponse != null && settingsResponse != null) {
            binding.thermostatSettingsApplyButtonProgress.setVisibility(View.VISIBLE);
            binding.thermostatSettingsApplyButton.setText(StringRes.empty_string);
            binding.thermostatSettingsApplyButton.setEnabled(false);

            // Flattens the edited configuration map into the list the request carries.
            this.settingsResponse.getThermostatSettingsItem().setThermostatSettingsConfigurationList(collectSettingsItems(this.settingsResponse));
            ArrayList<Integer> tempSensorList = new ArrayList<>();

            if (tempSensors != null) {
                for (Integer id : tempSensors.keySet()) {
                    if (tempSensors.get(id).isSelected()) {
                        tempSensorList.add(id);
                    }
                }
            }

            // Device id, configuration list, combo logic and the fan-on flag are read from the
            // card object, while the flattened list above was written to the field object.
            // humidityControl is sent whole and is null when the humidity row was never bound or
            // restored.
            SetThermostatSettingsRequest request = new SetThermostatSettingsRequest(getCustomerId(), settingsResponse.getThermostatSettingsItem().getDeviceId(), false,
                    settingsResponse.getThermostatSettingsItem().getThermostatSettingsConfigurationList(), tempSensorList, settingsResponse.getThermostatSettingsItem().getComboLogic(), settingsResponse.getThermostatSettingsItem().getEnableFanOnControl(),
                    humidityControl);
            request.setListener(new MwsRequest<>(request, getAppComponent()));
            new SessionManager2().submitRequest(request);
            // The fragment stays open; onSaveSuccess closes it when the response arrives through
            // onEventReceived.
            return;
        }

        closeFragment();
    }

    /**
     * Request code 1 comes from createUnsavedChangesDialog and closes the fragment on result 1.
     * Code 2 comes from createWarningDialog and saves on result 1. Any other code or result does
     * nothing, leaving the user on the current screen.
     */
    @Override
    public void onDialogResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) { //Leaving dialog
            if (resultCode == 1) {
                closeFragment();
            }
        } else if (requestCode == 2) {
            if (resultCode == 1) {
                saveSettings();
            }
        }
    }

    /**
     * Serializable so the sensor map can go into the saved state bundle; saveSettings reads the
     * selected flag.
     */
    static class TempSensorEntry implements Serializable {
        private boolean selected;

        public boolean isSelected() {
            return selected;
        }
    }

    /**
     * Closes at once when nothing changed. Otherwise it shows the unsaved-changes dialog, whose
     * result comes back through onDialogResult with request code 1.
     */
    private void onCancelClick(View v) {
        if (!userSettingsChanged && !advancedSettingsChanged && !installationSettingsChanged && !hasUnsavedChanges()) {
            closeFragment();
        } else {
            showDialogFragment(createUnsavedChangesDialog());
        }
    }

    /**
     * Installation changes take precedence: with both installation and advanced changes only the
     * installation warning is shown, and proceeding calls saveSettings through onDialogResult with
     * code 2. With only user-screen changes, or none, it saves directly.
     */
    private void onSaveClick(View v) {
        if (installationSettingsChanged) {
            showDialogFragment(createWarningDialog(StringResources.thermostat_installation_settings_warning, StringResources.warning));
            return;
        }

        if (advancedSettingsChanged) {
            showDialogFragment(createWarningDialog(StringResources.thermostat_advanced_settings_warning, StringResources.warning));
            return;
        }

        saveSettings();
    }

    /**
     * Replaces the loaded settings with the new response and rebinds the current screen from it,
     * so unsent edits held in the previous object are no longer shown or sent.
     */
    private void onSettingsLoaded(GetThermostatSettingsResponse response) {
        hideLoadingPanelOnUi();
        settingsResponse = response;
        showScreen(settingsResponse);
    }

    @Override
    public int getTitleResId() {
        return StringResources.menu_thermostats;
    }

    /**
     * Maps screens 1, 2 and 4 to their titles; every other value, including 3, falls back to the
     * installation title.
     */
    @Override
    public int getTitleId() {
        if (currentScreen == 1) {
            return StringResources.thermostat_settings;
        }

        if (currentScreen == 2) {
            return StringResources.thermostat_advanced_settings;
        }

        if (currentScreen == 4) {
            return StringResources.thermostat_humidity_control;
        }

        return StringResources.thermostat_installation_settings;
    }

    private void hideLoadingPanel() {
        binding.loadingPanel.setVisibility(View.GONE);
    }

    private void hideLoadingPanelOnUi() {
        runOnUiThreadSafe(this::hideLoadingPanel);
    }

    private void registerWithHost() {
        getActivityHost().registerFragment(this);
    }

    /**
     * Toggles menu item id 1, the help item, because inflateMenu adds it with Menu.FIRST, which
     * equals 1.
     */
    private void setMenuVisible(boolean visible) {
        setMenuItemVisible(menu, 1, visible);
    }

    /**
     * Skips the request when the customer id is -1. The response comes back through
     * onEventReceived, and matchesRequestType admits it.
     */
    @Override
    public void doRefresh() {
        int customerId = getCustomerId();
        if (customerId != -1) {
            GetThermostatSettingsRequest request = new GetThermostatSettingsRequest(customerId, selectedThermostatId);
            request.setListener(new MwsRequest<>(request, getAppComponent()));

            new SessionManager2().submitRequest(request);
        }
    }

    /**
     * Read/write codes 1 and 2 pass; code 2 also passes isReadable. A null item is never writable.
     */
    protected boolean isWritable(ThermostatSettingsConfigurationItem item) {
        if (item == null) {
            return false;
        }

        int rw = item.getReadWrite();
        return rw == 1 || rw == 2;
    }

    /**
     * Codes 0 and 2 pass, so 0 is display-only and 2 is editable. An item with code 1 or any other
     * value, or a null item, keeps its row out of every bind method, because each one checks this
     * first.
     */
    protected boolean isReadable(ThermostatSettingsConfigurationItem item) {
        if (item == null)
            return false;

        int rw = item.getReadWrite();
        return rw == 0 || rw == 2;
    }

    /**
     * Checks the limit on the old value, then steps: with max 3 and step 1, 2 becomes 3 and 3
     * stays 3. It also writes the result into the given TextView, with a decimal such as 1.5 when
     * hasDecimal is set and as a truncated int otherwise.
     */
    protected float adjustValue(float value, float min, float max, float step, boolean increment, TextView valueItem, boolean hasDecimal) {
        if (increment) {
            if (value < max) {
                value += step;
            }
        } else if (value > min) {
            value -= step;
        }

        if (hasDecimal) {
            valueItem.setText(Float.toString(value));
            return value;
        } else {
            valueItem.setText(Integer.toString((int) value));
            return value;
        }
    }

    /**
     * Flattens the edited map into the settings list so the object kept as the card reflects the
     * edits.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (settingsResponse != null)
            settingsResponse.getThermostatSettingsItem().setThermostatSettingsConfigurationList(collectSettingsItems(settingsResponse));
    }

    /**
     * Saves the keys that onFragmentCreated reads back. The settings response itself is not saved
     * here; onFragmentStarted gets it again from the card or reloads it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("TEMP_SENSORS_LIST", tempSensors);
        outState.putInt("CURRENT_SCREEN", currentScreen);
        outState.putBoolean("USER_SETTINGS_CHANGED", userSettingsChanged);
        outState.putBoolean("ADVANCED_SETTINGS_CHANGED", advancedSettingsChanged);
        outState.putBoolean("INSTALLATION_SETTINGS_CHANGED", installationSettingsChanged);
        outState.putParcelable("HUMIDITY_CONTROL_OBJECT", humidityControl);
        outState.putBoolean("HUMIDITY_DISPLAY_SETTING", humidityDisplaySetting);
        super.onSaveInstanceState(outState);
    }

    /**
     * Drops the binding so the destroyed view is not kept; nothing that touches binding may run
     * after this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public boolean isCompactLayout() {
        return false;
    }

    /**
     * Changes only the selected state of the two options; read-only rows paint their own
     * backgrounds separately.
     */
    protected void selectFirstOption(SwitchSettingBinding binding) {
        final TextView selectionItem1 = binding.firstItem;
        final TextView selectionItem2 = binding.secondItem;
        selectionItem1.setSelected(true);
        selectionItem2.setSelected(false);
    }

    /**
     * Selects the second option and clears the first; the pair never has both selected.
     */
    protected void selectSecondOption(SwitchSettingBinding binding) {
        final TextView selectionItem1 = binding.firstItem;
        final TextView selectionItem2 = binding.secondItem;
        selectionItem2.setSelected(true);
        selectionItem1.setSelected(false);
    }

    /**
     * Sets the slider and dropdown colours before any bind runs, since bind methods read
     * rangeColor and inactiveColor. With cached settings the screen is drawn at once; otherwise
     * the loading panel shows until the response arrives. The apply button follows the control
     * permission.
     */
    @Override
    public void onFragmentStarted() {
        super.onFragmentStarted();
        rangeColor = getAppComponent().getAccountInfo().getPrimaryColor(getActivityContext());
        inactiveColor = getColorResource(ColorRes.gray_20);

        GetThermostatSettingsResponse settingsResponse = getCard(GetThermostatSettingsResponse.class);

        if (settingsResponse == null) {
            binding.loadingPanel.setVisibility(View.VISIBLE);
            doRefresh();
        } else {
            this.settingsResponse = settingsResponse;
            showScreen(settingsResponse);
        }

        binding.thermostatSettingsApplyButton.setEnabled(checkPermission(new ThermostatControlPermission()));
    }

    /**
     * Looks the item up by key and sets its value in place; the key must be in the map, since the
     * looked-up item is used without a check.
     */
    protected void setItemValue(int id, float value, GetThermostatSettingsResponse settingsResponse) {
        ((ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(id)).setSelectedValue(value);
    }

    /**
     * Routes the two response types this fragment requests, a load to onSettingsLoaded and a save
     * to onSaveSuccess; other types are ignored.
     */
    @Override
    public <T extends ResponseBase> void onEventReceived(T response, Bundle data) {
        if (response instanceof GetThermostatSettingsResponse) {
            onSettingsLoaded((GetThermostatSettingsResponse) response);
        } else if (response instanceof SetThermostatSettingsResponse) {
            onSaveSuccess((SetThermostatSettingsResponse) response);
        }
    }

    /**
     * Removing the card means the next opening of these settings finds no cached response and
     * reloads from the server.
     */
    private void onSaveSuccess(SetThermostatSettingsResponse data) {
        showMessage(StringResources.thermostat_settings_sent_success, Toast.LENGTH_SHORT);
        removeComponent(GetThermostatSettingsResponse.class);
        closeFragment();
    }

    /**
     * Copies every map value into a new list in the map's key iteration order; an empty map gives
     * an empty list.
     */
    protected ArrayList<ThermostatSettingsConfigurationItem> collectSettingsItems(GetThermostatSettingsResponse settingsResponse) {
        Set<Integer> keys = settingsResponse.getThermostatSettingsItem().getConfigurationItems().keySet();
        ArrayList<ThermostatSettingsConfigurationItem> itemList = new ArrayList<>();

        for (Integer id : keys) {
            itemList.add((ThermostatSettingsConfigurationItem) settingsResponse.getThermostatSettingsItem().getConfigurationItems().get(id));
        }

        return itemList;
    }

    /**
     * Accepts only the load and save request classes this fragment submits.
     */
    @Override
    public boolean matchesRequestType(String requestName) {
        return requestName.equals(GetThermostatSettingsRequest.class.getCanonicalName()) || requestName.equals(SetThermostatSettingsRequest.class.getCanonicalName());
    }

    @Override
    public boolean isBackArrowShown() {
        return super.isBackArrowShown();
    }

    @Override
    public boolean supportsBackArrow() {
        return true;
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    /**
     * Also runs whichever back callback is enabled, page navigation first, and returns true when
     * one of them handled it.
     */
    @Override
    public boolean isScrollable() {
        if (pageBackCallback.isEnabled()) {
            pageBackCallback.handleOnBackPressed();
            return true;
        } else if (unsavedChangesCallback.isEnabled()) {
            unsavedChangesCallback.handleOnBackPressed();
            return true;
        }
        return false;
    }

    /**
     * True only when the thermostats list card exists, contains the selected thermostat and that
     * thermostat reports connected; any missing piece gives false.
     */
    private boolean isHumiditySupported() {
        GetThermostatsListResponse thermostatsListResponse = getCard(GetThermostatsListResponse.class);
        ThermostatItem selectedThermostatResponse = null;

        if (thermostatsListResponse != null) {
            Map<Integer, ThermostatItem> thermostatsMap = thermostatsListResponse.getThermostatsById();

            if (thermostatsMap != null) {
                selectedThermostatResponse = thermostatsMap.get(selectedThermostatId);
            }
        }

        return selectedThermostatResponse != null && selectedThermostatResponse.isConnected();
    }

    /**
     * Keeps the menu for setMenuVisible and adds the help item with id Menu.FIRST.
     */
    @Override
    public void inflateMenu(Menu menu, MenuInflater inflater) {
        this.menu = menu;
        int helpStringId = StringResources.thermostat_settings_help;
        addDefaultMenuItemWithIcon(menu, android.view.Menu.FIRST, helpStringId, helpStringId, IconIds.help, this::onHelpClick);
    }

    /**
     * Opens the help page for this thermostat and passes the current screen number so the page
     * matches what is shown.
     */
    private void onHelpClick(View view) {
        WebViewThermostatSettingsHelpFragment fragment = new WebViewThermostatSettingsHelpFragment();
        Bundle args = new Bundle();
        args.putInt("THERMOSTAT_ID", selectedThermostatId);
        args.putInt("SETTINGS_PAGE_ID", currentScreen);
        fragment.setArgumentsBundle(args);
        showFragment(fragment, true);
    }

    private void updateBackCallbacks() {
        // Both callbacks are created in setupBackCallbacks from onCreateView. Calls made before
        // that are ignored, and setupBackCallbacks runs this once itself at the end.
        if (pageBackCallback == null || unsavedChangesCallback == null) {
            return;
        }

        // Screen navigation back is enabled on screens 2, 3 and 4 once settings are loaded. The
        // unsaved-changes prompt is enabled only when that is off and some change exists, so at
        // most one callback is on. For example, on screen 3 with changes, back goes to screen 2
        // without a prompt.
        boolean shouldBeEnabled = settingsResponse != null && (currentScreen == 2 || currentScreen == 4 || currentScreen == 3);
        pageBackCallback.setEnabled(shouldBeEnabled);

        boolean shouldChangeBeEnabled = userSettingsChanged || advancedSettingsChanged || installationSettingsChanged || hasUnsavedChanges();
        unsavedChangesCallback.setEnabled(!shouldBeEnabled && shouldChangeBeEnabled);

    }


    /**
     * Creates both callbacks disabled and registers them against the view lifecycle, so they are
     * removed when the view is destroyed and registered again on the next onCreateView. The final
     * update sets their real state.
     */
    private void setupBackCallbacks() {
        pageBackCallback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                setMenuVisible(true);

                // Screens 2 and 4 go back to screen 1, and screen 3 goes back to screen 2; the
                // menu is shown again because the humidity screen hid it.
                if (settingsResponse != null && (currentScreen == 2 || currentScreen == 4)) {
                    currentScreen = 1;
                    showScreen(settingsResponse);
                } else if (settingsResponse != null && currentScreen == 3) {
                    currentScreen = 2;
                    showScreen(settingsResponse);
                }
            }
        };

        unsavedChangesCallback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                // Asks before leaving; the dialog result returns through onDialogResult with
                // request code 1.
                setMenuVisible(true);
                showDialogFragment(createUnsavedChangesDialog());
            }
        };

        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), unsavedChangesCallback);
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), pageBackCallback);

        updateBackCallbacks();
    }


    /**
     * A pending override always counts as a change. Otherwise it compares the current active state
     * with the loaded humidity-control-enabled flag, treating missing settings as disabled.
     * Without a humidityControl object there is nothing to compare, so the result is false.
     */
    private boolean hasUnsavedChanges() {
        if (humidityControl != null) {
            if (humidityControl.isOverrideActive()) {
                return true;
            } else {
                boolean origHumidityControlState = settingsResponse != null && settingsResponse.getThermostatSettingsItem().getHumidityControlEnabled();
                return humidityControl.isActive() != origHumidityControlState;
            }
        }
        return false;
    }

    /**
     * Every change marker refreshes the back callbacks so the unsaved-changes prompt turns on as
     * soon as something is edited.
     */
    private void markUserChanged() {
        userSettingsChanged = true;
        updateBackCallbacks();
    }

    private void markAdvancedChanged() {
        advancedSettingsChanged = true;
        updateBackCallbacks();
    }

    private void markInstallationChanged() {
        installationSettingsChanged = true;
        updateBackCallbacks();
    }

    /**
     * Request code 1 identifies this dialog in onDialogResult, where result 1 closes the fragment.
     */
    private AlarmDialogFragmentNew createUnsavedChangesDialog() {
        return new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 1)
                .setMessageResourceId(StringResources.thermostat_settings_unsaved_changes)
                .setPositiveButtonResourceId(StringResources.proceed)
                .setNegativeButtonResourceId(StringRes.generic_dialog_cancel).build();
    }

    /**
     * Request code 2 identifies this warning in onDialogResult, where result 1 runs saveSettings.
     */
    private AlarmDialogFragmentNew createWarningDialog(int messageId, int titleId) {
        return (AlarmDialogFragmentNew) new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 2)
                .setMessageResourceId(messageId)
                .setTitleResourceId(titleId)
                .setPositiveButtonResourceId(StringResources.proceed)
                .setNegativeButtonResourceId(StringRes.generic_dialog_cancel).build();
    }

    /**
     * Passes -1 as units, so isFahrenheit takes the units from the loaded settings, and shows the
     * back arrow.
     */
    public static ThermostatSettingsFragment newInstance(int thermostatId) {
        return newInstance(thermostatId, -1, true);
    }

    /**
     * Packs the arguments that onCreateView reads back under the same keys.
     */
    public static ThermostatSettingsFragment newInstance(int thermostatId, int temperatureUnits, boolean isBackArrowShown) {
        Bundle args = new Bundle();
        args.putInt("SELECTED_THERMOSTAT_ID", thermostatId);
        args.putInt("TEMPERATURE_UNITS", temperatureUnits);
        args.putBoolean("EXTRA_SHOW_BACK_ARROW", isBackArrowShown);

        ThermostatSettingsFragment fragment = new ThermostatSettingsFragment();
        fragment.setArgumentsBundle(args);
        return fragment;
    }

    /**
     * With a saved state it restores the flags, sensors, screen and humidity objects and returns
     * without reading the store. Otherwise it loads the humidity display choice for supported
     * thermostats.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onFragmentCreated(Bundle savedInstanceState) {
        super.onFragmentCreated(savedInstanceState);
        humidityStore = new ThermostatHumidityStore(getActivity(), getCustomerId());

        if (savedInstanceState != null) {
            tempSensors = (HashMap<Integer, TempSensorEntry>) savedInstanceState.getSerializable("TEMP_SENSORS_LIST");
            currentScreen = savedInstanceState.getInt("CURRENT_SCREEN");
            userSettingsChanged = savedInstanceState.getBoolean("USER_SETTINGS_CHANGED");
            advancedSettingsChanged = savedInstanceState.getBoolean("ADVANCED_SETTINGS_CHANGED");
            installationSettingsChanged = savedInstanceState.getBoolean("INSTALLATION_SETTINGS_CHANGED");
            humidityControl = (ThermostatHumidityControl) savedInstanceState.getParcelable("HUMIDITY_CONTROL_OBJECT");
            humidityDisplaySetting = savedInstanceState.getBoolean("HUMIDITY_DISPLAY_SETTING");
            return;
        }

        if (isHumiditySupported()) {
            humidityDisplaySetting = humidityStore.isHumidityDisplayed(selectedThermostatId);
        }
    }

    /**
     * Reads the thermostat id and units before any bind can run, wires save and cancel, and
     * registers the back callbacks against the new view lifecycle.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = ThermostatUserSettingsBinding.inflate(inflater, container, false);
        Bundle arguments = getArgumentsBundle();

        if (arguments != null) {
            selectedThermostatId = arguments.getInt("SELECTED_THERMOSTAT_ID");
            temperatureUnits = arguments.getInt("TEMPERATURE_UNITS");
        }

        binding.thermostatSettingsApplyButton.setOnClickListener(v -> onSaveClick(v));
        binding.thermostatSettingsCancelButton.setOnClickListener(v -> onCancelClick(v));
        setupBackCallbacks();

        return binding.getRoot();
    }

    /**
     * Fills in the units once from the loaded settings when they were not given; before loading
     * they stay -1 and titles use the Celsius label. Only the value 1 means Fahrenheit.
     */
    protected boolean isFahrenheit() {
        if (temperatureUnits == -1 && settingsResponse != null) {
            temperatureUnits = settingsResponse.getThermostatSettingsItem().getTemperatureUnits();
        }

        return temperatureUnits == 1;
    }

}
