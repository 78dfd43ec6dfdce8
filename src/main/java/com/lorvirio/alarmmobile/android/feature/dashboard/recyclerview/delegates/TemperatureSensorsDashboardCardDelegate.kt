/*
 * Declares the canonical name of ThermostatsListRequest as this card's only relevant request; it
 * overrides nothing else from DashboardCardDelegate.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates

import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import app.schedule.ThermostatsListRequest

class TemperatureSensorsDashboardCardDelegate : DashboardCardDelegate {
    override val relevantRequests = hashSetOf(
        ThermostatsListRequest::class.java.canonicalName
    )
}
