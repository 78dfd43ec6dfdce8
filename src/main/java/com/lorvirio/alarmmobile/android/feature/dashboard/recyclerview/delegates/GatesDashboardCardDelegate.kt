package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates

import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.gates.webservice.request.GatesListRequest

class GatesDashboardCardDelegate : DashboardCardDelegate {

    /**
     * Only the gates list request, keyed by canonical class name.
     */
    override val relevantRequests: Set<String> = hashSetOf(
            GatesListRequest::class.java.canonicalName
    )

}
