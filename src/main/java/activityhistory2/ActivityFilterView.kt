package activityhistory2

import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.QuickFilterModel
import java.util.Date
import java.util.HashSet

// UI methods for filters

interface ActivityFilterView {

    val isExpanded: Boolean

    // filter operations
    fun setDateRange(startDate: Date, endDate: Date)
    fun openDatePicker()
    fun showFilterSheet()
    fun applyFilters()
    fun clearAllFilters()
    fun resetFilters()
    fun refreshResults()
    val isFilterApplied: Boolean
    fun toggleSystemGroup(isSystemGroupSelected: Boolean): Boolean
    /**
     * Null when no event types are saved.
     */
    fun getEventTypes(): HashSet<Int>?
    fun setEventTypes(eventTypes: HashSet<Int>)
    fun getEventTypeIds(): List<Int>
    /**
     * Null when no range is saved; a saved range may still lack one end.
     */
    fun getDateRange(): Pair<Date?, Date?>?
    fun setExpanded(expanded: Boolean)

    // filter state
    fun dismissDialog()
    fun setBusinessHourFilterData(businessHourCategorizedFilterData: BusinessHourCategorizedFilterData)
    val startDate: Date?
    val endDate: Date?
    fun getBusinessHourFilterData(): BusinessHourCategorizedFilterData?
    fun clearSelection()
    val isBroadsightActivitySearch: Boolean
    fun setBroadsightActivitySearch(isBroadsightActivitySearch: Boolean)
    /**
     * Null is accepted as a third state besides true and false.
     */
    fun setShowOnlyOpenEyeEvents(showOnlyOpenEyeEvents: Boolean?)
    fun getShowOnlyOpenEyeEvents(): Boolean?
    val categoryNames: HashSet<String>
    fun setCategorizedFilters(categorizedFilters: List<ActivityFilterCatalogPresentable>)
    /**
     * May return null, so callers must check before using the list.
     */
    fun getCategorizedFilters(): List<ActivityFilterCatalogPresentable>?
    fun notifyFiltersChanged()
    fun setShown(shown: Boolean)
    fun setQuickFilter(quickFilterModel: QuickFilterModel)
    fun getQuickFilter(): QuickFilterModel?

    // the timeline's filters
    /**
     * The feature whose filters the catalog narrows to once; null when none is preselected.
     */
    val preselectedFeature: ActivityFilterCategory?
    fun clearPreselectedFeature()
    val hiddenEventTypeIds: Set<Int>
    fun clearDeviceFilters()
    fun setVideoResultsShown(shown: Boolean)
    fun shouldTrackSearchOpened(): Boolean
}
