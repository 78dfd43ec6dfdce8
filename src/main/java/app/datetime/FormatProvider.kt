/*
 * Returns the default DateTimeValue format by delegating to its holder.
 */
package app.datetime

import app.calendar2.ValueFormat

object FormatProvider {
    @JvmStatic
    fun defaultFormat(): ValueFormat<DateTimeValue> {
        return DateTimeValue.DefaultFormatHolder.defaultFormat()
    }
}
