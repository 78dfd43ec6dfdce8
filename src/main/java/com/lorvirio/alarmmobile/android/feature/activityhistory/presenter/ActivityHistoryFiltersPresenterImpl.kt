/*
 * Presents the list of event-type filters for activity history and saves the user's choice. On
 * start it reuses items already in memory, or builds them from a cached filters response, or asks
 * the model to load them. A GetEventHistoryFiltersResponse passed to showResultWithState becomes
 * checked or unchecked items, based on the event types stored in filterView. Filter id 0 acts as
 * "All": toggling keeps it exclusive of the other ids, and an empty selection falls back to it.
 * saveSelectedFilters writes the checked ids back and refreshes results only when the dates or the
 * ids changed.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.presenter

import app.activityhistory4.ActivityHistoryManager
import app.activityhistory4.ActivityHistoryService
import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.ActivityHistoryExtraProperties
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.base.BaseFiltersPresenterImpl
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.ActivityHistoryFiltersView
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.GetEventHistoryFiltersResponse
import app.core2.AlarmAppContract
import app.module.DependencyFactory
import activityhistory2.ActivityDateRangeMode
import activityhistory2.EventFilterAdapterItem
import java.util.TimeZone
import app.ambient.data.SystemGroupStore as MsaManager
import app.ambient.data.SystemGroupStoreDelegate as MsaManagerDelegate
import app.torvavio.RequestClient as RequestProcessor
import app.ambient.data2.SessionManager2 as RequestProcessorImpl
import app.webservice.coroutine.ResponseBase

class ActivityHistoryFiltersPresenterImpl(
    application: AlarmAppContract,
    dependencyProvider: DependencyFactory = DependencyFactory(),
    msaManager: MsaManager = MsaManagerDelegate(),
    requestProcessor: RequestProcessor = RequestProcessorImpl(),
    private val isVideoScreen: Boolean = false,
    private val extraProperties: ActivityHistoryExtraProperties
) : BaseFiltersPresenterImpl<ActivityHistoryFiltersView, ActivityHistoryService>(
    application, msaManager, requestProcessor, dependencyProvider
),
    ActivityHistoryFiltersPresenter {

    /**
     * Java's TimeZone.getTimeZone returns GMT for an unrecognised id, so a bad unitTimeZoneId
     * yields GMT rather than an error.
     */
    private val unitTimeZone = TimeZone.getTimeZone(extraProperties.unitTimeZoneId)

    /**
     * Holds the working selection between starts; it is written back to filterView only by
     * saveSelectedFilters.
     */
    private val filterItems: ArrayList<EventFilterAdapterItem> = ArrayList<EventFilterAdapterItem>()

    override fun endDateClicked() {
        mAlarmApplication.removeResponse(eventRequestFactory.getResponseClass())
        getView()?.clearFilters()
    }

    /**
     * Despite the name, this commits the current selection; saveSelectedFilters then tells the
     * view to clear its filters.
     */
    override fun clearFilters() {
        saveSelectedFilters()
    }

    override val timeZone: TimeZone
        get() = unitTimeZone

    /** Nothing is kept to revert to here, so nothing changes (as the categorized filters' other states). */
    override fun isAllDay(): Boolean = false

    /**
     * In RecentActivity mode, having only "All" (id 0) checked gives false and checking id 5 gives
     * true; every other date mode always gives true.
     */
    override fun isFilterEnabled(): Boolean {
        return if (dateRangeMode == ActivityDateRangeMode.RecentActivity) {
            filterItems.any { it.isChecked && it.getFilterId() != 0 }
        } else {
            true
        }
    }

    override fun <T : ResponseBase> showResultWithState(response: T?, extraData: Bundle?) {
        if (response is GetEventHistoryFiltersResponse) {
            applyFilterResponse(response)
        }
    }

    private fun applyFilterResponse(response: GetEventHistoryFiltersResponse) {
        // A null or empty filter list leaves the current items and the view unchanged.
        if (!response.filterList.isNullOrEmpty()) {
            // Get any filters we may have saved previously.
            val selectedFilters = filterView.getEventTypes() ?: HashSet()

            // If no previous filters are found, just filter by "All"
            if (selectedFilters.isEmpty()) {
                // An empty stored selection is treated as "All", so id 0 starts checked.
                selectedFilters.add(0)
            }

            // Clearing first makes a repeated response replace the items instead of appending
            // duplicates.
            filterItems.clear()
            for (eventFilter in response.filterList!!) {
                // Items that are part of the saved selection start out checked.
                filterItems.add(
                    EventFilterAdapterItem(
                        eventFilter,
                        selectedFilters.contains(eventFilter.eventFilterId)
                    )
                )
            }
            notifyViewUpdated()
            getView()?.setFilterEnabled(isFilterEnabled())
        }
    }

    /**
     * With All(0) checked plus ids 5 and 7, toggling 5 checks it and unchecks All. Toggling 5
     * again leaves nothing checked, so resetAllOption rechecks All. Toggling 0 while 5 and 7 are
     * checked leaves only All checked.
     */
    override fun toggleEventFilter(eventFilterId: Int) {
        val eventFilterAdapterItem = filterItems.find { it.getFilterId() == eventFilterId }
        if (eventFilterAdapterItem != null) {
            eventFilterAdapterItem.setChecked(!eventFilterAdapterItem.isChecked)
        }

        // An id that matches no item takes this branch and, since its filter id is not 0, unchecks
        // "All" without checking anything else.
        if (eventFilterAdapterItem == null || eventFilterAdapterItem.isChecked) {
            // If "All" is checked, uncheck all other selections.
            if (eventFilterAdapterItem?.getFilterId() == 0) {
                for ((index, item) in filterItems.withIndex()) {
                    if (item.isChecked) {
                        item.setChecked(item.getFilterId() == 0)
                        getView()?.notifyItemChanged(index)
                    }
                }
            } else {
                // Uncheck "All" if another item has been selected.
                for ((index, item) in filterItems.withIndex()) {
                    if (item.getFilterId() == 0) {
                        item.setChecked(false)
                        getView()?.notifyItemChanged(index)
                    }
                }
            }
        } else {
            // An item was unchecked, check that at least one item is still checked.
            // If nothing is selected, we should default back to ALL filter.
            if (filterItems.none { it.isChecked }) {
                resetAllOption()
            }
            // Returns before updating the enabled state; when a reset happens, the nested toggle
            // inside resetAllOption updates it instead.
            return
        }
        getView()?.setFilterEnabled(isFilterEnabled())
    }

    /**
     * Unchecking "All" first makes the toggle flip it to checked and run the "All" branch, which
     * unchecks every other item. If no item has id 0, nothing changes.
     */
    private fun resetAllOption() {
        for ((index, item) in filterItems.withIndex()) {
            if (item.getFilterId() == 0) {
                item.setChecked(false)
                toggleEventFilter(item.getFilterId())
                return
            }
        }
    }

    /**
     * Returns the date range to recent activity and the selection to "All" only.
     */
    override fun clearDates() {
        dateRangeMode = ActivityDateRangeMode.RecentActivity
        getView()?.setTimeFrameFilter(dateRangeMode)
        resetAllOption()
    }

    /**
     * Order matters: items in memory win over a cached response, and only when both are missing
     * does the model load data.
     */
    override fun onStart() {
        super.onStart()

        val cachedResponse =
            mAlarmApplication.getCachedResponse(filtersRequestFactory.getResponseClass())
        if (filterItems.isNotEmpty()) {
            notifyViewUpdated()
        } else if (cachedResponse != null) {
            applyFilterResponse(cachedResponse)
        } else {
            // The visibility set here is switched off by notifyViewUpdated once items are shown.
            getView()?.setFilterVisible(true)
            getModel()?.updateInVideoScreen(
                extraProperties.customerId,
                isVideoScreen
            )
        }
    }

    protected fun saveSelectedFilters() {
        // Date and filter-id changes are folded into one flag, so the results refresh at most
        // once per save.
        var settingsChanged = applyDateRangeIfChanged()

        val selectedIds = filterItems
            .filter { item -> item.isChecked }
            .map { it.getFilterId() }
            .toHashSet()

        // Sets compare by content: checked {0} against stored {0} counts as unchanged, while a
        // null stored set always differs and is saved.
        val userSettings = HashSet(selectedIds)
        val oldFilters = filterView.getEventTypes()
        if (userSettings != oldFilters) {
            filterView.setEventTypes(userSettings)
            settingsChanged = true
        }

        // Results refresh only when the date range or the filter ids changed, but the view is told
        // to clear its filters either way.
        if (settingsChanged)
            filterView.refreshResults()
        getView()?.clearFilters()
    }

    private fun notifyViewUpdated() {
        getView()?.let { view ->
            view.setFilterVisible(false)
            view.showItems(filterItems)
        }
    }

    /**
     * The request factories are passed lazily, so they are resolved only when the manager first
     * uses them.
     */
    override fun createComponent(): ActivityHistoryManager {
        return ActivityHistoryManager(
            mAlarmApplication,
            mRequestProcessor,
            this,
            lazy { eventRequestFactory },
            lazy { filtersRequestFactory }
        )
    }
}
