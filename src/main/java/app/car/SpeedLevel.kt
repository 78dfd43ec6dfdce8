/*
 * Maps each speed level number to a color resource for map route strokes, ordered from DEFAULT up
 * to VERY_HIGH.
 */
package app.car

import app.resources2.ColorResources

enum class SpeedLevel(val level: Int, val colorRes: Int) {
    DEFAULT(0, ColorResources.car_map_route_default_stroke),
    LOW(1, ColorResources.car_map_route_speeding_low),
    MID(2, ColorResources.car_map_route_speeding_mid),
    HIGH(3, ColorResources.car_map_route_speeding_high),
    VERY_HIGH(4, ColorResources.car_map_route_speeding_very_high);

    companion object {
        // Unknown levels fall back to DEFAULT.
        @JvmStatic
        fun fromLevel(value: Int): SpeedLevel {
            // Linear scan over the five entries; for example fromLevel(3) returns HIGH, while 7 or
            // -1 returns DEFAULT.
            return SpeedLevel.entries.find { it.level == value } ?: DEFAULT
        }
    }
}
