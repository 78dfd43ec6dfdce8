package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates

import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import app.webservice.request.GetDashboardRequest

class AlarmAssessmentDashboardCardDelegate : DashboardCardDelegate {
    /**
     * Only GetDashboardRequest responses, matched by canonical class name, concern this card.
     */
    override val relevantRequests: Set<String> = hashSetOf(
        GetDashboardRequest::class.java.canonicalName
    )
}
