/*
 * Persists Activity History filter state in a private SharedPreferences file through
 * BasePreferencesAdapter helpers and keeps each value cached in memory. Every value pairs with a
 * Loaded flag: getters read storage only on first access, while save and clear methods write
 * storage and then set both cache and flag, so later reads never touch storage. All public methods
 * are @Synchronized on the instance, which keeps each cache and its flag consistent across
 * threads. Event types are kept as JSON through the shared Gson instance.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject

import android.content.Context

import app.util3.GsonHolder
import com.lorvirio.alarmmobilecore.android.database.BasePreferencesAdapter
import com.google.gson.reflect.TypeToken

import java.util.Date
import java.util.HashSet

/**
 * Used to save and load Activity History filter state.
 * This is an in memory cache that also saves to Shared Preferences.
 */
class ActivityHistoryFiltersPreferencesAdapter(context: Context) : BasePreferencesAdapter(
        context.getSharedPreferences("ACTIVITY_HISTORY_FILTER_PREFERENCES_KEY", Context.MODE_PRIVATE)), SavedFiltersProvider {

    companion object {
        private const val START_TIME_KEY = "START_TIME_KEY"
        private const val END_TIME_KEY = "END_TIME_KEY"
        private const val EVENT_TYPE_KEY = "EVENT_TYPE_KEY"
        private const val TAB_ID_KEY = "TAB_ID_KEY"
        private const val ALL_EXPANDED_ID_KEY = "ALL_EXPANDED_ID_KEY"
    }

    /**
     * Saves and clears also set this to true, so a cleared range is not reread from storage.
     */
    private var dateRangeFilterLoaded = false
    private var dateRangeFilter: Pair<Date?, Date?>? = null

    private var eventTypeFiltersLoaded = false
    private var eventTypeFilters: HashSet<Int>? = null

    private var tabIdLoaded = false
    private var tabId = 0

    private var allItemsExpandedLoaded = false
    private var allItemsExpandedValue = false

    @Synchronized
    override fun saveDateRange(startDate: Date, endDate: Date) {
        putDate(START_TIME_KEY, startDate)
        putDate(END_TIME_KEY, endDate)
        dateRangeFilter = Pair(startDate, endDate)
        dateRangeFilterLoaded = true
    }

    /**
     * Marking the range as loaded after removing the keys makes getDateRange return null without a
     * storage read.
     */
    @Synchronized
    override fun clearDateRange() {
        remove(START_TIME_KEY)
        remove(END_TIME_KEY)
        dateRangeFilter = null
        dateRangeFilterLoaded = true
    }

    @Synchronized
    override fun getStartDate(): Date? {
        return getDateRange()?.first
    }

    @Synchronized
    override fun getEndDate(): Date? {
        return getDateRange()?.second
    }

    @Synchronized
    override fun getDateRange(): Pair<Date?, Date?>? {
        // On first read, a range with only one stored end still becomes a Pair with one null side.
        if (!dateRangeFilterLoaded) {
            val startDate = getDate(START_TIME_KEY)
            val endDate = getDate(END_TIME_KEY)
            // return null if both dates are null, for clarity in save state
            dateRangeFilter = if (startDate == null && endDate == null) null else Pair(startDate, endDate)
            dateRangeFilterLoaded = true
        }
        return dateRangeFilter
    }

    @Synchronized
    override fun saveEventTypes(eventTypes: HashSet<Int>) {
        // The set instance is cached as passed, so later changes the caller makes to it show up in
        // getEventTypes but are not saved.
        putString(EVENT_TYPE_KEY, GsonHolder.gson.toJson(eventTypes))
        eventTypeFilters = eventTypes
        eventTypeFiltersLoaded = true
    }

    @Synchronized
    override fun getEventTypes(): HashSet<Int>? {
        if (!eventTypeFiltersLoaded) {
            eventTypeFilters = GsonHolder.gson.fromJson(getString(EVENT_TYPE_KEY, ""), object : TypeToken<HashSet<Int>>() {}.type)
            eventTypeFiltersLoaded = true
        }
        return eventTypeFilters
    }

    @Synchronized
    override fun clearEventTypes() {
        remove(EVENT_TYPE_KEY)
        eventTypeFilters = null
        eventTypeFiltersLoaded = true
    }

    @Synchronized
    override fun clearTabId() {
        remove(TAB_ID_KEY)
        tabId = 0
        tabIdLoaded = true
    }

    @Synchronized
    override fun getAllItemsExpanded(): Boolean {
        // A missing key reads as false.
        if(!allItemsExpandedLoaded) {
            allItemsExpandedValue = getBoolean(ALL_EXPANDED_ID_KEY, false)
            allItemsExpandedLoaded = true
        }
        return allItemsExpandedValue
    }

    @Synchronized
    override fun setAllItemsExpanded(value: Boolean) {
        putBoolean(ALL_EXPANDED_ID_KEY, value)
        allItemsExpandedValue = value
        allItemsExpandedLoaded = true
    }

    @Synchronized
    override fun clearAllItemsExpanded() {
        remove(ALL_EXPANDED_ID_KEY)
        allItemsExpandedValue = false
        allItemsExpandedLoaded = true
    }

    /**
     * Null dates are skipped, leaving any earlier stored value for that key in place.
     */
    private fun putDate(key: String, date: Date?) {
        if (date != null) {
            putLong(key, date.time)
        }
    }

    private fun getDate(key: String): Date? {
        // -1 marks a missing key; any negative stored time, meaning a date before 1970, also reads
        // back as null.
        val time = getLong(key, -1)
        return if (time < 0) null else Date().apply { this.time = time }
    }
}
