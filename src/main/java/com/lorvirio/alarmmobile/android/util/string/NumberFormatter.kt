package com.lorvirio.alarmmobile.android.util.string

/**
 * Formats numbers for display.
 */
interface NumberFormatter {
    /**
     * The number with at most two fraction digits, trailing zeros dropped.
     */
    fun formatNumber2OptionalDecimals(number: Double): String
}
