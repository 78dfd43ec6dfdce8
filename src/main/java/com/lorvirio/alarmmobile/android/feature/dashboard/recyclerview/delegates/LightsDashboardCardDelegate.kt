/*
 * Lights card delegate that only declares the dimming on/off and lights list request classes as
 * relevant and overrides nothing else.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates

import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import lights.webservice.GetLightsListRequest
import lights.webservice.TurnLightsOnOffWithDimmingRequest

class LightsDashboardCardDelegate : DashboardCardDelegate {

    override val relevantRequests = hashSetOf(
            TurnLightsOnOffWithDimmingRequest::class.java.canonicalName,
            GetLightsListRequest::class.java.canonicalName
    )

}
