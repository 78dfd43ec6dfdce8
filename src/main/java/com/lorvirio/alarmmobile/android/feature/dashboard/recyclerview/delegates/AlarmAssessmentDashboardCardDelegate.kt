package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates

import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import com.lorvirio.alarmmobile.android.webservice.request.DashboardRequest

class AlarmAssessmentDashboardCardDelegate : DashboardCardDelegate {
    /**
     * Only DashboardRequest responses, matched by canonical class name, concern this card.
     */
    override val relevantRequests: Set<String> = hashSetOf(
        DashboardRequest::class.java.canonicalName
    )
}
