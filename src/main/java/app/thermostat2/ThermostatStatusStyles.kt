/*
 * Maps each AlertEvent value to a thermostat status style: a background color, a text color and a
 * label, with one shared icon value for every entry. Severity sets the color. Severe alerts and a
 * failed SHOULDER_SEASON test use adc_accent_red, and ordinary alerts and a test warning use
 * adc_accent_orange. Energy events use adc_accent_green. Sensor malfunction and a running test use
 * gray_20 with gray_80 text. All entries are created in the Context constructor, which resolves
 * every color and string once; the no-argument constructor creates none.
 */
package app.thermostat2

import android.content.Context
import app.cache2.AccessibleItem
import app.cache2.ActionStyle
import app.cache2.BoundedCache
import compat.ContextColors
import app.res.ColorRes
import app.resources2.ColorResources
import app.resources2.StringResources
import thermostat.AlertEvent

class ThermostatStatusStyles() : AccessibleItem(12) {
    /**
     * Colors come from two resource classes, ColorRes and ColorResources, so a palette change may
     * need edits in both.
     */
    constructor(context: Context) : this() {
        // The icon and iconHd of every entry below are this single value, taken from
        // BoundedCache.DEFAULT_SIZE, so no status gets an icon of its own.
        val statusIcon = BoundedCache.DEFAULT_SIZE
        // SENSOR_MALFUNCTION is the only status with a pollingStr, which holds the reconnecting
        // text, and it shows the offline status label.
        put(
            AlertEvent.SENSOR_MALFUNCTION.value,
            ActionStyle(
                icon = statusIcon,
                iconHd = statusIcon,
                color = ContextColors.getColor(context, ColorRes.gray_20),
                str = context.getString(
                    StringResources.thermostat_offline_status_text,
                ),
                colorText = ContextColors.getColor(context, ColorRes.gray_80),
                pollingStr = context.getString(
                    StringResources.reconnecting,
                ),
            ),
        )

        // Both energy events share the adc_accent_green background with white text.
        put(
            AlertEvent.ENERGY_EVENT_ACTIVE.value,
            ActionStyle(
                icon = statusIcon,
                iconHd = statusIcon,
                color = ContextColors.getColor(context, ColorRes.adc_accent_green),
                str = context.getString(
                    StringResources.thermostat_energy_event_active_status_text,
                ),
                colorText = ContextColors.getColor(context, ColorResources.white),
            ),
        )
        // A scheduled energy event looks like an active one apart from its label.
        put(
            AlertEvent.ENERGY_EVENT_SCHEDULED.value,
            ActionStyle(
                icon = statusIcon,
                iconHd = statusIcon,
                color = ContextColors.getColor(context, ColorRes.adc_accent_green),
                str = context.getString(
                    StringResources.thermostat_energy_event_scheduled_status_text,
                ),
                colorText = ContextColors.getColor(context, ColorResources.white),
            ),
        )
        // Every severe alert uses adc_accent_red from ColorRes, while the ordinary alerts below
        // take adc_accent_orange from ColorResources; the text stays white for both.
        put(
            AlertEvent.SEVERE_HVAC_ALERT.value,
            ActionStyle(
                icon = statusIcon,
                iconHd = statusIcon,
                color = ContextColors.getColor(context, ColorRes.adc_accent_red),
                str = context.getString(
                    StringResources.thermostat_severe_cooling_alert_status_text,
                ),
                colorText = ContextColors.getColor(context, ColorResources.white),
            ),
        )
        put(
            AlertEvent.SEVERE_COOLING_ALERT.value,
            ActionStyle(
                icon = statusIcon,
                iconHd = statusIcon,
                color = ContextColors.getColor(context, ColorRes.adc_accent_red),
                str = context.getString(
                    StringResources.thermostat_severe_cooling_alert_status_text,
                ),
                colorText = ContextColors.getColor(context, ColorResources.white),
            ),
        )
        // SEVERE_HEATING_ALERT is the severe entry with its own heating label.
        put(
            AlertEvent.SEVERE_HEATING_ALERT.value,
            ActionStyle(
                icon = statusIcon,
                iconHd = statusIcon,
                color = ContextColors.getColor(context, ColorRes.adc_accent_red),
                str = context.getString(
                    StringResources.thermostat_severe_heating_alert_status_text,
                ),
                colorText = ContextColors.getColor(context, ColorResources.white),
            ),
        )
        // COOLING_ALERT, HEATING_ALERT and HEATING_AND_COOLING_ALERT differ only in their labels;
        // each is orange with white text.
        put(
            AlertEvent.COOLING_ALERT.value,
            ActionStyle(
                icon = statusIcon,
                iconHd = statusIcon,
                color = ContextColors.getColor(context, ColorResources.adc_accent_orange),
                str = context.getString(
                    StringResources.thermostat_cooling_alert_status_text,
                ),
                colorText = ContextColors.getColor(context, ColorResources.white),
            ),
        )
        put(
            AlertEvent.HEATING_ALERT.value,
            ActionStyle(
                icon = statusIcon,
                iconHd = statusIcon,
                color = ContextColors.getColor(context, ColorResources.adc_accent_orange),
                str = context.getString(
                    StringResources.thermostat_heating_alert_status_text,
                ),
                colorText = ContextColors.getColor(context, ColorResources.white),
            ),
        )
        put(
            AlertEvent.HEATING_AND_COOLING_ALERT.value,
            ActionStyle(
                icon = statusIcon,
                iconHd = statusIcon,
                color = ContextColors.getColor(context, ColorResources.adc_accent_orange),
                str = context.getString(
                    StringResources.thermostat_cooling_heating_alert_status_text,
                ),
                colorText = ContextColors.getColor(context, ColorResources.white),
            ),
        )
        // The three SHOULDER_SEASON_TEST entries step from red for failure, to orange for warning,
        // to gray for running.
        put(
            AlertEvent.SHOULDER_SEASON_TEST_FAILURE.value,
            ActionStyle(
                icon = statusIcon,
                iconHd = statusIcon,
                color = ContextColors.getColor(context, ColorRes.adc_accent_red),
                str = context.getString(
                    StringResources.thermostat_preseason_test_failure_status_text,
                ),
                colorText = ContextColors.getColor(context, ColorResources.white),
            ),
        )
        // A warning uses the same orange as the ordinary alerts, so only its label sets it apart
        // from them.
        put(
            AlertEvent.SHOULDER_SEASON_TEST_WARNING.value,
            ActionStyle(
                icon = statusIcon,
                iconHd = statusIcon,
                color = ContextColors.getColor(context, ColorResources.adc_accent_orange),
                str = context.getString(
                    StringResources.thermostat_preseason_test_warning_status_text,
                ),
                colorText = ContextColors.getColor(context, ColorResources.white),
            ),
        )
        // A running test borrows the gray_20 background and gray_80 text of SENSOR_MALFUNCTION but
        // has no pollingStr.
        put(
            AlertEvent.SHOULDER_SEASON_TEST_RUNNING.value,
            ActionStyle(
                icon = statusIcon,
                iconHd = statusIcon,
                color = ContextColors.getColor(context, ColorRes.gray_20),
                str = context.getString(
                    StringResources.thermostat_preseason_test_running_status_text,
                ),
                colorText = ContextColors.getColor(context, ColorRes.gray_80),
            ),
        )
    }
}
