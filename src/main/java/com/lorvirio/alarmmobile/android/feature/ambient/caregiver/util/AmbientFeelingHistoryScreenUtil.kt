package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.util

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.adapter.model.AmbientFeelingHistoryAdapterItem
import app.models.FeelingEvent
import com.lorvirio.alarmmobile.android.feature.ambient.core.util.AmbientUtils
import com.lorvirio.alarmmobile.core.util.BaseDateUtils
import java.util.Calendar
import java.util.concurrent.TimeUnit

class AmbientFeelingHistoryScreenUtil(
    private val ambientUtils: AmbientUtils = AmbientUtils()
) {
    
    fun getFeelingHistoryAdapterItems(feelingEvents: List<FeelingEvent>, todayMillis: Long, rangeToDisplayInMillis: Long): List<AmbientFeelingHistoryAdapterItem> {
        val assignedDate = Calendar.getInstance().apply { timeInMillis = todayMillis }
        val previousDayCal = Calendar.getInstance()
        // previousDayCal is changed inside setUp and is reset just below before it is read.
        val feelingHistoryAdapterItems = setUpFeelingHistoryAdapterItems(feelingEvents, previousDayCal, assignedDate)

        //if there are no history events then the first day with event will be the same as today
        previousDayCal.timeInMillis = if (feelingEvents.isNotEmpty()) feelingEvents.first().feelingTimestamp else todayMillis
        // The window starts no earlier than 29 days before today, which gives 30 days including
        // today.
        assignedDate.timeInMillis = rangeToDisplayInMillis.coerceAtLeast(todayMillis - TimeUnit.DAYS.toMillis(DAYS_TO_DISPLAY))

        val todayCal = Calendar.getInstance().apply { this.timeInMillis = assignedDate.timeInMillis }

        val previousDayCal2 = Calendar.getInstance().apply { this.timeInMillis = previousDayCal.timeInMillis }

        val daysBetween = BaseDateUtils.daysBetween(todayCal, previousDayCal2)
        //if the first event feeling day is further than 1 day in time from today, that means there are no
        //feeling events for some day in between so add the first item with no events
        if (daysBetween > 0) {
            // Steps back so the gap ends the day before the oldest event. With no events it starts
            // at today.
            if (feelingEvents.isNotEmpty()) previousDayCal.add(Calendar.DAY_OF_YEAR, -1)
            val singleAdapterItem = AmbientFeelingHistoryAdapterItem()
            singleAdapterItem.firstDayWithNoEvents = previousDayCal.timeInMillis
            if (daysBetween > 1) {
                //if the days between is more than one, the days without events span more than 1 day
                //which means that the field lastDayWithNoEvents in AmbientFeelingHistoryAdapterItem needs to be assigned
                singleAdapterItem.lastDayWithNoEvents = todayCal.timeInMillis
            }
            feelingHistoryAdapterItems.add(singleAdapterItem)
            //no events at all in this case single item will be displayed in the rv
        } else if (feelingEvents.isEmpty() && ambientUtils.isToday(rangeToDisplayInMillis)) {
            val adapterItem = AmbientFeelingHistoryAdapterItem()
            adapterItem.firstDayWithNoEvents = rangeToDisplayInMillis
            feelingHistoryAdapterItems.add(adapterItem)
        }
        return feelingHistoryAdapterItems
    }

    /**
     * Walks events from the end of the list backwards, so items run newest day first. Each item
     * holds either one day's events or a span of days without events.
     */
    private fun setUpFeelingHistoryAdapterItems(feelingEvents: List<FeelingEvent>, currentDayCal: Calendar, assignedDate: Calendar): ArrayList<AmbientFeelingHistoryAdapterItem> {
        val adapterItems = ArrayList<AmbientFeelingHistoryAdapterItem>()
        var itemPosition = 0
        var h = 0
        var m = 0
        var s = 0
        var i = feelingEvents.size - 1

        while (i >= 0) {
            adapterItems.add(AmbientFeelingHistoryAdapterItem())

            // apply returns the same Calendar, so this moves the caller's previousDayCal as well.
            val eventCal = currentDayCal.apply { this.timeInMillis = feelingEvents[i].feelingTimestamp }
            // If the event is on the assigned day, collect all events of that day; otherwise record the days without events

            if (assignedDate.get(Calendar.DAY_OF_YEAR) == eventCal.get(Calendar.DAY_OF_YEAR)) {
                h = -1
                while (assignedDate.get(Calendar.DAY_OF_YEAR) == eventCal.get(Calendar.DAY_OF_YEAR)) {
                    val hour = eventCal.get(Calendar.HOUR_OF_DAY)
                    val minute = eventCal.get(Calendar.MINUTE)
                    val second = eventCal.get(Calendar.SECOND)

                    // An event whose hour, minute and second match the last one kept is added
                    // once. The last kept time is cleared at the start of each day.
                    if (hour != h || minute != m || second != s) {
                        adapterItems[itemPosition].feelingEvents.add(feelingEvents[i])
                        h = hour
                        m = minute
                        s = second
                    }
                    i--
                    if (i >= 0) eventCal.timeInMillis = feelingEvents[i].feelingTimestamp else break
                }
                assignedDate.add(Calendar.DATE, -1)
            } else {
                // This branch does not decrement i. The next pass sees the same event with
                // assignedDate set to its day, so it then matches.
                adapterItems[itemPosition].firstDayWithNoEvents = assignedDate.timeInMillis
                eventCal.timeInMillis = feelingEvents[i].feelingTimestamp
                eventCal.add(Calendar.DATE, 1)
                // The day after the event is not the assigned day, so the gap is longer than one
                // day and ends on the day after the event.
                if (assignedDate.get(Calendar.DAY_OF_YEAR) != eventCal.get(Calendar.DAY_OF_YEAR)) {
                    adapterItems[itemPosition].lastDayWithNoEvents = eventCal.timeInMillis
                }

                // Prepare for next day
                assignedDate.timeInMillis = feelingEvents[i].feelingTimestamp
            }
            itemPosition++
        }
        return adapterItems
    }

    companion object {
        private const val DAYS_TO_DISPLAY = 29L
    }
}
