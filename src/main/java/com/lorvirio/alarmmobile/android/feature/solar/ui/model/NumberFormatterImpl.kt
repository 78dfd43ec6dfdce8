/*
 * Formats doubles with the default locale's number format and at most two fraction digits, so
 * 3.14159 becomes 3.14 and 2.0 becomes 2 in an English locale.
 */
package com.lorvirio.alarmmobile.android.feature.solar.ui.model

import com.lorvirio.alarmmobile.android.util.string.NumberFormatter
import java.text.NumberFormat

class NumberFormatterImpl : NumberFormatter {

    init {
        // The format is held in the companion object, so every construction sets this limit on one
        // shared instance.
        DECIMAL_NUMBER_FORMAT.maximumFractionDigits = 2
    }

    override fun formatNumber2OptionalDecimals(number: Double): String {
        return DECIMAL_NUMBER_FORMAT.format(number)

    }

    companion object {
        private val DECIMAL_NUMBER_FORMAT = NumberFormat.getNumberInstance()
    }
}
