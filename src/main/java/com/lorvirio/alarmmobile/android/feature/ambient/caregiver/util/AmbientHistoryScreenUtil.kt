package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.util

import com.lorvirio.alarmmobile.core.util.BaseDateUtils
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object AmbientHistoryScreenUtil {


    /**
     * Get a list with the day labels starting from some days ago
     * @param daysAgo the number of days in the past to get as [BaseDateUtils.getCurrentTimeUtc] minus
     * @param daysAfter the number of days after the first day to label
     * @return a list of labels for the inclusive range of days
     */
    fun getFormattedDayLabels(daysAgo: Int, daysAfter: Int, timeZoneString: String = ""): List<String> {
        val disabledDateLabelFormat = SimpleDateFormat("EEE", Locale.getDefault())
        // An empty zone string keeps the default zone of the format.
        if (timeZoneString.isNotEmpty()) {
            disabledDateLabelFormat.timeZone = TimeZone.getTimeZone(timeZoneString)
        }
        // Each label is a fixed 24 hours apart. For example, daysAgo 6 with daysAfter 6 gives
        // seven labels ending today.
        var disabledDay = BaseDateUtils.getCurrentTimeUtc().time - TimeUnit.DAYS.toMillis(daysAgo.toLong())
        val labels = mutableListOf<String>()
        repeat(daysAfter + 1) {
            labels.add(disabledDateLabelFormat.format(disabledDay))
            disabledDay += TimeUnit.DAYS.toMillis(1)
        }
        return labels
    }
}
