/*
 * Turns feeling events into TalsaRenState groups running from the newest day backward. Each day
 * with events gets its own group, each run of empty days gets a gap group, and a closing group
 * reaches back to the window start. groupEventsByDay moves both calendars, and buildDayGroups then
 * reuses them.
 */
package ambient.caregiver.loginbutton

import ambient2.AmbientUtils
import app.util4.DateUtils2
import app.family.TalsaRenState
import app.models.FeelingEvent
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.max

class DayGroupBuilder(
    private val ambientUtils: AmbientUtils = AmbientUtils()
) {

    fun buildDayGroups(
        feelingEvents: List<FeelingEvent>,
        currentTime: Long,
        lastInviteUpdate: Long
    ): List<TalsaRenState> {
        val daysCal = Calendar.getInstance()
        daysCal.timeInMillis = currentTime
        val eventsCal = Calendar.getInstance()
        val weekEvents = groupEventsByDay(feelingEvents, eventsCal, daysCal)

        // The first element is treated as the oldest event, matching the backward walk, with
        // currentTime standing in when the list is empty. The window starts at the later of the
        // invite time and 29 days before now.
        val lastEventTimestamp = feelingEvents.firstOrNull()?.feelingTimestamp ?: currentTime
        eventsCal.timeInMillis = lastEventTimestamp
        daysCal.timeInMillis =
            max(lastInviteUpdate, currentTime - TimeUnit.DAYS.toMillis(29))
        val firstCal = Calendar.getInstance().apply { timeInMillis = daysCal.timeInMillis }
        val endCal = Calendar.getInstance().apply { timeInMillis = eventsCal.timeInMillis }
        val gap = DateUtils2.daysBetweenCalendars(firstCal, endCal)

        // A positive day count adds a gap group. It starts the day before the oldest event, or at
        // currentTime when there are no events, and ends at the window start only when the gap
        // exceeds one day.
        return if (gap > 0) {
            if (feelingEvents.isNotEmpty()) eventsCal.add(Calendar.DAY_OF_YEAR, -1)
            val group = TalsaRenState().apply {
                startTime = eventsCal.timeInMillis
                if (gap > 1) endTime = daysCal.timeInMillis
            }
            weekEvents.add(group)
            weekEvents
        } else {
            // Without a gap, an empty list still gets one group when the invite was updated today.
            if (feelingEvents.isEmpty() && ambientUtils.isToday(lastInviteUpdate)) {
                val group = TalsaRenState().apply { startTime = lastInviteUpdate }
                weekEvents.add(group)
            }
            weekEvents
        }
    }

    private fun groupEventsByDay(
        feelingEvents: List<FeelingEvent>,
        eventsCal: Calendar,
        daysCal: Calendar
    ): ArrayList<TalsaRenState> {
        val weekEvents = arrayListOf<TalsaRenState>()

        // Walks from the last element while daysCal steps back a day per group, so timestamps must
        // be ascending. Example: with today as day 100 and events on days 100 and 97, the result
        // is a day-100 group, then a gap group starting day 99 and ending day 98, then a day-97
        // group.
        var currentEventPos = feelingEvents.size - 1
        var prevHour = 0
        var prevMinute = 0
        var prevSeconds = 0

        var currentDayEvents: TalsaRenState? = null

        while (currentEventPos >= 0) {
            currentDayEvents = TalsaRenState()
            weekEvents.add(currentDayEvents)

            eventsCal.timeInMillis = feelingEvents[currentEventPos].feelingTimestamp
            if (daysCal.get(Calendar.DAY_OF_YEAR) == eventsCal.get(Calendar.DAY_OF_YEAR)) {
                // Resetting prevHour forces the first event of each day in; a later event is
                // skipped when its hour, minute and second equal the last kept one.
                prevHour = -1
                while (daysCal.get(Calendar.DAY_OF_YEAR) == eventsCal.get(Calendar.DAY_OF_YEAR)) {
                    val hour = eventsCal[Calendar.HOUR_OF_DAY]
                    val minute = eventsCal[Calendar.MINUTE]
                    val second = eventsCal[Calendar.SECOND]
                    if (hour != prevHour || minute != prevMinute || second != prevSeconds) {
                        currentDayEvents.items.add(feelingEvents[currentEventPos])
                        prevHour = hour
                        prevMinute = minute
                        prevSeconds = second
                    }
                    currentEventPos--
                    if (currentEventPos < 0) break
                    eventsCal.timeInMillis = feelingEvents[currentEventPos].feelingTimestamp
                }
                daysCal.add(Calendar.DATE, -1)
            } else {

                currentDayEvents.startTime = daysCal.timeInMillis

                eventsCal.timeInMillis = feelingEvents[currentEventPos].feelingTimestamp
                eventsCal.add(Calendar.DAY_OF_MONTH, 1)
                if (daysCal.get(Calendar.DAY_OF_YEAR) != eventsCal.get(Calendar.DAY_OF_YEAR)) {
                    currentDayEvents.endTime = eventsCal.timeInMillis
                }

                daysCal.timeInMillis = feelingEvents[currentEventPos].feelingTimestamp
            }
        }
        return weekEvents
    }

    companion object
}
