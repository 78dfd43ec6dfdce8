/*
 * Builds the Android row views that show a scene's action set (partitions, simple device actions,
 * thermostats, audio zones and access-control doors) and turns device items into action objects.
 * Actions are bucketed by their getDocs() code or arm state. Each bucket becomes one summary row,
 * labelled from its first member and showing count text when it holds several. In execute mode,
 * active actions and partitions get separate rows with an alert glyph. Thermostat, audio,
 * partition and sensor rows read responses fetched through MwsResponseResolver; a null response
 * means those rows or sensor lists are left out. populateActionSetLayout puts it together,
 * appending sections in a fixed order with a separator after every row.
 */
package app.util2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.lorvirio.alarmmobile.android.feature.accesscontrol.ReaderItem;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse;
import com.lorvirio.alarmmobile.android.feature.sensor.webservice.response.GetSensorStatusItemListResponse;
import com.lorvirio.alarmmobile.android.feature.shades.webservice.response.ActionShade;
import com.lorvirio.alarmmobile.android.webservice.response.ActionAccessControlDoor;
import com.lorvirio.alarmmobile.android.webservice.response.ActionLight;
import com.lorvirio.alarmmobile.android.webservice.response.ActionPartition;
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet;
import com.lorvirio.alarmmobile.android.webservice.response.ActionThermostat;
import com.lorvirio.alarmmobile.android.webservice.response.SensorStatusItem;
import com.lorvirio.alarmmobile.android.webservice.response.ThermostatActionValueItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioFavoriteItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem;
import com.lorvirio.alarmmobile.android.feature.audio.webservice.response.ActionAudioZone;
import com.lorvirio.alarmmobile.android.feature.audio.webservice.response.GetAudioControllersResponse;
import com.lorvirio.alarmmobile.model.shared.businessobject.BaseAction;
import com.lorvirio.alarmmobile.model.shared.businessobject.SimpleAction;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem;
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse;

import app.ambient.data.SystemGroupStoreDelegate;
import app.thermostat3.ThermostatViewHelper;
import app.ui.TextBlinkUtils;
import app.res.ColorRes;
import app.resources2.ColorResources;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.events.model.IconIds;
import app.util4.ColorUtils;
import app.webservice.parser.AlarmColor;
import app.thermostat.request.GetThermostatsListRequest;
import app.audio.helpers.AudioUiHelper;
import app.audio.request.GetAudioControllersRequest;
import app.actioncolor.ActionColor;
import app.model2.MenuItem2;
import app.ui2.MwsResponseResolver;
import devices.DeviceType;
import thermostat.ProgrammingMode;
import thermostat.TemperatureMode;
import alarm.icons.NotificationIcon;
import security.arming.SecurityPollType;
import security.display.DeviceStatusTextMapper;
import arming.ArmingState;
import compat.ContextColors;
import com.lorvirio.alarmmobile.android.feature.sensor.webservice.request.GetSensorStatusItemListRequest;
import app.shades.Shade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class ActionSetViews {
    /**
     * When isExecute is set, an active action goes to the separate bucket first, whatever its
     * code. Otherwise code 2 goes to offActions, code 3 goes to onActions, and any other code gets
     * no row. Example: codes 2, 2 and 3 with none active give two rows: one summarising the two
     * code-2 actions and one for the code-3 action.
     */
    public static ArrayList<View> createActionViews(ArrayList<? extends SimpleAction> actions, boolean isExecute, Context ctx) {
        ArrayList<SimpleAction> offActions = new ArrayList<>();
        ArrayList<SimpleAction> onActions = new ArrayList<>();
        ArrayList<SimpleAction> unknownActions = new ArrayList<>();

        for (SimpleAction action : actions) {
            if (isExecute && action.isActive())
                unknownActions.add(action);
            else if (action.getDocs() == 2)
                offActions.add(action);
            else if (action.getDocs() == 3)
                onActions.add(action);

        }

        // Execute and edit screens inflate different row layouts; every row from this call uses
        // the same one.
        int resource_id = isExecute ? LayoutIds.scenes_execute_action_row : LayoutIds.scenes_edit_scene_action_row;

        ArrayList<View> actionRows = buildActionViews(offActions, onActions, unknownActions, resource_id, ctx);

        return actionRows;
    }

    /**
     * Returns a color resource, not a drawable: callers pass it to ContextColors.getColor to tint
     * the row icon. Codes 2 and 3 pick a color per type, with the lock colors for types not
     * listed. Any other code gets the neutral card text color.
     */
    public static int getActionIcon(SimpleAction action) {
        switch (action.getDocs()) {
            case 2:
                if (action.getType() == DeviceType.LIGHTS)
                    return ColorResources.lights_off;
                else if (action.getType() == DeviceType.WATER)
                    return ColorResources.water_valve_closed;
                else if (action.getType() == DeviceType.AUDIO_ZONE)
                    return ColorResources.action_icon_black;
                else if (action.getType() == DeviceType.SHADES)
                    return ColorResources.shade_closed;
                else
                    return ColorResources.lock_locked;
            case 3:
                if (action.getType() == DeviceType.LIGHTS)
                    return ColorResources.lights_on;
                else if (action.getType() == DeviceType.WATER)
                    return ColorResources.water_valve_open;
                else if (action.getType() == DeviceType.AUDIO_ZONE)
                    return ColorResources.action_icon_black;
                else if (action.getType() == DeviceType.SHADES)
                    return ColorResources.shade_open;
                else
                    return ColorResources.lock_unlocked;
            default:
                return ColorRes.card_text_color;

        }
    }

    /**
     * Also a color resource used as the icon tint; arm states other than the three listed get the
     * neutral card text color.
     */
    public static int getPartitionIcon(ActionPartition partition) {
        switch (partition.getArmState()) {
            case DISARM:
                return ColorResources.system_disarmed;
            case ARM_AWAY:
                return ColorResources.system_armed_away;
            case ARM_STAY:
                return ColorResources.system_armed_stay;
            default:
                return ColorRes.card_text_color;
        }
    }

    /**
     * Scans doors in order and returns the icon for the first one whose code is 2, 3, or 0 with
     * card reader state 3. An empty list or no match returns IconIds.colorPickerPointerGone, which
     * getActionStatusText replaces with the help icon.
     */
    private static int getDoorStatusText(ArrayList<ActionAccessControlDoor> doors) {
        for (ActionAccessControlDoor door : doors) {
            if (door.getDocs() == 2)
                return IconIds.lockClosed;
            else if (door.getDocs() == 3)
                return IconIds.lockOpen;
            else if (door.getDocs() == 0 && door.getCardReaderState() == 3)
                return IconIds.buzzOpen;
        }
        return IconIds.colorPickerPointerGone;
    }

    /**
     * The loop only looks for an entry whose category is neither NOT_SET nor LIGHT; the first such
     * entry picks the switch icon from statusCode. If nothing returns inside the loop, the light
     * icons are used, or the help icon when the code is neither 2 nor 3.
     */
    private static int getLightStatusText(ArrayList<ActionLight> lights, int statusCode) {
        for (ActionLight light : lights) {
            if (light.getCategory() == NotificationIcon.NOT_SET || light.getCategory() == NotificationIcon.LIGHT) continue;

            if (statusCode == 2) {
                return IconIds.switchOff;
            }
            if (statusCode == 3) {
                return IconIds.switchOnAliasTwo;
            }
        }
        if (statusCode == 2)
            return IconIds.lightOff;
        else if (statusCode == 3)
            return IconIds.lightOn;
        else
            return IconIds.help;
    }

    /**
     * Maps a device type and status code to the drawable for a row icon. The list is cast entry by
     * entry: for LIGHTS every entry must be an ActionLight, and for ACCESS_CONTROL_DOOR an
     * ActionAccessControlDoor, or a ClassCastException is thrown. Unmatched codes break out to the
     * help icon. AUDIO_ZONE always returns from its own case, using the sound-off icon for any
     * code other than 30 or 3.
     */
    public static int getActionStatusText(DeviceType deviceType, int statusCode, ArrayList<? extends SimpleAction> actions) {
        switch (deviceType) {
            case LIGHTS:
                ArrayList<ActionLight> lights = new ArrayList<>();
                for (SimpleAction action : actions)
                    lights.add((ActionLight) action);
                // statusCode is reused to hold the chosen icon id; the original code is not needed
                // after this call.
                statusCode = getLightStatusText(lights, statusCode);
                if (statusCode != IconIds.colorPickerPointerGone)
                    return statusCode;
                break;
            case LOCKS:
                if (statusCode == 2)
                    return IconIds.lockLockedAlias;
                else if (statusCode == 3)
                    return IconIds.lockUnlockedAlias;
                break;
            case GARAGE_DOOR:
                if (statusCode == 2)
                    return IconIds.garageClosedAlias;
                else if (statusCode == 3)
                    return IconIds.garageOpenAlias;
                break;
            case GATE:
                if (statusCode == 2)
                    return IconIds.gateClosedAliasTwo;
                else if (statusCode == 3)
                    return IconIds.gateOpenAlias;
                break;
            case WATER:
                if (statusCode == 2)
                    return IconIds.WATER_VALVE_CLOSED;
                else if (statusCode == 3)
                    return IconIds.WATER_VALVE_OPEN;
                break;
            case SHADES:
                if (statusCode == 2)
                    return IconIds.shadesClosedAliasTwo;
                else if (statusCode == 3)
                    return IconIds.shadesOpenAlias;
                break;
            case ACCESS_CONTROL_DOOR:
                ArrayList<ActionAccessControlDoor> doors = new ArrayList<>();
                for (SimpleAction action : actions)
                    doors.add((ActionAccessControlDoor) action);
                // For doors the passed status code is ignored; each door's own code and reader
                // state decide the icon.
                statusCode = getDoorStatusText(doors);
                if (statusCode != IconIds.colorPickerPointerGone)
                    return statusCode;
                break;
            case AUDIO_ZONE:
                if (statusCode == 30)
                    return IconIds.soundMute;
                else if (statusCode == 3)
                    return IconIds.scenesHelpAudioOn;
                else return IconIds.soundOff;
        }

        // Reached for unmatched codes and for device types that have no case here.
        return IconIds.help;
    }

    /**
     * Unlike getPartitionIcon this returns the row's drawable; other arm states get the
     * colorPickerPointerGone id.
     */
    public static int getPartitionStatusText(ActionPartition partition) {
        switch (partition.getArmState()) {
            case DISARM:
                return IconIds.systemDisarmed;
            case ARM_AWAY:
                return IconIds.systemArmedAwayAlias;
            case ARM_STAY:
                return IconIds.systemArmedStay;
            default:
                return IconIds.colorPickerPointerGone;

        }
    }

    /**
     * Chooses the string resource for a group's count text from the first action's type. For
     * LIGHTS every entry must be an ActionLight, because the list is cast to choose between
     * lights, switches or both.
     */
    private static int getActionCountResource(BaseAction action, ArrayList<? extends BaseAction> actions) {
        switch (action.getType()) {
            case LIGHTS:
                ArrayList<ActionLight> lights = new ArrayList<>();
                for (BaseAction a : actions)
                    lights.add((ActionLight) a);
                return getLightCountResource(lights);
            case LOCKS:
                return StringResources.scenes_number_locks;
            case GARAGE_DOOR:
                return StringResources.scenes_number_garage;
            case GATE:
                return StringResources.scenes_number_gate;
            case WATER:
                return StringResources.scenes_number_water;
            case ACCESS_CONTROL_DOOR:
                return StringResources.scenes_number_access_control_doors;
            case SECURITY:
                return StringResources.scenes_number_partitions;
            case SHADES:
                return StringResources.scenes_number_shades;
            default:
                return StringResources.unknown;

        }
    }

    /**
     * The quantity is passed to getString as a format argument, so the resource's placeholder
     * receives the group size; for example, three locks fill scenes_number_locks with 3.
     */
    private static String formatCountText(int resourceId, int quantity, Context ctx) {
        String formatString = ctx.getResources().getString(resourceId, quantity);
        return String.format(formatString);
    }

    /**
     * Linear search that returns the first position holding startTag, or -1 when it is absent or
     * the array is empty. Example: covers {4, 7, 7} with startTag 7 gives 1.
     */
    static int indexOfValue(int[] covers, int startTag) {
        int index = -1;
        for (int i = 0; i < covers.length; i++) {
            if (covers[i] == startTag) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Row order is fixed: the code-2 summary row, then the code-3 summary row, then one alert row
     * per action in the separate bucket. Empty buckets add nothing.
     */
    private static ArrayList<View> buildActionViews(ArrayList<? extends SimpleAction> offActions, ArrayList<? extends SimpleAction> onActions, ArrayList<? extends SimpleAction> unknownActions, int resourceId, Context ctx) {
        ArrayList<View> actionRows = new ArrayList<>();

        if (offActions.size() > 0) {

            addFirstActionRow(offActions, actionRows, resourceId, ctx);
        }

        if (onActions.size() > 0) {
            addFirstActionRow(onActions, actionRows, resourceId, ctx);
        }

        if (unknownActions.size() > 0) {
            for (SimpleAction action : unknownActions) {
                // Each separately listed action gets its own alert-styled row with its own label
                // instead of a count. The whole bucket is still passed so the icon lookup can see
                // it.
                addActionRow(resourceId, ctx, actionRows, action, unknownActions);
            }
        }

        return actionRows;
    }

    /**
     * Passes a new View that is not attached to any layout as the position marker, so making it
     * visible for alert partitions changes nothing on screen.
     */
    public static ArrayList<View> createActionSetViews(ActionSet actionSet, boolean preserveAllPartitionStates, Context ctx, boolean groupSharedPartitions) {
        return buildPartitionViews(actionSet, preserveAllPartitionStates, new View(ctx), ctx, groupSharedPartitions);
    }

    /**
     * Buckets partitions by arm state and emits one group row each for away, stay and disarm, in
     * that order, then one row per alert partition. With isExecute set, a partition goes to the
     * alert bucket when it is active or its live system state is armed. A partition with any other
     * arm state that is not alerting gets no row.
     */
    private static ArrayList<View> buildPartitionViews(ActionSet actionSet, boolean isExecute, View actionPosition, Context ctx, boolean groupSharedPartitions) {
        ArrayList<View> partitionRows = new ArrayList<>();
        ArrayList<ActionPartition> awayPartitions = new ArrayList<>();
        ArrayList<ActionPartition> stayPartitions = new ArrayList<>();
        ArrayList<ActionPartition> disarmPartitions = new ArrayList<>();
        ArrayList<ActionPartition> alertPartitions = new ArrayList<>();

        for (ActionPartition partition : actionSet.getPartitions()) {
            // isPartitionArmedInSystem resolves the security system list again for each partition
            // checked here. Because of short-circuiting, it is not called for a partition that is
            // already active.
            if (isExecute && (partition.isActive() || isPartitionArmedInSystem(partition))) {
                alertPartitions.add(partition);
            } else if (partition.getArmState() == ArmingState.ARM_AWAY) {
                awayPartitions.add(partition);
            } else if (partition.getArmState() == ArmingState.ARM_STAY) {
                stayPartitions.add(partition);
            } else if (partition.getArmState() == ArmingState.DISARM) {
                disarmPartitions.add(partition);
            }
        }
        addPartitionGroup(awayPartitions, isExecute, partitionRows, ctx, groupSharedPartitions);
        addPartitionGroup(stayPartitions, isExecute, partitionRows, ctx, groupSharedPartitions);
        addPartitionGroup(disarmPartitions, isExecute, partitionRows, ctx, groupSharedPartitions);

        // Alert rows get their active-sensor list only when the security system list resolves.
        // When it is null, alert partitions get a row without sensors.
        if (!alertPartitions.isEmpty()) {
            GetSecuritySystemListResponse securitySystemListResponse =
                    MwsResponseResolver.resolveResponse(GetSecuritySystemListResponse.class, new SecurityPollType(new SystemGroupStoreDelegate().getCustomerCount(), true));
            for (ActionPartition alertPartition : alertPartitions) {
                boolean isSystemAlert = isPartitionArmedInSystem(alertPartition);
                // Any alert partition that the live system reports as armed makes the caller's
                // actionPosition view visible.
                if (isSystemAlert)
                    actionPosition.setVisibility(View.VISIBLE);

                // Alert rows always use the execute layout, whatever the caller's mode.
                View partitionView = createPartitionView(LayoutIds.scenes_execute_action_row, getPartitionStatusText(alertPartition), getPartitionIcon(alertPartition), ctx.getString(getPartitionLabelResource(alertPartition, groupSharedPartitions)), alertPartition.getLabel(), alertPartition.isActive(), isSystemAlert, ctx);
                // The response only decides whether sensors are attached; addPartitionWithSensors
                // resolves the sensor list itself.
                if (securitySystemListResponse != null) {
                    ArrayList<ActionPartition> partitionsInGroup = new ArrayList<>();
                    partitionsInGroup.add(alertPartition);
                    addPartitionWithSensors(partitionRows, partitionsInGroup, partitionView, ctx);
                } else {
                    partitionRows.add(partitionView);
                }
            }
        }

        return partitionRows;
    }

    /**
     * Counts entries with category NOT_SET or LIGHT as lights and all others as switches, and
     * returns as soon as both kinds have been seen. Examples: [light, switch] gives
     * lights_and_switches at the second entry; [switch, switch] gives switches; an empty list or
     * only lights gives lights.
     */
    private static int getLightCountResource(ArrayList<ActionLight> lights) {
        int lightCount = 0;
        int switchCount = 0;
        for (ActionLight action : lights) {
            if (action.getCategory() == NotificationIcon.NOT_SET || action.getCategory() == NotificationIcon.LIGHT)
                lightCount++;
            else
                switchCount++;
            if (lightCount > 0 && switchCount > 0) {
                return StringResources.scenes_number_lights_and_switches;
            }
        }

        if (switchCount > 0)
            return StringResources.scenes_number_switches;
        return StringResources.scenes_number_lights;

    }

    /**
     * Builds one view per thermostat action, but only when the thermostat list resolves. A null
     * response yields an empty list even if the set has thermostats.
     */
    public static ArrayList<View> createThermostatViews(ActionSet actionSet, boolean isExecute, Context ctx) {
        GetThermostatsListResponse response = MwsResponseResolver.resolveResponse(GetThermostatsListResponse.class,
                new GetThermostatsListRequest(new SystemGroupStoreDelegate().getCustomerCount(), false, false));

        ArrayList<View> actionRows = new ArrayList<>();
        if (response != null) {
            Map<Integer, ThermostatItem> thermoMap = response.getThermostatsById();
            for (ActionThermostat thermostat : actionSet.getThermostats()) {
                // A thermostat missing from the live list gives a null item. The row is still
                // built, and the humidity argument falls back to 1.0.
                ThermostatItem item = thermoMap.get(thermostat.getDeviceId());

                int resourceId = isExecute ? LayoutIds.actions_thermostat_execute_view : LayoutIds.actions_thermostat_edit_view;
                View thermoView = LayoutInflater.from(ctx).inflate(resourceId, null, false);

                TextView thermostatName = (TextView) thermoView.findViewById(ViewIds.thermostat_name);
                thermostatName.setText(thermostat.getLabel());

                // The set's revision is passed as zoneCount, which bindThermostatTemperatureRow
                // uses to pick the temperature icon for values 0 to 3.
                int zoneCount = actionSet.getRevision();

                double humidity = item == null ? 1.0 : item.getHumidity();

                // Each binder finds its own sub-row in thermoView by id and hides it when its
                // value item is disabled. Only the mode binder touches the shared thermostat
                // image, so the order of these calls does not change the result.
                bindThermostatTemperatureRow(thermoView, thermostat, ctx, zoneCount, humidity);
                bindThermostatModeRow(thermoView, thermostat, ctx);
                bindThermostatScheduleRow(thermoView, thermostat, ctx);
                bindThermostatFanRow(thermoView, thermostat, ctx);
                bindThermostatSensorsRow(thermoView, thermostat, ctx);
                actionRows.add(thermoView);
            }
        }
        return actionRows;
    }

    /**
     * Door rows come from createDoorViews, which always uses the execute layout; isExecute here
     * only clears the row padding.
     */
    private static void addDoorRows(ArrayList<ActionAccessControlDoor> doors, LinearLayout linearLayout, boolean isExecute, Context ctx) {
        if (!doors.isEmpty()) {
            ArrayList<View> doorRows = createDoorViews(doors, ctx);
            for (View doorRow : doorRows) {
                addRowView(linearLayout, doorRow, isExecute);
            }
        }
    }

    /**
     * Appends sections in this order: partitions, garage doors, gates, lights, water, locks,
     * thermostats, audio, access-control doors, shades. Every section is built in execute mode, so
     * active actions get alert rows; isExecute only decides whether row padding is cleared.
     * actionPosition is made visible when an alert partition is armed in the live system.
     */
    public static void populateActionSetLayout(ActionSet actionSet, LinearLayout baseLinearLayout, View actionPosition, boolean isExecute, Context ctx, boolean groupSharedPartitions) {
        addPartitionRows(actionSet, baseLinearLayout, actionPosition, isExecute, ctx, groupSharedPartitions);
        addActionRows(actionSet.getGarageDoorActions(), baseLinearLayout, isExecute, ctx);
        addActionRows(actionSet.getGateActions(), baseLinearLayout, isExecute, ctx);
        addActionRows(actionSet.getLights(), baseLinearLayout, isExecute, ctx);
        addActionRows(actionSet.getWaterActions(), baseLinearLayout, isExecute, ctx);
        addActionRows(actionSet.getLockActions(), baseLinearLayout, isExecute, ctx);
        addThermostatRows(actionSet, baseLinearLayout, isExecute, ctx);
        addAudioRows(actionSet, baseLinearLayout, isExecute, ctx);
        addDoorRows(actionSet.getAccessControlDoors(), baseLinearLayout, isExecute, ctx);
        addActionRows(actionSet.getShades(), baseLinearLayout, isExecute, ctx);
    }

    /**
     * The audio views use the execute layouts whatever isExecute is.
     */
    private static void addAudioRows(ActionSet actionSet, LinearLayout baseLinearLayout, boolean isExecute, Context ctx) {
        if (actionSet.getAudioZones().size() > 0) {
            ArrayList<View> audioRows = createAudioViews(actionSet, true, ctx);

            for (View audioRow : audioRows)
                addRowView(baseLinearLayout, audioRow, isExecute);

        }
    }


    /**
     * Passes true so that active actions are split into their own alert rows in this layout.
     */
    private static void addActionRows(ArrayList<? extends SimpleAction> actions, LinearLayout baseLinearLayout, boolean isExecute, Context ctx) {
        if (actions.size() > 0) {
            ArrayList<View> actionRows = createActionViews(actions, true, ctx);
            for (View actionRow : actionRows) {
                addRowView(baseLinearLayout, actionRow, isExecute);
            }
        }
    }


    /**
     * The item under key 4 must be present. When it is enabled it must hold at least two int
     * values: the first is read as fan mode and the second as fan level. A missing key throws
     * NullPointerException, and a disabled item hides the whole fan row.
     */
    public static void bindThermostatFanRow(View thermoView, ActionThermostat actionThermostat, Context ctx) {
        ViewGroup fanValueRow = (LinearLayout) thermoView.findViewById(ViewIds.fan_layout);
        TextView rowText = (TextView) fanValueRow.findViewById(ViewIds.row_text);
        ImageView rowImage = (ImageView) fanValueRow.findViewById(ViewIds.row_image);
        TextView fanModeValue = (TextView) fanValueRow.findViewById(ViewIds.fan_text);
        int fanModeKey = 4;
        if (actionThermostat.getItemsById().get(fanModeKey).isEnabled()) {
            int fanMode = (int) actionThermostat.getItemsById().get(fanModeKey).getIntValues().get(0);
            int fanLevel = (int) actionThermostat.getItemsById().get(fanModeKey).getIntValues().get(1);
            rowImage.setImageResource(ThermostatViewHelper.fanModeIcon(fanMode));
            rowText.setText(ctx.getString(StringResources.fan));
            fanModeValue.setText(ThermostatViewHelper.fanModeDescription(fanMode, fanLevel, ctx.getResources()));
            ColorUtils.setDrawableTint(rowImage, ContextColors.getColor(ctx, ColorRes.card_text_color));
        } else {
            fanValueRow.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the mode from the first int value of the item under key 1 and sets the label, icon and
     * tints; the mode also tints the thermostat image outside this row. Modes without their own
     * case, including off, show the off label with both images at half alpha. AUTO_MODE tints only
     * the thermostat image and leaves the row icon's tint unchanged.
     */
    public static void bindThermostatModeRow(View thermoView, ActionThermostat actionThermostat, Context ctx) {
        ViewGroup modeValueRow = (LinearLayout) thermoView.findViewById(ViewIds.mode_layout);
        ((TextView) modeValueRow.findViewById(ViewIds.row_text)).setText(ctx.getString(StringResources.mode));
        TextView modeValue = (TextView) modeValueRow.findViewById(ViewIds.mode_text);
        ImageView rowImage = (ImageView) modeValueRow.findViewById(ViewIds.row_image);
        ImageView thermostatImage = (ImageView) thermoView.findViewById(ViewIds.thermostat_image);
        int tempModeKey = 1;

        if (actionThermostat.getItemsById().get(tempModeKey).isEnabled()) {
            int tempMode = (int) actionThermostat.getItemsById().get(tempModeKey).getIntValues().get(0);

            int modeColor;
            // A case label placed after default is still matched by value; default only catches
            // modes that have no case.
            switch (TemperatureMode.fromValue(tempMode)) {
                case HEAT_MODE:
                    modeValue.setText(ctx.getString(StringResources.heat));
                    rowImage.setImageResource(IconIds.heat);
                    modeColor = ColorResources.thermostat_heat;
                    ColorUtils.setDrawableTint(rowImage, ContextColors.getColor(ctx, modeColor));
                    ColorUtils.setDrawableTint(thermostatImage, ContextColors.getColor(ctx, modeColor));
                    break;
                case COOL_MODE:
                    modeValue.setText(ctx.getString(StringResources.cool));
                    rowImage.setImageResource(IconIds.cool);
                    modeColor = ColorResources.thermostat_cool;
                    ColorUtils.setDrawableTint(rowImage, ContextColors.getColor(ctx, modeColor));
                    ColorUtils.setDrawableTint(thermostatImage, ContextColors.getColor(ctx, modeColor));
                    break;
                default:
                    modeValue.setText(ctx.getString(StringResources.off));
                    rowImage.setImageResource(IconIds.power);
                    rowImage.setAlpha(0.5f);
                    ColorUtils.setDrawableTint(thermostatImage, ContextColors.getColor(ctx, ColorRes.card_text_color));
                    ColorUtils.setDrawableTint(rowImage, ContextColors.getColor(ctx, ColorRes.card_text_color));
                    thermostatImage.setAlpha(0.5f);
                    break;
                case AUTO_MODE:
                    modeValue.setText(ctx.getString(StringResources.auto));
                    rowImage.setImageResource(IconIds.autoC);
                    modeColor = ColorResources.thermostat_auto;
                    ColorUtils.setDrawableTint(thermostatImage, ContextColors.getColor(ctx, modeColor));
                    break;
                case AUX_HEAT_MODE:
                    modeValue.setText(ctx.getString(StringResources.emer));
                    rowImage.setImageResource(IconIds.heatEmergency);
                    modeColor = ColorResources.thermostat_heat;
                    ColorUtils.setDrawableTint(rowImage, ContextColors.getColor(ctx, modeColor));
                    ColorUtils.setDrawableTint(thermostatImage, ContextColors.getColor(ctx, modeColor));
                    break;
            }
        } else {
            // The thermostat image still gets the neutral tint, as in the off case.
            modeValueRow.setVisibility(View.GONE);
            ColorUtils.setDrawableTint(thermostatImage, ContextColors.getColor(ctx, ColorRes.card_text_color));
        }
    }

    /**
     * Uses the items under keys 6 and 7. The texts show how many int values each item holds, not a
     * temperature; for example, a heat item with three values shows "3". If both items are
     * disabled the row is hidden. With the mode enabled, heat modes show only the heat count, cool
     * mode only the cool count, auto both, and any other mode hides the row. With the mode
     * disabled, both counts are shown.
     */
    public static void bindThermostatSensorsRow(View thermoView, ActionThermostat actionThermostat, Context ctx) {
        ViewGroup rtsValueRow = (LinearLayout) thermoView.findViewById(ViewIds.rts_layout);
        TextView rowText = (TextView) rtsValueRow.findViewById(ViewIds.row_text);

        int tempModeKey = 1;
        rowText.setText(ctx.getString(StringResources.sensors));
        ImageView rowImage = (ImageView) rtsValueRow.findViewById(ViewIds.row_image);
        rowImage.setImageResource(IconIds.remoteTemperature);
        ImageView heatImage = (ImageView) rtsValueRow.findViewById(ViewIds.heat_rts_glyph);
        ImageView coolImage = (ImageView) rtsValueRow.findViewById(ViewIds.cool_rts_glyph);
        TextView heatTempText = (TextView) rtsValueRow.findViewById(ViewIds.heat_rts_text);
        TextView coolTempText = (TextView) rtsValueRow.findViewById(ViewIds.cool_rts_text);

        ColorUtils.setDrawableTint(rowImage, ContextColors.getColor(ctx, ColorRes.card_text_color));

        ThermostatActionValueItem heatItem = actionThermostat.getItemsById().get(6);
        ThermostatActionValueItem coolItem = actionThermostat.getItemsById().get(7);

        if (!heatItem.isEnabled() && !coolItem.isEnabled()) {
            rtsValueRow.setVisibility(View.GONE);
        } else if (actionThermostat.getItemsById().get(tempModeKey).isEnabled()) {
            int tempMode = (int) actionThermostat.getItemsById().get(tempModeKey).getIntValues().get(0);

            switch (TemperatureMode.fromValue(tempMode)) {
                case HEAT_MODE:
                case AUX_HEAT_MODE:
                    heatTempText.setText(String.valueOf(heatItem.getIntValues().size()));
                    coolTempText.setVisibility(View.GONE);
                    heatImage.setVisibility(View.GONE);
                    coolImage.setVisibility(View.GONE);
                    break;
                case COOL_MODE:
                    coolTempText.setText(String.valueOf(coolItem.getIntValues().size()));
                    heatTempText.setVisibility(View.GONE);
                    heatImage.setVisibility(View.GONE);
                    coolImage.setVisibility(View.GONE);
                    break;
                case AUTO_MODE:
                    heatTempText.setText(String.valueOf(heatItem.getIntValues().size()));
                    coolTempText.setText(String.valueOf(coolItem.getIntValues().size()));
                    break;
                default:
                    rtsValueRow.setVisibility(View.GONE);
                    break;
            }
        } else {
            heatTempText.setText(String.valueOf(heatItem.getIntValues().size()));
            coolTempText.setText(String.valueOf(coolItem.getIntValues().size()));
        }
    }

    /**
     * The schedule mode comes from the first int value of the item under key 5. MANUAL_MODE shows
     * the off label with a dimmed icon, SCHEDULE_MODE the basic label, and SMART_SCHEDULE_MODE its
     * own icon and color. A disabled item hides the row.
     */
    public static void bindThermostatScheduleRow(View thermoView, ActionThermostat actionThermostat, Context ctx) {
        ViewGroup scheduleValueRow = (LinearLayout) thermoView.findViewById(ViewIds.schedules_layout);
        TextView rowText = (TextView) scheduleValueRow.findViewById(ViewIds.row_text);

        rowText.setText(ctx.getString(StringResources.schedule));
        ImageView rowImage = (ImageView) scheduleValueRow.findViewById(ViewIds.row_image);
        TextView scheduleValue = (TextView) scheduleValueRow.findViewById(ViewIds.schedule_text);
        int scheduleModeKey = 5;
        if (actionThermostat.getItemsById().get(scheduleModeKey).isEnabled()) {
            int scheduleMode = (int) actionThermostat.getItemsById().get(scheduleModeKey).getIntValues().get(0);

            switch (ProgrammingMode.fromValue(scheduleMode)) {
                case MANUAL_MODE:
                    scheduleValue.setText(ctx.getString(StringResources.off));
                    rowImage.setImageResource(IconIds.schedule);
                    ColorUtils.setDrawableTint(rowImage, ContextColors.getColor(ctx, ColorRes.card_text_color));
                    rowImage.setAlpha(0.5f);
                    break;
                case SCHEDULE_MODE:
                    scheduleValue.setText(ctx.getString(StringResources.basic));
                    rowImage.setImageResource(IconIds.schedule);
                    ColorUtils.setDrawableTint(rowImage, ContextColors.getColor(ctx, ColorRes.card_text_color));
                    break;
                case SMART_SCHEDULE_MODE:
                    scheduleValue.setText(ctx.getString(StringResources.smart));
                    rowImage.setImageResource(IconIds.scheduleSmart);
                    ColorUtils.setDrawableTint(rowImage, ContextColors.getColor(ctx, ColorResources.smart_schedule));
                    break;
            }
        } else {
            scheduleValueRow.setVisibility(View.GONE);
        }
    }

    /**
     * Partition rows are always built in execute mode, so alert partitions are separated out;
     * isExecute here only decides whether padding is cleared. Each row is followed by a separator.
     */
    private static void addPartitionRows(ActionSet actionSet, LinearLayout baseLinearLayout, View actionPosition, boolean isExecute, Context ctx, boolean groupSharedPartitions) {

        if (actionSet.getPartitions().size() > 0) {
            ArrayList<View> partitionRows = buildPartitionViews(actionSet, true, actionPosition, ctx, groupSharedPartitions);

            for (View partitionRow : partitionRows) {
                if (isExecute) partitionRow.setPaddingRelative(0, 0, 0, 0);

                baseLinearLayout.addView(partitionRow);
                baseLinearLayout.addView(createSeparatorView(ctx));
            }
        }
    }

    /**
     * zoneCount 0 to 3 picks the icon; any other value keeps the layout's own image. The setpoints
     * come from the first value of the items under keys 2 and 3, formatted by ThermostatViewHelper
     * with humidity passed through. If both items are disabled the row is hidden. With the mode
     * enabled, heat modes show only the heat text, cool mode only the cool text, and auto both
     * plus the dash; other modes leave the texts as inflated. With the mode disabled, both texts
     * are filled.
     */
    public static void bindThermostatTemperatureRow(View thermoView, ActionThermostat actionThermostat, Context ctx, int zoneCount, double humidity) {
        ViewGroup temperatureValueRow = (LinearLayout) thermoView.findViewById(ViewIds.temperature_layout);
        TextView rowText = (TextView) temperatureValueRow.findViewById(ViewIds.row_text);
        ImageView rowImage = (ImageView) temperatureValueRow.findViewById(ViewIds.row_image);
        rowText.setText(ctx.getString(StringResources.temperature));
        switch (zoneCount) {
            case 0:
                rowImage.setImageResource(IconIds.scheduleCustom);
                break;
            case 1:
                rowImage.setImageResource(IconIds.thermostatAway);
                break;
            case 2:
                rowImage.setImageResource(IconIds.thermostatHome);
                break;
            case 3:
                rowImage.setImageResource(IconIds.thermostatSleep);
                break;
            default:
                break;
        }
        ColorUtils.setDrawableTint(rowImage, ContextColors.getColor(ctx, ColorRes.card_text_color));
        int tempModeKey = 1;
        ImageView heatImage = (ImageView) temperatureValueRow.findViewById(ViewIds.heat_temp_glyph);
        TextView heatTempText = (TextView) temperatureValueRow.findViewById(ViewIds.heat_temp_text);
        ImageView coolImage = (ImageView) temperatureValueRow.findViewById(ViewIds.cool_temp_glyph);
        TextView coolTempText = (TextView) temperatureValueRow.findViewById(ViewIds.cool_temp_text);
        TextView dash = (TextView) temperatureValueRow.findViewById(ViewIds.temperature_dash);

        ThermostatActionValueItem heatItem = actionThermostat.getItemsById().get(2);
        ThermostatActionValueItem coolItem = actionThermostat.getItemsById().get(3);

        if (!coolItem.isEnabled() && !heatItem.isEnabled()) {
            temperatureValueRow.setVisibility(View.GONE);
        } else if (actionThermostat.getItemsById().get(tempModeKey).isEnabled()) {
            int tempMode = (int) actionThermostat.getItemsById().get(tempModeKey).getIntValues().get(0);

            switch (TemperatureMode.fromValue(tempMode)) {
                case HEAT_MODE:
                case AUX_HEAT_MODE:
                    coolImage.setVisibility(View.GONE);
                    coolTempText.setVisibility(View.GONE);
                    heatImage.setVisibility(View.GONE);
                    heatTempText.setText(ThermostatViewHelper.formatTemperatureWithUnit(heatItem.getValues().get(0), humidity, true, ctx.getResources()));
                    break;
                case COOL_MODE:
                    heatImage.setVisibility(View.GONE);
                    heatTempText.setVisibility(View.GONE);
                    coolImage.setVisibility(View.GONE);
                    coolTempText.setText(ThermostatViewHelper.formatTemperatureWithUnit(coolItem.getValues().get(0), humidity, true, ctx.getResources()));
                    break;
                case AUTO_MODE:
                    // The dash between the two setpoints is made visible only in auto mode.
                    dash.setVisibility(View.VISIBLE);
                    heatImage.setVisibility(View.GONE);
                    coolImage.setVisibility(View.GONE);
                    heatTempText.setText(ThermostatViewHelper.formatTemperatureWithUnit(heatItem.getValues().get(0), humidity, true, ctx.getResources()));
                    coolTempText.setText(ThermostatViewHelper.formatTemperatureWithUnit(coolItem.getValues().get(0), humidity, true, ctx.getResources()));
                    break;
            }
        } else {
            heatTempText.setText(ThermostatViewHelper.formatTemperatureWithUnit(heatItem.getValues().get(0), humidity, true, ctx.getResources()));
            coolTempText.setText(ThermostatViewHelper.formatTemperatureWithUnit(coolItem.getValues().get(0), humidity, true, ctx.getResources()));
        }
    }

    /**
     * Thermostat views always use the execute layout here; isExecute only clears padding.
     */
    private static void addThermostatRows(ActionSet actionSet, LinearLayout baseLinearLayout, boolean isExecute, Context ctx) {
        if (actionSet.getThermostats().size() > 0) {
            ArrayList<View> thermoRows = createThermostatViews(actionSet, true, ctx);

            for (View thermoRow : thermoRows) {
                addRowView(baseLinearLayout, thermoRow, isExecute);
            }
        }
    }

    /**
     * Shared by every section. It clears padding in execute mode and appends a separator after the
     * row, so the layout alternates between rows and separators.
     */
    private static void addRowView(LinearLayout baseLinearLayout, View thermoRow, boolean isExecute) {
        if (isExecute) thermoRow.setPaddingRelative(0, 0, 0, 0);

        baseLinearLayout.addView(thermoRow);
        baseLinearLayout.addView(createSeparatorView(baseLinearLayout.getContext()));
    }

    /**
     * actions must be non-empty: the label, icon and tint come from the first action's type and
     * code, not from statusCode. With statusCode 3 the row also shows itemLabel and lists each
     * zone with its volume; otherwise it lists only the zone labels. Example: zones Kitchen and
     * Den give "Kitchen, Den" on a row whose code is not 3.
     */
    public static View createAudioZoneView(boolean isExecute, int statusCode, ArrayList<ActionAudioZone> actions, String itemLabel, String uniqueId, Context ctx) {
        int audioViewLayoutId = isExecute ? LayoutIds.actions_audio_execute_view : LayoutIds.actions_audio_edit_view;
        View audioZoneRow = LayoutInflater.from(ctx).inflate(audioViewLayoutId, null, false);
        TextView actionZoneStatus = (TextView) audioZoneRow.findViewById(ViewIds.audio_action_zone_state);

        TextView selectedZones = (TextView) audioZoneRow.findViewById(ViewIds.audio_zone_selected_zones);
        TextView selectedState = (TextView) audioZoneRow.findViewById(ViewIds.audio_source_or_favorite_name);

        ImageView actionIcon = (ImageView) audioZoneRow.findViewById(ViewIds.audio_action_image);
        String audioText = ctx.getString(getActionLabelResource(actions.get(0)));
        actionZoneStatus.setText(audioText);
        actionIcon.setImageResource(getActionStatusText(actions.get(0).getType(), actions.get(0).getDocs(), actions));
        ColorUtils.setDrawableTint(actionIcon, ContextColors.getColor(ctx, getActionIcon(actions.get(0))));
        if (statusCode == 3) {
            selectedState.setText(itemLabel);
            selectedState.setVisibility(View.VISIBLE);
        } else {
            selectedState.setVisibility(View.GONE);
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < actions.size(); ++i) {
            ActionAudioZone zone = actions.get(i);
            if(statusCode == 3){
                // The volume resource is formatted with the zone label and the zone volume as its
                // two arguments.
                final String quantityString = ctx.getResources().getString(StringResources.scenes_audio_action_volume);
                String formattedQuantityString = String.format(quantityString, zone.getLabel(), zone.getZoneVolume());
                builder.append(formattedQuantityString);
            }else {
                builder.append(zone.getLabel());
            }
            // The separator goes only between entries, so there is no trailing comma.
            if (i < (actions.size() - 1)) {
                builder.append(", ");
            }
        }
        selectedZones.setText(builder.toString());
        // The row's view id is set to statusCode and its tag to uniqueId, which is null for the
        // code-30 and code-2 rows built by createAudioViews.
        audioZoneRow.setId(statusCode);
        audioZoneRow.setTag(uniqueId);
        return audioZoneRow;
    }

    /**
     * Resolves the sensor status list and, if it resolves, puts a sensors view for the grouped
     * partitions into the row's active_sensors_layout. The row is added either way, so a null
     * response only drops the sensor list.
     */
    private static void addPartitionWithSensors(ArrayList<View> partitionRows, ArrayList<ActionPartition> groupedPartitions, View partitionView, Context ctx) {
        GetSensorStatusItemListResponse response = MwsResponseResolver.resolveResponse(GetSensorStatusItemListResponse.class,
                new GetSensorStatusItemListRequest(new SystemGroupStoreDelegate().getCustomerCount()));
        if (response != null) {
            ViewGroup activePartitionSensors = (LinearLayout) partitionView.findViewById(ViewIds.active_sensors_layout);
            activePartitionSensors.addView(createActiveSensorsView(groupedPartitions, response, ctx));
        }
        partitionRows.add(partitionView);
    }

    /**
     * The bundle is read only after both codes match, and it must be non-null in that case.
     * getBoolean gives false when the flag is absent.
     */
    public static boolean isActionSetResult(int requestCode, int resultCode, Bundle resultBundle) {
        return requestCode == 10007 && resultCode == 1 && resultBundle.getBoolean("ACTION_SET_RESULT_SENT");
    }

    /**
     * Emits at most one row for the whole group, taking the state, icon and label from the first
     * partition. A single partition shows its own label. Several show count text: for example,
     * three partitions fill the count resource for the first partition's type with 3. In execute
     * mode the row also gets the active sensors view.
     */
    private static void addPartitionGroup(ArrayList<ActionPartition> partitionGroup, boolean isExecute, ArrayList<View> rows, Context ctx, boolean groupSharedPartitions) {
        int resourceId = isExecute ? LayoutIds.scenes_execute_action_row : LayoutIds.scenes_edit_scene_action_row;
        if (partitionGroup.size() > 0) {
            ActionPartition action = partitionGroup.get(0);
            View rowView = createActionView(
                    resourceId,
                    getPartitionStatusText(action),
                    getPartitionIcon(action),
                    ctx.getString(getPartitionLabelResource(action, groupSharedPartitions)),
                    partitionGroup.size() == 1 ? action.getLabel()
                            : formatCountText(getActionCountResource(action, partitionGroup), partitionGroup.size(), ctx), ctx);
            if (isExecute) {
                addPartitionWithSensors(rows, partitionGroup, rowView, ctx);
            } else {
                rows.add(rowView);
            }
        }
    }

    /**
     * Unlike isActionSetResult, no bundle flag is checked.
     */
    public static boolean isSceneEditResult(int requestCode, int resultCode) {
        return requestCode == 11001 && resultCode == 1;
    }

    public static ActionAccessControlDoor toAccessControlDoorAction(ReaderItem readerItem) {
        return new ActionAccessControlDoor(readerItem.getId(), readerItem.getTitle(), readerItem.getPosition());
    }

    /**
     * The set is stored as a Parcelable under EXTRA_ACTION_SET and passed to the fragment-result
     * listener for ACTION_SET_REQUEST_KEY. With the AndroidX API, a result set while no listener
     * is active is kept until one is registered.
     */
    public static void sendActionSetResult(FragmentManager fragmentManager, ActionSet actionSet){
        Bundle resultBundle = new Bundle();
        resultBundle.putParcelable("EXTRA_ACTION_SET", actionSet);
        fragmentManager.setFragmentResult("ACTION_SET_REQUEST_KEY", resultBundle);
    }

    /**
     * statusCode becomes the action's code; for example, 3 puts it among the rows grouped by
     * source in createAudioViews.
     */
    public static ActionAudioZone toAudioZoneAction(AudioZoneItem audioZoneItem, int statusCode) {
        return new ActionAudioZone(audioZoneItem.getDeviceId(), audioZoneItem.getName(), statusCode);
    }

    /**
     * A disarmed partition returns false without any lookup. Otherwise the live arming state is
     * looked up by the partition's device id, and a null response or unknown id counts as not
     * armed.
     */
    private static boolean isPartitionArmedInSystem(ActionPartition partition) {
        if (partition.getArmState() == ArmingState.DISARM) return false;

        GetSecuritySystemListResponse securitySystemListResponse = MwsResponseResolver.resolveResponse(GetSecuritySystemListResponse.class,
                new SecurityPollType(new SystemGroupStoreDelegate().getCustomerCount(), true));

        if (securitySystemListResponse != null) {
            ArmingStateItem armingStateItem = securitySystemListResponse.getArmingStateById(partition.getDeviceId());
            return armingStateItem != null && armingStateItem.getStatus() != ArmingState.DISARM;
        }
        return false;
    }

    /**
     * Category NOT_SET means getLightCountResource counts the resulting action as a light.
     */
    public static SimpleAction toSimpleAction(MenuItem2 menuItem, DeviceType type) {
        return new SimpleAction(menuItem.getItemId(), menuItem.getLabel(), type, NotificationIcon.NOT_SET);
    }

    /**
     * Picks the target value by color format: format 3 stores the kelvin percentage as text,
     * format 1 the hex color code, and any other format the fixed text "50". Example: a format-3
     * light at 40 gives "40".
     */
    public static ActionLight toLightAction(LightItem lightItem) {
        String targetValue;
        int lightType = lightItem.getLightColorFormat();
        switch (lightType) {
            case 3:
                targetValue = String.valueOf(lightItem.getKelvinPercentage());
                break;
            case 1:
                targetValue = lightItem.getHexStringColorCode();
                break;
            default:
                targetValue = "50";
        }
        return new ActionLight(lightItem.getLightId(), lightItem.getLightName(), targetValue, lightType, 0, lightItem.getCustomIcon());
    }

    /**
     * A new partition action starts disarmed in both state fields and with an empty set.
     */
    public static ActionPartition toPartitionAction(ArmingStateItem armingStateItem) {
        return new ActionPartition(armingStateItem.getItemId(), armingStateItem.getName(), ArmingState.DISARM, ArmingState.DISARM, new HashSet<>());
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds the row itself. glyphIcon
     * is the drawable, and statusTextId is the color resource used to tint it, matching what
     * getActionStatusText and getActionIcon return.
     */
    private static View createActionView(int resourceId, int glyphIcon, int statusTextId, String actionText, String itemText, Context ctx) {
        View rowView = LayoutInflater.from(ctx).inflate(resourceId, null, false);
        ImageView actionIcon = (ImageView) rowView.findViewById(ViewIds.action_device_icon);
        TextView actionStatus = (TextView) rowView.findViewById(ViewIds.action_device_action);
        TextView actionName = (TextView) rowView.findViewById(ViewIds.action_device_name);
        actionIcon.setImageResource(glyphIcon);
        ColorUtils.setDrawableTint(actionIcon, ContextColors.getColor(ctx, statusTextId));
        actionStatus.setText(actionText);
        actionName.setText(itemText);
        return rowView;
    }

    public static ActionShade toShadeAction(Shade shade) {
        return new ActionShade(shade.getId(), shade.getName(), shade.getLevel(), shade.getIcon());
    }

    /**
     * Builds seven disabled value items keyed 1, 5, 4, 2, 3, 6 and 7. Key 1 holds -1, key 4 holds
     * two -1 entries, and key 5 holds the fan speed. Zone 0 uses the single setpoint and the
     * rounded current temperature, with empty lists for keys 6 and 7. Any other zone reads its
     * heat and cool levels and id lists from the per-zone maps, so the zone must be present in
     * them.
     */
    public static ActionThermostat toThermostatAction(ThermostatItem thermostatItem, int zone) {
        ArrayList<ThermostatActionValueItem> values = new ArrayList<>();
        values.add(new ThermostatActionValueItem(1, new double[]{-1.0d}, false));
        values.add(new ThermostatActionValueItem(5, new double[]{thermostatItem.getFanSpeed()}, false));
        values.add(new ThermostatActionValueItem(4, new double[]{-1.0d, -1.0d}, false));

        if (zone == 0) {
            values.add(new ThermostatActionValueItem(2, new double[]{thermostatItem.getSetpoint()}, false));
            // Math.round returns a long that is widened back to double; for example, 71.6 becomes
            // 72.0.
            values.add(new ThermostatActionValueItem(3, new double[]{Math.round(thermostatItem.getTemperature())}, false));
            values.add(new ThermostatActionValueItem(6, new double[0], false));
            values.add(new ThermostatActionValueItem(7, new double[0], false));
        } else {
            values.add(new ThermostatActionValueItem(2, new double[]{thermostatItem.getZoneHeatLevels().get(zone)}, false));
            values.add(new ThermostatActionValueItem(3, new double[]{thermostatItem.getZoneCoolLevels().get(zone)}, false));
            values.add(new ThermostatActionValueItem(6, FeatureFlags.toDoubleList(thermostatItem.getZoneHeatIds().get(zone)), false));
            values.add(new ThermostatActionValueItem(7, FeatureFlags.toDoubleList(thermostatItem.getZoneCoolIdsMap().get(zone)), false));
        }
        return new ActionThermostat(thermostatItem.getId(), thermostatItem.getLabel(), values);
    }

    /**
     * Adds one row for each pair of sensor and grouped partition where the sensor's partition
     * device id equals the partition's getPriority() value and the sensor's device status is 3, so
     * a sensor matching two partitions is listed twice. If the response has no sensors or none
     * match, the view is hidden but still returned.
     */
    public static View createActiveSensorsView(ArrayList<ActionPartition> groupedPartitions, GetSensorStatusItemListResponse response, Context ctx) {
        View partitionSensorsView = (LinearLayout) LayoutInflater.from(ctx).inflate(LayoutIds.scenes_active_sensors, null, false);
        ViewGroup activeSensorsTable = (LinearLayout) partitionSensorsView.findViewById(ViewIds.active_sensors_layout);
        if (response.getSensors().size() > 0) {
            boolean noSensors = true;
            for (SensorStatusItem activeSensor : response.getSensors()) {
                for (ActionPartition action : groupedPartitions) {
                    if (activeSensor.getPartitionDeviceId() == action.getPriority() && activeSensor.getDeviceStatus() == 3) {
                        // Inflating with the table as parent and attachToRoot false applies the
                        // table's layout params; the row is added explicitly below.
                        View row = LayoutInflater.from(ctx).inflate(LayoutIds.active_sensors, activeSensorsTable, false);
                        ((TextView) row.findViewById(ViewIds.active_sensor_name)).setText(activeSensor.getDeviceName());
                        TextView stateText = (TextView) row.findViewById(ViewIds.sensor_state_text);
                        stateText.setText(activeSensor.getPrimaryDeviceStatusText());
                        stateText.setTextColor(ContextColors.getColor(ctx, ColorRes.card_text_color));
                        ImageView icon = (ImageView) row.findViewById(ViewIds.active_sensor_icon);
                        icon.setImageResource(new DeviceStatusTextMapper().getDeviceStatusText(activeSensor.getDeviceType(), activeSensor.getDeviceStatus(), activeSensor.getDeviceRoles()));
                        ColorUtils.setDrawableTint(icon, ContextColors.getColor(ctx, ColorRes.card_text_color));
                        activeSensorsTable.addView(row);
                        noSensors = false;
                    }
                }
            }
            if (noSensors)
                partitionSensorsView.setVisibility(View.GONE);
        } else {
            partitionSensorsView.setVisibility(View.GONE);
        }
        return partitionSensorsView;
    }

    /**
     * Active partitions get the alert variant. Every row built here ends with the alert glyph
     * visible, whether or not the partition is active.
     */
    private static View createPartitionView(int resourceId, int glyphIcon, int statusTextId, String actionText, String itemText, boolean isActive, boolean isActiveSystemState, Context ctx) {
        View rowView;
        if (isActive) {
            if (isActiveSystemState) {
                rowView = createAlertActionView(resourceId, glyphIcon, statusTextId, actionText, itemText, ctx);
            } else
                rowView = createAlertActionView(resourceId, glyphIcon, statusTextId, actionText, itemText, ctx);
        } else
            rowView = createActionView(resourceId, glyphIcon, statusTextId, actionText, itemText, ctx);

        rowView.findViewById(ViewIds.action_device_alert_glyph).setVisibility(View.VISIBLE);
        return rowView;
    }

    private static View createSeparatorView(Context ctx) {
        return TextBlinkUtils.createSeparator(ctx);
    }

    /**
     * Same as createActionView, plus a visible alert glyph.
     */
    private static View createAlertActionView(int resourceId, int glyphIcon, int statusTextId, String actionText, String itemText, Context ctx) {
        View rowView = createActionView(resourceId, glyphIcon, statusTextId, actionText, itemText, ctx);
        rowView.findViewById(ViewIds.action_device_alert_glyph).setVisibility(View.VISIBLE);
        return rowView;
    }

    /**
     * An empty set with id -1L and AlarmColor.DEFAULT.
     */
    public static ActionSet createDefaultActionSet() {
        return new ActionSet(-1L, "", "", 0, AlarmColor.DEFAULT);
    }

    /**
     * actionList must be non-empty. A single action shows its own label; several show count text.
     * For example, three code-2 locks give the lock label with scenes_number_locks filled with 3.
     */
    private static void addFirstActionRow(ArrayList<? extends SimpleAction> actionList, ArrayList<View> rows, int resourceId, Context ctx) {
        SimpleAction action = actionList.get(0);
        String itemText = actionList.size() == 1 ? action.getLabel() : formatCountText(getActionCountResource(action, actionList), actionList.size(), ctx);
        String actionText = ctx.getString(getActionLabelResource(action));

        rows.add(createActionView(resourceId, getActionStatusText(action.getType(), action.getDocs(), actionList), getActionIcon(action), actionText, itemText, ctx));
    }

    /**
     * Unlike addFirstActionRow, this shows the action's own label and the alert glyph.
     */
    private static void addActionRow(int resourceId, Context ctx, ArrayList<View> rows, SimpleAction action, ArrayList<? extends SimpleAction> actionList) {
        String actionText = ctx.getString(getActionLabelResource(action));
        rows.add(createAlertActionView(resourceId, getActionStatusText(action.getType(), action.getDocs(), actionList), getActionIcon(action), actionText, action.getLabel(), ctx));
    }

    /**
     * Clamps the first value of each setpoint in place, so both value lists must be mutable. low
     * is kept between getHoldType and getSubMode, and high between getMode and getLevelValue. In
     * auto mode, a gap smaller than getTargetTemperature raises high to low plus that gap; then
     * both drop by 1 until high is at or below getLevelValue. Example: low 70, high 71, gap 3,
     * ceiling 72: high becomes 73, then the pair shifts to 69 and 72.
     */
    public static void clampSetpoints(ThermostatActionValueItem lowSetpoint, ThermostatActionValueItem highSetpoint, ThermostatItem thermostatItem, int mode) {
        double low = lowSetpoint.getValues().get(0);
        double high = highSetpoint.getValues().get(0);

        if (low < thermostatItem.getHoldType()) {
            low = thermostatItem.getHoldType();
        }
        if (low > thermostatItem.getSubMode()) {
            low = thermostatItem.getSubMode();
        }
        if (high > thermostatItem.getLevelValue()) {
            high = thermostatItem.getLevelValue();
        }
        if (high < thermostatItem.getMode()) {
            high = thermostatItem.getMode();
        }
        if (mode == TemperatureMode.AUTO_MODE.getValue()) {
            if (high - low < thermostatItem.getTargetTemperature()) {
                high = low + thermostatItem.getTargetTemperature();
            }
            while (high > thermostatItem.getLevelValue()) {
                high--;
                low--;
            }
        }
        lowSetpoint.getValues().set(0, low);
        highSetpoint.getValues().set(0, high);
    }

    /**
     * Buckets doors as unlocked (code 3), locked (code 2) or buzz open (code 0 with reader state
     * 3); any other door gets no row. Rows come out locked, unlocked, then buzz open, one summary
     * row per non-empty bucket, always with the execute layout.
     */
    public static ArrayList<View> createDoorViews(ArrayList<ActionAccessControlDoor> accessControlActions, Context ctx) {
        ArrayList<ActionAccessControlDoor> unlockedDoors = new ArrayList<>();
        ArrayList<ActionAccessControlDoor> lockedDoors = new ArrayList<>();
        ArrayList<ActionAccessControlDoor> buzzOpenDoors = new ArrayList<>();

        for (ActionAccessControlDoor action : accessControlActions) {
            if (action.getDocs() == 3) {
                unlockedDoors.add(action);
            } else if (action.getDocs() == 2) {
                lockedDoors.add(action);
            } else if (action.getDocs() == 0 && action.getCardReaderState() == 3) {
                buzzOpenDoors.add(action);
            }
        }

        int resource_id = LayoutIds.scenes_execute_action_row;

        ArrayList<View> actionRows = new ArrayList<>();

        if (!lockedDoors.isEmpty()) {
            addFirstActionRow(lockedDoors, actionRows, resource_id, ctx);
        }

        if (!unlockedDoors.isEmpty()) {
            addFirstActionRow(unlockedDoors, actionRows, resource_id, ctx);
        }

        if (!buzzOpenDoors.isEmpty()) {
            addFirstActionRow(buzzOpenDoors, actionRows, resource_id, ctx);
        }

        return actionRows;
    }

    /**
     * With groupSharedPartitions set, away arming uses the generic arm label; the other states
     * ignore the flag.
     */
    private static int getPartitionLabelResource(ActionPartition partition, boolean groupSharedPartitions) {
        switch (partition.getArmState()) {
            case DISARM:
                return StringResources.scenes_panel_disarm;
            case ARM_AWAY:
                if (groupSharedPartitions) {
                    return StringResources.scenes_panel_arm;
                }
                return StringResources.scenes_panel_arm_away;
            case ARM_STAY:
                return StringResources.scenes_panel_arm_stay;
            default:
                return StringResources.unknown;
        }
    }

    /**
     * Returns the resolved color int, not a resource id.
     */
    public static int getThemeColor(Context ctx, int theme) {
        AlarmColor alarmColor = getThemeType(theme);
        int themeId = ActionColor.colorResIdOf(alarmColor);
        return ContextColors.getColor(ctx, themeId);
    }

    /**
     * A null color from ActionColor.fromIndex falls back to AlarmColor.DEFAULT.
     */
    public static AlarmColor getThemeType(int theme) {
        AlarmColor color = ActionColor.fromIndex(theme).getColor();
        if (color == null) {
            color = AlarmColor.DEFAULT;
        }
        return color;
    }

    /**
     * The label depends on both type and code. For AUDIO_ZONE, codes 2 and 0 share the turn-off
     * label, and access-control doors use code 0 for buzz open. Unlisted combinations and types
     * give the unknown label.
     */
    public static int getActionLabelResource(SimpleAction action) {
        int direction = action.getDocs();
        switch (action.getType()) {
            case LOCKS:
                if (direction == 2)
                    return StringResources.scenes_locks_lock;
                else if (direction == 3)
                    return StringResources.scenes_locks_unlock;
                else
                    return StringResources.unknown;
            case LIGHTS:
                if (direction == 2)
                    return StringResources.scenes_lights_turn_off;
                else if (direction == 3)
                    return StringResources.scenes_lights_turn_on;
                else return StringResources.unknown;
            case ACCESS_CONTROL_DOOR:
                if (direction == 0)
                    return StringResources.scenes_locks_buzz_open;
                else if (direction == 2)
                    return StringResources.scenes_readers_lock;
                else if (direction == 3)
                    return StringResources.scenes_readers_unlock;
                else return StringResources.unknown;
            case AUDIO_ZONE:
                if (direction == 30)
                    return StringResources.scenes_audio_zone_mute;
                else if (direction == 2)
                    return StringResources.scenes_audio_zone_turn_off;
                else if (direction == 3)
                    return StringResources.scenes_audio_zone_source_play;
                else if (direction == 0)
                    return StringResources.scenes_audio_zone_turn_off;
                else return StringResources.unknown;
            case SHADES:
            case WATER:
            case GATE:
            case GARAGE_DOOR:
                if (direction == 2) {
                    return StringResources.scenes_device_close;
                } else if (direction == 3) {
                    return StringResources.scenes_device_open;
                } else {
                    return StringResources.unknown;
                }
            default:
                return StringResources.unknown;
        }
    }

    /**
     * Returns no rows when the audio controller list does not resolve. Code-3 zones are grouped by
     * unique id, code-30 zones are collected together, and all other codes are collected together.
     * Each code-3 group gets a row named after the matching favorite or, failing that, the
     * matching source; a group matching neither gets no row. The code-30 row and then the row for
     * the rest come last.
     */
    public static ArrayList<View> createAudioViews(ActionSet actionSet, boolean isExecute, Context ctx) {
        ArrayList<View> audioRows = new ArrayList<>();
        ArrayList<AudioSourceItem> audioSourceItems = new ArrayList<>();
        ArrayList<AudioFavoriteItem> audioFavoriteItems = new ArrayList<>();

        GetAudioControllersResponse audioZonesRequest =
                MwsResponseResolver.resolveResponse(GetAudioControllersResponse.class, new GetAudioControllersRequest(new SystemGroupStoreDelegate().getCustomerCount()));

        if (audioZonesRequest != null) {
            AudioUiHelper.collectAudioItems(audioZonesRequest, audioSourceItems, null, audioFavoriteItems);

            ArrayList<ActionAudioZone> openActions = new ArrayList<>();
            ArrayList<ActionAudioZone> closeActions = new ArrayList<>();
            Map<String, ArrayList<ActionAudioZone>> groupedAudioZones = new HashMap<>();

            for (ActionAudioZone action : actionSet.getAudioZones()) {
                switch (action.getDocs()) {
                    case 3:
                        String uniqueId = action.getUniqueId();
                        ArrayList<ActionAudioZone> actionAudioZoneList = groupedAudioZones.get(uniqueId);
                        if (actionAudioZoneList == null) {
                            actionAudioZoneList = new ArrayList<>();
                            actionAudioZoneList.add(action);
                            groupedAudioZones.put(uniqueId, actionAudioZoneList);
                        } else {
                            actionAudioZoneList.add(action);
                        }
                        break;
                    default:
                        closeActions.add(action);
                        break;
                    // A case label after default is still matched by value; default only catches
                    // codes other than 3 and 30.
                    case 30:
                        openActions.add(action);
                        break;
                }
            }

            // HashMap iteration order is unspecified, so the order of the grouped source rows
            // among themselves can vary.
            for (Map.Entry<String, ArrayList<ActionAudioZone>> entry : groupedAudioZones.entrySet()) {
                boolean recordIsValid = false;
                for (AudioFavoriteItem audioFavoriteItem : audioFavoriteItems) {
                    if (audioFavoriteItem.getUniqueId().equals(entry.getKey())) {
                        audioRows.add(createAudioZoneView(isExecute, 3, entry.getValue(), audioFavoriteItem.getName(), audioFavoriteItem.getUniqueId(), ctx));
                        recordIsValid = true;
                        break;
                    }
                }
                if (!recordIsValid) {
                    for (AudioSourceItem audioSourceItem : audioSourceItems)
                        if (audioSourceItem.getUniqueId().equals(entry.getKey())) {
                            audioRows.add(createAudioZoneView(isExecute, 3, entry.getValue(), audioSourceItem.getName(), audioSourceItem.getUniqueId(), ctx));
                            break;
                        }
                }
            }
            if (!openActions.isEmpty()) {
                audioRows.add(createAudioZoneView(isExecute, 30, openActions, null, null, ctx));
            }

            if (!closeActions.isEmpty()) {
                // The rest are shown with status code 2, though their own codes, which set the
                // icon and label, may differ.
                audioRows.add(createAudioZoneView(isExecute, 2, closeActions, null, null, ctx));
            }
        }
        return audioRows;
    }

    /**
     * Inflates the placeholder and builds every section into it in execute mode. The invalid-state
     * row is passed as actionPosition, so an alert partition armed in the live system reveals it.
     * The malfunction row is shown when any action in the set is active, and the no-device text
     * only for an empty set that is not touchable.
     */
    public static View createActionSetPlaceholder(ActionSet actionSet, Context ctx, boolean groupSharedPartitions, boolean isTouchable){
        LinearLayout scenesPlaceholderView = (LinearLayout) LayoutInflater.from(ctx).inflate(LayoutIds.action_set_item_placeholder, null);

        View deviceMalfunctionRow = (LinearLayout) scenesPlaceholderView.findViewById(ViewIds.device_malfunction_row);
        View invalidDeviceState = (LinearLayout) scenesPlaceholderView.findViewById(ViewIds.device_invalid_state_row);
        deviceMalfunctionRow.setPaddingRelative(0, 0 ,0,0);
        invalidDeviceState.setPaddingRelative(0,0,0,0);

        boolean isActive = false;
        // Stops at the first active action; an empty set leaves isActive false.
        for(BaseAction action : actionSet.getAllActions()){
            if(action.isActive()){
                isActive = true;
                break;
            }
        }

        if(actionSet.getAllActions().size() == 0 && !isTouchable){
            View noActionsText = scenesPlaceholderView.findViewById(ViewIds.no_device_text);
            noActionsText.setPaddingRelative(0,0,0,0);
            noActionsText.setVisibility(View.VISIBLE);
        }
        populateActionSetLayout(actionSet, scenesPlaceholderView, invalidDeviceState, true, ctx, groupSharedPartitions);

        if(isActive)
            deviceMalfunctionRow.setVisibility(View.VISIBLE);

        return scenesPlaceholderView;
    }
}
