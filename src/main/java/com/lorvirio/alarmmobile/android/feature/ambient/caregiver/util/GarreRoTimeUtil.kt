/*
 * Checks whether an event time falls on or after the start of the day a given number of days back.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.util

import com.lorvirio.alarmmobile.core.util.BaseDateUtils
import java.util.Calendar
import java.util.GregorianCalendar

class GarreRoTimeUtil() {
    companion object

    /**
     * Both calendars are instance fields and are overwritten on every call to isFromThePastXDays.
     */
    private val daysCalendar = GregorianCalendar()
    private val eventCalendar = GregorianCalendar()

    fun isFromThePastXDays(eventTimeMillis: Long, days: Int): Boolean {
        daysCalendar.timeInMillis = BaseDateUtils.getCurrentTimeUtc().time
        daysCalendar.run {
            // Steps back `days` days from now and sets the hour and minute to 0 in the calendar's
            // default time zone. With days = 7, the cutoff is 00:00 seven days ago, so an event
            // exactly at that cutoff counts.
            add(Calendar.DAY_OF_YEAR, -days)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
        }

        eventCalendar.timeInMillis = eventTimeMillis

        return eventCalendar.timeInMillis >= daysCalendar.timeInMillis
    }
}
