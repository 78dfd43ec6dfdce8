package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.adapter.model

import app.models.FeelingEvent

/**
 * One card of the feeling history: either one day's feeling events, or a span of days without
 * events (its first day, and its last day when the span covers more than one day).
 */
class AmbientFeelingHistoryAdapterItem {
    val feelingEvents: MutableList<FeelingEvent> = mutableListOf()
    var firstDayWithNoEvents: Long? = null
    var lastDayWithNoEvents: Long? = null
}
