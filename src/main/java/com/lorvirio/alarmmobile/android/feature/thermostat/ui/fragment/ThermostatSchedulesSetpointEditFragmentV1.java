/*
 * Drives an editor screen for one thermostat's schedule: a calendar grid of day rows and box
 * slots, three preset setpoint groups and one custom group, each with up and down arrows. The
 * arguments from newInstance, or saved state, give the thermostat, day, box, heat or cool mode,
 * step and unit. onCreateView then loads the cached schedules and thermostat-list responses, or
 * requests them. Once both responses are cached, onEventReceived loads the schedule if needed and
 * calls refreshAll, which reads limits, rebuilds the grid, binds views and listeners in order, and
 * applies the selection. Arrow clicks change setpoints in the shared schedule manager and enable
 * or dim the arrows against the current mode's minimum and maximum.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.events.model.IconIds;
import app.resources2.DrawableResources;
import app.resources2.StringResources;
import app.thermostat.request.GetThermostatSchedulesRequest;
import app.thermostat.request.GetThermostatsListRequest;
import app.thermostat3.ThermostatViewHelper;
import app.ui.binding2.DayLayoutBinding;
import app.ui.binding2.ThermostatSetpointEditFragmentBinding;
import app.util4.StringUtils;
import app.webservice.coroutine.ResponseBase;

import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem;
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatSchedulesResponse;
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import androidx.core.content.ContextCompat;

import thermostat.TemperatureMode;

import com.lorvirio.alarmmobile.android.manager.ThermostatScheduleManager;

import com.lorvirio.alarmmobile.android.feature.thermostat.permission.RtsReadPermissionChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Edits one thermostat schedule, either one of the three presets (mode 1, 2 or 3) or the single
 * day/box slot (mode 0). Setpoint values live in the shared ThermostatScheduleManager, and this fragment only
 * reads and writes through it. A mode of -1 means no mode has been chosen or restored yet.
 */
public class ThermostatSchedulesSetpointEditFragmentV1 extends AlarmFragment {
    /**
     * Arrow views for preset 2, preset 3 and the custom slot 0. They are bound from the layout
     * only in bindSetpointViews, so they stay null until refreshAll has run once.
     */
    private ImageView setpointUpButton2;
    private ImageView setpointDownButton2;
    private ImageView setpointUpButton3;
    private ImageView setpointDownButton3;
    private ImageView setpointUpButton0;
    private ImageView setpointDownButton0;
    /**
     * Setpoint texts for presets 1 to 3 and the custom slot 0. Each is rewritten with the
     * formatted temperature after every arrow click on its group.
     */
    private TextView setpointText1;
    private TextView setpointText2;
    private TextView setpointText3;
    private TextView setpointText0;
    /**
     * Sensor row views, bound in bindSensorSection and filled by updateSensorLabel for the current
     * mode.
     */
    private TextView sensorNameText;
    private TextView sensorCountText;
    private ImageView sensorIcon;
    /**
     * One inflated row binding per day, indexed by day number. getBoxImageView reads the box
     * images from it, so its order must match the grid.
     */
    private ArrayList<DayLayoutBinding> dayViews;
    /**
     * Day and box of the slot being edited. They index the grid rows and also the manager's custom
     * setpoints and sensor lists.
     */
    private int selectedDay;
    private int selectedBox;
    private int thermostatId;
    /**
     * Limits for the current heat or cool mode, set in loadThermostatLimits. The arrow state
     * methods compare setpoints against them with exact equality.
     */
    private int maxSetpoint;
    private int minSetpoint;
    /**
     * Passed to the manager's init when it is first filled from the schedules response.
     */
    private int temperatureUnit;
    /**
     * Shared manager instance taken in loadSchedule; every setpoint read and write goes through
     * it, so it must be set before refreshAll runs.
     */
    private ThermostatScheduleManager scheduleStore;
    /**
     * Mode number for each day and box, taken from getCalendarDotsArray. Values 1, 2 and 3 select
     * a preset's colored dot in highlightDayModes.
     */
    private int[][] scheduleModes;
    /**
     * Starts as the argument value, then is replaced by the thermostat's own step once
     * loadThermostatLimits finds it.
     */
    private double setpointStep;
    private ThermostatSetpointEditFragmentBinding binding;
    /**
     * Grid size set in loadSchedule: 7 day rows for schedule type 1 and 2 rows otherwise; 4 boxes
     * when the manager reports one setpoint and 2 otherwise.
     */
    private int dayCount;
    private int boxCount;
    /**
     * Any value other than HEAT_MODE's value picks cool icons, while any value other than
     * COOL_MODE's value picks heat limits.
     */
    private int temperatureMode;

    /**
     * Preset 1 indicators and idle icon. Expanding shows the heat or cool indicator and hides the
     * icon; collapsing hides both indicators and shows the icon.
     */
    private ImageView heatIndicator1;
    private ImageView coolIndicator1;
    private ImageView presetIcon1;

    private ImageView heatIndicator2;
    private ImageView coolIndicator2;
    private ImageView presetIcon2;

    private ImageView heatIndicator3;
    private ImageView coolIndicator3;
    private ImageView presetIcon3;

    /**
     * Heat or cool icon for the custom group; expandCustomMode shows one of them.
     */
    private ImageView customHeatIcon;
    private ImageView customCoolIcon;

    private LinearLayout customLayout;
    private LinearLayout presetLayout;
    /**
     * Title texts whose size grows when their group is expanded and shrinks when collapsed.
     */
    private TextView setpointLabel1;
    private TextView setpointLabel2;
    private TextView setpointLabel3;
    private TextView setpointLabel0;
    private ImageView upButton1;
    private ImageView downButton1;
    /**
     * Restored from saved state in onCreate. loadSchedule only fills it from the schedule while it
     * is still -1, so a chosen mode survives recreation.
     */
    private int mode = -1;
    /**
     * Set once loadSchedule has run. onEventReceived uses it to avoid loading twice and onResume
     * uses it to decide whether a refresh is possible.
     */
    private boolean loaded = false;

    /**
     * Built once per fragment and attached to the three preset groups in bindClickListeners.
     */
    private final View.OnClickListener selectModeOneListener = v -> selectModeOne(v);
    private final View.OnClickListener selectModeTwoListener = v -> selectModeTwo(v);
    private final View.OnClickListener selectModeThreeListener = v -> selectModeThree(v);

    private void selectModeThree(View view) {
        // The mode is set before expanding, because updateSensorLabel, called inside the expand,
        // reads it.
        mode = 3;
        expandModeThree();
        collapseModeOne();
        collapseModeTwo();
    }

    private void selectModeTwo(View view) {
        // Same order as selectModeThree, so the sensor row shows preset 2's list.
        mode = 2;
        expandModeTwo();
        collapseModeOne();
        collapseModeThree();
    }

    private void selectModeOne(View view) {
        // Same order as selectModeThree, so the sensor row shows preset 1's list.
        mode = 1;
        expandModeOne();
        collapseModeTwo();
        collapseModeThree();
    }

    /**
     * Packs the arguments under the keys that onCreateView and onSaveInstanceState read and write;
     * a key must match in all three places.
     */
    public static ThermostatSchedulesSetpointEditFragmentV1 newInstance(int thermostatId, int temperatureMode, int selectedDay, int selectedBox, double setpointStep, int temperatureUnit) {
        ThermostatSchedulesSetpointEditFragmentV1 fragment = new ThermostatSchedulesSetpointEditFragmentV1();
        Bundle args = new Bundle();
        args.putInt("EXTRA_DAY", selectedDay);
        args.putInt("EXTRA_BOX", selectedBox);
        args.putInt("THERMOSTAT_TEMPERATURE_MODE", temperatureMode);
        args.putInt("SELECTED_THERMOSTAT_ID", thermostatId);
        args.putDouble("THERMOSTAT_SETPOINT_STEP", setpointStep);
        args.putInt("THERMOSTAT_TEMPERATURE_UNIT", temperatureUnit);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns preset 1 to its compact form. The arrows are INVISIBLE rather than GONE, so they
     * keep their layout space and the group does not shift.
     */
    private void collapseModeOne() {
        heatIndicator1.setVisibility(View.GONE);
        coolIndicator1.setVisibility(View.GONE);
        presetIcon1.setVisibility(View.VISIBLE);

        upButton1.setVisibility(View.INVISIBLE);
        downButton1.setVisibility(View.INVISIBLE);
        setpointLabel1.setTextSize(14);
        setpointText1.setTextSize(24);
    }

    /**
     * Enlarges preset 1, shows its heat or cool indicator and repaints the grid so that only boxes
     * with mode 1 get a colored dot. It then collapses the other presets and refreshes the sensor
     * row for the current mode.
     */
    private void expandModeOne() {
        if (temperatureMode == TemperatureMode.HEAT_MODE.getValue()) {
            heatIndicator1.setVisibility(View.VISIBLE);
        } else {
            coolIndicator1.setVisibility(View.VISIBLE);
        }

        presetIcon1.setVisibility(View.GONE);

        upButton1.setVisibility(View.VISIBLE);
        downButton1.setVisibility(View.VISIBLE);
        setpointText1.setTextSize(41);
        setpointLabel1.setTextSize(18);
        highlightDayModes(1);

        collapseModeThree();
        collapseModeTwo();
        updateSensorLabel();
    }

    /**
     * Expands the group for the current mode, then updates the enabled state of all four arrow
     * pairs whatever the mode. A mode outside 0 to 3, such as -1, expands nothing but still
     * updates the arrows.
     */
    private void refreshSelection() {
        switch (mode) {
            case 1:
                expandModeOne();
                break;
            case 2:
                expandModeTwo();
                break;
            case 3:
                expandModeThree();
                break;
            case 0:
                expandCustomMode();
                break;
        }
        updateModeOneButtons();
        updateModeTwoButtons();
        updateModeThreeButtons();
        updateDayButtons();
    }

    /**
     * Hides the three preset groups and shows only the custom group with its arrows enlarged. It
     * then marks the selected slot, and any paired slot, on the grid.
     */
    private void expandCustomMode() {
        binding.awaySetpointGroup.setVisibility(View.GONE);
        binding.homeSetpointGroup.setVisibility(View.GONE);
        binding.sleepSetpointGroup.setVisibility(View.GONE);
        binding.customSetpointGroup.setVisibility(View.VISIBLE);

        if (temperatureMode == TemperatureMode.HEAT_MODE.getValue()) {
            customHeatIcon.setVisibility(View.VISIBLE);
        } else {
            customCoolIcon.setVisibility(View.VISIBLE);
        }

        customLayout.setVisibility(View.VISIBLE);
        presetLayout.setVisibility(View.VISIBLE);

        setpointUpButton0.setVisibility(View.VISIBLE);
        setpointDownButton0.setVisibility(View.VISIBLE);
        setpointText0.setTextSize(41);
        setpointLabel0.setTextSize(18);

        updateCustomIcons();
        updateSensorLabel();
    }

    /**
     * Chooses the away, home or sleep dot for mode 1, 2 or 3 in heat or cool; any other mode
     * leaves the view unchanged.
     */
    private void setModeIcon(ImageView view, int mode) {
        if (temperatureMode == TemperatureMode.HEAT_MODE.getValue()) {
            if (mode == 1) {// away heat
                setDrawable(view, DrawableResources.circle_drawable_away_heat);
            } else if (mode == 2) {// home heat
                setDrawable(view, DrawableResources.circle_drawable_home_heat);
            } else if (mode == 3) {// sleep heat
                setDrawable(view, DrawableResources.circle_drawable_sleep_heat);
            }
        } else {
            if (mode == 1) {// away cool
                setDrawable(view, DrawableResources.circle_drawable_away_cool);
            } else if (mode == 2) {// home cool
                setDrawable(view, DrawableResources.circle_drawable_home_cool);
            } else if (mode == 3) {// sleep cool
                setDrawable(view, DrawableResources.circle_drawable_sleep_cool);
            }
        }
    }

    private void collapseModeTwo() {
        heatIndicator2.setVisibility(View.GONE);
        coolIndicator2.setVisibility(View.GONE);
        presetIcon2.setVisibility(View.VISIBLE);

        setpointUpButton2.setVisibility(View.INVISIBLE);
        setpointDownButton2.setVisibility(View.INVISIBLE);
        setpointLabel2.setTextSize(14);
        setpointText2.setTextSize(24);
    }

    private void expandModeTwo() {
        if (temperatureMode == TemperatureMode.HEAT_MODE.getValue()) {
            heatIndicator2.setVisibility(View.VISIBLE);
        } else {
            coolIndicator2.setVisibility(View.VISIBLE);
        }

        presetIcon2.setVisibility(View.GONE);

        setpointUpButton2.setVisibility(View.VISIBLE);
        setpointDownButton2.setVisibility(View.VISIBLE);
        setpointText2.setTextSize(41);
        setpointLabel2.setTextSize(18);
        highlightDayModes(2);

        collapseModeOne();
        collapseModeThree();
        updateSensorLabel();
    }

    /**
     * Skips null views, which getBoxImageView returns for a box index outside 0 to 4, as well as
     * views without a context.
     */
    private void setDrawable(ImageView view, int resId) {
        if (view != null && view.getContext() != null) {
            view.setImageDrawable(ContextCompat.getDrawable(view.getContext(), resId));
        }
    }

    private void collapseModeThree() {
        heatIndicator3.setVisibility(View.GONE);
        coolIndicator3.setVisibility(View.GONE);

        presetIcon3.setVisibility(View.VISIBLE);

        setpointUpButton3.setVisibility(View.INVISIBLE);
        setpointDownButton3.setVisibility(View.INVISIBLE);
        setpointLabel3.setTextSize(14);
        setpointText3.setTextSize(24);
    }

    private void expandModeThree() {

        if (temperatureMode == TemperatureMode.HEAT_MODE.getValue()) {
            heatIndicator3.setVisibility(View.VISIBLE);
        } else {
            coolIndicator3.setVisibility(View.VISIBLE);
        }

        presetIcon3.setVisibility(View.GONE);

        setpointUpButton3.setVisibility(View.VISIBLE);
        setpointDownButton3.setVisibility(View.VISIBLE);
        setpointText3.setTextSize(41);
        setpointLabel3.setTextSize(18);
        highlightDayModes(3);

        collapseModeOne();
        collapseModeTwo();
        updateSensorLabel();
    }

    /**
     * Dims and disables each preset 1 arrow only when the stored setpoint equals that limit
     * exactly, and restores it otherwise, so a value moving off the limit re-enables the arrow.
     */
    private void updateModeOneButtons() {
        if (scheduleStore.getStandardSetpoint(1) == maxSetpoint) {
            upButton1.setAlpha(0.5f);
            upButton1.setEnabled(false);
        } else {
            upButton1.setAlpha(1.0f);
            upButton1.setEnabled(true);
        }

        if (scheduleStore.getStandardSetpoint(1) == minSetpoint) {
            downButton1.setAlpha(0.5f);
            downButton1.setEnabled(false);
        } else {
            downButton1.setAlpha(1.0f);
            downButton1.setEnabled(true);
        }
    }

    /**
     * Paints the selected box with the custom dot, and also paints its paired box on the
     * neighbouring day when the selection sits at an edge of the day. With 2 rows the day does not
     * change; the pair is in the same row.
     */
    private void updateCustomIcons() {
        int rightDay = selectedDay;
        int rightBox = selectedBox;

        // selected day and box
        setDrawable(getBoxImageView(selectedDay, selectedBox), temperatureMode == TemperatureMode.HEAT_MODE.getValue() ? DrawableResources.circle_drawable_custom_heat : DrawableResources.circle_drawable_custom_cool);

        //add paired window if one needed
        if (selectedBox == 0) {
            // Box 0 pairs with the last box of the previous day, and day 0 wraps to the last day.
            // Example: with 7 days and 4 boxes, day 0 box 0 also paints day 6 box 4.
            if (dayCount == 7) {
                rightDay = selectedDay == 0 ? dayCount - 1 : selectedDay - 1;
            }
            rightBox = boxCount;
            setDrawable(getBoxImageView(rightDay, rightBox), temperatureMode == TemperatureMode.HEAT_MODE.getValue() ? DrawableResources.circle_drawable_custom_heat : DrawableResources.circle_drawable_custom_cool);
        } else if ((selectedBox == 4 && boxCount == 4) || (selectedBox == 2 && boxCount == 2)) {
            if (dayCount == 7) {
                rightDay = selectedDay == dayCount - 1 ? 0 : selectedDay + 1;
            }
            rightBox = 0;
            setDrawable(getBoxImageView(rightDay, rightBox), temperatureMode == TemperatureMode.HEAT_MODE.getValue() ? DrawableResources.circle_drawable_custom_heat : DrawableResources.circle_drawable_custom_cool);
        }

    }

    /**
     * Walks every row of scheduleModes, and within each row the boxes from index 1 onward. A box
     * holding the given mode gets that mode's dot and any other box gets the disabled dot; box 0
     * is not repainted here.
     */
    private void highlightDayModes(int mode) {
        int rows = scheduleModes.length;

        //1 for away
        //2 for home
        //3 for sleep
        for (int i = 0; i < rows; i++) {
            for (int j = 1; j < scheduleModes[i].length; j++) {
                if (scheduleModes[i][j] == mode) {
                    setModeIcon(getBoxImageView(i, j), mode);
                } else {
                    setDrawable(getBoxImageView(i, j), DrawableResources.circle_drawable_disabled);
                }
            }
        }

    }

    /**
     * Same limit check as the preset methods, but for the custom setpoint at the selected day and
     * box.
     */
    private void updateDayButtons() {
        if (scheduleStore.getSetpointAtPosition(selectedDay, selectedBox) == maxSetpoint) {
            setpointUpButton0.setAlpha(0.5f);
            setpointUpButton0.setEnabled(false);
        } else {
            setpointUpButton0.setAlpha(1.0f);
            setpointUpButton0.setEnabled(true);
        }

        if (scheduleStore.getSetpointAtPosition(selectedDay, selectedBox) == minSetpoint) {
            setpointDownButton0.setAlpha(0.5f);
            setpointDownButton0.setEnabled(false);
        } else {
            setpointDownButton0.setAlpha(1.0f);
            setpointDownButton0.setEnabled(true);
        }
    }


    /**
     * Takes the manager singleton and calls init only while it has no schedule list. It then
     * derives the grid size, takes the selected slot's mode if none was chosen, and caches the
     * mode array for highlighting.
     */
    private void loadSchedule(GetThermostatSchedulesResponse response) {
        scheduleStore = ThermostatScheduleManager.getInstance();

        if (scheduleStore.getScheduleAsListOfList() == null) {
            scheduleStore.init(response, temperatureUnit);
        }
        loaded = true;
        // Example: schedule type 1 with one setpoint gives a 7 by 4 grid; any other type with any
        // other count gives 2 by 2.
        dayCount = scheduleStore.getScheduleType() == 1 ? 7 : 2;
        boxCount = scheduleStore.getNumberOfSetpoints() == 1 ? 4 : 2;

        if (mode == -1) {
            mode = scheduleStore.getModeAtPosition(selectedDay, selectedBox);
        }
        scheduleModes = scheduleStore.getCalendarDotsArray();
    }

    private void updateModeTwoButtons() {
        if (scheduleStore.getStandardSetpoint(2) == maxSetpoint) {
            setpointUpButton2.setAlpha(0.5f);
            setpointUpButton2.setEnabled(false);
        } else {
            setpointUpButton2.setAlpha(1.0f);
            setpointUpButton2.setEnabled(true);
        }

        if (scheduleStore.getStandardSetpoint(2) == minSetpoint) {
            setpointDownButton2.setAlpha(0.5f);
            setpointDownButton2.setEnabled(false);
        } else {
            setpointDownButton2.setAlpha(1.0f);
            setpointDownButton2.setEnabled(true);
        }
    }

    /**
     * Shows the sensor the current mode uses: the thermostat if its id is in the list, otherwise
     * the first remote sensor, plus a count of the others. It does nothing until the
     * thermostat-list response is cached.
     */
    private void updateSensorLabel() {
        GetThermostatsListResponse response = getCard(GetThermostatsListResponse.class);

        if (response != null) {
            List<Integer> sensorIds;
            // Mode 0 reads the list for the selected slot, while presets read a list by mode
            // number.
            if (mode == 0) {
                sensorIds = scheduleStore.getCustomRtsList(selectedDay, selectedBox);
            } else if (mode == 1 || mode == 2 || mode == 3) {
                sensorIds = scheduleStore.getStandardRtsList(mode);
            } else {
                // Any other mode, including -1, gets an empty list and so falls through to the
                // thermostat display below.
                sensorIds = new ArrayList<>();
            }

            if (!sensorIds.isEmpty()) {
                // The thermostat's own id can appear in the sensor list, and it takes priority
                // over any remote sensor listed before it.
                if (sensorIds.contains(thermostatId)) {
                    //display thermostat
                    ThermostatItem thermostatItem = response.getThermostatsById().get(thermostatId);
                    if (thermostatItem != null) {
                        sensorNameText.setText(thermostatItem.getName());
                        sensorIcon.setImageResource(IconIds.thermostatAlias);
                    }
                } else {
                    //display first rts selected
                    RemoteTemperatureSensorItem remoteTemperatureSensorItem = response.getRemoteTemperatureSensorsById().get(sensorIds.get(0));
                    if (remoteTemperatureSensorItem != null) {
                        sensorNameText.setText(remoteTemperatureSensorItem.getName());
                        sensorIcon.setImageResource(IconIds.remoteTemperature);
                    }
                }
                if (sensorIds.size() > 1) {
                    //show amount of the other RTS
                    sensorCountText.setVisibility(View.VISIBLE);
                    // Example: three selected sensors show one name and an additional count of 2.
                    sensorCountText.setText(getString(StringResources.additional_rts_count, sensorIds.size() - 1));
                } else {
                    sensorCountText.setVisibility(View.GONE);
                }
            } else {
                //show thermostat if no RTSs selected at all
                ThermostatItem thermostatItem = response.getThermostatsById().get(thermostatId);
                if (thermostatItem != null) {
                    sensorNameText.setText(thermostatItem.getName());
                    // on single thermostat don't show count label
                    sensorCountText.setVisibility(View.GONE);
                    sensorIcon.setImageResource(IconIds.thermostatAlias);
                }
            }
        }
    }

    private void updateModeThreeButtons() {
        if (scheduleStore.getStandardSetpoint(3) == maxSetpoint) {
            setpointUpButton3.setAlpha(0.5f);
            setpointUpButton3.setEnabled(false);
        } else {
            setpointUpButton3.setAlpha(1.0f);
            setpointUpButton3.setEnabled(true);
        }

        if (scheduleStore.getStandardSetpoint(3) == minSetpoint) {
            setpointDownButton3.setAlpha(0.5f);
            setpointDownButton3.setEnabled(false);
        } else {
            setpointDownButton3.setAlpha(1.0f);
            setpointDownButton3.setEnabled(true);
        }
    }

    /**
     * Sets the toolbar title only when the thermostat id is in the response; otherwise the title
     * is left as it was.
     */
    private void updateThermostatName(GetThermostatsListResponse response) {
        ThermostatItem thermostat = response.getThermostatsById().get(thermostatId);
        if (thermostat != null)
            setToolbarTitle(thermostat.getName());
    }

    /**
     * Lowers the given mode's setpoint by one step only while it is above the minimum, then always
     * rewrites the text and refreshes that mode's arrows. Example: value 21, minimum 16, step 0.5
     * stores 20.5.
     */
    private void decrementSetpoint(int mode, TextView setpointTextText) {
        double step = setpointStep;
        // Presets 1 to 3 share one path keyed by mode number; mode 0 edits the custom slot at
        // selectedDay and selectedBox. Any other mode changes nothing but still refreshes arrows.
        switch (mode) {
            case 1:
            case 2:
            case 3:
                if (scheduleStore.getStandardSetpoint(mode) > minSetpoint) {
                    scheduleStore.setStandardSetpoint(mode, scheduleStore.getStandardSetpoint(mode) - step);
                }
                setpointTextText.setText(ThermostatViewHelper.formatTemperatureWithUnit(scheduleStore.getStandardSetpoint(mode), setpointStep, true, getResources()));
                break;
            case 0:
                if (scheduleStore.getSetpointAtPosition(selectedDay, selectedBox) > minSetpoint) {
                    scheduleStore.setCustomSetpoint(selectedDay, selectedBox, scheduleStore.getSetpointAtPosition(selectedDay, selectedBox) - step);
                }
                setpointTextText.setText(ThermostatViewHelper.formatTemperatureWithUnit(scheduleStore.getSetpointAtPosition(selectedDay, selectedBox), setpointStep, true, getResources()));
                break;
        }
        refreshSetpointButtons(mode);
    }

    /**
     * Mirror of decrementSetpoint: it adds one step only while the value is below the maximum.
     * Example: value 20, maximum 30, step 1 stores 21.
     */
    private void incrementSetpoint(int mode, TextView setpointTextText) {
        double step = setpointStep;
        switch (mode) {
            case 1:
            case 2:
            case 3:
                if (scheduleStore.getStandardSetpoint(mode) < maxSetpoint) {
                    scheduleStore.setStandardSetpoint(mode, scheduleStore.getStandardSetpoint(mode) + step);
                }
                setpointTextText.setText(ThermostatViewHelper.formatTemperatureWithUnit(scheduleStore.getStandardSetpoint(mode), setpointStep, true, getResources()));
                break;
            case 0:
                if (scheduleStore.getSetpointAtPosition(selectedDay, selectedBox) < maxSetpoint) {
                    scheduleStore.setCustomSetpoint(selectedDay, selectedBox, scheduleStore.getSetpointAtPosition(selectedDay, selectedBox) + step);
                }
                setpointTextText.setText(ThermostatViewHelper.formatTemperatureWithUnit(scheduleStore.getSetpointAtPosition(selectedDay, selectedBox), setpointStep, true, getResources()));
                break;
        }
        refreshSetpointButtons(mode);
    }

    /**
     * Maps a box index from 0 to 4 to that day's row image; any other index returns null. A day
     * outside dayViews throws from ArrayList.get.
     */
    private ImageView getBoxImageView(int day, int box) {

        DayLayoutBinding dayView = dayViews.get(day);
        switch (box) {
            case 0:
                return dayView.dayRow0;
            case 1:
                return dayView.dayRow1;
            case 2:
                return dayView.dayRow2;
            case 3:
                return dayView.dayRow3;
            case 4:
                return dayView.dayRow4;
        }
        return null;
    }

    /**
     * With 7 rows, returns the whole localized name when the language is iw and its first
     * character otherwise. With 2 rows, day 0 gets the weekday label and any other day the weekend
     * label.
     */
    private String getDayLabel(int day, boolean isHebrew) {

        if (dayCount == 7) {
            String dayName = getWeekdayName(day);
            if (!StringUtils.isNullOrEmpty(dayName)) {
                return isHebrew ? dayName : String.valueOf(dayName.charAt(0));
            } else {
                return "";
            }
        } else {
            return day == 0 ? requireContext().getResources().getString(StringResources.weekday) : requireContext().getResources().getString(StringResources.weekend);
        }
    }

    /**
     * Day 0 is Sunday through day 6 Saturday. Any other index yields an empty string, which
     * getDayLabel turns into an empty label.
     */
    private String getWeekdayName(int day) {
        switch (day) {
            case 0: // Sunday
                return requireContext().getResources().getString(StringResources.su);
            case 1: // Monday
                return requireContext().getResources().getString(StringResources.m);
            case 2: // Tuesday
                return requireContext().getResources().getString(StringResources.tu);
            case 3: // Wednesday
                return requireContext().getResources().getString(StringResources.w);
            case 4: // Thursday
                return requireContext().getResources().getString(StringResources.th);
            case 5: // Friday
                return requireContext().getResources().getString(StringResources.f);
            case 6: // Saturday
                return requireContext().getResources().getString(StringResources.sa);
            default:
                return "";
        }
    }

    /**
     * Rebuilds dayViews and the calendar from scratch, one row per day, hiding boxes 3 and 4 when
     * there are only two boxes.
     */
    private void buildDayViews() {
        dayViews = new ArrayList<>();

        ViewGroup calendarLayout = binding.calendarLayout;
        // Clearing first keeps the visible rows and dayViews aligned by index when refreshAll runs
        // again.
        calendarLayout.removeAllViews();
        //check if Hebrew-iw is set on phone settings
        boolean isHebrew = Locale.getDefault().getLanguage().equals("iw");
        for (int i = 0; i < dayCount; i++) {
            // Inflated without attaching so the binding can be kept in dayViews before the root is
            // added by hand.
            DayLayoutBinding itemBinding = DayLayoutBinding.inflate(getLayoutInflater(), calendarLayout, false);
            itemBinding.dayLabel.setText(getDayLabel(i, isHebrew));
            if (boxCount == 2) {
                itemBinding.dayRow3.setVisibility(View.GONE);
                itemBinding.dayRow4.setVisibility(View.GONE);
            }
            dayViews.add(itemBinding);
            calendarLayout.addView(itemBinding.getRoot());
        }
    }

    /**
     * The order matters: limits are read before the arrows compare against them, rows exist before
     * any box is painted, and view fields are bound before listeners are attached and
     * refreshSelection uses them. scheduleStore must already be set by loadSchedule.
     */
    private void refreshAll() {
        loadThermostatLimits();
        buildDayViews();
        bindModeViews();
        bindSetpointViews();
        bindClickListeners();
        bindLabels();
        bindSensorSection();
        refreshSelection();
    }

    /**
     * Finds the thermostat by id in the cached list and takes its step and its cool limits, or its
     * heat limits for any other mode. If the thermostat is absent, the earlier values stay.
     */
    private void loadThermostatLimits() {
        GetThermostatsListResponse response = getCard(GetThermostatsListResponse.class);
        if (response != null) {
            for (ThermostatItem t : response.getThermostatsList()) {
                if (t.getId() == thermostatId) {
                    setpointStep = t.getSetpointStep();

                    if (temperatureMode == TemperatureMode.COOL_MODE.getValue()) {
                        maxSetpoint = t.getMaxCoolSetpoint();
                        minSetpoint = t.getMinCoolSetpoint();
                    } else {
                        maxSetpoint = t.getMaxHeatSetpoint();
                        minSetpoint = t.getMinHeatSetpoint();
                    }
                    break;
                }
            }
        }
    }

    private void bindModeViews() {
        heatIndicator1 = binding.awayEnabledHeatImage;
        presetIcon1 = binding.awayDisabledImage;
        coolIndicator1 = binding.awayEnabledCoolImage;

        heatIndicator2 = binding.homeEnabledHeatImage;
        presetIcon2 = binding.homeDisabledImage;
        coolIndicator2 = binding.homeEnabledCoolImage;

        heatIndicator3 = binding.sleepEnabledHeatImage;
        presetIcon3 = binding.sleepDisabledImage;
        coolIndicator3 = binding.sleepEnabledCoolImage;

        customLayout = binding.customImagesLayout;
        customHeatIcon = binding.customEnabledHeatImage;
        customCoolIcon = binding.customEnabledCoolImage;
    }

    private void bindLabels() {
        setpointLabel1 = binding.awayTitle;
        setpointLabel2 = binding.homeTitle;
        setpointLabel3 = binding.sleepTitle;
        setpointLabel0 = binding.customTitle;
    }

    /**
     * Runs after bindModeViews and bindSetpointViews, since the arrow fields are null before those
     * run.
     */
    private void bindClickListeners() {
        // mode click listeners
        binding.awaySetpointGroup.setOnClickListener(selectModeOneListener);
        binding.homeSetpointGroup.setOnClickListener(selectModeTwoListener);
        binding.sleepSetpointGroup.setOnClickListener(selectModeThreeListener);

        // up arrow click listeners
        upButton1.setOnClickListener(v -> onModeOneIncrementClick(v));
        setpointUpButton2.setOnClickListener(v -> onModeTwoIncrementClick(v));
        setpointUpButton3.setOnClickListener(v -> onModeThreeIncrementClick(v));
        setpointUpButton0.setOnClickListener(v -> onDayIncrementClick(v));

        // down arrow click listeners
        downButton1.setOnClickListener(v -> onModeOneDecrementClick(v));
        setpointDownButton2.setOnClickListener(v -> onModeTwoDecrementClick(v));
        setpointDownButton3.setOnClickListener(v -> onModeThreeDecrementClick(v));
        setpointDownButton0.setOnClickListener(v -> onDayDecrementClick(v));
    }

    /**
     * Hides the sensor row and divider when the thermostat is known and lacks remote sensor
     * support, when there are no remote sensors, or when the read permission check fails. Because
     * && binds tighter than ||, the last two checks apply even if the thermostat is unknown.
     */
    private void bindSensorSection() {
        View tempSensorsLayout = binding.scheduleTempSensorsLayout;
        addTouchFeedback(tempSensorsLayout);
        View tempSensorsDivider = binding.scheduleSensorsDivider;

        GetThermostatsListResponse response = getCard(GetThermostatsListResponse.class);

        if (response != null) {
            ThermostatItem thermostat = response.getThermostatsById().get(thermostatId);

            if (thermostat != null && !thermostat.supportsRemoteSensors()
                    || response.getRemoteTemperatureSensorsList().isEmpty()
                    || !isItemEnabled(new RtsReadPermissionChecker())) {
                tempSensorsLayout.setVisibility(View.GONE);
                tempSensorsDivider.setVisibility(View.GONE);
            }
        }

        sensorIcon = binding.tempSensorsGlyph;
        sensorNameText = binding.primaryDeviceText;
        sensorCountText = binding.multiSensorsText;
        //Set default sensor
        sensorIcon.setImageResource(IconIds.thermostatAlias);

        // The click handler is attached even when the row is hidden.
        tempSensorsLayout.setOnClickListener(this::openSensorSelection);
    }

    /**
     * Binds arrows and texts, then writes each group's current value from the manager with the
     * step used for formatting, and adds a ripple to every arrow.
     */
    private void bindSetpointViews() {
        presetLayout = binding.customSetpointLayout;
        upButton1 = binding.awayArrowUpGlyph;
        downButton1 = binding.awayArrowDownGlyph;
        setpointUpButton2 = binding.homeArrowUpGlyph;
        setpointDownButton2 = binding.homeArrowDownGlyph;
        setpointUpButton3 = binding.sleepArrowUpGlyph;
        setpointDownButton3 = binding.sleepArrowDownGlyph;
        setpointUpButton0 = binding.customArrowUpGlyph;
        setpointDownButton0 = binding.customArrowDownGlyph;

        setpointText1 = binding.awaySetpoint;
        setpointText2 = binding.homeSetpoint;
        setpointText3 = binding.sleepSetpoint;
        setpointText0 = binding.customSetpoint;

        setpointText1.setText(ThermostatViewHelper.formatTemperatureWithUnit(scheduleStore.getStandardSetpoint(1), setpointStep, true, getResources()));
        setpointText2.setText(ThermostatViewHelper.formatTemperatureWithUnit(scheduleStore.getStandardSetpoint(2), setpointStep, true, getResources()));
        setpointText3.setText(ThermostatViewHelper.formatTemperatureWithUnit(scheduleStore.getStandardSetpoint(3), setpointStep, true, getResources()));
        setpointText0.setText(ThermostatViewHelper.formatTemperatureWithUnit(scheduleStore.getSetpointAtPosition(selectedDay, selectedBox), setpointStep, true, getResources()));

        applyRippleEffect(upButton1);
        applyRippleEffect(downButton1);
        applyRippleEffect(setpointUpButton2);
        applyRippleEffect(setpointDownButton2);
        applyRippleEffect(setpointUpButton3);
        applyRippleEffect(setpointDownButton3);
        applyRippleEffect(setpointUpButton0);
        applyRippleEffect(setpointDownButton0);

    }

    /**
     * Each arrow handler passes its group's mode number and the text it must refresh.
     */
    private void onModeOneIncrementClick(View view) {
        incrementSetpoint(1, setpointText1);
    }

    private void onModeTwoIncrementClick(View view) {
        incrementSetpoint(2, setpointText2);
    }

    private void onModeThreeIncrementClick(View view) {
        incrementSetpoint(3, setpointText3);
    }

    private void onDayIncrementClick(View view) {
        incrementSetpoint(0, setpointText0);
    }

    private void onModeOneDecrementClick(View view) {
        decrementSetpoint(1, setpointText1);
    }

    private void onModeTwoDecrementClick(View view) {
        decrementSetpoint(2, setpointText2);
    }

    private void onModeThreeDecrementClick(View view) {
        decrementSetpoint(3, setpointText3);
    }

    private void onDayDecrementClick(View view) {
        decrementSetpoint(0, setpointText0);
    }

    /**
     * Opens the sensor picker for this thermostat with the current mode, day and box, so it works
     * on the same list updateSensorLabel shows.
     */
    private void openSensorSelection(View v) {
        ThermostatRemoteTemperatureSensorsFragment fragment = ThermostatRemoteTemperatureSensorsFragment
                .newInstance(thermostatId, mode, selectedDay, selectedBox);

        openFragment(fragment, true);
    }

    /**
     * Handles the response by type, then refreshes only once both responses are cached. If the
     * schedule was never loaded, it loads from the cache first. A thermostat-list response alone
     * sets the title but does not refresh unless the schedule is cached too.
     */
    @Override
    public <T extends ResponseBase> void onEventReceived(T event, Bundle requestParams) {
        if (event instanceof GetThermostatSchedulesResponse)
            loadSchedule((GetThermostatSchedulesResponse) event);
        else if (event instanceof GetThermostatsListResponse)
            updateThermostatName((GetThermostatsListResponse) event);

        GetThermostatSchedulesResponse schedulesResponse = getCard(GetThermostatSchedulesResponse.class);
        if (schedulesResponse != null && getCard(GetThermostatsListResponse.class) != null) {
            if (!loaded) {
                loadSchedule(schedulesResponse);
            }
            refreshAll();
        }
    }

    /**
     * Clears the binding after the view is destroyed; the view fields are bound again on the next
     * refreshAll.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Restores only the chosen mode here, with -1 when none was saved; the other saved values are
     * read in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            mode = savedInstanceState.getInt("MODE_EXTRA", -1);

        }

    }

    /**
     * Refreshes only the arrows of the edited mode; a value outside 0 to 3 changes nothing.
     */
    public void refreshSetpointButtons(int mode) {
        switch (mode) {
            case 0:
                updateDayButtons();
                break;
            case 1:
                updateModeOneButtons();
                break;
            case 2:
                updateModeTwoButtons();
                break;
            case 3:
                updateModeThreeButtons();

                break;
        }
    }

    /**
     * Reads the arguments, falling back to saved state when none are set. It then loads the cached
     * schedule or requests it, and sets the title or requests the thermostat list. The grid is not
     * built here; that waits for refreshAll.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // set up the UI
        binding = ThermostatSetpointEditFragmentBinding.inflate(getLayoutInflater(), container, false);
        Bundle b = getArguments();

        if (b != null) {
            temperatureUnit = b.getInt("THERMOSTAT_TEMPERATURE_UNIT");
            selectedDay = b.getInt("EXTRA_DAY");
            selectedBox = b.getInt("EXTRA_BOX");
            thermostatId = b.getInt("SELECTED_THERMOSTAT_ID");
            temperatureMode = b.getInt("THERMOSTAT_TEMPERATURE_MODE");
            setpointStep = b.getDouble("THERMOSTAT_SETPOINT_STEP");
        } else {
            temperatureUnit = savedInstanceState.getInt("THERMOSTAT_TEMPERATURE_UNIT");
            selectedDay = savedInstanceState.getInt("EXTRA_DAY");
            selectedBox = savedInstanceState.getInt("EXTRA_BOX");
            thermostatId = savedInstanceState.getInt("SELECTED_THERMOSTAT_ID");
            temperatureMode = savedInstanceState.getInt("THERMOSTAT_TEMPERATURE_MODE");
            setpointStep = savedInstanceState.getDouble("THERMOSTAT_SETPOINT_STEP");
        }

        // loadSchedule reads temperatureUnit, selectedDay and selectedBox, so it must run after
        // they are set above.
        GetThermostatSchedulesResponse schedulesResponse = getCard(GetThermostatSchedulesResponse.class);
        if (schedulesResponse != null) {
            loadSchedule(schedulesResponse);
        } else {
            sendRequest(new GetThermostatSchedulesRequest(getCustomerId(), thermostatId, temperatureMode));
        }

        GetThermostatsListResponse itemsResponse = getCard(GetThermostatsListResponse.class);
        if (itemsResponse != null) {
            updateThermostatName(itemsResponse);
        } else {
            sendRequest(new GetThermostatsListRequest(getCustomerId(), false, false));
        }

        return binding.getRoot();
    }

    @Override
    public int getTitleResId() {
        return StringResources.menu_thermostats;
    }

    /**
     * Saves mode only when one is set, so restoring without it falls back to -1 in onCreate. The
     * other keys mirror those read in onCreateView.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

        if (mode != -1) {
            savedInstanceState.putInt("MODE_EXTRA", mode);
        }

        savedInstanceState.putInt("THERMOSTAT_TEMPERATURE_UNIT", temperatureUnit);
        savedInstanceState.putInt("EXTRA_DAY", selectedDay);
        savedInstanceState.putInt("EXTRA_BOX", selectedBox);
        savedInstanceState.putInt("SELECTED_THERMOSTAT_ID", thermostatId);
        savedInstanceState.putInt("THERMOSTAT_TEMPERATURE_MODE", temperatureMode);
        savedInstanceState.putDouble("THERMOSTAT_SETPOINT_STEP", setpointStep);

        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Rebuilds the whole screen so the setpoints and sensor row match the manager's current state;
     * it is skipped until a schedule has loaded.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (loaded) {
            refreshAll();
        }
    }

    /**
     * Matches the two request types sent from onCreateView by canonical class name.
     */
    @Override
    public boolean handlesAction(String fragmentCanonicalName) {
        return fragmentCanonicalName.equals(GetThermostatSchedulesRequest.class.getCanonicalName())
                || fragmentCanonicalName.equals(GetThermostatsListRequest.class.getCanonicalName());
    }

    @Override
    public boolean isBackArrowShown() {
        return super.isBackArrowShown();
    }

}
