/*
 * Declares that an alarms dashboard card reacts only to SecuritySystemListRequest, identified by
 * its canonical class name.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates

import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.security.webservice.request.SecuritySystemListRequest

class AlarmsDashboardCardDelegate : DashboardCardDelegate {
    override val relevantRequests: Set<String> = hashSetOf(
        SecuritySystemListRequest::class.java.canonicalName
    )
}
