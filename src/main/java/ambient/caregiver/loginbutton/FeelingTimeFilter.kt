package ambient.caregiver.loginbutton

import app.util4.DateUtils2
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * Checks whether a timestamp lies within the last N days. The cutoff is N days before now with its
 * hour and minute set to 0, while seconds and milliseconds keep their current values.
 */
class FeelingTimeFilter {

    /**
     * Calendars are instance state that each call overwrites.
     */
    private val lastXDaysCalendar: Calendar = GregorianCalendar()
    private val feelingCalendar: Calendar = GregorianCalendar()

    fun isWithinLastDays(feelingTimestamp: Long, lastXDays: Int): Boolean {
        lastXDaysCalendar.timeInMillis = DateUtils2.now().time
        lastXDaysCalendar.add(Calendar.DAY_OF_YEAR, -lastXDays)
        lastXDaysCalendar[Calendar.HOUR_OF_DAY] = 0
        lastXDaysCalendar[Calendar.MINUTE] = 0

        feelingCalendar.timeInMillis = feelingTimestamp
        return feelingTimestamp >= lastXDaysCalendar.timeInMillis
    }

    companion object
}
