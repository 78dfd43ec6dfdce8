package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.model

/**
 * Time format types that will determine what string resource will be used when the
 * AmbientTileTimeItem is bound to the Views for display.
 */
enum class AmbientTileDisplayTimeFormatEnum {
    /**
     * Ordered from most to least recent; reordering changes each ordinal.
     */
    LESS_THAN_A_MINUTE_AGO,
    X_MINUTES_AGO,
    X_HOURS_AGO,
    YESTERDAY,
    X_DAYS_AGO
}
