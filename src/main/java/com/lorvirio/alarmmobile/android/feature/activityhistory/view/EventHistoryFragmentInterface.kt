/*
 * Declares what an event history screen must offer its callers: refreshing, loading and empty
 * states, filter and overlay handling, and reacting to a system change.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.view

import android.os.Bundle

interface EventHistoryFragmentInterface {
    fun doRefresh(isFilterUpdate: Boolean)
    fun clearAndDisplayLoadingSpinner()
    fun displayNoHistory()
    fun toggleEnabled(enabled: Boolean)
    fun onFiltersChanged()
    fun refreshFilterButtonBranding()
    fun showOverlay(show: Boolean)
    fun hideHistoryFilters(isHidden: Boolean)
    fun onSystemChanged(previousSystemBundle: Bundle?)
}
