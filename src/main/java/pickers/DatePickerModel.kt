package pickers

import java.util.Date
import java.util.TimeZone

/** What a date picker dialog opens with: the selected date, its bounds, title and result target. */
data class DatePickerModel(
    val selectedDate: Date,
    val minDate: Long,
    val maxDate: Long,
    val titleId: Int,
    val listenerTag: String?,
    val requestCode: Int,
    val timeZone: TimeZone,
)
