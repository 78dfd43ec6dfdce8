/*
 * States for the playback date picker, with or without camera playback properties. The selected
 * state rebuilds a Date in the app time zone from its stored fields, then applies hour and minute.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.states

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.CameraPlaybackProperties
import com.lorvirio.alarmmobile.android.util.AlarmDateUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

sealed class DatePickerState(val cameraProperties: CameraPlaybackProperties?) {
    class DatePickerWithProperties(
        cameraProperties: CameraPlaybackProperties
    ) : DatePickerState(cameraProperties)

    class DatePickerNoProperties : DatePickerState(null)
    object DatePickerAwaitingProperties : DatePickerState(null)
    class DatePickerSelected(
        private val year: Int,
        private val month: Int,
        private val day: Int,
        private val hour: Int,
        private val minute: Int,
        cameraProperties: CameraPlaybackProperties?
    ) : DatePickerState(cameraProperties) {

        private fun buildDate(): Date {
            val dateCal: Calendar =
                Calendar.getInstance(AlarmDateUtils.getTimeZone())
            // Indexed assignment calls Calendar.set(year, month, day); month is zero-based, so 2
            // means March.
            dateCal[year, month] = day
            val selectedDate = dateCal.time
            return AlarmDateUtils.setDateOnTime(selectedDate, year, month, day)
        }

        /**
         * Seconds are forced to 0 and the result is epoch milliseconds.
         */
        fun buildDateTimeMilliseconds() =
            AlarmDateUtils.setTimeOnDate(
                buildDate(),
                hour,
                minute,
                0
            ).time

        /**
         * Locale.US keeps month names in English; with month 2 and day 5 this yields "Mar 5".
         */
        fun buildDayMonthString() =
            SimpleDateFormat("MMM d", Locale.US).format(buildDate())
    }
}
