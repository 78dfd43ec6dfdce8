/*
 * Marks only the gates list request as relevant to the gates card. Every other delegate member
 * keeps the interface's default behaviour.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates

import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import gates.request.GetGatesListRequest

class GatesDashboardCardDelegate : DashboardCardDelegate {

    override val relevantRequests: Set<String> = hashSetOf(
            GetGatesListRequest::class.java.canonicalName
    )

}
