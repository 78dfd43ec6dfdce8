/*
 * Cars dashboard card delegate that only declares the cars list request as relevant and overrides
 * no other behaviour.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates

import app.cars.webservice.GetCarsListRequest
import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate

class CarsDashboardCardDelegate : DashboardCardDelegate {

    override val relevantRequests: MutableSet<String> =
        hashSetOf(GetCarsListRequest::class.java.canonicalName)
}
