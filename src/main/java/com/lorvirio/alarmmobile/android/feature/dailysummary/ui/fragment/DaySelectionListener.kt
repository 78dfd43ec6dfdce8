/*
 * Callback that reports a chosen or a changed number of days back.
 */
package com.lorvirio.alarmmobile.android.feature.dailysummary.ui.fragment

interface DaySelectionListener {
    fun onDaysBackSelected(daysBack: Int)
    fun onDaysBackChanged(daysBack: Int)
}
