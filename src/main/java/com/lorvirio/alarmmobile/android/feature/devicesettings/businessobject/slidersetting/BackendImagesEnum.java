/*
 * Maps integer image codes to drawable resources for menu, feature and scene icons. fromInt looks
 * a code up with a linear scan and falls back to NOT_SET for any code that has no constant. The
 * codes are not contiguous, so gaps in the numbering also resolve to NOT_SET. The mapping is not
 * one-to-one in the other direction, because one drawable can serve more than one code.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.slidersetting;

import com.lorvirio.alarmmobile.android.R;

public enum BackendImagesEnum {
    //Menu images
    NOT_SET(0, R.drawable.color_picker_pointer_gone),
    /**
     * The codes must stay unique, because fromInt returns the first constant whose code matches.
     */
    VOLUME_MIN(1, R.drawable.icn_sound_low),
    VOLUME_MAX(2, R.drawable.icn_sound),
    GENERIC_WHATS_NEW_ICON(3, R.drawable.icn_announcement),
    ALERT(4, R.drawable.icn_warning),
    EFFICIENCY(5, R.drawable.icn_car_efficiency),
    ACCESS_CONTROL(6, R.drawable.icn_user_control_open),
    ENERGY_MONITOR(7, R.drawable.icn_energy_monitor),
    IMAGE_SENSOR(8, R.drawable.icn_image_sensor),
    LUTRON(9, R.drawable.icn_lutron),
    SHADES(10, R.drawable.icn_shades_closed),
    SUMP_PUMP(11, R.drawable.icn_obtavia),
    WATER_VALVE(12, R.drawable.icn_water_valve_open),

    //Feature icon replacements
    ABOUT(13, R.drawable.icn_feature_about),
    AUTOMATION(14, R.drawable.icn_feature_automation),
    CAR(15, R.drawable.icn_car),
    DOORBELL(16, R.drawable.icn_feature_doorbell),
    ENERGY(17, R.drawable.icn_energy),
    GARAGE(18, R.drawable.icn_feature_garage),
    HOME(19, R.drawable.icn_feature_home),
    IRRIGATION(20, R.drawable.icn_feature_irrigation),
    LIGHT(21, R.drawable.icn_feature_lights),
    LOCK(22, R.drawable.icn_feature_locks),
    NOTIFICATION(23, R.drawable.icn_feature_notifications),
    REPORTS(24, R.drawable.icn_feature_reports),
    SCENE(25, R.drawable.icn_feature_scenes),
    SETTINGS(26, R.drawable.icn_feature_settings),
    SYSTEM(27, R.drawable.icn_feature_system),
    THERMOSTAT(28, R.drawable.icn_feature_thermostat),
    USERS(29, R.drawable.icn_feature_users),
    VIDEO(30, R.drawable.icn_feature_video),
    WATER(31, R.drawable.icn_feature_water),
    WELLNESS(32, R.drawable.icn_feature_wellness),
    /**
     * Uses the same drawable as GENERIC_WHATS_NEW_ICON under a different code.
     */
    WHATS_NEW(33, R.drawable.icn_announcement),
    BUG_FIX(34, R.drawable.icn_schedule_custom),
    WEATHER(35, R.drawable.icn_w_cloud_sun),

    //Scene images
    GENERIC_SWITCH(36, R.drawable.icn_switch_on),
    /**
     * No constant has code 37, so fromInt(37) returns NOT_SET.
     */
    TEMP_INCREASE(38, R.drawable.icn_temperature_increase),
    TEMP_DECREASE(39, R.drawable.icn_temperature_decrease),
    /**
     * Codes 40 to 42 are skipped as well and resolve to NOT_SET.
     */
    MODE_HOME(43, R.drawable.icn_mode_home),
    MODE_AWAY(44, R.drawable.icn_mode_away),
    MODE_SLEEP(45, R.drawable.icn_mode_sleep),
    MOTION_IDLE(46, R.drawable.icn_motion_idle),
    MOTION_ACTIVE(47, R.drawable.icn_motion_active),
    SYSTEM_DISARMED(48, R.drawable.icn_system_disarmed),
    SYSTEM_ARMED_STAY(49, R.drawable.icn_system_armed_stay),
    SCHEDULE(50, R.drawable.icn_schedule);


    /**
     * value is the integer code looked up by fromInt, and image is the drawable resource id
     * returned by getImage.
     */
    private final int value;
    private final int image;

    BackendImagesEnum(int value, int image) {
        this.value = value;
        this.image = image;
    }

    /**
     * For example, fromInt(38) returns TEMP_INCREASE and fromInt(99) returns NOT_SET, so an
     * unmatched code yields NOT_SET's drawable instead of null.
     */
    public static BackendImagesEnum fromInt(int value) {
        for (BackendImagesEnum backendImage : BackendImagesEnum.values()) {
            if (backendImage.getValue() == value) {
                return backendImage;
            }
        }
        return NOT_SET;
    }

    public int getValue() {
        return value;
    }

    public int getImage() {
        return image;
    }

}
