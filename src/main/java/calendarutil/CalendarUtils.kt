package calendarutil

import java.util.Calendar

/**
 * Whole seconds from now until [until]; 0 once that moment has passed.
 */
fun remainingSeconds(until: Calendar): Int =
    ((until.timeInMillis - System.currentTimeMillis()) / 1000L).coerceAtLeast(0L).toInt()
