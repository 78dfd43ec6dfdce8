package com.lorvirio.alarmmobile.android.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Parses the string with the given pattern (device zone); a string that does not match throws.
 */
fun String.toCalendar(pattern: String): Calendar = Calendar.getInstance().also {
    it.time = requireNotNull(SimpleDateFormat(pattern, Locale.US).parse(this))
}

/**
 * The calendar (device zone) at these epoch milliseconds.
 */
fun Long.toCalendar(): Calendar = Calendar.getInstance().also { it.timeInMillis = this }
