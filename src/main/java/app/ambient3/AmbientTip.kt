package app.ambient3

import app.resources2.StringResources

/**
 * Sealed class representing various tips related to ambient tracking.
 *
 * This class defines the MPers ambient tip and the general battery tip.
 *
 * @param tip1 Resource ID for the first line of the tip.
 * @param tip2 Resource ID for the second line of the tip.
 * @param tip3 Optional resource ID for the third line of the tip.
 */
sealed class AmbientTip(val tip1: Int, val tip2: Int, val tip3: Int?) {
    /**
     * No third line here: tip3 is null, so a view must cope with a missing third line.
     */
    object MpersAmbientTip : AmbientTip(StringResources.ambient_mpers_battery_tip1, StringResources.ambient_mpers_battery_tip2, null)
    /**
     * The only tip that fills all three lines.
     */
    object AmbientBatteryTip : AmbientTip(StringResources.ambient_battery_tip1, StringResources.ambient_battery_tip2, StringResources.ambient_battery_tip3)
}
