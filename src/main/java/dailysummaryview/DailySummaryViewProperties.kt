package dailysummaryview

import android.content.Context
import app.capability.DeviceCapabilities

/**
 * What the daily summary card's view tells its presenter when it attaches: which day to start
 * from (days back from today), whether the card expands with an animation, and whether a summary
 * can be shown at all.
 */
open class DailySummaryViewProperties(
    context: Context,
    val previousDayOffset: Int,
    val animateExpand: Boolean,
    val isSummaryAvailable: Boolean,
) : DeviceCapabilities(context)
