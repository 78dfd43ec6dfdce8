package app.drone.status

import app.res.Colors
import app.res.Drawables
import app.resources2.ColorResources
import app.resources2.DrawableResources

/**
 * Maps a numeric battery level to a display bucket; the thresholds are lower bounds, and the
 * negative values are sentinels.
 */
enum class BatteryLevel(
    val batteryLevel: Int,
    val iconRes: Int,
    val iconColor: Int
) {
    Full(80, DrawableResources.icn_battery_full, Colors.adc_accent_green),
    High(60, DrawableResources.icn_battery_80_percent, Colors.adc_accent_green),
    Medium(40, DrawableResources.icn_battery_50_percent, ColorResources.adc_accent_yellow),
    Low(20, DrawableResources.icn_battery_40_percent, ColorResources.adc_accent_yellow),
    VeryLow(1, DrawableResources.icn_battery_10_percent, Colors.adc_accent_red),
    Empty(-2147483646, DrawableResources.icn_battery_empty, Colors.adc_accent_red),
    Loading(-2147483645, DrawableResources.icn_battery_50_percent, Colors.gray_60),
    Error(-2147483647, Drawables.icn_warning, Colors.adc_accent_red),
    /**
     * Int.MIN_VALUE makes Unknown match any Int, so first() in fromBatteryLevel can never throw.
     */
    Unknown(Int.MIN_VALUE, Drawables.icn_circle_x, Colors.gray_60);

    // The entries repeat these values: an enum entry cannot read its own companion.
    companion object {
        const val MIN_VALUE_FULL = 80
        const val MIN_VALUE_HIGH = 60
        const val MIN_VALUE_MEDIUM = 40
        const val MIN_VALUE_LOW = 20
        const val MIN_VALUE_VERY_LOW = 1

        /**
         * Sentinel battery level for an empty battery.
         */
        const val EMPTY = -2147483646

        fun fromBatteryLevel(batteryLevel: Int?) =
            when {
                // Entries are checked in declaration order, so the levels must stay sorted by
                // descending threshold. For example, 45 fails Full (80) and High (60) and matches
                // Medium (40). Empty comes next, so zero and EMPTY read as an empty battery.
                batteryLevel != null -> BatteryLevel.entries.first { batteryLevel >= it.batteryLevel }
                else -> Unknown
            }
    }
}
