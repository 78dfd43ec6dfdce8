package water.status

import android.content.Context
import androidx.core.content.ContextCompat
import app.cache2.AccessibleItem
import app.cache2.ActionStyle
import app.events.model.IconIds
import app.resources2.R2

/**
 * Builds the display styles for the statuses of this device type, keyed 0 through 6. For every key
 * the icon and the text share one colour resource.
 */
open class ObtaViaStatusList(context: Context) : AccessibleItem(7, R2.StringResources.accessibility_show_water_options) {
    init {
        // Key 0 is the unknown status. It reuses the unknown icon for the HD slot because no HD
        // variant is given.
        put(0, ActionStyle(
            icon = IconIds.obtaViaUnknown,
            iconHd = IconIds.obtaViaUnknown,
            color = ContextCompat.getColor(context, R2.ColorResources.sump_pump_unknown),
            str = context.getString(R2.StringResources.unknown),
            colorText = ContextCompat.getColor(context, R2.ColorResources.sump_pump_unknown)
        ))

        // Unlike the other keys, its label comes from the water sump pump string set.
        put(1, ActionStyle(
            icon = IconIds.obtaViaIdle,
            iconHd = IconIds.obtaViaIdleHd,
            color = ContextCompat.getColor(context, R2.ColorResources.sump_pump_idle),
            str = context.getString(R2.StringResources.water_sump_pump_idle),
            colorText = ContextCompat.getColor(context, R2.ColorResources.sump_pump_idle)
        ))

        put(2, ActionStyle(
            icon = IconIds.obtaViaNormal,
            iconHd = IconIds.obtaViaNormalHd,
            color = ContextCompat.getColor(context, R2.ColorResources.sump_pump_normal),
            str = context.getString(R2.StringResources.sump_pump_alert_normal_operation),
            colorText = ContextCompat.getColor(context, R2.ColorResources.sump_pump_normal)
        ))

        // Keys 1 through 5 each pair a normal icon with its own HD icon.
        put(3, ActionStyle(
            icon = IconIds.obtaViaPossibleIssue,
            iconHd = IconIds.obtaViaPossibleIssueHd,
            color = ContextCompat.getColor(context, R2.ColorResources.sump_pump_possible_issue),
            str = context.getString(R2.StringResources.sump_pump_alert_possible_issue),
            colorText = ContextCompat.getColor(context, R2.ColorResources.sump_pump_possible_issue)
        ))

        // Keys 4 and 5 share the critical colour and label and differ only in icon: key 5 uses the
        // alternate critical icons.
        put(4, ActionStyle(
            icon = IconIds.obtaViaCritical,
            iconHd = IconIds.obtaViaCriticalHd,
            color = ContextCompat.getColor(context, R2.ColorResources.sump_pump_critical),
            str = context.getString(R2.StringResources.sump_pump_alert_critical_issue),
            colorText = ContextCompat.getColor(context, R2.ColorResources.sump_pump_critical)
        ))

        put(5, ActionStyle(
            icon = IconIds.obtaViaCriticalAlt,
            iconHd = IconIds.obtaViaCriticalAltHd,
            color = ContextCompat.getColor(context, R2.ColorResources.sump_pump_critical),
            str = context.getString(R2.StringResources.sump_pump_alert_critical_issue),
            colorText = ContextCompat.getColor(context, R2.ColorResources.sump_pump_critical)
        ))

        // Looks the same as key 0, with the same icon and colour, but is labelled offline instead
        // of unknown.
        put(6, ActionStyle(
            icon = IconIds.obtaViaUnknown,
            iconHd = IconIds.obtaViaUnknown,
            color = ContextCompat.getColor(context, R2.ColorResources.sump_pump_unknown),
            str = context.getString(R2.StringResources.sump_pump_alert_offline),
            colorText = ContextCompat.getColor(context, R2.ColorResources.sump_pump_unknown)
        ))
    }

}
