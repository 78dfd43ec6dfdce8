/*
 * Holds the playback date picker's selection for a camera and converts it between picker fields,
 * device time and the unit's time. Any picker field left null falls back to that field's current
 * value. getSelectedDate and updateSelectedDate convert between the unit time zone and UTC.
 * getSelectedTimeMillis builds its result in the default and AlarmDateUtils zones. clear drops the
 * stream and camera data but keeps the picker selection.
 */
package video.playback

import app.playback.applyLocalOffset
import app.playback.toLocalTime
import app.playback.toServerTime

import app.util2.DateTimeUtils
import com.lorvirio.alarmmobile.android.util.AlarmDateUtils

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class PlaybackDateTimeState(
    var cameraProperties: CameraPlaybackProperties? = null,
    var streamProperties: StreamSource2? = null,
    var datePickerSelected: TimeSelection = TimeSelection(),
    private val unitTimeZone: TimeZone,
) {

    /**
     * Calendar.set leaves seconds and milliseconds at the current time's values, and months are
     * zero-based, so month 0 is January.
     */
    private fun buildSelectedDate(): Date {
        val combinedCalendar = Calendar
            .getInstance(DateTimeUtils.defaultTimeZone())
            .apply {
                set(
                    (datePickerSelected.year ?: get(Calendar.YEAR)),
                    (datePickerSelected.month ?: get(Calendar.MONTH)),
                    (datePickerSelected.dayOfMonth ?: get(Calendar.DATE)),
                    (datePickerSelected.hourOfDay ?: get(Calendar.HOUR_OF_DAY)),
                    (datePickerSelected.minute ?: get(Calendar.MINUTE)),
                )
            }

        return AlarmDateUtils.setDateOnTime(
            combinedCalendar.time,
            (datePickerSelected.year ?: combinedCalendar.get(Calendar.YEAR)),
            (datePickerSelected.month ?: combinedCalendar.get(Calendar.MONTH)),
            (datePickerSelected.dayOfMonth ?: combinedCalendar.get(Calendar.DATE)),
        )
    }

    /**
     * The fallback hour and minute are read in the AlarmDateUtils zone, which can differ from the
     * default zone used to build the date.
     */
    fun getSelectedTimeMillis(): Long {
        val selectedDate = buildSelectedDate()
        val calendar = Calendar.getInstance(AlarmDateUtils.getTimeZone()).apply { time = selectedDate }
        return AlarmDateUtils
            .setTimeOnDate(
                selectedDate,
                datePickerSelected.hourOfDay ?: calendar.get(Calendar.HOUR_OF_DAY),
                datePickerSelected.minute ?: calendar.get(Calendar.MINUTE),
                0,
            )
            .time
    }

    fun getSelectedDate(): Date {
        // The fields are read as UTC and shifted by applyLocalOffset, then toServerTime converts
        // the result into the unit's time zone.
        val combinedCalendar = Calendar.getInstance(DateTimeUtils.UTC).apply {
            set(
                (datePickerSelected.year ?: get(Calendar.YEAR)),
                (datePickerSelected.month ?: get(Calendar.MONTH)),
                (datePickerSelected.dayOfMonth ?: get(Calendar.DATE)),
                (datePickerSelected.hourOfDay ?: get(Calendar.HOUR_OF_DAY)),
                (datePickerSelected.minute ?: get(Calendar.MINUTE)),
            )
            this.applyLocalOffset()
        }
        return combinedCalendar.time.toServerTime(unitTimeZone)
    }

    // Stores the given date, converted to the unit's local time, as the picker selection
    fun updateSelectedDate(currentSelectedDate: Date) {
        Calendar.getInstance(DateTimeUtils.UTC).let { cal ->
            cal.time = currentSelectedDate.toLocalTime(unitTimeZone)
            // Replaces the whole selection, so every field is non-null after this call.
            datePickerSelected = TimeSelection(
                cal[Calendar.YEAR],
                cal[Calendar.MONTH],
                cal[Calendar.DATE],
                cal[Calendar.HOUR_OF_DAY],
                cal[Calendar.MINUTE],
            )
        }
    }

    fun clear() {
        streamProperties = null
        cameraProperties = null
    }
}
