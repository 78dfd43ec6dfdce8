package activityhistory2

import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.QuickFilterModel
import java.util.Date
import java.util.HashSet

// UI methods for filters

interface ActivityFilterView {

    fun isExpanded(): Boolean

    // filter operations
    fun setDateRange(startDate: Date, endDate: Date)
    fun openDatePicker()
    fun showFilterSheet()
    fun applyFilters()
    fun clearAllFilters()
    fun resetFilters()
    fun refreshResults()
    fun isFilterApplied(): Boolean
    fun toggleSystemGroup(isSystemGroupSelected: Boolean): Boolean
    /**
     * Elements may be null, unlike the Int list from getEventTypeIds.
     */
    fun getEventTypes(): HashSet<Int?>
    fun setEventTypes(eventTypes: HashSet<Int?>)
    fun getEventTypeIds(): List<Int>
    /**
     * Both ends are non-null here, while getStartDate and getEndDate may return null.
     */
    fun getDateRange(): Pair<Date, Date>
    fun setExpanded(expanded: Boolean)

    // filter state
    fun dismissDialog()
    fun setBusinessHourFilterData(businessHourCategorizedFilterData: BusinessHourCategorizedFilterData)
    fun getStartDate(): Date?
    fun getEndDate(): Date?
    fun getBusinessHourFilterData(): BusinessHourCategorizedFilterData
    fun clearSelection()
    fun isBroadsightActivitySearch(): Boolean
    fun setBroadsightActivitySearch(isBroadsightActivitySearch: Boolean)
    /**
     * Null is accepted as a third state besides true and false.
     */
    fun setShowOnlyOpenEyeEvents(showOnlyOpenEyeEvents: Boolean?)
    fun getShowOnlyOpenEyeEvents(): Boolean?
    fun getCategoryNames(): HashSet<String>
    fun setCategorizedFilters(categorizedFilters: MutableList<ActivityFilterCatalogPresentable>)
    /**
     * May return null, so callers must check before using the list.
     */
    fun getCategorizedFilters(): MutableList<ActivityFilterCatalogPresentable>?
    fun notifyFiltersChanged()
    fun setShown(shown: Boolean)
    fun setQuickFilter(quickFilterModel: QuickFilterModel)
    fun getQuickFilter(): QuickFilterModel?
}
