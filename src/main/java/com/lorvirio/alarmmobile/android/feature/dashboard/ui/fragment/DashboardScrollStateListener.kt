/*
 * Reports the user's first drag on the dashboard list to DashboardInteraction, then unregisters
 * itself, so each instance reports once. onViewCreated adds a new instance for every view.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.DashboardBinding
import dashboardhost.DashboardInteraction

internal class DashboardScrollStateListener(private val binding: DashboardBinding) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            DashboardInteraction.onUserScroll()
            binding.recyclerView.removeOnScrollListener(this)
        }
    }
}
