/*
 * Builds the display styles for valve states with the same keys as the water sensor list: 0, 2, 3
 * and 13. Only the closed and open keys carry a polling label.
 */
package water.status

import android.content.Context
import androidx.core.content.ContextCompat
import app.cache2.AccessibleItem
import app.cache2.ActionStyle
import app.events.model.IconIds
import app.resources2.R2

class ZalneRoStatusList(context: Context) : AccessibleItem(4, R2.StringResources.accessibility_show_water_options) {
    init {
        // While polling, the closed state shows the "closing" label instead of "closed".
        put(2, ActionStyle(
            icon = IconIds.zalneRoClosed,
            iconHd = IconIds.zalneRoClosedHd,
            color = ContextCompat.getColor(context, R2.ColorResources.water_valve_closed),
            str = context.getString(R2.StringResources.closed),
            colorText = ContextCompat.getColor(context, R2.ColorResources.water_valve_closed),
            pollingStr = context.getString(R2.StringResources.closing)
        ))

        // While polling, the open state shows the "opening" label.
        put(3, ActionStyle(
            icon = IconIds.zalneRoOpen,
            iconHd = IconIds.zalneRoOpenHd,
            color = ContextCompat.getColor(context, R2.ColorResources.water_valve_open),
            str = context.getString(R2.StringResources.open_status),
            colorText = ContextCompat.getColor(context, R2.ColorResources.water_valve_open),
            pollingStr = context.getString(R2.StringResources.opening)
        ))

        // No pollingStr is given here, so ActionStyle's default is used. The same holds for key
        // 13.
        put(0, ActionStyle(
            icon = IconIds.zalneRoUnknown,
            iconHd = IconIds.zalneRoUnknownHd,
            color = ContextCompat.getColor(context, R2.ColorResources.water_valve_unknown),
            str = context.getString(R2.StringResources.unknown),
            colorText = ContextCompat.getColor(context, R2.ColorResources.water_valve_unknown)
        ))

        // It shares key 0's icons and colour and differs only in its offline label.
        put(13, ActionStyle(
            icon = IconIds.zalneRoUnknown,
            iconHd = IconIds.zalneRoUnknownHd,
            color = ContextCompat.getColor(context, R2.ColorResources.water_valve_unknown),
            str = context.getString(R2.StringResources.water_valve_offline),
            colorText = ContextCompat.getColor(context, R2.ColorResources.water_valve_unknown)
        ))
    }

}
