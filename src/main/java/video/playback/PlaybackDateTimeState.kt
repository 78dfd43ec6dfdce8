package video.playback

import app.playback.PlaybackUtils

import app.util2.DateTimeUtils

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
     * Unset picker fields fall back to now in the default zone. For example, picking only a date
     * keeps the current hour and minute. Seconds and millis also keep now's values, because set
     * leaves them unchanged.
     */
    private fun buildSelectedDate(): Date {
        val combinedCalendar = Calendar
            .getInstance(DateTimeUtils.defaultTimeZone())
            .apply {
                set(
                    PlaybackUtils.valueOrDefault(datePickerSelected.year, get(Calendar.YEAR)),
                    PlaybackUtils.valueOrDefault(datePickerSelected.month, get(Calendar.MONTH)),
                    PlaybackUtils.valueOrDefault(datePickerSelected.dayOfMonth, get(Calendar.DATE)),
                    PlaybackUtils.valueOrDefault(datePickerSelected.hourOfDay, get(Calendar.HOUR_OF_DAY)),
                    PlaybackUtils.valueOrDefault(datePickerSelected.minute, get(Calendar.MINUTE)),
                )
            }

        // The year, month and day are reapplied on top of the combined time.
        return DateTimeUtils.setDateOnTime(
            combinedCalendar.time,
            PlaybackUtils.valueOrDefault(datePickerSelected.year, combinedCalendar.get(Calendar.YEAR)),
            PlaybackUtils.valueOrDefault(datePickerSelected.month, combinedCalendar.get(Calendar.MONTH)),
            PlaybackUtils.valueOrDefault(datePickerSelected.dayOfMonth, combinedCalendar.get(Calendar.DATE)),
        )
    }

    /**
     * Shifts by the selected hour and minute with seconds at zero; null fields are passed through
     * unchanged.
     */
    fun getSelectedTimeMillis(): Long {
        return DateTimeUtils
            .shiftDateUtc(buildSelectedDate(), datePickerSelected.hourOfDay, datePickerSelected.minute, 0)
            .time
    }

    /**
     * Fields are built in UTC, the local offset is applied, and the result is converted to the
     * unit's server time.
     */
    fun getSelectedDate(): Date {
        val combinedCalendar = Calendar.getInstance(DateTimeUtils.UTC).apply {
            set(
                PlaybackUtils.valueOrDefault(datePickerSelected.year, get(Calendar.YEAR)),
                PlaybackUtils.valueOrDefault(datePickerSelected.month, get(Calendar.MONTH)),
                PlaybackUtils.valueOrDefault(datePickerSelected.dayOfMonth, get(Calendar.DATE)),
                PlaybackUtils.valueOrDefault(datePickerSelected.hourOfDay, get(Calendar.HOUR_OF_DAY)),
                PlaybackUtils.valueOrDefault(datePickerSelected.minute, get(Calendar.MINUTE)),
            )
            // This must run after set, so that the offset applies to the picked fields.
            PlaybackUtils.applyLocalOffset(this)
        }
        return PlaybackUtils.toServerTime(combinedCalendar.time, unitTimeZone)
    }

    // Stores the given date, converted to the unit's local time, as the picker selection
    fun updateSelectedDate(currentSelectedDate: Date) {
        // This is the reverse of getSelectedDate: a UTC calendar reads the unit-local wall-clock
        // fields, dropping seconds.
        Calendar.getInstance(DateTimeUtils.UTC).let { cal ->
            cal.time = PlaybackUtils.toLocalTime(currentSelectedDate, unitTimeZone)
            datePickerSelected = TimeSelection(
                cal[Calendar.YEAR],
                cal[Calendar.MONTH],
                cal[Calendar.DATE],
                cal[Calendar.HOUR_OF_DAY],
                cal[Calendar.MINUTE],
            )
        }
    }

    /**
     * Only the properties are reset; the picker selection survives.
     */
    fun clear() {
        streamProperties = null
        cameraProperties = null
    }
}
