package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates

import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.lights.webservice.request.LightsListRequest
import lights.webservice.TurnLightsOnOffWithDimmingRequest

/**
 * Overrides no callbacks; it only declares which light requests' responses concern the lights
 * card.
 */
class LightsDashboardCardDelegate : DashboardCardDelegate {

    override val relevantRequests = hashSetOf(
            TurnLightsOnOffWithDimmingRequest::class.java.canonicalName,
            LightsListRequest::class.java.canonicalName
    )

}
