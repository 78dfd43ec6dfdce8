package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates

import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import app.solar.webservice.GetSolarDataRequest
import app.webservice.request.GetDashboardRequest

class SolarDashboardCardDelegate : DashboardCardDelegate {
    /**
     * Besides solar data, the general GetDashboardRequest is listed; the SWA card lists it too.
     */
    override val relevantRequests: Set<String> = hashSetOf(GetSolarDataRequest::class.java.canonicalName, GetDashboardRequest::class.java.canonicalName)

}
