/*
 * Builds the Android views that show a scene's device actions, and creates new actions from device
 * items. An ActionSet holds actions grouped by device type. initActions adds each group's rows to
 * one LinearLayout in a fixed order: partitions first, then the other device kinds. Lookups on
 * device type, desired status or arming state pick each row's glyph, tint and label resources, and
 * shared row builders put these together. Security rows in execute style, thermostat rows and
 * audio rows read responses cached on the application, and they are left out when those responses
 * are absent. Later helpers fill thermostat sub-rows from value items keyed 1 to 7, clamp
 * setpoints, and read fragment and dialog results.
 */
package com.lorvirio.alarmmobile.android.util;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.businessobject.DeviceTypeEnumForActions;
import com.lorvirio.alarmmobile.android.feature.audio.businessobject.AudioFavoriteItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem;
import com.lorvirio.alarmmobile.android.feature.audio.util.AudioUtils;
import app.audio.request.GetAudioControllersRequest;
import com.lorvirio.alarmmobile.android.feature.audio.webservice.response.ActionAudioZone;
import com.lorvirio.alarmmobile.android.feature.audio.webservice.response.GetAudioControllersResponse;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;
import arming.ArmingState;
import com.lorvirio.alarmmobile.android.feature.security.util.SensorImageRetriever;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse;
import com.lorvirio.alarmmobile.android.feature.sensor.webservice.response.GetSensorStatusItemListResponse;
import com.lorvirio.alarmmobile.android.feature.shades.webservice.response.ActionShade;
import com.lorvirio.alarmmobile.android.feature.shades.webservice.response.ShadeItem;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem;
import com.lorvirio.alarmmobile.android.util.ThermostatUtils;
import app.schedule.ThermostatsListRequest;
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.android.webservice.parser.ActionSetColorEnum;
import com.lorvirio.alarmmobile.android.webservice.response.ActionLight;
import com.lorvirio.alarmmobile.android.webservice.response.ActionPartition;
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet;
import com.lorvirio.alarmmobile.android.webservice.response.ActionThermostat;
import com.lorvirio.alarmmobile.android.webservice.response.BaseAction;
import com.lorvirio.alarmmobile.android.webservice.response.SensorStatusItem;
import com.lorvirio.alarmmobile.model.shared.businessobject.SimpleAction;
import com.lorvirio.alarmmobile.android.webservice.response.ThermostatActionValueItem;
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Has no fields. Its static helpers take their inputs from parameters, the given Context, or
 * responses cached on the application instance.
 */
public class ActionsUtils {

    /**
     * Maps a partition action's desired arming state to a glyph. Any state other than disarm, arm
     * away and arm stay falls back to color_picker_pointer_gone.
     */
    public static int getGlyphFromActionPartition(ActionPartition action) {
        switch (action.getDeviceArmingState()) {
            case DISARM: return R.drawable.icn_system_disarmed;
            case ARM_AWAY: return R.drawable.icn_system_armed_away;
            case ARM_STAY: return R.drawable.icn_system_armed_stay;
            default: return R.drawable.color_picker_pointer_gone;
        }
    }

    // Desired status: 2 = closed/locked/off, 3 = open/unlocked/on, 30 = audio zone mute
    public static int getGlyphFromAction(SimpleAction action) {
        // Switches on device type, then on desired status. For most types a status other than 2 or
        // 3 breaks out of the inner switch and reaches the help glyph at the end, as do device
        // types with no case here, such as SECURITY.
        switch (action.getDeviceType()) {
            case LOCKS:
                switch (action.getDesiredOpenCloseStatus()) {
                    case 2: return R.drawable.icn_lock_locked;
                    case 3: return R.drawable.icn_lock_unlocked;
                } break;
            case GARAGE_DOOR:
                switch (action.getDesiredOpenCloseStatus()) {
                    case 2: return R.drawable.icn_garage_closed;
                    case 3: return R.drawable.icn_garage_open;
                } break;
            case GATE:
                switch (action.getDesiredOpenCloseStatus()) {
                    case 2: return R.drawable.icn_gate_closed;
                    case 3: return R.drawable.icn_gate_open;
                } break;
            case WATER:
                switch (action.getDesiredOpenCloseStatus()) {
                    case 2: return R.drawable.icn_water_valve_closed;
                    case 3: return R.drawable.icn_water_valve_open;
                } break;
            case LIGHTS:
                switch (action.getDesiredOpenCloseStatus()) {
                    case 2: return R.drawable.icn_light_off;
                    case 3: return R.drawable.icn_light_on;
                } break;
            // Audio zones need no break, because the inner default returns. Any status other than
            // 30 or 3, including 2, gives the sound-off glyph, not the help glyph.
            case AUDIO_ZONE:
                switch (action.getDesiredOpenCloseStatus()) {
                    case 30: return R.drawable.icn_sound_mute;
                    case 3: return R.drawable.icn_play;
                    default: return R.drawable.icn_sound_off;
                }
            case ACCESS_CONTROL_DOOR:
                switch (action.getDesiredOpenCloseStatus()) {
                    case 2: return R.drawable.icn_user_control_closed;
                    case 3: return R.drawable.icn_user_control_open;
                } break;
            case SHADES:
                switch (action.getDesiredOpenCloseStatus()) {
                    case 2: return R.drawable.icn_shades_closed;
                    case 3: return R.drawable.icn_shades_open;
                } break;
        }
        // Reached for device types with no case and for non-audio actions whose status is neither
        // 2 nor 3.
        return R.drawable.icn_help;
    }

    /**
     * Tint that goes with getGlyphFromActionPartition. Unlisted arming states get the neutral card
     * text color.
     */
    public static int getGlyphColorFromActionPartition(ActionPartition action) {
        switch (action.getDeviceArmingState()) {
            case DISARM: return R.color.system_disarmed;
            case ARM_AWAY: return R.color.system_armed_away;
            case ARM_STAY: return R.color.system_armed_stay;
            default: return R.color.card_text_color;
        }
    }

    /**
     * Switches on status first, unlike getGlyphFromAction. For 2 and 3, lights, water, audio and
     * shades get their own colors, and every other type shares the lock colors. Example: a garage
     * door with status 3 gets lock_unlocked. An audio mute action (30) matches neither case and
     * gets card_text_color.
     */
    public static int getGlyphColorFromAction(SimpleAction action) {
        switch (action.getDesiredOpenCloseStatus()) {
            case 2:
                if (action.getDeviceType() == DeviceTypeEnumForActions.LIGHTS) {
                    return R.color.lights_off;
                } else if (action.getDeviceType() == DeviceTypeEnumForActions.WATER) {
                    return R.color.water_valve_closed;
                } else if (action.getDeviceType() == DeviceTypeEnumForActions.AUDIO_ZONE) {
                    return R.color.action_icon_black;
                } else if (action.getDeviceType() == DeviceTypeEnumForActions.SHADES) {
                    return R.color.shade_closed;
                }
                // Locks, garage doors, gates and access control doors all land here for status 2.
                return R.color.lock_locked;
            case 3:
                if (action.getDeviceType() == DeviceTypeEnumForActions.LIGHTS) {
                    return R.color.lights_on;
                } else if (action.getDeviceType() == DeviceTypeEnumForActions.WATER) {
                    return R.color.water_valve_open;
                } else if (action.getDeviceType() == DeviceTypeEnumForActions.AUDIO_ZONE) {
                    return R.color.action_icon_black;
                } else if (action.getDeviceType() == DeviceTypeEnumForActions.SHADES) {
                    return R.color.shade_open;
                }
                return R.color.lock_unlocked;
        }
        return R.color.card_text_color;
    }

    /**
     * Label for the arming action of a partition row. States other than the three listed show the
     * unknown string.
     */
    private static int getActionPartitionString(ActionPartition action) {
         switch (action.getDeviceArmingState()) {
            case DISARM: return R.string.scenes_panel_disarm;
            case ARM_AWAY: return R.string.scenes_panel_arm_away;
            case ARM_STAY: return R.string.scenes_panel_arm_stay;
            default: return R.string.unknown;
        }
    }

    /**
     * Water, gates, garage doors and shades share the generic open/close labels, while locks and
     * access control doors have lock/unlock wording. A status other than 2 or 3, or 30 for audio,
     * gives the unknown string.
     */
    public static int getActionStringResourceFromAction(SimpleAction action) {
        int desired = action.getDesiredOpenCloseStatus();
        switch (action.getDeviceType()) {
            case LOCKS:
                if (desired == 2) {
                    return R.string.scenes_locks_lock;
                } else if (desired == 3) {
                    return R.string.scenes_locks_unlock;
                }
                return R.string.unknown;
            case WATER:
            case GATE:
            case GARAGE_DOOR:
            case SHADES:
                if (desired == 2) {
                    return R.string.scenes_device_close;
                } else if (desired == 3) {
                    return R.string.scenes_device_open;
                }
                return R.string.unknown;
            case LIGHTS:
                if (desired == 2) {
                    return R.string.scenes_lights_turn_off;
                } else if (desired == 3) {
                    return R.string.scenes_lights_turn_on;
                }
                return R.string.unknown;
            case ACCESS_CONTROL_DOOR:
                if (desired == 2) {
                    return R.string.scenes_readers_lock;
                } else if (desired == 3) {
                    return R.string.scenes_readers_unlock;
                }
                return R.string.unknown;
            // Audio is the only type that accepts status 30. Status 2 is labelled turn off, which
            // matches the sound-off glyph the audio glyph switch returns by default.
            case AUDIO_ZONE:
                switch (desired) {
                    case 30:
                        return R.string.scenes_audio_zone_mute;
                    case 3:
                        return R.string.scenes_audio_zone_source_play;
                    case 2:
                        return R.string.scenes_audio_zone_turn_off;
                    default:
                        return R.string.unknown;
                }
            default:
                return R.string.unknown;
        }
    }

    /**
     * Count strings for a row that stands for several devices of one type. Types with no case,
     * such as AUDIO_ZONE, get the unknown string; audio rows list zone names through
     * initZoneActionRow instead.
     */
    private static int getMultiItemStringResourceFromAction(BaseAction actionSet) {
        switch (actionSet.getDeviceType()) {
            case SECURITY:
                return R.string.scenes_number_partitions;
            case LOCKS:
                return R.string.scenes_number_locks;
            case GARAGE_DOOR:
                return R.string.scenes_number_garage;
            case GATE:
                return R.string.scenes_number_gate;
            case LIGHTS:
                return R.string.scenes_number_lights;
            case WATER:
                return R.string.scenes_number_water;
            case ACCESS_CONTROL_DOOR:
                return R.string.scenes_number_access_control_doors;
            case SHADES:
                return R.string.scenes_number_shades;
            default:
                return R.string.unknown;
        }
    }

    /**
     * Returns a fresh set on each call, with id -1L, empty name strings and the DEFAULT color,
     * ready for the caller to fill.
     */
    public static ActionSet createNewActionSet() {
        return new ActionSet(-1L, "", "", 0, ActionSetColorEnum.DEFAULT);
    }

    /**
     * A new partition action starts as DISARM in both arming-state arguments with an empty set,
     * whatever arming state the item currently reports.
     */
    public static ActionPartition createActionPartition(ArmingStateItem gasi) {
        return new ActionPartition(gasi.getDeviceId(), gasi.getPartitionName(), ArmingState.DISARM,
                ArmingState.DISARM, new HashSet<>());
    }

    /**
     * Copies only the item's id and name. The desired status is left to SimpleAction's
     * constructor, so the caller sets it later.
     */
    public static SimpleAction createActionCommon(MultiStateItem item, DeviceTypeEnumForActions deviceType) {
        return new SimpleAction(item.getItemId(), item.getItemName(), deviceType);
    }

    /**
     * The stored color string depends on the light's color format. Example: a format-3 light at 40
     * percent stores "40", a format-1 light stores its hex code, and a light in any other format
     * stores "50".
     */
    public static ActionLight createActionLight(LightItem light) {
        // Format 1 stores the hex color, format 3 the kelvin percentage
        int lightColorFormat = light.getLightColorFormat();
        String desiredColorString;
        switch (lightColorFormat) {
            case 1:
                desiredColorString = light.getHexStringColorCode();
                break;
            case 3:
                desiredColorString = String.valueOf(light.getKelvinPercentage());
                break;
            default:
                desiredColorString = "50";
        }
        return new ActionLight(light.getLightId(), light.getLightName(), desiredColorString, lightColorFormat, 0);
    }

    // Value item types: 1 = mode, 2 = heat setpoint, 3 = cool setpoint, 4 = fan,
    // 5 = schedule, 6 = heat RTS, 7 = cool RTS
    public static ActionThermostat createActionThermostat(ThermostatItem thermostat, int newPresetIndex) {
        // Builds one value item per key in a fixed order: mode, schedule and fan first, then the
        // setpoints and RTS lists that depend on the preset. The thermostat helpers below look
        // these items up by key, so all seven keys must be present.
        ArrayList<ThermostatActionValueItem> newItems = new ArrayList<>();

        // Mode starts as -1. Fan starts as a pair of -1 values because initFanMode reads both
        // index 0 and index 1. Schedule copies the thermostat's current programming mode.
        newItems.add(new ThermostatActionValueItem(1, new double[]{-1}, false));
        newItems.add(new ThermostatActionValueItem(5, new double[]{thermostat.getProgrammingMode()}, false));
        newItems.add(new ThermostatActionValueItem(4, new double[]{-1, -1}, false));

        // Preset 0 is the custom preset
        if (newPresetIndex == 0) {
            // The custom preset takes the thermostat's own setback setpoints and starts with empty
            // RTS lists.
            newItems.add(new ThermostatActionValueItem(2,
                    new double[]{thermostat.getHeaterSetBack()}, false));
            newItems.add(new ThermostatActionValueItem(3,
                    new double[]{thermostat.getAcSetBack()}, false));
            newItems.add(new ThermostatActionValueItem(6, new double[]{}, false));
            newItems.add(new ThermostatActionValueItem(7, new double[]{}, false));
        } else {
            // Any other preset reads its setpoints and RTS lists from the thermostat's preset maps
            // at newPresetIndex, so that index must be a key in all four maps.
            newItems.add(new ThermostatActionValueItem(2,
                    new double[]{(thermostat.getHeatPresetSetpointMap().get(newPresetIndex))}, false));
            newItems.add(new ThermostatActionValueItem(3,
                    new double[]{(thermostat.getCoolPresetSetpointMap().get(newPresetIndex))}, false));
            newItems.add(new ThermostatActionValueItem(6,
                    (Utils.integerArrayListToDoubleArrayList(thermostat.getHeatPresetRtsMap().get(newPresetIndex))), false));
            newItems.add(new ThermostatActionValueItem(7,
                    (Utils.integerArrayListToDoubleArrayList(thermostat.getCoolPresetRtsMap().get(newPresetIndex))), false));
        }
        return new ActionThermostat(thermostat.getId(), thermostat.getThermostatName(), newItems);
    }

    /**
     * Volume is passed through unchanged; this method does no range check.
     */
    public static ActionAudioZone createActionAudioZone(AudioZoneItem item, int volume) {
            return new ActionAudioZone(item.getDeviceId(), item.getName(), volume);
    }

    /**
     * Copies the shade's current status and level as the action's starting values.
     */
    public static ActionShade createActionShade(ShadeItem item) {
        return new ActionShade(item.getId(), item.getShadeName(), item.getItemStatus(), item.getShadeLevel());
    }

    /**
     * Dividers are built from the application instance, not from the Context the rows are inflated
     * with.
     */
    private static View createDivider() {
        return ViewUtils.createDivider(AlarmMobile.getApplicationInstance());
    }

    public static void initActions(ActionSet actionSet, LinearLayout layout, View warning, boolean isExecuteView,
            Context context) {
        // Add all our stuff in a straight line.
        initSecurityDevices(actionSet, layout, warning, isExecuteView, context);
        // Call order is the on-screen order: security, locks, garage doors, gates, lights, water,
        // thermostats, audio, access control doors, shades. Each init call adds nothing when its
        // list is empty. Every init passes true as the execute flag to its row builder, so here
        // isExecuteView only decides whether row padding is removed.
        initDevices(actionSet.getLockActions(), layout, isExecuteView, context);
        initDevices(actionSet.getGarageDoorActions(), layout, isExecuteView, context);
        initDevices(actionSet.getGateActions(), layout, isExecuteView, context);
        initDevices(actionSet.getLights(), layout, isExecuteView, context);
        initDevices(actionSet.getWaterActions(), layout, isExecuteView, context);
        initThermostatDevices(actionSet, layout, isExecuteView, context);
        initAudioDevices(actionSet, layout, isExecuteView, context);
        initDevices(actionSet.getAccessControlDoors(), layout, isExecuteView, context);
        initDevices(actionSet.getShades(), layout, isExecuteView, context);
    }

    /**
     * Inflates the placeholder layout, appends every action row to it in execute style, and shows
     * the malfunction row when any action is in malfunction. The invalid-state row is passed down
     * as the warning view, which getSecurityRows shows for armed partitions whose system is not
     * disarmed.
     */
    public static View getCustomActionSetDialogBodyView(ActionSet actionSet, Context c) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(c).inflate(
                R.layout.action_set_item_placeholder, null);

        LinearLayout malfRow = (LinearLayout) view.findViewById(R.id.device_malfunction_row);
        LinearLayout warningRow = (LinearLayout) view.findViewById(R.id.device_invalid_state_row);

        // Remove the padding of the status rows.
        malfRow.setPaddingRelative(0, 0, 0, 0);
        warningRow.setPaddingRelative(0, 0, 0, 0);

        boolean isMalfunction = false;
        // The search stops at the first malfunctioning action, since one is enough to reveal the
        // row.
        BaseActions:
        for (BaseAction base : actionSet.getAllActions()) {
            if (base.isInMalfunction()) {
                isMalfunction = true;
                break BaseActions;
            }
        }

        // Show the placeholder when the action set has no actions.
        if (actionSet.getAllActions().size() == 0) {
            View noDevices = view.findViewById(R.id.no_device_text);
            noDevices.setPaddingRelative(0, 0, 0, 0);
            noDevices.setVisibility(View.VISIBLE);
        }

        // The rows are appended after the status rows and the no-device text, so they appear below
        // them in the layout.
        initActions(actionSet, view, warningRow, true, c);

        if (isMalfunction) {
            malfRow.setVisibility(View.VISIBLE);
        }
        return view;
    }

    private static void initSecurityDevices(ActionSet actionSet, LinearLayout layout, View warning, boolean isExecuteView,
            Context context) {
        if (actionSet.getPartitions().size() > 0) {
            // Passes true to getSecurityRows, which splits out malfunction partitions, attaches
            // active sensors and may show the warning view. The isExecuteView parameter only
            // controls padding here.
            for (View v : getSecurityRows(actionSet, true, warning, context)) {
                if (isExecuteView) {
                    v.setPaddingRelative(0, 0, 0, 0);
                }
                layout.addView(v);
                // A divider follows each row, including the last one.
                layout.addView(createDivider());
            }
        }
    }

    /**
     * Shared by the non-security init methods: strips padding in execute view, then appends the
     * row and a divider.
     */
    private static void addActionRow(LinearLayout layout, View v, boolean isExecuteView) {
        if (isExecuteView) {
            v.setPaddingRelative(0, 0, 0, 0);
        }
        layout.addView(v);
        layout.addView(createDivider());
    }

    private static void initDevices(ArrayList<? extends SimpleAction> items, LinearLayout layout,
            boolean isExecuteView, Context context) {
        // Nothing is added for an empty list, not even a divider.
        if (items.size() > 0) {
            for (View v : getDeviceRows(items, true, context)) {
                addActionRow(layout, v, isExecuteView);
            }
        }
    }

    private static void initThermostatDevices(ActionSet actionSet, LinearLayout layout, boolean isExecuteView,
            Context context) {
        // Rows come from getThermostatRows with the execute flag set to true. That call returns
        // nothing when the thermostat list is not cached.
        if (actionSet.getThermostats().size() > 0) {
            for (View v : getThermostatRows(actionSet, true, context)) {
                addActionRow(layout, v, isExecuteView);
            }
        }
    }

    private static void initAudioDevices(ActionSet actionSet, LinearLayout layout, boolean isExecuteView,
            Context context) {
        // The audio rows likewise come back empty when the audio controller response is not
        // cached.
        if (actionSet.getAudioZones().size() > 0) {
            for (View v : getAudioZoneRows(actionSet, true, context)) {
                addActionRow(layout, v, isExecuteView);
            }
        }
    }

    /**
     * Collapses all partitions that share one arming state into a single row. The first partition
     * supplies the glyph, tint and label, and the name is either that partition's name or a count
     * string. Example: three ARM_AWAY partitions give one row named by scenes_number_partitions
     * with count 3.
     */
    private static void addSecurityRow(ArrayList<ActionPartition> actions, boolean isExecuteView,
            ArrayList<View> actionRows, Context context) {
        int actionRowResource = (isExecuteView) ? R.layout.scenes_execute_action_row
                : R.layout.scenes_edit_scene_action_row;
        if (actions.size() > 0) {
            ActionPartition partitionItem = actions.get(0);

            String name = (actions.size() == 1) ? partitionItem.getDeviceName()
                    : getMultiItemText(getMultiItemStringResourceFromAction(partitionItem), actions.size(), context);

            View row = createActionRow(
                    actionRowResource,
                    getGlyphFromActionPartition(partitionItem),
                    getGlyphColorFromActionPartition(partitionItem),
                    context.getString(getActionPartitionString(partitionItem)),
                    name,
                    context);

            // In execute view the row is added only through addActiveSensors, which skips it when
            // no sensor status response is cached. In that case the group is not shown at all.
            if (isExecuteView) {
                addActiveSensors(actionRows, actions, row, context);
            } else {
                actionRows.add(row);
            }
        }
    }

    /**
     * Adds the active-sensor list for the given partitions into the row's active_sensors_layout,
     * then adds the row to actionRows. It does neither when no GetSensorStatusItemListResponse is
     * cached.
     */
    private static void addActiveSensors(ArrayList<View> actionRows, ArrayList<ActionPartition> actions, View v,
            Context context) {
        GetSensorStatusItemListResponse sensors = (AlarmMobile.getApplicationInstance()).getCachedResponse(
                GetSensorStatusItemListResponse.class);
        if (sensors != null) {
            LinearLayout activeSensors = (LinearLayout) v.findViewById(R.id.active_sensors_layout);

            activeSensors.addView(createActiveSensors(actions, sensors, context));
            actionRows.add(v);
        }
    }

    public static ArrayList<View> getSecurityRows(ActionSet actionSet, boolean isExecuteView, Context context) {
        // Public entry that passes a new View with no parent as the warning target, so showing it
        // has no visible effect.
        return getSecurityRows(actionSet, isExecuteView, new View(context), context);
    }

    private static ArrayList<View> getSecurityRows(ActionSet actionSet, boolean isExecuteView, View warning,
            Context context) {
        // Sorts partitions into away, stay and disarmed groups. In execute view, a partition in
        // malfunction or with an active warning goes to its own list instead. A partition in any
        // other arming state gets no row.
        ArrayList<View> actionRows = new ArrayList<View>();

        ArrayList<ActionPartition> partitionArmed = new ArrayList<ActionPartition>();
        ArrayList<ActionPartition> partitionStay = new ArrayList<ActionPartition>();
        ArrayList<ActionPartition> partitionDisarmed = new ArrayList<ActionPartition>();
        ArrayList<ActionPartition> partitionMalfunctions = new ArrayList<ActionPartition>();

        for (ActionPartition action : actionSet.getPartitions()) {
            if (isExecuteView && (action.isInMalfunction() || shouldShowPartitionWarning(action))) {
                partitionMalfunctions.add(action);
            } else {
                if (action.getDeviceArmingState() == ArmingState.ARM_AWAY) {
                    partitionArmed.add(action);
                } else if (action.getDeviceArmingState() == ArmingState.ARM_STAY) {
                    partitionStay.add(action);
                } else if (action.getDeviceArmingState() == ArmingState.DISARM) {
                    partitionDisarmed.add(action);
                }
            }
        }

        // Add Rows
        addSecurityRow(partitionArmed, isExecuteView, actionRows, context);
        // Group rows come in the order away, stay, disarmed, and any malfunction rows follow after
        // them.
        addSecurityRow(partitionStay, isExecuteView, actionRows, context);
        addSecurityRow(partitionDisarmed, isExecuteView, actionRows, context);

        // This list is filled only in execute view, so edit-view rows never come through here.
        if (partitionMalfunctions.size() > 0) {
            GetSecuritySystemListResponse gssls = (AlarmMobile.getApplicationInstance()).getCachedResponse(
                    GetSecuritySystemListResponse.class);
            for (ActionPartition a : partitionMalfunctions) {
                // The warning is checked again because a partition can be in this list for a
                // device malfunction alone.
                boolean partitionMalfunction = shouldShowPartitionWarning(a);
                if (partitionMalfunction) {
                    // One armed partition whose system reports it not disarmed is enough to show
                    // the caller's warning view.
                    warning.setVisibility(View.VISIBLE);
                }
                View v = createArmingMalfunctionActionRow(
                        R.layout.scenes_execute_action_row,
                        getGlyphFromActionPartition(a),
                        getGlyphColorFromActionPartition(a),
                        context.getString(getActionPartitionString(a)),
                        a.getDeviceName(),
                        a.isInMalfunction(),
                        partitionMalfunction,
                        context);

                // A malfunction row needs the cached security system list here and the sensor
                // response inside addActiveSensors. Without either, the row is not added, although
                // the warning view may already be visible.
                if (gssls != null) {
                    ArrayList<ActionPartition> actions = new ArrayList<ActionPartition>();
                    actions.add(a);
                    addActiveSensors(actionRows, actions, v, context);
                }
            }
        }

        return actionRows;
    }

    /**
     * True only when the action arms the partition and the cached security system list reports
     * that partition as not disarmed. It is false when no list is cached or the partition is
     * missing from it. Example: an ARM_STAY action for a partition currently ARM_AWAY gives true,
     * and the same action for a partition currently DISARM gives false.
     */
    private static boolean shouldShowPartitionWarning(ActionPartition partition) {
        if (partition.getDeviceArmingState() == ArmingState.DISARM) {
            return false;
        }

        GetSecuritySystemListResponse gssls = (AlarmMobile.getApplicationInstance()).getCachedResponse(
                GetSecuritySystemListResponse.class);
        if (gssls != null) {
            ArmingStateItem gasi = gssls.getArmingStateById(partition.getDeviceId());
            if (gasi != null && gasi.getArmingState() != ArmingState.DISARM) {
                return true;
            }
        }
        return false;
    }

    /**
     * setWarningVisibility also serves as the execute-view flag: it picks the execute layout and
     * routes malfunctioning actions to rows of their own. Actions that are not malfunctioning and
     * whose status is neither 2 nor 3 get no row, so audio mute actions (30) are skipped here.
     */
    public static ArrayList<View> getDeviceRows(ArrayList<? extends SimpleAction> actions, boolean setWarningVisibility,
            Context context) {
        int actionRowResource = (setWarningVisibility)
            ? R.layout.scenes_execute_action_row : R.layout.scenes_edit_scene_action_row;

        ArrayList<SimpleAction> closedActions = new ArrayList<>();
        ArrayList<SimpleAction> openActions = new ArrayList<>();
        ArrayList<SimpleAction> malfunctionActions = new ArrayList<>();

        for (SimpleAction action : actions) {
            // In edit view, malfunctioning actions are grouped by their status like any other
            // action.
            if (setWarningVisibility && action.isInMalfunction()) {
                malfunctionActions.add(action);
            } else if (action.getDesiredOpenCloseStatus() == 2) {
                closedActions.add(action);
            } else if (action.getDesiredOpenCloseStatus() == 3) {
                openActions.add(action);
            }
        }

        return getRows(closedActions, openActions, malfunctionActions, actionRowResource, context);
    }

    /**
     * Returns no rows when the thermostat list for the selected customer is not cached, even if
     * the set holds thermostat actions. A thermostat that is missing from the cached map still
     * gets a row, with a setpoint step of 1.
     */
    public static ArrayList<View> getThermostatRows(ActionSet actionSet, boolean isExecuteView, Context context) {
        AlarmApplication appContext = ((AlarmApplication) context.getApplicationContext());
        GetThermostatsListResponse gtlr = appContext.getCachedResponse(GetThermostatsListResponse.class,
                new ThermostatsListRequest(appContext.getSelectedCustomerId(), false, false));
        ArrayList<View> actionRows = new ArrayList<View>();
        if (gtlr != null) {
            Map<?, ThermostatItem> thermostats = gtlr.getThermostatsMap();
            for (ActionThermostat at : actionSet.getThermostats()) {
                ThermostatItem thermostatItem = thermostats.get(at.getDeviceId());
                int layoutResource = isExecuteView ? R.layout.actions_thermostat_execute_view
                                                   : R.layout.actions_thermostat_edit_view;
                // Each thermostat gets its own inflated view, not a collapsed group. The init
                // calls below each fill one sub-layout and hide it when its value items are
                // disabled.
                View view = LayoutInflater.from(context).inflate(layoutResource, null, false);
                TextView name = (TextView) view.findViewById(R.id.thermostat_name);
                name.setText(at.getDeviceName());

                double stepValue = thermostatItem == null ? 1d : thermostatItem.getSetpointStepValue();

                // The icon comes from the set's preset type, not from anything on the thermostat.
                initTemperature(view, at, context, actionSet.getThermostatPresetType(), stepValue);
                initMode(view, at, context);
                initSchedule(view, at, context);
                initFanMode(view, at, context);
                initRts(view, at, context);
                actionRows.add(view);
            }
        }
        return actionRows;
    }

    /**
     * Groups audio actions by desired status. Play actions (3) are grouped by unique id, which
     * must match a favorite or a source. Mute actions (30) share one row, and every other status
     * shares one off row. Rows come out as play rows, then mute, then off; with no cached
     * controller response the list is empty.
     */
    public static ArrayList<View> getAudioZoneRows(ActionSet actionSet, boolean isExecuteView, Context context) {
        ArrayList<View> actionRows = new ArrayList<View>();
        ArrayList<AudioSourceItem> audioSourceItems = new ArrayList<>();
        ArrayList<AudioFavoriteItem> audioFavoriteItems = new ArrayList<>();

        AlarmApplication appContext = ((AlarmApplication) context.getApplicationContext());
        GetAudioControllersResponse response = appContext.getCachedResponse(GetAudioControllersResponse.class,
                new GetAudioControllersRequest(appContext.getSelectedCustomerId()));

        if (response != null) {
            // Fills the source and favorite lists from the cached response. null is passed for the
            // list this method does not use.
            AudioUtils.initResponse(response, audioSourceItems, null, audioFavoriteItems);

            // Sort actions.
            ArrayList<ActionAudioZone> zonesWithMuteStatus = new ArrayList<>();
            ArrayList<ActionAudioZone> zonesWithOffStatus = new ArrayList<>();
            // A HashMap, so play rows follow hash order, not the order of the actions in the set.
            Map<String, ArrayList<ActionAudioZone>> zonesPerSource = new HashMap<>();

            for (ActionAudioZone zoneAction : actionSet.getAudioZones()) {
                switch (zoneAction.getDesiredOpenCloseStatus()) {
                    case 3:
                        // The action's unique id is the key that is matched against favorite and
                        // source ids below.
                        String favoriteId = zoneAction.getUniqueId();
                        ArrayList<ActionAudioZone> zoneList = zonesPerSource.get(favoriteId);
                        if (zoneList == null) {
                            // Add as a new list.
                            zoneList = new ArrayList<>();
                            zoneList.add(zoneAction);
                            zonesPerSource.put(favoriteId, zoneList);
                        } else {
                            // Add to the end.
                            zoneList.add(zoneAction);
                        }
                        break;
                    case 30:
                        zonesWithMuteStatus.add(zoneAction);
                        break;
                    default:
                        zonesWithOffStatus.add(zoneAction);
                        break;
                }
            }

            // Add source play rows first.
            OUTER:
            for (Map.Entry<String, ArrayList<ActionAudioZone>> entry : zonesPerSource.entrySet()) {
                // Check favorites.
                for (AudioFavoriteItem favorite : audioFavoriteItems) {
                    // Favorites are checked before sources, so an id found in both is shown under
                    // the favorite's name. continue OUTER skips the source search once a favorite
                    // matches.
                    if (favorite.getUniqueId().equals(entry.getKey())) {
                        actionRows.add(initZoneActionRow(
                                isExecuteView,
                                3,
                                entry.getValue(),
                                favorite.getName(),
                                favorite.getUniqueId(),
                                context));
                        continue OUTER;
                    }
                }

                // Check sources.
                for (AudioSourceItem source : audioSourceItems) {
                    // An id that matches neither a favorite nor a source gets no row, so those
                    // play actions are not shown.
                    if (source.getUniqueId().equals(entry.getKey())) {
                        actionRows.add(initZoneActionRow(
                                isExecuteView,
                                3,
                                entry.getValue(),
                                source.getName(),
                                source.getUniqueId(),
                                context));
                        break;
                    }
                }
            }

            // Mute and off rows pass null for the name and id, so their rows carry a null tag.
            if (!zonesWithMuteStatus.isEmpty()) {
                actionRows.add(initZoneActionRow(
                        isExecuteView,
                        30,
                        zonesWithMuteStatus,
                        null,
                        null,
                        context)
                );
            }

            if (!zonesWithOffStatus.isEmpty()) {
                actionRows.add(initZoneActionRow(
                        isExecuteView,
                        2,
                        zonesWithOffStatus,
                        null,
                        null,
                        context));
            }
        }

        return actionRows;
    }

    // Thermostat modes: 0 = off, 1 = heat, 2 = cool, 3 = auto, 4 = emergency heat
    public static void initTemperature(View view, ActionThermostat actionThermostat,
            Context context, int presetType, double setpointStepValue) {
        // Hides the whole temperature layout when both setpoint items are disabled. When mode is
        // enabled, only the setpoints that mode uses are filled: heat for heat and emergency heat,
        // cool for cool, and both with a dash for auto. Mode 0 has no case, so neither text is
        // set. Without a mode item, both values are filled and the glyphs stay.
        LinearLayout temperatureLayout = (LinearLayout) view.findViewById(R.id.temperature_layout);
        TextView name = (TextView) temperatureLayout.findViewById(R.id.row_text);
        ImageView icon = (ImageView) temperatureLayout.findViewById(R.id.row_image);
        name.setText(context.getString(R.string.temperature));

        // A preset type outside 0 to 3 leaves whatever icon the layout supplies.
        switch (presetType) {
            case 1:
                icon.setImageResource(R.drawable.icn_thermostat_away);
                break;
            case 0:
                icon.setImageResource(R.drawable.icn_schedule_custom);
                break;
            case 2:
                icon.setImageResource(R.drawable.icn_thermostat_home);
                break;
            case 3:
                icon.setImageResource(R.drawable.icn_thermostat_sleep);
                break;
        }
        BaseBrandingUtils.setImageViewTint(icon, ContextCompat.getColor(context, R.color.card_text_color));

        ImageView heatGlyph = (ImageView) temperatureLayout.findViewById(R.id.heat_temp_glyph);
        TextView heat = (TextView) temperatureLayout.findViewById(R.id.heat_temp_text);
        ImageView coolGlyph = (ImageView) temperatureLayout.findViewById(R.id.cool_temp_glyph);
        TextView cool = (TextView) temperatureLayout.findViewById(R.id.cool_temp_text);
        TextView dash = (TextView)  temperatureLayout.findViewById(R.id.temperature_dash);

        ThermostatActionValueItem heatTemp = actionThermostat.getValueItemMap().get(2);
        ThermostatActionValueItem coolTemp = actionThermostat.getValueItemMap().get(3);
        // The value item map must hold items 1, 2 and 3, because they are read without null checks
        // here and below.
        if (!coolTemp.isEnabled() && !heatTemp.isEnabled()) {
            temperatureLayout.setVisibility(View.GONE);
        } else {
            if (actionThermostat.getValueItemMap().get(1).isEnabled()) {
                int mode = actionThermostat.getValueItemMap().get(1).getValuesAsIntegers().get(0);
                switch (mode) {
                    case 1:
                    case 4:
                        // In each mode branch the heat and cool glyphs are hidden and only the
                        // text remains.
                        coolGlyph.setVisibility(View.GONE);
                        cool.setVisibility(View.GONE);
                        heatGlyph.setVisibility(View.GONE);
                        heat.setText(ThermostatUtils.formatSetpointWithStepValue(heatTemp.getValues().get(0), setpointStepValue,
                                true, context.getResources()));
                        break;
                    case 2:
                        heatGlyph.setVisibility(View.GONE);
                        heat.setVisibility(View.GONE);
                        coolGlyph.setVisibility(View.GONE);
                        cool.setText(ThermostatUtils.formatSetpointWithStepValue(coolTemp.getValues().get(0), setpointStepValue,
                                true, context.getResources()));
                        break;
                    case 3:
                        // Only auto shows the dash between the two setpoints.
                        dash.setVisibility(View.VISIBLE);
                        heatGlyph.setVisibility(View.GONE);
                        coolGlyph.setVisibility(View.GONE);
                        heat.setText(ThermostatUtils.formatSetpointWithStepValue(heatTemp.getValues().get(0), setpointStepValue,
                                true, context.getResources()));
                        cool.setText(ThermostatUtils.formatSetpointWithStepValue(coolTemp.getValues().get(0), setpointStepValue,
                                true, context.getResources()));
                        break;
                }
            } else {
                heat.setText(ThermostatUtils.formatSetpointWithStepValue(heatTemp.getValues().get(0), setpointStepValue,
                        true, context.getResources()));
                cool.setText(ThermostatUtils.formatSetpointWithStepValue(coolTemp.getValues().get(0), setpointStepValue,
                        true, context.getResources()));
            }
        }
    }

    /**
     * Sets the mode label and tints both the mode icon and the thermostat image. Off dims both to
     * half alpha, and auto tints only the thermostat image. A disabled mode item hides the row and
     * gives the thermostat the neutral text color.
     */
    public static void initMode(View view, ActionThermostat actionThermostat, Context context) {
        LinearLayout modeLayout = (LinearLayout) view.findViewById(R.id.mode_layout);
        TextView name = (TextView) modeLayout.findViewById(R.id.row_text);
        TextView text = (TextView) modeLayout.findViewById(R.id.mode_text);
        ImageView icon = (ImageView) modeLayout.findViewById(R.id.row_image);
        ImageView thermostat = (ImageView) view.findViewById(R.id.thermostat_image);
        name.setText(context.getString(R.string.mode));

        if (actionThermostat.getValueItemMap().get(1).isEnabled()) {
            int mode = actionThermostat.getValueItemMap().get(1).getValuesAsIntegers().get(0);
            switch (mode) {
                case 1:
                    text.setText(context.getString(R.string.heat));
                    icon.setImageResource(R.drawable.icn_heat);
                    BaseBrandingUtils.setImageViewTint(icon, ContextCompat.getColor(context, R.color.thermostat_heat));
                    BaseBrandingUtils.setImageViewTint(thermostat, ContextCompat.getColor(context, R.color.thermostat_heat));
                    break;
                case 2:
                    text.setText(context.getString(R.string.cool));
                    icon.setImageResource(R.drawable.icn_cool);
                    BaseBrandingUtils.setImageViewTint(icon, ContextCompat.getColor(context, R.color.thermostat_cool));
                    BaseBrandingUtils.setImageViewTint(thermostat, ContextCompat.getColor(context, R.color.thermostat_cool));
                    break;
                case 0:
                    text.setText(context.getString(R.string.off));
                    icon.setImageResource(R.drawable.icn_power);
                    icon.setAlpha(0.5f);
                    BaseBrandingUtils.setImageViewTint(thermostat, ContextCompat.getColor(context, R.color.card_text_color));
                    BaseBrandingUtils.setImageViewTint(icon, ContextCompat.getColor(context, R.color.card_text_color));
                    thermostat.setAlpha(0.5f);
                    break;
                case 3:
                    text.setText(context.getString(R.string.auto));
                    icon.setImageResource(R.drawable.icn_auto_c);
                    BaseBrandingUtils.setImageViewTint(thermostat, ContextCompat.getColor(context, R.color.thermostat_auto));
                    break;
                case 4:
                    text.setText(context.getString(R.string.emer));
                    icon.setImageResource(R.drawable.icn_heat_emergency);
                    BaseBrandingUtils.setImageViewTint(icon, ContextCompat.getColor(context, R.color.thermostat_heat));
                    BaseBrandingUtils.setImageViewTint(thermostat, ContextCompat.getColor(context, R.color.thermostat_heat));
                    break;
            }
        } else {
            modeLayout.setVisibility(View.GONE);
            BaseBrandingUtils.setImageViewTint(thermostat, ContextCompat.getColor(context, R.color.card_text_color));
        }
    }

    /**
     * Hidden when item 5 is disabled. A schedule value other than 0, 1 or 2 leaves the layout's
     * text and icon unchanged.
     */
    public static void initSchedule(View view, ActionThermostat actionThermostat, Context context) {
        LinearLayout schedulesLayout = (LinearLayout) view.findViewById(R.id.schedules_layout);
        TextView name = (TextView) schedulesLayout.findViewById(R.id.row_text);
        name.setText(context.getString(R.string.schedule));
        ImageView icon = (ImageView) schedulesLayout.findViewById(R.id.row_image);
        TextView text = (TextView) schedulesLayout.findViewById(R.id.schedule_text);
        if (actionThermostat.getValueItemMap().get(5).isEnabled()) {
            // Schedule modes: 0 = off, 1 = basic, 2 = smart
            int schedule = actionThermostat.getValueItemMap().get(5).getValuesAsIntegers().get(0);
            switch (schedule) {
                case 1:
                    text.setText(context.getString(R.string.basic));
                    icon.setImageResource(R.drawable.icn_schedule);
                    BaseBrandingUtils.setImageViewTint(icon, ContextCompat.getColor(context, R.color.card_text_color));
                    break;
                case 2:
                    text.setText(context.getString(R.string.smart));
                    icon.setImageResource(R.drawable.icn_schedule_smart);
                    BaseBrandingUtils.setImageViewTint(icon, ContextCompat.getColor(context, R.color.smart_schedule));
                    break;
                case 0:
                    text.setText(context.getString(R.string.off));
                    icon.setImageResource(R.drawable.icn_schedule);
                    BaseBrandingUtils.setImageViewTint(icon, ContextCompat.getColor(context, R.color.card_text_color));
                    icon.setAlpha(0.5f);
                    break;
            }
        } else {
            schedulesLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Item 4 holds two values, fan mode and fan schedule, which ThermostatUtils turns into a glyph
     * and a text. It must hold at least two values or the get(1) call fails. The row title is set
     * only in the enabled branch.
     */
    public static void initFanMode(View view, ActionThermostat actionThermostat, Context context) {
        LinearLayout fanLayout = (LinearLayout) view.findViewById(R.id.fan_layout);
        TextView name = (TextView) fanLayout.findViewById(R.id.row_text);
        ImageView icon = (ImageView) fanLayout.findViewById(R.id.row_image);
        TextView text = (TextView) fanLayout.findViewById(R.id.fan_text);

        if (actionThermostat.getValueItemMap().get(4).isEnabled()) {
            int mode = actionThermostat.getValueItemMap().get(4).getValuesAsIntegers().get(0);
            int sched = actionThermostat.getValueItemMap().get(4).getValuesAsIntegers().get(1);
            icon.setImageResource(ThermostatUtils.getFanModeGlyph(mode));
            name.setText(context.getString(R.string.fan));
            text.setText(ThermostatUtils.getFanModeText(mode, sched, context.getResources()));
            BaseBrandingUtils.setImageViewTint(icon, ContextCompat.getColor(context, R.color.card_text_color));
        } else {
            fanLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows how many remote temperature sensors are chosen for heat and for cool, taken as the
     * sizes of items 6 and 7, not their names. Example: heat RTS values {4, 9} show "2". Mode
     * filtering follows initTemperature, except that mode 0 hides the whole row.
     */
    public static void initRts(View view, ActionThermostat actionThermostat, Context context) {
        LinearLayout rtsLayout = (LinearLayout) view.findViewById(R.id.rts_layout);
        TextView name = (TextView) rtsLayout.findViewById(R.id.row_text);
        name.setText(context.getString(R.string.sensors));
        ImageView icon = (ImageView) rtsLayout.findViewById(R.id.row_image);
        icon.setImageResource(R.drawable.icn_remote_temperature);
        ImageView heatRtsGlyph = (ImageView) rtsLayout.findViewById(R.id.heat_rts_glyph);
        ImageView coolRtsGlyph = (ImageView) rtsLayout.findViewById(R.id.cool_rts_glyph);
        TextView heatRts = (TextView) rtsLayout.findViewById(R.id.heat_rts_text);
        TextView coolRts = (TextView) rtsLayout.findViewById(R.id.cool_rts_text);
        BaseBrandingUtils.setImageViewTint(icon, ContextCompat.getColor(context, R.color.card_text_color));

        ThermostatActionValueItem heatRtsAction = actionThermostat.getValueItemMap().get(6);
        ThermostatActionValueItem coolRtsAction = actionThermostat.getValueItemMap().get(7);
        if (!heatRtsAction.isEnabled() && !coolRtsAction.isEnabled()) {
            rtsLayout.setVisibility(View.GONE);
        } else {
            if (actionThermostat.getValueItemMap().get(1).isEnabled()) {
                int mode = actionThermostat.getValueItemMap().get(1).getValuesAsIntegers().get(0);
                switch (mode) {
                    case 1:
                    case 4:
                        coolRts.setVisibility(View.GONE);
                        heatRtsGlyph.setVisibility(View.GONE);
                        coolRtsGlyph.setVisibility(View.GONE);
                        heatRts.setText(String.valueOf(heatRtsAction.getValuesAsIntegers().size()));
                        break;
                    case 2:
                        heatRts.setVisibility(View.GONE);
                        heatRtsGlyph.setVisibility(View.GONE);
                        coolRtsGlyph.setVisibility(View.GONE);
                        coolRts.setText(String.valueOf(coolRtsAction.getValuesAsIntegers().size()));
                        break;
                    // In auto both counts show and, unlike the other modes, the glyphs stay
                    // visible.
                    case 3:
                        heatRts.setText(String.valueOf(heatRtsAction.getValuesAsIntegers().size()));
                        coolRts.setText(String.valueOf(coolRtsAction.getValuesAsIntegers().size()));
                        break;
                    case 0:
                        rtsLayout.setVisibility(View.GONE);
                        break;
                }
            } else {
                heatRts.setText(String.valueOf(heatRtsAction.getValuesAsIntegers().size()));
                coolRts.setText(String.valueOf(coolRtsAction.getValuesAsIntegers().size()));
            }
        }
    }

    /**
     * The label, glyph and tint come from the first zone in the list only, so the list must not be
     * empty. Play rows (actionState 3) show the source or favorite name and list each zone with
     * its volume through a format string; other states list zone names only, separated by ", ".
     */
    public static View initZoneActionRow(boolean isExecuteView, int actionState, ArrayList<ActionAudioZone> zones, String actionItemDeviceName,
                                         String actionItemUniqueID, Context context) {
        int layoutResource = isExecuteView ? R.layout.actions_audio_execute_view : R.layout.actions_audio_edit_view;
        View view = LayoutInflater.from(context).inflate(layoutResource, null, false);

        TextView stateTextView = view.findViewById(R.id.audio_action_zone_state);
        TextView zoneNameTextView = view.findViewById(R.id.audio_zone_selected_zones);
        TextView sourceOrFavoriteNameTextView = view.findViewById(R.id.audio_source_or_favorite_name);
        ImageView actionIcon = view.findViewById(R.id.audio_action_image);

        // Passes a string resource id, which TextView resolves itself.
        stateTextView.setText(getActionStringResourceFromAction(zones.get(0)));
        actionIcon.setImageResource(getGlyphFromAction(zones.get(0)));
        BaseBrandingUtils.setImageViewTint(actionIcon, ContextCompat.getColor(context, getGlyphColorFromAction(zones.get(0))));

        if (actionState == 3) {
            sourceOrFavoriteNameTextView.setText(actionItemDeviceName);
            sourceOrFavoriteNameTextView.setVisibility(View.VISIBLE);
        } else {
            sourceOrFavoriteNameTextView.setVisibility(View.GONE);
        }

        //Add zones
        StringBuilder zonesBuilder = new StringBuilder();
        for (int i = 0; i < zones.size(); i++) {
            ActionAudioZone zoneAction = zones.get(i);
            // For play rows, each zone's name and volume are formatted through the
            // scenes_audio_action_volume string.
            if (actionState == 3) {
                zonesBuilder.append(String.format(context.getResources().getString(R.string.scenes_audio_action_volume),
                        zoneAction.getDeviceName(), zoneAction.getZoneVolume()));
            } else {
                zonesBuilder.append(zoneAction.getDeviceName());
            }

            // A separator goes between entries but not after the last one.
            if (i < zones.size() - 1) {
                zonesBuilder.append(", ");
            }
        }

        zoneNameTextView.setText(zonesBuilder.toString());

        // The action state is stored as the view id and the source (if any) as the tag.
        view.setId(actionState);
        // Callers read the state back with getId() and the favorite or source id with getTag().
        // Mute and off rows carry a null tag.
        view.setTag(actionItemUniqueID);

        return view;
    }

    private static ArrayList<View> getRows(ArrayList<? extends SimpleAction> closedActions,
            ArrayList<? extends SimpleAction> openActions, ArrayList<? extends SimpleAction> malfunctionActions,
            int actionRowResource, Context context) {
        // The closed and open groups each collapse into one row, while each malfunctioning action
        // gets its own row.
        ArrayList<View> actionRows = new ArrayList<View>();
        /* Closed comes first */
        if (closedActions.size() > 0) {
            doAddActionRow(closedActions, actionRows, actionRowResource, context);
        }

        /* Open is second */
        if (openActions.size() > 0) {
            doAddActionRow(openActions, actionRows, actionRowResource, context);
        }

        /* Malf is last */
        if (malfunctionActions.size() > 0) {
            for (SimpleAction action : malfunctionActions) {
                doAddMalfunctionRow(actionRowResource, context, actionRows, action);
            }
        }
        return actionRows;
    }

    private static void doAddMalfunctionRow(int actionRowResource, Context context,
            ArrayList<View> actionRows, SimpleAction action) {
        // Each malfunctioning action gets its own row
        String stateText = context.getString(getActionStringResourceFromAction(action));
        // The malfunction row has the normal glyph, tint, label and name, plus the alert glyph.
        actionRows.add(createMalfunctionActionRow(
                actionRowResource,
                getGlyphFromAction(action),
                getGlyphColorFromAction(action),
                stateText,
                action.getDeviceName(),
                context));
    }

    private static void doAddActionRow(ArrayList<? extends SimpleAction> actions,
            ArrayList<View> actionRows, int actionRowResource, Context context) {
        // The first item represents the whole group in a single row
        SimpleAction firstItem = actions.get(0);

        String stateText = context.getString(getActionStringResourceFromAction(firstItem));

        // Example: one lock shows its own name, while four locks show scenes_number_locks with
        // count 4.
        String actionItemDeviceName = (actions.size() == 1) ? firstItem.getDeviceName()
                : getMultiItemText(getMultiItemStringResourceFromAction(firstItem), actions.size(), context);

        actionRows.add(createActionRow(
                actionRowResource,
                getGlyphFromAction(firstItem),
                getGlyphColorFromAction(firstItem),
                stateText,
                actionItemDeviceName,
                context));
    }

    /**
     * Resources.getString substitutes the count into the string. The outer String.format is called
     * with no further arguments.
     */
    private static String getMultiItemText(int stringResource, int count, Context context) {
        return String.format(context.getResources().getString(stringResource, count));
    }

    /**
     * Shared row builder. The layout must contain action_device_icon, action_device_action and
     * action_device_name, and color is a color resource id resolved through ContextCompat.
     */
    private static View createActionRow(int layoutResource, int icon, int color, String actionName,
            String name, Context context) {
        View view = LayoutInflater.from(context).inflate(layoutResource, null, false);

        ImageView deviceIcon = (ImageView) view.findViewById(R.id.action_device_icon);
        TextView deviceAction = (TextView) view.findViewById(R.id.action_device_action);
        TextView deviceName = (TextView) view.findViewById(R.id.action_device_name);

        deviceIcon.setImageResource(icon);
        BaseBrandingUtils.setImageViewTint(deviceIcon, ContextCompat.getColor(context, color));

        deviceAction.setText(actionName);
        deviceName.setText(name);
        return view;
    }

    /**
     * Lists each cached sensor that belongs to one of the partitions, matched on getPartition(),
     * and has device status 3, with one inflated row per match. The returned view hides itself
     * when the response has no sensors or none of them match.
     */
    public static View createActiveSensors(ArrayList<ActionPartition> partitions, GetSensorStatusItemListResponse response,
            Context context) {
        View view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.scenes_active_sensors, null, false);
        LinearLayout sensorLayout = (LinearLayout) view.findViewById(R.id.active_sensors_layout);
        if (response.getSensors().size() > 0) {
            boolean isViewHidden = true;
            for (SensorStatusItem s : response.getSensors()) {
                for (ActionPartition p : partitions) {
                    // Device status 3 is an active sensor
                    if (s.getPartitionDeviceId() == p.getPartition() && s.getDeviceStatus() == 3) {
                        // Inflated with sensorLayout as the parent for layout params but not
                        // attached, then added explicitly below.
                        LinearLayout sensorRow = (LinearLayout) LayoutInflater.from(context).inflate(
                                R.layout.active_sensors, sensorLayout, false);
                        TextView name = (TextView) sensorRow.findViewById(R.id.active_sensor_name);
                        name.setText(s.getDeviceName());

                        TextView state = (TextView) sensorRow.findViewById(R.id.sensor_state_text);
                        state.setText(s.getPrimaryDeviceStatusText());
                        state.setTextColor(ContextCompat.getColor(context, R.color.card_text_color));

                        ImageView sensorIcon = (ImageView) sensorRow.findViewById(R.id.active_sensor_icon);
                        sensorIcon.setImageResource(new SensorImageRetriever().getSensorGlyphFromDevice(s.getDeviceType(), s.getDeviceStatus(), s.getDeviceRoles()));
                        BaseBrandingUtils.setImageViewTint(sensorIcon, ContextCompat.getColor(context, R.color.card_text_color));

                        sensorLayout.addView(sensorRow);
                        isViewHidden = false;
                    }
                }
            }
            // Set only when no sensor matched, so a partition with nothing active adds an empty,
            // hidden block to its row.
            if (isViewHidden) {
                view.setVisibility(View.GONE);
            }
        } else {
            view.setVisibility(View.GONE);
        }
        return view;

    }

    /**
     * A plain action row with the alert glyph made visible.
     */
    private static View createMalfunctionActionRow(int layoutResource, int icon, int color,
            String actionName, String name, Context context) {
        View view = createActionRow(layoutResource, icon, color, actionName, name, context);
        view.findViewById(R.id.action_device_alert_glyph).setVisibility(View.VISIBLE);
        return view;
    }

    /**
     * Chooses between the alert glyph and the ineligible glyph. A device malfunction alone returns
     * early with only the alert glyph. A warning alone shows only the ineligible glyph, and both
     * flags show both glyphs. With neither flag, which getSecurityRows does not pass, the result
     * is a plain row with the ineligible glyph.
     */
    private static View createArmingMalfunctionActionRow(int layoutResource, int icon, int color,
            String actionName, String name, boolean deviceMalfunction, boolean partitionMalfunction,
            Context context) {
        View view;
        if (deviceMalfunction) {
            if (partitionMalfunction) {
                view = createMalfunctionActionRow(layoutResource, icon, color, actionName, name, context);
            } else {
                return createMalfunctionActionRow(layoutResource, icon, color, actionName, name, context);
            }
        } else {
            view = createActionRow(layoutResource, icon, color, actionName, name, context);
        }
        // Reached only when partitionMalfunction is true or the device is not in malfunction.
        view.findViewById(R.id.action_device_ineligible_glyph).setVisibility(View.VISIBLE);
        return view;
    }

    /**
     * Clamps each setpoint into the thermostat's valid heat and cool ranges and writes the results
     * back into the items' value lists in place. When presetType is 3, cool is first raised to at
     * least the auto buffer above heat, and then both setpoints are lowered by whole degrees until
     * cool fits under its maximum.
     */
    public static void ensureValidTempValues(ThermostatActionValueItem newHeatItem,
            ThermostatActionValueItem newCoolItem, ThermostatItem originalThermostat, int presetType) {
        double currentHeat = newHeatItem.getValues().get(0);
        double currentCool = newCoolItem.getValues().get(0);
        // The heat value is clamped to its minimum first and then to its maximum; cool is clamped
        // the other way round.
        if (currentHeat < originalThermostat.getMinValidHeatTemp()) {
            currentHeat = originalThermostat.getMinValidHeatTemp();
        }
        if (currentHeat > originalThermostat.getMaxValidHeatTemp()) {
            currentHeat = originalThermostat.getMaxValidHeatTemp();
        }
        if (currentCool > originalThermostat.getMaxValidCoolTemp()) {
            currentCool = originalThermostat.getMaxValidCoolTemp();
        }
        if (currentCool < originalThermostat.getMinValidCoolTemp()) {
            currentCool = originalThermostat.getMinValidCoolTemp();
        }

        if (presetType == 3) {

            // Ensure that the cool delta is met
            if (currentCool - currentHeat < originalThermostat.getAutoSetpointBuffer()) {
                currentCool = currentHeat + originalThermostat.getAutoSetpointBuffer();
            }

            // Don't go over max cool temp, shifting both setpoints to keep the delta
            while (currentCool > originalThermostat.getMaxValidCoolTemp()) {
                // Example: heat 70 and cool 71 with buffer 3 and max cool 72. Cool becomes 73,
                // then one pass gives cool 72 and heat 69.
                currentCool -= 1;
                currentHeat -= 1;
            }
        }

        // Both value lists must be mutable and hold at least one entry, because index 0 is read
        // and replaced.
        newHeatItem.getValues().set(0, currentHeat);
        newCoolItem.getValues().set(0, currentCool);
    }

    /**
     * Linear search that returns the first index holding the target, or -1 if none does. Example:
     * colors {5, 8, 8} with target 8 give 1.
     */
    static int getPositionByActionSetColor(int[] colors, int target) {
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] == target) {
                return i;
            }
        }
        return -1;
    }

    public static int getActionSetColorFromPosition(Context context, int position) {
        // Resolves the color through getActionSetColorEnumByPosition, so an unknown position
        // yields the DEFAULT color.
        return ContextCompat.getColor(context, getActionSetColorEnumByPosition(position).getColorResId());
    }

    public static ActionSetColorEnum getActionSetColorEnumByPosition(int position) {
        // A position that fromIndex does not map, returned as null, falls back to DEFAULT.
        ActionSetColorEnum actionSetColorEnum = ActionSetColorEnum.fromIndex(position);
        if (actionSetColorEnum == null) {
            actionSetColorEnum = ActionSetColorEnum.DEFAULT;
        }

        return actionSetColorEnum;
    }

    /**
     * Wraps the set as a Parcelable under EXTRA_ACTION_SET and posts it with the fragment result
     * API under ACTION_SET_REQUEST_KEY. A listener registered for that key on the same
     * FragmentManager receives it.
     */
    public static void setActionSetResult(FragmentManager fragmentManager, ActionSet actionSet) {
        Bundle actionSetResult = new Bundle();
        actionSetResult.putParcelable("EXTRA_ACTION_SET", actionSet);
        fragmentManager.setFragmentResult("ACTION_SET_REQUEST_KEY", actionSetResult);
    }

    public static boolean isPositiveScenesActionSheetResult(int requestCode, int resultCode, Bundle result) {
        // Positive only when the request code is 10007, the result code is 0 and the bundle flag
        // is true. Bundle.getBoolean returns false when the flag is absent, and result must be
        // non-null.
        return requestCode == 10007
                && resultCode == 0
                && result.getBoolean("ACTION_SET_RESULT_SENT");
    }

    public static boolean isPositiveScenesDialogResult(int requestCode, int which) {
        // Positive only for request code 11001 when which equals 1. Any other value of which
        // counts as not positive.
        return requestCode == 11001
                && which == 1;
    }
}
