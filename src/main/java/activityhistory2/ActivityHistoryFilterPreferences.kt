/*
 * Persists the activity history filter state in one private shared preferences file, under the
 * keys its data source supplies. Each value is read on first use and cached in memory with a
 * loaded flag. Setters write the preference and update the cache together. Clearing methods remove
 * a key and mark the cache loaded with a reset value, so later reads skip the file. Structured
 * values are stored as JSON through a Gson that has a UiText adapter, and dates are stored as
 * longs. notifyFiltersChanged chains the clearing methods under feature flags, and the cached
 * date, quick filter and catalog values feed isUnfiltered and toggleSystemGroup.
 */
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
import com.google.gson.reflect.TypeToken
import app.ui.UiText
import java.util.Date

class ActivityHistoryFilterPreferences(
    context: Context,
    private val dataSource: ActivityHistoryDataSource
) : SharedPreferencesStore(context.getSharedPreferences("ACTIVITY_HISTORY_FILTER_PREFERENCES_KEY", Context.MODE_PRIVATE)),
    ActivityFilterView {

    /**
     * Uses ActivityHistoryDataSourceMain keys. This is the store ActivityFilterStores.primaryStore builds.
     */
    constructor(context: Context) : this(context, ActivityHistoryDataSource.ActivityHistoryDataSourceMain)

    /**
     * Built by the companion's createGson on first use, so a store that never touches JSON values
     * never builds one.
     */
    private val gson: Gson by lazy { createGson() }

    // Each value is read from preferences once and cached; its *Loaded flag marks the cache as valid.
    private var dateRangeLoaded = false
    /**
     * Null when neither date is stored; otherwise a pair in which either side may still be null.
     */
    private var dateRange: Pair<Date?, Date?>? = null
    private var eventTypesLoaded = false
    private var eventTypes: HashSet<Int>? = null
    private var openEyeLoaded = false
    private var showOnlyOpenEyeEvents: Boolean? = null
    private var categorizedFiltersLoaded = false
    private var categorizedFilters: List<ActivityFilterCatalogPresentable>? = null
    private var quickFilterLoaded = false
    /**
     * Stays null while no quick filter is stored. getQuickFilter substitutes an unchecked default
     * but never caches it, so the date getters see null here.
     */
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

    /**
     * Flattens every catalog entry's catalogCategories into one list, or null when no catalog is
     * stored, and hands it to collectFilterIds.
     */
    override val categoryNames: HashSet<String>
        get() = getCategorizedFilters()?.flatMap { it.catalogCategories }.collectFilterIds()

    @get:Synchronized
    override val endDate: Date?
        get() {
            // A checked quick filter overrides any stored range, and the end is then always the
            // current time. The quick filter is taken from memory as last loaded or set.
            if (quickFilterModel?.isChecked == true) {
                return DateUtils2.now()
            }
            return getDateRange()?.second
        }

    @get:Synchronized
    override val startDate: Date?
        get() {
            val model = quickFilterModel
            if (model?.isChecked == true) {
                // The start is recomputed from daysBack on every read. For example, daysBack 7
                // gives DateUtils2.daysAgoUtc(7) each time.
                return DateUtils2.daysAgoUtc(model.quickFilter.daysBack)
            }
            return getDateRange()?.first
        }

    @Synchronized
    override fun getDateRange(): Pair<Date?, Date?>? {
        // Both dates are read once. The pair is null only if both are missing: a stored start of
        // 1000 with no end gives (Date(1000), null).
        if (!dateRangeLoaded) {
            val first = readDate(dataSource.getStartTimeKey())
            val second = readDate(dataSource.getEndTimeKey())
            dateRange = if (first == null && second == null) null else first to second
            dateRangeLoaded = true
        }
        return dateRange
    }

    override fun getQuickFilter(): QuickFilterModel {
        if (!quickFilterLoaded) {
            // The parsed result is cached even when it is null, so a missing value is not parsed
            // again until a setter or clearing method replaces it.
            quickFilterModel = gson.fromJson(
                getString(dataSource.getQuickFilterModelKey(), ""),
                QuickFilterModelTypeToken().type
            )
            quickFilterLoaded = true
        }
        // Callers always get a model. When none is stored they get an unchecked one with a fresh
        // QuickFilter.
        return quickFilterModel ?: QuickFilterModel(QuickFilter(), false)
    }

    override fun getBusinessHourFilterData(): BusinessHourCategorizedFilterData? {
        if (!businessHourLoaded) {
            businessHourData = gson.fromJson(
                getString(dataSource.getBusinessHourFilterDataKey(), ""),
                BusinessHourFilterTypeToken().type
            )
            businessHourLoaded = true
        }
        return businessHourData
    }

    @Synchronized
    override fun getEventTypes(): HashSet<Int>? {
        if (!eventTypesLoaded) {
            // The set is stored as a JSON array, and EventTypesTypeToken lets Gson rebuild it as a
            // HashSet<Int>.
            eventTypes = gson.fromJson(getString(dataSource.getEventTypeKey(), ""), EventTypesTypeToken().type)
            eventTypesLoaded = true
        }
        return eventTypes
    }

    @Synchronized
    override fun getEventTypeIds(): List<Int> {
        // Not cached: the ids come straight from the data source on each call.
        return dataSource.getCategoryIds()
    }

    override fun getShowOnlyOpenEyeEvents(): Boolean? {
        // The key check runs before the cache. After resetFilters removes the key, the result is
        // null rather than the cached false, and a store that never saved a choice also returns
        // null.
        if (!contains(dataSource.getShowOnlyOpenEyeEventsKey())) return null
        if (!openEyeLoaded) {
            showOnlyOpenEyeEvents = getBoolean(dataSource.getShowOnlyOpenEyeEventsKey(), false)
            openEyeLoaded = true
        }
        return showOnlyOpenEyeEvents
    }

    override fun getCategorizedFilters(): List<ActivityFilterCatalogPresentable>? {
        if (!categorizedFiltersLoaded) {
            categorizedFilters = gson.fromJson(
                getString(dataSource.getFilterCatalogListKey(), ""),
                CategorizedFiltersTypeToken().type
            )
            categorizedFiltersLoaded = true
        }
        return categorizedFilters
    }

    override val isFilterApplied: Boolean
        get() = if (contains(dataSource.getTimelineAiSearchSummaryItemShownKey())) {
            if (!systemGroupLoaded) {
                systemGroupSelected = getBoolean(dataSource.getTimelineAiSearchSummaryItemShownKey(), false)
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
                // A missing key reads as collapsed.
                expanded = getBoolean(dataSource.getAllExpandedIdKey(), false)
                expandedLoaded = true
            }
            return expanded
        }

    override val isBroadsightActivitySearch: Boolean
        get() {
            // As with isFilterApplied, a missing key means false whatever is cached.
            if (!contains(dataSource.getBroadsightActivitySearchKey())) return false
            if (!broadsightLoaded) {
                broadsightSearch = getBoolean(dataSource.getBroadsightActivitySearchKey(), false)
                broadsightLoaded = true
            }
            return broadsightSearch ?: false
        }

    override fun setQuickFilter(quickFilterModel: QuickFilterModel) {
        // The model is written and cached first. Then the stored catalog and open-eye choice are
        // removed, so choosing a quick filter drops those selections.
        putString(dataSource.getQuickFilterModelKey(), gson.toJson(quickFilterModel))
        this.quickFilterModel = quickFilterModel
        quickFilterLoaded = true
        clearAllFilters()
        resetFilters()
    }

    override fun setCategorizedFilters(categorizedFilters: List<ActivityFilterCatalogPresentable>) {
        putString(dataSource.getFilterCatalogListKey(), gson.toJson(categorizedFilters))
        this.categorizedFilters = categorizedFilters
        categorizedFiltersLoaded = true
    }

    override fun setShowOnlyOpenEyeEvents(showOnlyOpenEyeEvents: Boolean?) {
        // Null writes nothing, so an earlier stored value stays in the file while the cache holds
        // null.
        if (showOnlyOpenEyeEvents != null) {
            putBoolean(dataSource.getShowOnlyOpenEyeEventsKey(), showOnlyOpenEyeEvents)
        }
        this.showOnlyOpenEyeEvents = showOnlyOpenEyeEvents
        openEyeLoaded = true
    }

    override fun setBroadsightActivitySearch(isBroadsightActivitySearch: Boolean) {
        putBoolean(dataSource.getBroadsightActivitySearchKey(), isBroadsightActivitySearch)
        broadsightSearch = isBroadsightActivitySearch
        broadsightLoaded = true
    }

    @Synchronized
    override fun setDateRange(startDate: Date, endDate: Date) {
        // Both dates are written as epoch-millisecond longs and cached together as the new pair.
        putDate(dataSource.getStartTimeKey(), startDate)
        putDate(dataSource.getEndTimeKey(), endDate)
        dateRange = startDate to endDate
        dateRangeLoaded = true
    }

    override fun refreshResults() {
        // Only the quick filter is removed. The stored date range is kept, so startDate and
        // endDate fall back to it.
        remove(dataSource.getQuickFilterModelKey())
        quickFilterModel = null
        quickFilterLoaded = true
    }

    override fun setShown(shown: Boolean) {
        // Written under the summary-shown key, which is the key isFilterApplied reads.
        putBoolean(dataSource.getTimelineAiSearchSummaryItemShownKey(), shown)
        systemGroupSelected = shown
        systemGroupLoaded = true
    }

    override fun setBusinessHourFilterData(businessHourCategorizedFilterData: BusinessHourCategorizedFilterData) {
        putString(dataSource.getBusinessHourFilterDataKey(), gson.toJson(businessHourCategorizedFilterData))
        businessHourData = businessHourCategorizedFilterData
        businessHourLoaded = true
    }

    @Synchronized
    override fun setExpanded(expanded: Boolean) {
        putBoolean(dataSource.getAllExpandedIdKey(), expanded)
        this.expanded = expanded
        expandedLoaded = true
    }

    @Synchronized
    override fun setEventTypes(eventTypes: HashSet<Int>) {
        putString(dataSource.getEventTypeKey(), gson.toJson(eventTypes))
        this.eventTypes = eventTypes
        eventTypesLoaded = true
    }

    @Synchronized
    override fun clearSelection() {
        remove(dataSource.getStartTimeKey())
        remove(dataSource.getEndTimeKey())
        // Caching null with the loaded flag set makes getDateRange return null without reading the
        // file again.
        dateRange = null
        dateRangeLoaded = true
    }

    @Synchronized
    override fun dismissDialog() {
        // With the key gone, getEventTypes returns null, which toggleSystemGroup counts as no
        // event type filter.
        remove(dataSource.getEventTypeKey())
        eventTypes = null
        eventTypesLoaded = true
    }

    @Synchronized
    fun clearSortOption() {
        remove(dataSource.getTabIdKey())
        sortOption = 0
        sortLoaded = true
    }

    @Synchronized
    fun clearExpanded() {
        remove(dataSource.getAllExpandedIdKey())
        expanded = false
        expandedLoaded = true
    }

    /**
     * The date range, event types, business-hour data, sort option and expanded state are always
     * cleared. Quick filter, catalog, open-eye, summary and broadsight values are cleared only when
     * the basic feature flag is on, and the quick filter additionally needs the cloud flag.
     */
    override fun notifyFiltersChanged() {
        clearSelection()
        dismissDialog()
        applyFilters()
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
        // With this key gone, getBusinessHourFilterData returns null, which is one of the
        // conditions isUnfiltered requires.
        remove(dataSource.getBusinessHourFilterDataKey())
        businessHourData = null
        businessHourLoaded = true
    }

    override fun resetFilters() {
        remove(dataSource.getShowOnlyOpenEyeEventsKey())
        showOnlyOpenEyeEvents = false
        openEyeLoaded = true
    }

    override fun clearAllFilters() {
        // With the catalog gone, categoryNames and isUnfiltered see no categories, and
        // clearDeviceFilters returns early.
        remove(dataSource.getFilterCatalogListKey())
        categorizedFilters = null
        categorizedFiltersLoaded = true
    }

    override fun openDatePicker() {
        remove(dataSource.getTimelineAiSearchSummaryItemShownKey())
        // isFilterApplied reads false once this key is removed, whatever the cache holds.
        systemGroupSelected = null
        systemGroupLoaded = true
    }

    override fun showFilterSheet() {
        remove(dataSource.getBroadsightActivitySearchKey())
        broadsightSearch = null
        broadsightLoaded = true
    }

    /**
     * Held in memory only; nothing sets a preselected feature, so the store starts and stays
     * without one until cleared.
     */
    override var preselectedFeature: ActivityFilterCategory? = null
        private set

    override fun clearPreselectedFeature() {
        preselectedFeature = null
    }

    /**
     * The event type ids that the filters hide from the server's filter list: the store hides
     * none, so every returned filter is selected.
     */
    override val hiddenEventTypeIds: Set<Int>
        get() = emptySet()

    /**
     * The device filters are the global device chips of the stored catalog: they are unchecked
     * and the catalog is stored again.
     */
    override fun clearDeviceFilters() {
        // Returns early when no catalog is stored. The chips are unchecked in place on the cached
        // list, so writing that list back keeps the stored JSON in step with the cache.
        val filters = getCategorizedFilters() ?: return
        filters.flattenCategories().forEach { it.globalDeviceIds.clearChecked() }
        setCategorizedFilters(filters)
    }

    /** Whether the top video results row was shown, held in memory (no key is given for it). */
    private var videoResultsShown = false

    override fun setVideoResultsShown(shown: Boolean) {
        // Only the field changes. Nothing is written to preferences, so the value lasts only as
        // long as this instance.
        videoResultsShown = shown
    }

    /** Whether the AI search's opening was tracked, held in memory like [videoResultsShown]. */
    private var searchOpenedTracked = false

    /**
     * The AI search's opening is tracked once per store: the first opening only.
     */
    override fun shouldTrackSearchOpened(): Boolean =
        !searchOpenedTracked.also { searchOpenedTracked = true }

    /**
     * If the system group is not selected and the basic flag is off, only event types and dates
     * are checked. Otherwise the full isUnfiltered check runs.
     */
    override fun toggleSystemGroup(isSystemGroupSelected: Boolean): Boolean {
        return if (!isSystemGroupSelected && !FeatureFlags.isBasicFeatureEnabled()) {
            // This is true for a null set or a set that contains 0. For example, null gives null
            // != false, which is true, while {1, 2} gives false. The date getters include a
            // checked quick filter, so a checked quick filter makes the result false.
            getEventTypes()?.contains(0) != false &&
                endDate == null &&
                startDate == null
        } else {
            isUnfiltered(this)
        }
    }

    private fun readDate(key: String): Date? {
        // A missing key reads as -1, and any negative value means no date.
        val value = getLongValue(key, -1L)
        return if (value < 0) null else Date(value)
    }

    private fun putDate(key: String, date: Date?) {
        // A null date writes nothing and leaves any earlier value under the key.
        if (date != null) {
            putLong(key, date.time)
        }
    }

    /**
     * True when some video category is not fully selected.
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
     * True when any video category exists, whether or not it is selected.
     */
    private fun hasAnyActiveCategory(filters: List<FilterCategory>): Boolean {
        for (filter in filters) {
            if (filter.isVideoCategory()) return true
        }
        return false
    }

    private fun isUnfiltered(activityFilterView: ActivityFilterView): Boolean {
        // The catalog comes from this store, while the range, business-hour data and open-eye
        // value come from the given view.
        val filters = getCategorizedFilters()?.flattenCategories() ?: emptyList()
        // The video term fails only when video categories exist and every one is all-selected. For
        // example, two video categories that are both isAllSelected give any=true and
        // active=false, so the result is false. With no video categories the term passes. An
        // open-eye value of null or false also passes.
        return activityFilterView.getDateRange() == null &&
            !filters.hasCheckedInCategories() &&
            activityFilterView.getBusinessHourFilterData() == null &&
            !(hasAnyActiveCategory(filters) && !hasActiveCategory(filters)) &&
            activityFilterView.getShowOnlyOpenEyeEvents() != true
    }

    /**
     * Subclassing TypeToken keeps generic types such as HashSet<Int> visible to Gson at runtime.
     */
    private class BusinessHourFilterTypeToken : TypeToken<BusinessHourCategorizedFilterData>()
    private class QuickFilterModelTypeToken : TypeToken<QuickFilterModel>()
    private class EventTypesTypeToken : TypeToken<HashSet<Int>>()
    private class CategorizedFiltersTypeToken : TypeToken<List<ActivityFilterCatalogPresentable>>()

    companion object {
        /**
         * Uses ActivityHistoryDataSourceEnterprise keys, which backs ActivityFilterStores.secondaryStore.
         */
        fun createDefault(context: Context): ActivityHistoryFilterPreferences =
            ActivityHistoryFilterPreferences(context, ActivityHistoryDataSource.ActivityHistoryDataSourceEnterprise)

        /**
         * Uses ActivityHistoryDataSourceVideo keys, which backs ActivityFilterStores.tertiaryStore.
         */
        fun createRemote(context: Context): ActivityHistoryFilterPreferences =
            ActivityHistoryFilterPreferences(context, ActivityHistoryDataSource.ActivityHistoryDataSourceVideo)

        /**
         * UiText values inside stored models are written and read through UiTextTypeAdapter.
         */
        private fun createGson() = GsonBuilder()
            .registerTypeAdapter(UiText::class.java, UiTextTypeAdapter())
            .create()
    }
}
