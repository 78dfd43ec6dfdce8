package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates

import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import app.solar.webservice.GetSolarDataRequest
import com.lorvirio.alarmmobile.android.webservice.request.DashboardRequest

class SolarDashboardCardDelegate : DashboardCardDelegate {
    /**
     * Besides solar data, the general DashboardRequest is listed; the SWA card lists it too.
     */
    override val relevantRequests: Set<String> = hashSetOf(GetSolarDataRequest::class.java.canonicalName, DashboardRequest::class.java.canonicalName)

}
