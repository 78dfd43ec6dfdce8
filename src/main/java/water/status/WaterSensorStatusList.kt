/*
 * Builds the display styles for water sensor statuses: keys 0 (unknown), 2 (dry), 3 (wet) and 13
 * (offline). No key 1 is registered.
 */
package water.status

import android.content.Context
import androidx.core.content.ContextCompat
import app.cache2.AccessibleItem
import app.cache2.ActionStyle
import app.events.model.IconIds
import app.resources2.R2

open class WaterSensorStatusList(context: Context) : AccessibleItem(4, R2.StringResources.accessibility_show_water_options) {
    init {
        // Entries are put in the order 2, 3, 0, 13, not in key order. Each uses one icon for both
        // the normal and HD slots.
        put(2, ActionStyle(
            icon = IconIds.waterSensorDry,
            iconHd = IconIds.waterSensorDry,
            color = ContextCompat.getColor(context, R2.ColorResources.water_sensor_dry),
            str = context.getString(R2.StringResources.water_sensor_status_dry),
            colorText = ContextCompat.getColor(context, R2.ColorResources.water_sensor_dry)
        ))

        // The wet state is labelled with the "active" status string.
        put(3, ActionStyle(
            icon = IconIds.waterSensorWet,
            iconHd = IconIds.waterSensorWet,
            color = ContextCompat.getColor(context, R2.ColorResources.water_sensor_wet),
            str = context.getString(R2.StringResources.water_sensor_status_active),
            colorText = ContextCompat.getColor(context, R2.ColorResources.water_sensor_wet)
        ))

        put(0, ActionStyle(
            icon = IconIds.waterSensorUnknown,
            iconHd = IconIds.waterSensorUnknown,
            color = ContextCompat.getColor(context, R2.ColorResources.water_sensor_unknown),
            str = context.getString(R2.StringResources.unknown),
            colorText = ContextCompat.getColor(context, R2.ColorResources.water_sensor_unknown)
        ))

        // It matches key 0 in icon and colour and differs only in its offline label.
        put(13, ActionStyle(
            icon = IconIds.waterSensorUnknown,
            iconHd = IconIds.waterSensorUnknown,
            color = ContextCompat.getColor(context, R2.ColorResources.water_sensor_unknown),
            str = context.getString(R2.StringResources.water_sensor_offline),
            colorText = ContextCompat.getColor(context, R2.ColorResources.water_sensor_unknown)
        ))
    }
}
