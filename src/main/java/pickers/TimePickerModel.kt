package pickers

import android.os.Bundle
import app.model3.TimeConstraint
import java.util.Date
import java.util.TimeZone

/** What a time picker dialog opens with: the selected time, title, result target and bounds. */
data class TimePickerModel(
    val date: Date,
    val titleId: Int,
    val listenerTag: String?,
    val requestCode: Int,
    val args: Bundle? = null,
    val constraint: TimeConstraint? = null,
    val timeZone: TimeZone,
)
