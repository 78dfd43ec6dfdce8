package com.lorvirio.alarmmobile.android.feature.dailysummary.common

import java.text.SimpleDateFormat
import java.util.Locale

object DailySummaryConstants {
    /**
     * Digits only (year to second), so the formatted date can go into a file name. A
     * SimpleDateFormat is not thread-safe; it is only used from the main thread.
     */
    @JvmField
    val ONLY_NUMBERS_DATE_FORMAT: SimpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
}
