/*
 * Builds display state for one water device. At construction it picks a pluralized status string
 * from the device's model code: the sump-pump wording for ObtaViaPresentable, the sensor wording
 * for SensorPresentable, and an empty string for null or any other type. The icon and status code
 * are read from the device on each access. When the device is null they fall back to the
 * dry-sensor icon and a resolved unknown-status color.
 */
package app.water

import android.content.Context
import compat.ContextColors
import app.dashboard.items.AlarmTitleHolder
import app.resources2.ColorResources
import app.resources2.DrawableResources
import app.resources2.PluralIds

open class WaterStatus(private val device: DevicePresentable?, quantity: Int, context: Context) :
    AlarmTitleHolder() {

    /**
     * The sensor check runs first, so a device implementing both types gets sensor wording;
     * quantity only selects the plural form.
     */
    val statusText: String = if (device is SensorPresentable) {
        sensorStatusText(device, quantity, context)
    } else if (device is ObtaViaPresentable) {
        pumpStatusText(device, quantity, context)
    } else ""

    val iconRes get() = device?.getIcon() ?: DrawableResources.icn_water_sensor_dry
    /**
     * fallbackCode is declared later, but this getter only reads it when accessed, after the
     * constructor has assigned it.
     */
    val statusCode get() = device?.getCount() ?: fallbackCode
    val hasItem = device != null

    private val fallbackCode = ContextColors.getColor(context, ColorResources.water_sensor_unknown)

    private fun pumpStatusText(item: ObtaViaPresentable, quantity: Int, context: Context) =
        when (item.getModel()) {
            0 -> context.resources.getQuantityString(
                PluralIds.water_sump_pump_unknown_status,
                quantity
            )
            1 -> context.resources.getQuantityString(
                PluralIds.water_sump_pump_idle_status,
                quantity
            )
            2 -> context.resources.getQuantityString(
                PluralIds.water_sump_pump_normal_status,
                quantity
            )
            3 -> context.resources.getQuantityString(
                PluralIds.water_sump_pump_possible_issue_status,
                quantity
            )
            4 -> context.resources.getQuantityString(
                PluralIds.water_sump_pump_critical_status,
                quantity
            )
            5 -> context.resources.getQuantityString(
                PluralIds.water_sump_pump_critical_status,
                quantity
            )
            6 -> context.resources.getQuantityString(
                PluralIds.water_sump_pump_offline_status,
                quantity
            )
            else -> context.resources.getQuantityString(PluralIds.water_sump_pump, quantity)
        }

    private fun sensorStatusText(item: SensorPresentable, quantity: Int, context: Context) =
        when (item.getModel()) {
            0 -> context.resources.getQuantityString(
                PluralIds.water_sensor_unknown_status,
                quantity
            )
            2 -> context.resources.getQuantityString(
                PluralIds.water_sensor_dry_status,
                quantity
            )
            3 -> context.resources.getQuantityString(
                PluralIds.water_sensor_activated_status,
                quantity
            )
            13 -> context.resources.getQuantityString(
                PluralIds.water_sensor_offline_status,
                quantity
            )
            else -> context.resources.getQuantityString(PluralIds.water_sensor, quantity)
        }
}
