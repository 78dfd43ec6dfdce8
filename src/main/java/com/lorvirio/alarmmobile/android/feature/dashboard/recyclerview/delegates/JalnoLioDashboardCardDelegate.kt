/*
 * Marks the garage door list request and the open/close JalnoLio request, by canonical class name,
 * as the updates this card reacts to. All other delegate behaviour is left to the interface
 * defaults.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates

import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import garage.request.GetGarageDoorListRequest
import garage.request.OpenCloseJalnoLioRequest

class JalnoLioDashboardCardDelegate : DashboardCardDelegate {

    override val relevantRequests: Set<String> = hashSetOf(
            GetGarageDoorListRequest::class.java.canonicalName,
            OpenCloseJalnoLioRequest::class.java.canonicalName
    )

}
