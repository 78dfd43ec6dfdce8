package com.lorvirio.alarmmobile.android.util.string

import java.text.NumberFormat

class NumberFormatterImpl
    : NumberFormatter
{
    // Trailing zeros are dropped, so 3.10 gives "3.1" and 3.0 gives "3".
    override fun formatNumber2OptionalDecimals(number: Double): String {
        return formatNumberWithFractionDigits(number, 2)
    }

    /**
     * Formats the [number] to have a specified maximum [fractionDigits].
     *
     * Example: UnformattedValue 14.999
     *      - fractionDigits 0: formattedValue: 15
     *      - fractionDigits 1: formattedValue: 15
     *      - fractionDigits 2: formattedValue: 15
     */
    fun formatNumberWithFractionDigits(number: Double, fractionDigits: Int): String {
        // The format is shared by every instance, so the limit is set on each call and is never
        // left over from an earlier one.
        DECIMAL_NUMBER_FORMAT.maximumFractionDigits = fractionDigits

        return DECIMAL_NUMBER_FORMAT.format(number)
    }

    companion object {
        private val DECIMAL_NUMBER_FORMAT = NumberFormat.getNumberInstance()
    }
}
