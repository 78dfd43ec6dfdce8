/*
 * Contract for reading, saving and clearing saved Activity History filters, implemented here by
 * ActivityHistoryFiltersPreferencesAdapter.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject

import java.util.Date
import java.util.HashSet

interface SavedFiltersProvider {
    fun getStartDate(): Date?
    fun getEndDate(): Date?
    fun saveDateRange(startDate: Date, endDate: Date)
    fun clearDateRange()
    /**
     * In that implementation, null means no range is stored.
     */
    fun getDateRange(): Pair<Date?, Date?>?
    fun saveEventTypes(eventTypes: HashSet<Int>)
    fun getEventTypes(): HashSet<Int>?
    fun clearEventTypes()
    fun clearTabId()
    fun getAllItemsExpanded(): Boolean
    fun setAllItemsExpanded(value: Boolean)
    fun clearAllItemsExpanded()
}
