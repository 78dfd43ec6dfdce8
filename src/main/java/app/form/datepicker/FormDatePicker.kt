/*
 * Shows a Compose date picker, plus a time picker for date-time inputs, for an
 * Input.DatePickerInput. The input's values are strings in its format, converted to and from UTC
 * epoch millis. FormDatePickerInput parses the current, start, minimum and maximum strings.
 * FormDatePicker turns them into picker states, limits which days can be chosen and writes the
 * formatted selection back into input.value on every composition. It then shows any validation
 * error.
 */
package app.form.datepicker

import app.chat.LocaleProvider
import app.smi.form.getValidationErrorMessage
import app.theme.getBranding

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

@Composable
fun FormDatePickerInput(
    dateInput: Input.DatePickerInput,
    validationError: Input.ValidationError?,
) {
    // Falls back to the start date when the current value is missing or can't be parsed
    val startDate = dateInput.value.parseDate(dateInput.dateOrTimeFormat)
        ?: dateInput.startDate.parseDate(dateInput.dateOrTimeFormat)
    val initialSelectedDate = startDate?.time
    // A bound that is missing or fails to parse becomes null, which leaves that side of the range
    // open.
    val minDate = dateInput.minimumDate.parseDate(dateInput.dateOrTimeFormat)?.time
    val maxDate = dateInput.maximumDate.parseDate(dateInput.dateOrTimeFormat)?.time
    FormDatePicker(
        dateInput,
        initialDateMillis = initialSelectedDate,
        minDate,
        maxDate,
        validationError = validationError,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FormDatePicker(
    input: Input.DatePickerInput,
    initialDateMillis: Long?,
    minDateMillis: Long?, // inclusive
    maxDateMillis: Long?, // inclusive
    validationError: Input.ValidationError?,
) {
    // Restricts the selectable dates to the inclusive min/max constraints
    val selectableDates = object : SelectableDates {
        override fun isSelectableDate(utcTimeMillis: Long): Boolean {
            // Both checks are inclusive, and a null bound always passes. With min 1000 and max
            // 2000, the value 2000 is selectable and 2001 is not.
            val minimumConstraint = minDateMillis?.let { utcTimeMillis >= it } ?: true
            val maximumConstraint = maxDateMillis?.let { utcTimeMillis <= it } ?: true
            return minimumConstraint && maximumConstraint
        }
    }

    // remember keeps the first state, so later changes to initialDateMillis or the bounds during
    // recomposition are not picked up.
    val datePickerState = rememberDatePickerState(
        initialDateMillis,
        initialDisplayMode = DisplayMode.Picker,
        selectableDates = selectableDates,
    )

    val initialTime = initialDateMillis?.let {
        // Hour and minute are read in UTC, the same zone the string was parsed in. For example,
        // "…14:30" parsed as UTC gives hour 14 and minute 30.
        Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = it }
    }
    // Without an initial value, the time starts at 00:00.
    val timePickerState = rememberTimePickerState(
        initialHour = initialTime?.get(Calendar.HOUR_OF_DAY) ?: 0,
        initialMinute = initialTime?.get(Calendar.MINUTE) ?: 0,
    )

    // Each composition overwrites input.value, and it becomes null while no day is selected. The
    // hour and minute are applied even when no TimePicker is shown. The selected day, such as
    // midnight UTC, plus 14:30 from the time state is formatted as that day at 14:30 UTC.
    input.value = datePickerState.selectedDateMillis?.let { dateMillis ->
        val fullDate = Calendar.getInstance().apply {
            timeZone =
                TimeZone.getTimeZone("UTC")
            timeInMillis = dateMillis
            set(Calendar.HOUR_OF_DAY, timePickerState.hour)
            set(Calendar.MINUTE, timePickerState.minute)
        }
        fullDate.time.formatDate(input.dateOrTimeFormat)
    }

    DatePicker(
        datePickerState,
        title = null,
        headline = null,
        showModeToggle = false,
        colors = DatePickerDefaults.colors(
            titleContentColor = MaterialTheme.getBranding().colors.title,
        ),
    )
    if (input.isDateTimeValue()) {
        TimePicker(state = timePickerState)
    }

    // The message is resolved with the current composition's context, so it follows the active
    // locale resources.
    val validationErrorMessage = validationError?.run {
        getValidationErrorMessage(
            LocalContext.current,
        )
    }
    if (validationErrorMessage != null) {
        Text(
            text = validationErrorMessage,
            color = MaterialTheme.colorScheme.error,
        )
    }
}

/**
 * A new SimpleDateFormat is built for every call, using the provider's locale and UTC. Any
 * exception, whether from a bad pattern or an unparseable value, makes the result null.
 */
private fun <R> withDateFormat(
    format: String,
    callback: (SimpleDateFormat) -> R?,
): R? = try {
    callback(
        SimpleDateFormat(format, LocaleProvider.getLocale()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        },
    )
} catch (ignored: Exception) {
    null
}

// Parses this string with `format` in the UTC time zone; null if it can't be parsed.
private fun String?.parseDate(format: String): Date? =
    if (this != null) withDateFormat(format) { it.parse(this@parseDate) } else null

// Formats this date with `format` in the UTC time zone.
private fun Date?.formatDate(format: String): String? =
    if (this != null) withDateFormat(format) { it.format(this@formatDate) } else null
