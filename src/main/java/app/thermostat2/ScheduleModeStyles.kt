/*
 * Maps each ProgrammingMode value to a schedule style that always uses the schedule icon and
 * varies only in color and label. Entries exist only after the Context constructor runs; the
 * no-argument constructor adds none.
 */
package app.thermostat2

import android.content.Context
import app.cache2.AccessibleItem
import app.cache2.ActionStyle
import compat.ContextColors
import app.events.model.IconIds
import app.resources2.ColorResources
import app.resources2.StringResources
import thermostat.ProgrammingMode

class ScheduleModeStyles() : AccessibleItem(3) {

    constructor(context: Context) : this() {
        // MANUAL_MODE reads as off and uses the schedule_off color.
        put(
            ProgrammingMode.MANUAL_MODE.value,
            ActionStyle(
                icon = IconIds.schedule,
                iconHd = IconIds.schedule,
                color = ContextColors.getColor(context, ColorResources.schedule_off),
                str = context.getString(StringResources.off),
            ),
        )

        put(
            ProgrammingMode.SCHEDULE_MODE.value,
            ActionStyle(
                icon = IconIds.schedule,
                iconHd = IconIds.schedule,
                color = ContextColors.getColor(context, ColorResources.schedule_on),
                str = context.getString(StringResources.on),
            ),
        )

        // SMART_SCHEDULE_MODE is styled exactly like SCHEDULE_MODE, so the two modes cannot be
        // told apart by this style.
        put(
            ProgrammingMode.SMART_SCHEDULE_MODE.value,
            ActionStyle(
                icon = IconIds.schedule,
                iconHd = IconIds.schedule,
                color = ContextColors.getColor(context, ColorResources.schedule_on),
                str = context.getString(StringResources.on),
            ),
        )
    }
}
