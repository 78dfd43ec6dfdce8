package activityhistory2

import android.content.Context
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.QuickFilter
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.QuickFilterModel
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.UiTextTypeAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.util4.DateUtils2
import app.util2.FeatureFlags
import app.prefs3.SharedPreferencesStore
import typecapture.TypeCapture
import app.ui.UiText
import java.util.Date

class ActivityHistoryFilterPreferences(
    context: Context,
    private val dataSource: FilterDataSource
) : SharedPreferencesStore(context.getSharedPreferences("ACTIVITY_HISTORY_FILTER_PREFERENCES_KEY", Context.MODE_PRIVATE)),
    ActivityFilterView {

    /**
     * Uses MainDataSource keys. This is the store ActivityFilterStores.primaryStore builds.
     */
    constructor(context: Context) : this(context, FilterDataSource.MainDataSource)

    /**
     * The UiText adapter is registered because the stored filter models are serialized with this
     * Gson.
     */
    private val gson: Gson by lazy { createGson() }

    // Each value is read from preferences once and cached; its *Loaded flag marks the cache as valid.
    private var dateRangeLoaded = false
    private var dateRange: Pair<Date?, Date?>? = null
    private var eventTypesLoaded = false
    private var eventTypes: HashSet<Int>? = null
    private var openEyeLoaded = false
    private var showOnlyOpenEyeEvents: Boolean? = null
    private var categorizedFiltersLoaded = false
    private var categorizedFilters: List<ActivityFilterCatalogPresentable>? = null
    private var quickFilterLoaded = false
    private var quickFilterModel: QuickFilterModel? = null
    private var systemGroupLoaded = false
    private var systemGroupSelected: Boolean? = null
    private var broadsightLoaded = false
    private var broadsightSearch: Boolean? = null
    private var businessHourLoaded = false
    private var businessHourData: BusinessHourCategorizedFilterData? = null
    private var sortLoaded = false
    private var sortOption = 0
    private var expandedLoaded = false
    private var expanded = false

    override val categoryNames: HashSet<String>
        get() = collectFilterIds(categorizedFilters?.flatMap { it.getCatalogCategories() })

    @get:Synchronized
    override val endDate: Date?
        get() {
            // This reads the cached field, not getQuickFilter(), so a stored quick filter counts
            // only after this instance has loaded or set it. When it is checked, the range always
            // ends now and the stored end date is ignored.
            if (quickFilterModel?.isChecked == true) {
                return DateUtils2.getCurrentDate()
            }
            return getDateRange()?.second
        }

    @get:Synchronized
    override val startDate: Date?
        get() {
            val model = quickFilterModel
            if (model?.isChecked == true) {
                // Example: daysBack = 7 makes the range start seven days before the current date.
                return DateUtils2.getDaysAgo(model.quickFilter.daysBack)
            }
            return getDateRange()?.first
        }

    @Synchronized
    override fun getDateRange(): Pair<Date?, Date?>? {
        if (!dateRangeLoaded) {
            val first = readDate(dataSource.startTimeKey)
            val second = readDate(dataSource.endTimeKey)
            // If neither key is stored, the result is null. If only one is stored, it is kept as a
            // pair with a null side.
            dateRange = if (first == null && second == null) null else first to second
            dateRangeLoaded = true
        }
        return dateRange
    }

    override fun getQuickFilter(): QuickFilterModel {
        if (!quickFilterLoaded) {
            // An absent key reads as "", which Gson parses to null. The loaded flag is set anyway,
            // so the empty value is not parsed again.
            quickFilterModel = gson.fromJson(
                getString(dataSource.quickFilterModelKey, ""),
                QuickFilterModelTypeToken().type
            )
            quickFilterLoaded = true
        }
        // This fallback is an unchecked default built on each call and is never cached or written.
        return quickFilterModel ?: QuickFilterModel(QuickFilter(), false)
    }

    override fun getBusinessHourFilterData(): BusinessHourCategorizedFilterData? {
        if (!businessHourLoaded) {
            businessHourData = gson.fromJson(
                getString(dataSource.businessHourFilterDataKey, ""),
                BusinessHourFilterTypeToken().type
            )
            businessHourLoaded = true
        }
        return businessHourData
    }

    @Synchronized
    override fun getEventTypes(): HashSet<Int>? {
        if (!eventTypesLoaded) {
            eventTypes = gson.fromJson(getString(dataSource.eventTypeKey, ""), EventTypesTypeToken().type)
            eventTypesLoaded = true
        }
        return eventTypes
    }

    @Synchronized
    override fun getEventTypeIds(): List<Int> {
        return dataSource.getCategoryIds()
    }

    override fun getShowOnlyOpenEyeEvents(): Boolean? {
        // A missing key always yields null, even when resetFilters has cached false.
        if (!contains(dataSource.showOnlyOpenEyeEventsKey)) return null
        if (!openEyeLoaded) {
            showOnlyOpenEyeEvents = getBoolean(dataSource.showOnlyOpenEyeEventsKey, false)
            openEyeLoaded = true
        }
        return showOnlyOpenEyeEvents
    }

    override fun getCategorizedFilters(): List<ActivityFilterCatalogPresentable>? {
        if (!categorizedFiltersLoaded) {
            categorizedFilters = gson.fromJson(
                getString(dataSource.filterCatalogListKey, ""),
                CategorizedFiltersTypeToken().type
            )
            categorizedFiltersLoaded = true
        }
        return categorizedFilters
    }

    override val isFilterApplied: Boolean
        get() = if (contains(dataSource.timelineAiSearchSummaryItemShownKey)) {
            if (!systemGroupLoaded) {
                systemGroupSelected = getBoolean(dataSource.timelineAiSearchSummaryItemShownKey, false)
                systemGroupLoaded = true
            }
            systemGroupSelected ?: false
        } else {
            false
        }

    @get:Synchronized
    override val isExpanded: Boolean
        get() {
            if (!expandedLoaded) {
                expanded = getBoolean(dataSource.allExpandedIdKey, false)
                expandedLoaded = true
            }
            return expanded
        }

    override val isBroadsightActivitySearch: Boolean
        get() {
            if (!contains(dataSource.broadsightActivitySearchKey)) return false
            if (!broadsightLoaded) {
                broadsightSearch = getBoolean(dataSource.broadsightActivitySearchKey, false)
                broadsightLoaded = true
            }
            return broadsightSearch ?: false
        }

    /**
     * Choosing a quick filter also discards the stored catalog selections and the open-eye flag.
     */
    override fun setQuickFilter(quickFilterModel: QuickFilterModel) {
        putString(dataSource.quickFilterModelKey, gson.toJson(quickFilterModel))
        this.quickFilterModel = quickFilterModel
        quickFilterLoaded = true
        clearAllFilters()
        resetFilters()
    }

    override fun setCategorizedFilters(categorizedFilters: List<ActivityFilterCatalogPresentable>) {
        putString(dataSource.filterCatalogListKey, gson.toJson(categorizedFilters))
        this.categorizedFilters = categorizedFilters
        categorizedFiltersLoaded = true
    }

    /**
     * Null writes nothing and leaves any stored value in place, but null is cached. The getter
     * then returns null while that key still exists.
     */
    override fun setShowOnlyOpenEyeEvents(showOnlyOpenEyeEvents: Boolean?) {
        if (showOnlyOpenEyeEvents != null) {
            putBoolean(dataSource.showOnlyOpenEyeEventsKey, showOnlyOpenEyeEvents)
        }
        this.showOnlyOpenEyeEvents = showOnlyOpenEyeEvents
        openEyeLoaded = true
    }

    override fun setBroadsightActivitySearch(isBroadsightActivitySearch: Boolean) {
        putBoolean(dataSource.broadsightActivitySearchKey, isBroadsightActivitySearch)
        broadsightSearch = isBroadsightActivitySearch
        broadsightLoaded = true
    }

    /**
     * Both dates are stored as epoch milliseconds.
     */
    @Synchronized
    override fun setDateRange(startDate: Date, endDate: Date) {
        putDate(dataSource.startTimeKey, startDate)
        putDate(dataSource.endTimeKey, endDate)
        dateRange = startDate to endDate
        dateRangeLoaded = true
    }

    override fun refreshResults() {
        remove(dataSource.quickFilterModelKey)
        quickFilterModel = null
        quickFilterLoaded = true
    }

    override fun setShown(shown: Boolean) {
        putBoolean(dataSource.timelineAiSearchSummaryItemShownKey, shown)
        systemGroupSelected = shown
        systemGroupLoaded = true
    }

    override fun setBusinessHourFilterData(businessHourCategorizedFilterData: BusinessHourCategorizedFilterData) {
        putString(dataSource.businessHourFilterDataKey, gson.toJson(businessHourCategorizedFilterData))
        businessHourData = businessHourCategorizedFilterData
        businessHourLoaded = true
    }

    @Synchronized
    override fun setExpanded(expanded: Boolean) {
        putBoolean(dataSource.allExpandedIdKey, expanded)
        this.expanded = expanded
        expandedLoaded = true
    }

    @Synchronized
    override fun setEventTypes(eventTypes: HashSet<Int>) {
        putString(dataSource.eventTypeKey, gson.toJson(eventTypes))
        this.eventTypes = eventTypes
        eventTypesLoaded = true
    }

    @Synchronized
    override fun clearSelection() {
        remove(dataSource.startTimeKey)
        remove(dataSource.endTimeKey)
        dateRange = null
        dateRangeLoaded = true
    }

    @Synchronized
    override fun dismissDialog() {
        remove(dataSource.eventTypeKey)
        eventTypes = null
        eventTypesLoaded = true
    }

    @Synchronized
    fun clearSortOption() {
        remove(dataSource.tabIdKey)
        sortOption = 0
        sortLoaded = true
    }

    @Synchronized
    fun clearExpanded() {
        remove(dataSource.allExpandedIdKey)
        expanded = false
        expandedLoaded = true
    }

    /**
     * The date range, event types, sort option and expanded state are always cleared. Quick
     * filter, catalog, open-eye, summary and broadsight values are cleared only when the basic
     * feature flag is on, and the quick filter additionally needs the cloud flag.
     */
    override fun notifyFiltersChanged() {
        clearSelection()
        dismissDialog()
        if (FeatureFlags.isBasicFeatureEnabled()) {
            clearAllFilters()
            resetFilters()
            if (FeatureFlags.isCloudFeatureEnabled()) {
                refreshResults()
            }
            openDatePicker()
            showFilterSheet()
        }
        clearSortOption()
        clearExpanded()
    }

    override fun applyFilters() {
        remove(dataSource.businessHourFilterDataKey)
        businessHourData = null
        businessHourLoaded = true
    }

    override fun resetFilters() {
        remove(dataSource.showOnlyOpenEyeEventsKey)
        showOnlyOpenEyeEvents = false
        openEyeLoaded = true
    }

    override fun clearAllFilters() {
        remove(dataSource.filterCatalogListKey)
        categorizedFilters = null
        categorizedFiltersLoaded = true
    }

    override fun openDatePicker() {
        remove(dataSource.timelineAiSearchSummaryItemShownKey)
        systemGroupSelected = null
        systemGroupLoaded = true
    }

    override fun showFilterSheet() {
        remove(dataSource.broadsightActivitySearchKey)
        broadsightSearch = null
        broadsightLoaded = true
    }

    override fun toggleSystemGroup(isSystemGroupSelected: Boolean): Boolean {
        // With nothing selected and the basic flag off, this counts as unfiltered only when event
        // types are unset or contain 0, and both dates are null. Example: {0, 7} with no dates
        // gives true.
        return if (!isSystemGroupSelected && !FeatureFlags.isBasicFeatureEnabled()) {
            getEventTypes()?.contains(0) != false &&
                endDate == null &&
                startDate == null
        } else {
            isUnfiltered(this)
        }
    }

    /**
     * -1 marks an absent key. Any negative stored value, including a pre-1970 date, reads back as
     * null.
     */
    private fun readDate(key: String): Date? {
        val value = getLongValue(key, -1L)
        return if (value < 0) null else Date(value)
    }

    /**
     * A null date writes nothing, so any earlier stored value remains.
     */
    private fun putDate(key: String, date: Date?) {
        if (date != null) {
            putLong(key, date.time)
        }
    }

    /**
     * True when some video category does not have everything selected.
     */
    private fun hasActiveCategory(filters: List<FilterCategory>): Boolean {
        for (filter in filters) {
            if (filter.isVideoCategory() && !filter.isAllSelected) {
                return true
            }
        }
        return false
    }

    /**
     * True when at least one video category exists, whatever its selection.
     */
    private fun hasAnyActiveCategory(filters: List<FilterCategory>): Boolean {
        for (filter in filters) {
            if (filter.isVideoCategory()) return true
        }
        return false
    }

    private fun isUnfiltered(activityFilterView: ActivityFilterView): Boolean {
        // The category list comes from this instance's cache, but the date range, business-hour
        // data and open-eye flag come from the view passed in.
        val filters = categorizedFilters?.flattenCategories() ?: emptyList()
        return activityFilterView.getDateRange() == null &&
            !filters.hasCheckedInCategories() &&
            activityFilterView.getBusinessHourFilterData() == null &&
            !(hasAnyActiveCategory(filters) && !hasActiveCategory(filters)) &&
            activityFilterView.getShowOnlyOpenEyeEvents() != true
    }

    /**
     * Each subclass fixes a generic argument, and .type hands that full type to Gson. HashSet<Int>
     * and List<…> then deserialize with their element types.
     */
    private class BusinessHourFilterTypeToken : TypeCapture<BusinessHourCategorizedFilterData>()
    private class QuickFilterModelTypeToken : TypeCapture<QuickFilterModel>()
    private class EventTypesTypeToken : TypeCapture<HashSet<Int>>()
    private class CategorizedFiltersTypeToken : TypeCapture<List<ActivityFilterCatalogPresentable>>()

    companion object {
        /**
         * Uses DefaultDataSource keys, which backs ActivityFilterStores.secondaryStore.
         */
        fun createDefault(context: Context): ActivityHistoryFilterPreferences =
            ActivityHistoryFilterPreferences(context, FilterDataSource.DefaultDataSource)

        /**
         * Uses RemoteDataSource keys, which backs ActivityFilterStores.tertiaryStore.
         */
        fun createRemote(context: Context): ActivityHistoryFilterPreferences =
            ActivityHistoryFilterPreferences(context, FilterDataSource.RemoteDataSource)

        private fun createGson() = GsonBuilder()
            .registerTypeAdapter(UiText::class.java, UiTextTypeAdapter())
            .create()
    }
}
