/*
 * Pairs each event glyph with an icon constant from IconIds and a color taken from either ColorRes
 * or ColorResources. The only behavior is a reverse lookup: getColorForGlyph takes a raw icon
 * constant, scans the entries in declaration order and returns the color of the first match. When
 * nothing matches it falls back to ColorRes.gray_80. A new entry's color becomes reachable through
 * that lookup with no other changes.
 */
package app.events.model

import app.res.ColorRes
import app.resources2.ColorResources

/**
 * glyphConstant is the key that getColorForGlyph matches on, and color holds whatever value the
 * named ColorRes or ColorResources member has.
 */
enum class EventGlyph(val glyphConstant: Int, val color: Int) {
    ALARM(IconIds.alarm, ColorRes.adc_accent_red),
    SYSTEM_DISARMED(IconIds.systemDisarmed, ColorResources.system_disarmed),
    SYSTEM_ARMED_STAY(IconIds.systemArmedStay, ColorResources.system_armed_stay),
    SYSTEM_ARMED_NIGHT(IconIds.systemArmedNight, ColorResources.system_armed_night),
    SYSTEM_ARMED_AWAY(IconIds.systemArmedAway, ColorResources.system_armed_away),
    /**
     * LOCK stays gray, while the locked and unlocked entries below get their own ColorResources
     * colors.
     */
    LOCK(IconIds.lock, ColorRes.gray_80),
    LOCK_LOCKED(IconIds.lockLocked, ColorResources.lock_locked),
    LOCK_UNLOCKED(IconIds.lockUnlocked, ColorResources.lock_unlocked),
    GARAGE_OPEN(IconIds.garageOpen, ColorResources.garage_open),
    GARAGE_CLOSED(IconIds.garageClosed, ColorResources.garage_closed),
    GATE_OPEN(IconIds.gateOpen, ColorResources.gate_open),
    GATE_CLOSED(IconIds.gateClosed, ColorResources.gate_closed),
    /**
     * The light, switch and warning-light entries share lights_on and lights_off, so all three
     * "on" states resolve to one color and all three "off" states to another.
     */
    LIGHT_SINGLE_ON(IconIds.LIGHT_SINGLE_ON, ColorResources.lights_on),
    LIGHT_SINGLE_OFF(IconIds.LIGHT_SINGLE_OFF, ColorResources.lights_off),
    SWITCH_ON(IconIds.switchOn, ColorResources.lights_on),
    SWITCH_OFF(IconIds.switchOff, ColorResources.lights_off),
    SHADES_UP(IconIds.SHADES_UP, ColorResources.shade_open),
    SHADES_DOWN(IconIds.SHADES_DOWN, ColorResources.shade_closed),
    /**
     * The sensor, motion and glassbreak entries are gray in both states, so only the icon tells
     * the states apart.
     */
    SENSOR_OPEN(IconIds.sensorOpen, ColorRes.gray_80),
    SENSOR_CLOSED(IconIds.sensorClosed, ColorRes.gray_80),
    MOTION_ACTIVE(IconIds.motionActive, ColorRes.gray_80),
    MOTION_IDLE(IconIds.motionIdle, ColorRes.gray_80),
    GLASSBREAK_ACTIVE(IconIds.glassbreakActive, ColorRes.gray_80),
    GLASSBREAK_IDLE(IconIds.glassbreakIdle, ColorRes.gray_80),
    THERMOSTAT(IconIds.thermostat, ColorRes.gray_80),
    IMAGE_SENSOR(IconIds.IMAGE_SENSOR, ColorRes.gray_80),
    DOORBELL_BUTTON_PRESS(IconIds.DOORBELL_BUTTON_PRESS, ColorRes.gray_80),
    CAR(IconIds.car, ColorRes.gray_80),
    CAR_ACCELERATION(IconIds.carAcceleration, ColorRes.gray_80),
    CAR_CHECK_ENGINE(IconIds.CAR_CHECK_ENGINE, ColorRes.gray_80),
    /**
     * CAR_LOW_BATTERY takes its red from ColorResources, while CAR_UNAUTHORIZED_MOVEMENT and
     * CAR_LOWFUEL use ColorRes.adc_accent_red.
     */
    CAR_LOW_BATTERY(IconIds.CAR_LOW_BATTERY, ColorResources.car_battery_red),
    CAR_SPEED(IconIds.carSpeed, ColorRes.gray_80),
    CAR_HARD_BRAKE(IconIds.CAR_HARD_BRAKE, ColorRes.gray_80),
    CAR_START(IconIds.carStart, ColorRes.adc_accent_green),
    CAR_STOP(IconIds.carStop, ColorRes.gray_80),
    CAR_UNAUTHORIZED_MOVEMENT(IconIds.CAR_UNAUTHORIZED_MOVEMENT, ColorRes.adc_accent_red),
    CAR_BATTERY(IconIds.carBattery, ColorRes.gray_80),
    CAR_LOWFUEL(IconIds.carLowfuel, ColorRes.adc_accent_red),
    WARNING(IconIds.warning, ColorRes.adc_accent_red),
    LOGIN(IconIds.login, ColorRes.gray_80),
    READER_OPEN(IconIds.READER_OPEN, ColorResources.reader_unlocked),
    READER_CLOSED(IconIds.READER_CLOSED, ColorResources.reader_locked),
    DOOR_FAILED_ACCESS(IconIds.DOOR_FAILED_ACCESS, ColorRes.adc_accent_red),
    DOOR_BUZZED_FROM_WEBSITE(IconIds.DOOR_BUZZED_FROM_WEBSITE, ColorResources.reader_buzz_open),
    DOOR_FORCED_OPEN(IconIds.DOOR_FORCED_OPEN, ColorRes.adc_accent_red),
    INTERCOM(IconIds.intercom, ColorRes.gray_80),
    MAGNAPULL_OPEN(IconIds.magnapullOpen, ColorRes.gray_80),
    MAGNAPULL_CLOSED(IconIds.magnapullClosed, ColorRes.gray_80),
    DRIVEWAY_ACTIVE(IconIds.drivewayActive, ColorRes.gray_80),
    DRIVEWAY_IDLE(IconIds.drivewayIdle, ColorRes.gray_80),
    WATER_VALVE_OPEN(IconIds.WATER_VALVE_OPEN, ColorResources.water_valve_open),
    WATER_VALVE_CLOSED(IconIds.WATER_VALVE_CLOSED, ColorResources.water_valve_closed),
    WATER_METER_LEAK(IconIds.WATER_METER_LEAK, ColorRes.adc_accent_red),
    WATER_METER_EXTENDED(IconIds.WATER_METER_EXTENDED, ColorResources.adc_accent_orange),
    /**
     * Each video analytics entry gets a distinct color except VIDEO_ANALYTICS_UNKNOWN, which falls
     * back to gray.
     */
    VIDEO_ANALYTICS_PERSON(IconIds.VIDEO_ANALYTICS_PERSON, ColorResources.adc_accent_orange),
    VIDEO_ANALYTICS_ANIMAL(IconIds.VIDEO_ANALYTICS_ANIMAL, ColorResources.adc_accent_blue),
    VIDEO_ANALYTICS_VEHICLE(IconIds.VIDEO_ANALYTICS_VEHICLE, ColorResources.adc_accent_greencyan),
    VIDEO_ANALYTICS_UNKNOWN(IconIds.VIDEO_ANALYTICS_UNKNOWN, ColorRes.gray_80),
    /**
     * These panic entries use the same IconIds and ColorResources members as the matching police,
     * fire, medical and silent police entries in PanicStyle.
     */
    FIRE_PANIC(IconIds.firePanic, ColorResources.fire_panic),
    MEDICAL_PANIC(IconIds.medicalPanic, ColorResources.medical_panic),
    POLICE_PANIC(IconIds.policePanic, ColorResources.police_panic),
    SILENT_POLICE_PANIC(IconIds.silentPolicePanic, ColorResources.silent_police_panic),
    END_OF_MALFUNCTION(IconIds.END_OF_MALFUNCTION, ColorResources.adc_accent_blue),
    CANCEL_VERIFY_VIDEO(IconIds.CANCEL_VERIFY_VIDEO, ColorResources.action_icon_green),
    WARNING_LIGHT_ON(IconIds.WARNING_LIGHT_ON, ColorResources.lights_on),
    WARNING_LIGHT_OFF(IconIds.WARNING_LIGHT_OFF, ColorResources.lights_off),
    VIMD_CALL_ACCEPTED(IconIds.VIMD_CALL_ACCEPTED, ColorRes.adc_accent_green),
    VIMD_CALL_MISSED(IconIds.VIMD_CALL_MISSED, ColorRes.adc_accent_red),
    VIMD_CALL_BUZZED(IconIds.VIMD_CALL_BUZZED, ColorRes.adc_accent_green),
    SHOULDER_SEASON_TEST_PASS(IconIds.SHOULDER_SEASON_TEST_PASS, ColorRes.adc_accent_green),
    SHOULDER_SEASON_TEST_WARNING(IconIds.SHOULDER_SEASON_TEST_WARNING, ColorRes.alert_orange),
    SHOULDER_SEASON_TEST_INTERRUPTED(IconIds.SHOULDER_SEASON_TEST_INTERRUPTED, ColorRes.alert_orange),
    SHOULDER_SEASON_TEST_FAILURE(IconIds.SHOULDER_SEASON_TEST_FAILURE, ColorRes.adc_accent_red),
    /**
     * NONE_GLYPH is gray, the same as the lookup fallback, so color alone can't tell an unmatched
     * constant from NONE_GLYPH or from any other gray entry.
     */
    NONE_GLYPH(IconIds.NONE_GLYPH, ColorRes.gray_80);

    companion object {
        /**
         * Does a linear scan over all entries on each call. If two entries shared a glyphConstant,
         * the earlier one would win. For example, IconIds.firePanic yields
         * ColorResources.fire_panic, and an unknown constant yields ColorRes.gray_80.
         */
        fun getColorForGlyph(glyphConstant: Int): Int {
            val eventGlyph = values().find { glyph -> glyph.glyphConstant == glyphConstant }
            return eventGlyph?.color ?: ColorRes.gray_80
        }
    }
}
