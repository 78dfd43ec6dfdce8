package com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.presenter

import app.checkin.InlineAlert

/**
 * What the check-in request list shows besides its rows: the inline alert of the last check-in
 * operation (added, updated, deleted), or none.
 */
data class CheckInRequestsListState(val alert: InlineAlert = InlineAlert.NoInlineAlert) {
    fun withAlert(alert: InlineAlert): CheckInRequestsListState = copy(alert = alert)
}
