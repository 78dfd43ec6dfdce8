/*
 * Callback for being told that a dashboard card was removed.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview

import com.lorvirio.alarmmobile.android.fragment.DashboardCard

interface DashboardCardOnChangeListener {
    fun onDashboardCardRemoved(dashboardCard: DashboardCard)
}
