/*
 * Pairs glyph drawable resource ids with color resource ids, so a glyph and its tint can be picked
 * together. getColor works in the reverse direction: given only a drawable id, it finds the tint
 * that belongs with it. The lookup scans the entries in declaration order and returns the first
 * match. When no entry matches, it returns gray_80. If several entries share a drawable, the
 * earliest entry's color wins. WARNING and DOOR_FORCED_OPEN both use icn_warning and both map to
 * adc_accent_red, so the order between them does not change the result.
 */
package com.lorvirio.alarmmobile.android.businessobject

import com.lorvirio.alarmmobile.android.R

/**
 * Both fields hold resource ids, not resolved pixel colors or bitmaps. Callers must resolve them
 * through Android resources before drawing.
 */
enum class GlyphConstantsColorEnum(val glyphConstant: Int, val color: Int) {
    ALARM(R.drawable.icn_alarm, R.color.adc_accent_red),

    SYSTEM_DISARMED(R.drawable.icn_system_disarmed, R.color.system_disarmed),
    SYSTEM_ARMED_STAY(R.drawable.icn_system_armed_stay, R.color.system_armed_stay),
    SYSTEM_ARMED_NIGHT(R.drawable.icn_system_armed_night, R.color.system_armed_night),
    SYSTEM_ARMED_AWAY(R.drawable.icn_system_armed_away, R.color.system_armed_away),

    /**
     * The generic LOCK glyph uses neutral gray, while the locked and unlocked states each carry
     * their own color.
     */
    LOCK(R.drawable.icn_lock, R.color.gray_80),
    LOCK_LOCKED(R.drawable.icn_lock_locked, R.color.lock_locked),
    LOCK_UNLOCKED(R.drawable.icn_lock_unlocked, R.color.lock_unlocked),

    GARAGE_OPEN(R.drawable.icn_garage_open, R.color.garage_open),
    GARAGE_CLOSED(R.drawable.icn_garage_closed, R.color.garage_closed),

    GATE_OPEN(R.drawable.icn_gate_open, R.color.gate_open),
    GATE_CLOSED(R.drawable.icn_gate_closed, R.color.gate_closed),

    LIGHT_SINGLE_ON(R.drawable.icn_light_on, R.color.lights_on),
    LIGHT_SINGLE_OFF(R.drawable.icn_light_off, R.color.lights_off),

    SHADES_UP(R.drawable.icn_shades_open, R.color.shade_open),
    SHADES_DOWN(R.drawable.icn_shades_closed, R.color.shade_closed),

    /**
     * Sensor, motion and glassbreak glyphs use gray_80 in both states, so only the drawable tells
     * the states apart.
     */
    SENSOR_OPEN(R.drawable.icn_sensor_open, R.color.gray_80),
    SENSOR_CLOSED(R.drawable.icn_sensor_closed, R.color.gray_80),

    MOTION_ACTIVE(R.drawable.icn_motion_active, R.color.gray_80),
    MOTION_IDLE(R.drawable.icn_motion_idle, R.color.gray_80),

    GLASSBREAK_ACTIVE(R.drawable.icn_glassbreak_active, R.color.gray_80),
    GLASSBREAK_IDLE(R.drawable.icn_glassbreak_idle, R.color.gray_80),

    THERMOSTAT(R.drawable.icn_thermostat, R.color.gray_80),

    IMAGE_SENSOR(R.drawable.icn_feature_images, R.color.gray_80),

    VIDEO(R.drawable.icn_video, R.color.gray_80),

    DOORBELL_BUTTON_PRESS(R.drawable.icn_button_press, R.color.gray_80),

    CAR(R.drawable.icn_car, R.color.gray_80),
    CAR_ACCELERATION(R.drawable.icn_car_acceleration, R.color.gray_80),
    CAR_CHECK_ENGINE(R.drawable.icn_car_checkengine, R.color.gray_80),
    CAR_LOW_BATTERY(R.drawable.icn_car_lowbattery, R.color.car_battery_red),
    CAR_SPEED(R.drawable.icn_car_speed, R.color.gray_80),
    CAR_HARD_BRAKE(R.drawable.icn_car_hardbrake, R.color.gray_80),
    CAR_START(R.drawable.icn_car_start, R.color.adc_accent_green),
    CAR_STOP(R.drawable.icn_car_stop, R.color.gray_80),
    CAR_UNAUTHORIZED_MOVEMENT(R.drawable.icn_car_unauthorized, R.color.adc_accent_red),
    CAR_BATTERY(R.drawable.icn_car_battery, R.color.gray_80),
    CAR_LOWFUEL(R.drawable.icn_car_lowfuel, R.color.adc_accent_red),

    WARNING(R.drawable.icn_warning, R.color.adc_accent_red),
    LOGIN(R.drawable.icn_login, R.color.gray_80),

    READER_OPEN(R.drawable.icn_user_control_open, R.color.reader_unlocked),
    READER_CLOSED(R.drawable.icn_user_control_closed, R.color.reader_locked),

    DOOR_FAILED_ACCESS(R.drawable.icn_user_control_denied, R.color.adc_accent_red),
    DOOR_BUZZED_FROM_WEBSITE(R.drawable.icn_buzz_open, R.color.reader_buzz_open),
    /**
     * Reuses the warning drawable, so getColor on icn_warning resolves to WARNING's entry first.
     */
    DOOR_FORCED_OPEN(R.drawable.icn_warning, R.color.adc_accent_red),

    INTERCOM(R.drawable.icn_intercom, R.color.gray_80),
    MAGNAPULL_OPEN(R.drawable.icn_magnapull_open, R.color.gray_80),
    MAGNAPULL_CLOSED(R.drawable.icn_magnapull_closed, R.color.gray_80),

    DRIVEWAY_ACTIVE(R.drawable.icn_driveway_active, R.color.gray_80),
    DRIVEWAY_IDLE(R.drawable.icn_driveway_idle, R.color.gray_80),

    WATER_VALVE_OPEN(R.drawable.icn_water_valve_open, R.color.water_valve_open),
    WATER_VALVE_CLOSED(R.drawable.icn_water_valve_closed, R.color.water_valve_closed),

    WATER_METER_LEAK(R.drawable.icn_watermeter_leak_hd, R.color.adc_accent_red),
    WATER_METER_EXTENDED(R.drawable.icn_watermeter_extended_hd, R.color.adc_accent_orange),

    VIDEO_ANALYTICS_PERSON(R.drawable.icn_va_person, R.color.adc_accent_orange),
    VIDEO_ANALYTICS_ANIMAL(R.drawable.icn_va_animal, R.color.adc_accent_blue),
    VIDEO_ANALYTICS_VEHICLE(R.drawable.icn_va_vehicle, R.color.adc_accent_greencyan),
    VIDEO_ANALYTICS_UNKNOWN(R.drawable.icn_va_generic, R.color.gray_80),

    FIRE_PANIC(R.drawable.icn_fire_panic, R.color.fire_panic),
    MEDICAL_PANIC(R.drawable.icn_medical_panic, R.color.medical_panic),
    POLICE_PANIC(R.drawable.icn_police_panic, R.color.police_panic),
    SILENT_POLICE_PANIC(R.drawable.icn_silent_police_panic, R.color.silent_police_panic),

    /**
     * NONE_GLYPH uses a color-picker drawable with neutral gray, so getColor on that drawable
     * returns gray_80.
     */
    NONE_GLYPH(R.drawable.color_picker_pointer_gone, R.color.gray_80);

    companion object {
        /**
         * resId must be a drawable resource id. Passing a color id matches no entry and yields the
         * gray fallback.
         */
        fun getColor(resId: Int): Int {
            // values() returns a fresh array on each call, so every lookup copies the entries and
            // then scans them linearly.
            for (gcce in values()) {
                if (gcce.glyphConstant == resId) {
                    return gcce.color
                }
            }

            // The fallback is the same gray many entries use, so callers cannot tell an unknown
            // drawable from a matched gray one.
            return R.color.gray_80
        }
    }
}
