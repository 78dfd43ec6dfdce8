/*
 * Maps drone status keys to display data, where each entry pairs the key string it is matched by
 * with a text resource, a color and a status image. fromKey turns a raw status string into an
 * entry and falls back to Unknown when nothing matches, so callers always get a displayable value.
 */
package app.drone.status

import app.res.Colors
import app.resources2.ColorResources
import app.resources2.DrawableResources
import app.resources2.StringResources

/**
 * Entries are grouped by color: fallback, failure and unknown states use red, active flight states
 * green, calibrating, uploading and hopping blue, and disconnected and loading gray. Docked and
 * LandedInHive are also red, but they are the only two with the docked image.
 */
enum class DroneStatus (
    val key: String,
    val textRes: Int,
    val colorRes: Int,
    val statusImageRes: Int
) {
    LandedOutside("landed_outside", StringResources.drone_status_landed_outside, Colors.adc_accent_red, DrawableResources.icn_drone_status),
    ReturningFallback("returning_fallback", StringResources.drone_status_returning_fallback, Colors.adc_accent_red, DrawableResources.icn_drone_status),
    LandingFallback("landing_fallback", StringResources.drone_status_landing_fallback, Colors.adc_accent_red, DrawableResources.icn_drone_status),
    Killed("killed", StringResources.drone_status_killed, Colors.adc_accent_red, DrawableResources.icn_drone_status),
    Error("error", StringResources.drone_status_error, Colors.adc_accent_red, DrawableResources.icn_drone_status),
    /**
     * Keys do not share one style: this one has a space and capitals, and InFlight, Docked,
     * Uploading and Disconnected are capitalized too, so a new key must be copied exactly as the
     * incoming string.
     */
    EmergencyLand("Emergency Land", StringResources.drone_status_emergency_land, Colors.adc_accent_red, DrawableResources.icn_drone_status),
    Unknown("unknown", StringResources.drone_status_unknown, Colors.adc_accent_red, DrawableResources.icn_drone_status),
    Landing("landing", StringResources.drone_status_landing, Colors.adc_accent_green, DrawableResources.icn_drone_status),
    Returning("returning", StringResources.drone_status_returning, Colors.adc_accent_green, DrawableResources.icn_drone_status),
    Paused("paused", StringResources.drone_status_paused, Colors.adc_accent_green, DrawableResources.icn_drone_status),
    TakeOff("take_off", StringResources.drone_status_take_off, Colors.adc_accent_green, DrawableResources.icn_drone_status),
    OnInspection("on_inspection", StringResources.drone_status_on_inspection, Colors.adc_accent_green, DrawableResources.icn_drone_status),
    OnSweep("on_sweep", StringResources.drone_status_on_sweep, Colors.adc_accent_green, DrawableResources.icn_drone_status),
    InFlight("In-Flight", StringResources.drone_status_in_flight, Colors.adc_accent_green, DrawableResources.icn_drone_status),
    Docked("Docked", StringResources.drone_status_docked, Colors.adc_accent_red, DrawableResources.icn_drone_status_docked),
    LandedInHive("landed_in_hive", StringResources.drone_status_landed_in_hive, Colors.adc_accent_red, DrawableResources.icn_drone_status_docked),
    Calibrating("calibrating", StringResources.drone_status_calibrating, ColorResources.adc_accent_blue, DrawableResources.icn_drone_status),
    Uploading("Uploading", StringResources.drone_status_uploading, ColorResources.adc_accent_blue, DrawableResources.icn_drone_status),
    Hopping("hopping", StringResources.drone_status_hopping, ColorResources.adc_accent_blue, DrawableResources.icn_drone_status),
    Disconnected("Disconnected", StringResources.drone_status_disconnected, Colors.gray_60, DrawableResources.icn_drone_status),
    Loading("loading", StringResources.loading, Colors.gray_60, DrawableResources.icn_drone_status);

    companion object {
        /**
         * The match is exact and case-sensitive, so "docked" yields Unknown rather than Docked;
         * find returns the first entry with that key, so keys must stay distinct.
         */
        fun fromKey(status: String): DroneStatus = entries.find { it.key == status } ?: Unknown
    }
}
