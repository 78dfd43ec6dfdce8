package com.lorvirio.alarmmobile.android.fragment

/**
 * The business-hour filter that the sensors card sends with its sensor status request and clears
 * when it leaves the window. No file turns it on, so it stays off.
 */
object BusinessHourFilterData {
    private var filterValue = false

    fun isFilterActive(): Boolean = filterValue

    fun getFilterValue(): Boolean = filterValue

    fun clear() {
        filterValue = false
    }
}
