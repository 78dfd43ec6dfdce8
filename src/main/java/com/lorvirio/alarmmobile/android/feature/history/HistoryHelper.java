/*
 * Maps an activity-history event to the drawable resource id of its icon. It tries the event
 * source first, then the classification type, then the event type id, and falls back to a warning
 * icon. The three-argument getEventGlyph does all the mapping, using a device type and role list
 * supplied by the caller. The one-argument overload takes both of these from the event item
 * itself. Some event types are handed to
 * ActivityHistoryExtensionsKt.getBusinessHourEventTypeGlyph, and mode events are resolved through
 * EventSubTypeEnum.
 */
package com.lorvirio.alarmmobile.android.feature.history;

import android.annotation.SuppressLint;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.businessobject.EventSubTypeEnum;
import com.lorvirio.alarmmobile.android.feature.activityhistory.ActivityHistoryExtensionsKt;
import device.sensor.DeviceType;
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem;

import java.util.List;

public class HistoryHelper {

    /**
     * Checks run in a fixed order and the first match wins: source "C", then classification type,
     * then source "I", then two switches on the event type id. So an item with source "I" and a
     * PERSON classification gets icn_va_person, not icn_feature_images. deviceRoleList is only
     * read for device types 1, 2 and 125 under type ids 0 and 15.
     */
    @SuppressLint("SwitchIntDef")
    public static int getEventGlyph(final EventHistoryItem eventHistoryItem,
                                    int eventDeviceType,
                                    List<DeviceType> deviceRoleList) {

        if ("C".equals(eventHistoryItem.getEventSource())) {
            return R.drawable.icn_tap;
        }

        // getClassificationType() must not return null here, because a switch on a null enum
        // throws NullPointerException. A classification outside the four listed constants matches
        // no case and falls through to the checks below.
        switch (eventHistoryItem.getClassificationType()) {

            case PERSON:
                return R.drawable.icn_va_person;
            case VEHICLE:
            case DELIVERY_VEHICLE:
                return R.drawable.icn_va_vehicle;
            case ANIMAL:
                return R.drawable.icn_va_animal;
            case UNKNOWN:
                return R.drawable.icn_va_generic;
        }

        // Reached only when the classification matched none of the four cases, so this icon is
        // used just for such items with source "I".
        if ("I".equals(eventHistoryItem.getEventSource())) {
            return R.drawable.icn_feature_images;
        }

        // Type ids this first switch does not handle hit its default break and are tried again by
        // the second switch. For example, type id 24 misses here and returns icn_fire_panic below.
        int eventTypeId = eventHistoryItem.getEventTypeId();
        switch (eventTypeId) {
            case -1:
            case 2:
                return R.drawable.color_picker_pointer_gone;
            // Every branch of the nested device-type switch returns, including its default, so
            // this case never falls through into case 15.
            case 0:
                //sensor device closed
                switch (eventDeviceType) {
                    // Device type 1 gets the magnapull icon only if its roles include
                    // PULL_APART_SENSOR. Otherwise, including with an empty role list, it gets the
                    // plain closed sensor icon.
                    case 1:
                        // Show magna pull icon
                        if(deviceRoleList.contains(DeviceType.PULL_APART_SENSOR)) {
                            return R.drawable.icn_magnapull_closed;
                        }
                        return R.drawable.icn_sensor_closed;
                    // Device types 2 and 125 share one check: DRIVEWAY_SENSOR in the roles picks
                    // the driveway icon, and anything else picks the motion icon.
                    case 2:
                    case 125:
                        if(deviceRoleList.contains(DeviceType.DRIVEWAY_SENSOR)) {
                            return R.drawable.icn_driveway_idle;
                        } else {
                            return R.drawable.icn_motion_idle;
                        }
                    case 19:
                        // glassbreak
                        return R.drawable.icn_glassbreak_idle;

                    case 30:
                        return R.drawable.icn_motion_idle;

                    case 40:
                    case 63:
                        // water valve
                        return R.drawable.icn_water_valve_closed;

                    case 46:
                        // vehicle device
                        return R.drawable.icn_car_stop;
                    case 36:
                        return R.drawable.icn_garage_closed;
                    case 107:
                        //shades
                        return R.drawable.icn_shades_closed;
                    case 115:
                        //gate
                        return R.drawable.icn_gate_closed;
                    default:
                        return R.drawable.icn_sensor_closed;
                }
            // Mirrors case 0 with the open and active drawables. It also maps device type 11 to
            // icn_motion_active, whereas under case 0 that device type falls to the default closed
            // sensor icon.
            case 15:
                //Sensor device open
                switch (eventDeviceType) {
                    case 1:
                        if(deviceRoleList.contains(DeviceType.PULL_APART_SENSOR)) {
                            return R.drawable.icn_magnapull_open;
                        }
                        return R.drawable.icn_sensor_open;
                    // Example: type id 15, device type 2 and roles [DRIVEWAY_SENSOR] return
                    // icn_driveway_active; the same item with no roles returns icn_motion_active.
                    case 2:
                    case 125:
                        if(deviceRoleList.contains(DeviceType.DRIVEWAY_SENSOR)) {
                            return R.drawable.icn_driveway_active;
                        } else {
                            return R.drawable.icn_motion_active;
                        }
                    case 19:
                        // glassbreak
                        return R.drawable.icn_glassbreak_active;

                    case 11:
                    case 30:
                        return R.drawable.icn_motion_active;

                    case 40:
                    case 63:
                        // water valve
                        return R.drawable.icn_water_valve_open;

                    case 46:
                        // vehicle device
                        return R.drawable.icn_car_start;

                    case 36:
                        return R.drawable.icn_garage_open;

                    case 107:
                        //shades
                        return R.drawable.icn_shades_open;
                    case 115:
                        //gate
                        return R.drawable.icn_gate_open;
                    default:
                        return R.drawable.icn_sensor_open;
                }

            case 17:
            case 18:
                return R.drawable.icn_medical_panic;

            case 3:
                return R.drawable.icn_fire_panic;

            case 1:
                return R.drawable.icn_alarm;

            case 8:
                return R.drawable.icn_system_disarmed;
            case 9:
                return R.drawable.icn_system_armed_stay;
            case 10:
                return R.drawable.icn_system_armed_away;
            // Type ids 47 and 48, like 122 to 127 and 177 in the second switch, defer to
            // getBusinessHourEventTypeGlyph with false as its second argument.
            case 47:
            case 48:
                // business hour events
                return ActivityHistoryExtensionsKt.getBusinessHourEventTypeGlyph(eventHistoryItem,false);
            default:
                break;
        }

        // remaining event types
        switch (eventTypeId){
            // Reached only when the first switch found no match. The 125 listed here is an event
            // type id and is unrelated to device type 125 above.
            case 24:
            case 200:
            case 220:
            case 221:
                return R.drawable.icn_fire_panic;
            case 22:
            case 202:
            case 60:
                return R.drawable.icn_police_panic;
            case 73:
            case 172:
            case 203:
                return R.drawable.icn_silent_police_panic;
            case 42:
                return R.drawable.color_picker_pointer_gone;
            case 71:
            case 76:
            case 97:
                return R.drawable.icn_video_record;
            // Type ids 90 to 92 depend on device type 73, which selects the user-control icons.
            // Any other device type gets lock icons, with 90 and 92 both mapping to
            // icn_lock_unlocked.
            case 90:
                if (eventDeviceType == 73) {
                    return R.drawable.icn_user_control_open;
                } else {
                    return R.drawable.icn_lock_unlocked;
                }
            case 91:
                if (eventDeviceType == 73) {
                    return R.drawable.icn_user_control_closed;
                } else {
                    return R.drawable.icn_lock_locked;
                }
            case 92:
                if (eventDeviceType == 73) {
                    return R.drawable.icn_user_control_access;
                } else {
                    return R.drawable.icn_lock_unlocked;
                }
            case 182:
                return R.drawable.icn_buzz_open;
            case 180:
                return R.drawable.icn_user_control_denied;
            case 93:
                return R.drawable.icn_lock;
            case 94:
            case 95:
            case 105:
            case 120:
                return R.drawable.icn_thermostat;
            case 74:
                return R.drawable.icn_system_armed_away;
            case 113:
                return R.drawable.icn_system_armed_night;
            case 55:
                return R.drawable.icn_login;
            case 122:
            case 123:
            case 124:
            case 125:
            case 126:
            case 127:
            case 177:
                return ActivityHistoryExtensionsKt.getBusinessHourEventTypeGlyph(eventHistoryItem,false);
            case 143:
                return R.drawable.icn_car_battery;

            case 142:
                return R.drawable.icn_car_lowbattery;
            case 144:
            case 145:
            case 147:
                return R.drawable.icn_car;

            case 146:
                return R.drawable.icn_car_checkengine;

            case 148:
                return R.drawable.icn_car_unauthorized;

            case 149:
                return R.drawable.icn_car_speed;

            case 150:
                return R.drawable.icn_car_acceleration;

            case 151:
                return R.drawable.icn_car_hardbrake;

            case 152:
            case 258:
                return R.drawable.icn_watermeter_leak_hd;


            case 153:
                return R.drawable.icn_watermeter_extended_hd;

            case 86:
            case 201:
                return R.drawable.icn_medical_panic;

            case 210: {
                return R.drawable.icn_feature_video;
            }
            case 302:
                return R.drawable.icn_feature_doorbell;

            case 307:
                return R.drawable.icn_intercom;


            case 316: // when light is turned off
                return R.drawable.icn_light_off;

            case 315: // when light turned on
                return R.drawable.icn_light_on;
            // Only device type 107 turns type id 317 into the shades-open icon. Every other device
            // type shows the light-on icon, as type id 315 does.
            case 317:
                if(eventDeviceType == 107) {
                    // shade events
                    return R.drawable.icn_shades_open;
                }
                return R.drawable.icn_light_on;
            case 136:
                return R.drawable.icn_button_press;
            // Mode events
            case 390:
                // The subtype is converted with EventSubTypeEnum.fromInt, and only the home, away
                // and sleep statuses have icons. Any other status returns icn_warning, the same
                // drawable as an unmatched type id.
                EventSubTypeEnum modeStatus = EventSubTypeEnum.fromInt(eventHistoryItem.getEventSubtype());
                switch (modeStatus) {
                    case PROPERTY_STATUS_HOME:
                        return R.drawable.icn_mode_home;
                    case PROPERTY_STATUS_AWAY:
                        return R.drawable.icn_mode_away;
                    case PROPERTY_STATUS_SLEEP:
                        return R.drawable.icn_mode_sleep;
                    default:
                        return R.drawable.icn_warning;
                }
            case 99:
                return R.drawable.icn_feature_images;
            case 100:
                return R.drawable.icn_sensor_open;
            case 137:
                return R.drawable.icn_car_lowfuel;

            default:
                break;
        }
        // Fallback for every type id that neither switch matches; for example, type id 500 returns
        // icn_warning.
        return R.drawable.icn_warning;
    }

    /**
     * Reads the device type and device roles from the item itself. The roles list it returns must
     * therefore be non-null whenever the type-id 0 or 15 paths call contains on it.
     */
    public static int getEventGlyph(EventHistoryItem mHistoryData) {
        return getEventGlyph(mHistoryData,mHistoryData.getDeviceType(),mHistoryData.getDeviceRoles());
    }
}
