package app.thermostat3

import alarm.icons.NotificationIcon
import app.res.ColorRes
import app.resources2.ColorResources

class TransparencyIconColors {
    /**
     * Returns the color for the appropriate icon drawable based on the event
     *
     * @param eventTransparencyIcon The event's transparency icon
     * @return The int color to be used when setting the icon drawable color
     */
    fun getTransparencyIconColor(eventTransparencyIcon: NotificationIcon): Int =
        when (eventTransparencyIcon) {
            // Each icon maps to a fixed accent color. Any icon not listed, including ones added
            // later, gets green.
            NotificationIcon.TEMP_DECREASE -> ColorResources.adc_accent_navy
            NotificationIcon.MODE_AWAY -> ColorRes.adc_accent_red
            NotificationIcon.MODE_SLEEP -> ColorResources.adc_accent_purple
            else -> ColorRes.adc_accent_green
        }
}
