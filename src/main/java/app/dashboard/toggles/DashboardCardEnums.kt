/*
 * Lists every dashboard card as a pair of its title string resource and its card identifier,
 * taking titles from three resource classes. DashboardToggleStore takes the second element of each
 * pair to build its default excluded-features string, so a card missing here is left out of that
 * default.
 */
package app.dashboard.toggles

import app.audio.res.StringRes as AudioStringRes
import app.resources2.StringResources
import app.pelrerel.res.PelreRelStringIds

/**
 * Pairs of resource identifiers: a string resource for the card title and the integer
 * identifier of the dashboard card.
 */
object DashboardCardEnums {
    /**
     * Builds a new list on each call. The 28 identifiers are all distinct, so turning them into a
     * set later loses none; for example the thermostats entry contributes 4 and the security entry
     * 0.
     */
    @JvmStatic
    fun getCardEnums(): List<Pair<Int, Int>> =
        listOf(
            Pair(AudioStringRes.menu_audio, 24),
            Pair(StringResources.dialog_access_control, 23),
            Pair(StringResources.business_analytics, 46),
            Pair(StringResources.menu_cars, 21),
            Pair(StringResources.doorbell, 18),
            Pair(StringResources.dialog_garage, 8),
            Pair(StringResources.menu_gate, 35),
            Pair(StringResources.daily_summary, 29),
            Pair(StringResources.menu_images, 1),
            Pair(StringResources.menu_irrigation, 19),
            Pair(StringResources.menu_lights, 3),
            Pair(StringResources.dialog_locks, 7),
            Pair(StringResources.menu_noise_monitors, 42),
            Pair(StringResources.remote_temp_sensors, 26),
            Pair(PelreRelStringIds.safety_button_card_title, 47),
            Pair(StringResources.action_set_title, 14),
            Pair(StringResources.menu_security, 0),
            Pair(StringResources.security_sensors, 17),
            Pair(StringResources.menu_shades, 31),
            Pair(StringResources.solar, 27),
            Pair(StringResources.switches_title, 38),
            Pair(StringResources.system_reminders_title, 28),
            Pair(StringResources.sbtm_title, 41),
            Pair(StringResources.dialog_thermostats, 4),
            Pair(StringResources.menu_video, 2),
            Pair(StringResources.menu_water, 32),
            Pair(StringResources.weather_card_title, 5),
            Pair(StringResources.menu_wellness, 12),
        )
}
