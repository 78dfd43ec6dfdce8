/*
 * Declares GetWaterListRequest's canonical name as the only relevant request, typed explicitly as
 * MutableSet<String>; nothing else is overridden.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates

import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import app.water.requests.GetWaterListRequest

class WaterV2DashboardCardDelegate : DashboardCardDelegate {
    override val relevantRequests: MutableSet<String> = hashSetOf(
        GetWaterListRequest::class.java.canonicalName
    )
}
