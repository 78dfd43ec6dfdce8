/*
 * Wraps a YearMonth as a comparable, serializable value whose equality, hashing and ordering all
 * follow the wrapped YearMonth. Parsing takes one of two paths, depending on whether the given
 * format is the default one. Text output always goes through a separate formatter from
 * PairingState.
 */
package app.datetime

import app.calendar2.PairingDeviceAction
import app.calendar2.ValueFormat
import java.time.DateTimeException
import java.time.YearMonth
import java.time.format.DateTimeParseException
import kotlinx.datetime.DateTimeFormatException
import kotlinx.serialization.Serializable
import serializers.YearMonthValueSerializer
import util.decimal.normalizeShortYear

@Serializable(with = YearMonthValueSerializer::class)
class YearMonthValue(private val value: YearMonth) :
    Comparable<YearMonthValue>, java.io.Serializable {

    /**
     * A month outside 1 to 12, such as 13, makes YearMonth.of throw DateTimeException, which is
     * rethrown as IllegalArgumentException.
     */
    constructor(year: Int, month: Int): this(
        try {
            YearMonth.of(year, month)
        } catch (e: DateTimeException) {
            throw IllegalArgumentException(e)
        }
    )

    override fun compareTo(other: YearMonthValue): Int {
        return value.compareTo(other.value)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || ((other is YearMonthValue) && value == other.value)
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return PairingState.yearMonthFormatter().format(value)
    }

    companion object {
        fun parse(
            input: CharSequence,
            format: ValueFormat<YearMonthValue> = DefaultFormatHolder.defaultFormat(),
        ): YearMonthValue {
            // Only the instance that defaultFormat returns takes the YearMonth.parse path, after
            // normalizeShortYear, and parse failures there are rethrown as
            // DateTimeFormatException. Any other format parses the input itself.
            return if (format === DefaultFormatHolder.defaultFormat()) {
                try {
                    YearMonthValue(YearMonth.parse(input.toString().normalizeShortYear()))
                } catch (e: DateTimeParseException) {
                    throw DateTimeFormatException(e)
                }
            } else {
                format.parse(input)
            }
        }
    }

    object DefaultFormatHolder {
        fun defaultFormat(): ValueFormat<YearMonthValue> {
            return PairingDeviceAction.yearMonthFormat()
        }
    }
}
