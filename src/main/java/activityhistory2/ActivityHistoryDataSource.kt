/*
 * Supplies, for each activity-history data source, the category ids it is restricted to and one
 * string key per piece of filter or timeline state. Three singleton objects implement it: Main
 * returns unprefixed keys, Enterprise prefixes them with ENTERPRISE_, and Video prefixes them with
 * VIDEO_. Because of these prefixes, state keyed through one source never shares a key with
 * another. Callers pick an object and read every key through it instead of hard-coding strings.
 * The class is sealed, so a when over it can be exhaustive without an else branch.
 */
package activityhistory2

/**
 * When adding a new [ActivityHistoryDataSource], make sure to override all methods.
 */
sealed class ActivityHistoryDataSource {
    /**
     * Provides a list of filter category ids which this data source should be restricted to.
     */
    abstract fun getCategoryIds(): List<Int>

    /**
     * Each implementation must return a string that differs from the other objects' values for the
     * same getter, or their state would share one key.
     */
    abstract fun getFilterCatalogListKey(): String

    abstract fun getAllExpandedIdKey(): String

    abstract fun getBusinessHourFilterDataKey(): String

    abstract fun getQuickFilterModelKey(): String

    abstract fun getEndTimeKey(): String

    abstract fun getEventTypeKey(): String

    abstract fun getBroadsightActivitySearchKey(): String

    abstract fun getTimelineAiSearchSummaryItemShownKey(): String

    abstract fun getShowOnlyOpenEyeEventsKey(): String

    abstract fun getStartTimeKey(): String

    abstract fun getTabIdKey(): String

    /**
     * Main Implementation.
     */
    data object ActivityHistoryDataSourceMain: ActivityHistoryDataSource() {
        /**
         * Main returns no category ids, and its keys are the plain names; two of them carry a
         * FILTER_ENHANCEMENT_ prefix.
         */
        override fun getCategoryIds() = listOf<Int>()
        override fun getFilterCatalogListKey() = "FILTER_CATALOG_LIST_KEY"
        override fun getAllExpandedIdKey() = "ALL_EXPANDED_ID_KEY"
        override fun getBusinessHourFilterDataKey() = "FILTER_ENHANCEMENT_BUSINESS_HOUR_CATEGORIZED_FILTER_DATA_KEY"
        override fun getQuickFilterModelKey() = "FILTER_ENHANCEMENT_QUICK_FILTER_MODEL_KEY"
        override fun getEndTimeKey() = "END_TIME_KEY"
        override fun getEventTypeKey() = "EVENT_TYPE_KEY"
        override fun getBroadsightActivitySearchKey() = "IS_BROADSIGHT_ACTIVITY_SEARCH_KEY"
        override fun getTimelineAiSearchSummaryItemShownKey() = "IS_TIMELINE_AI_SEARCH_SUMMARY_ITEM_SHOWN_KEY"
        override fun getShowOnlyOpenEyeEventsKey() = "SHOW_ONLY_OPEN_EYE_EVENTS_KEY"
        override fun getStartTimeKey() = "START_TIME_KEY"
        override fun getTabIdKey() = "TAB_ID_KEY"
    }

    /**
     * Enterprise Implementation.
     */
    data object ActivityHistoryDataSourceEnterprise: ActivityHistoryDataSource() {
        /**
         * Enterprise also returns no category ids. It prefixes each key with ENTERPRISE_, but its
         * business-hour key drops the FILTER_ENHANCEMENT_ part that Main's key has.
         */
        override fun getCategoryIds() = listOf<Int>()
        override fun getFilterCatalogListKey() = "ENTERPRISE_FILTER_CATALOG_LIST_KEY"
        override fun getAllExpandedIdKey() = "ENTERPRISE_ALL_EXPANDED_ID_KEY"
        override fun getBusinessHourFilterDataKey() = "ENTERPRISE_BUSINESS_HOUR_CATEGORIZED_FILTER_DATA_KEY"
        override fun getQuickFilterModelKey() = "ENTERPRISE_FILTER_ENHANCEMENT_QUICK_FILTER_MODEL_KEY"
        override fun getEndTimeKey() = "ENTERPRISE_END_TIME_KEY"
        override fun getEventTypeKey() = "ENTERPRISE_EVENT_TYPE_KEY"
        override fun getBroadsightActivitySearchKey() = "ENTERPRISE_IS_BROADSIGHT_ACTIVITY_SEARCH_KEY"
        override fun getTimelineAiSearchSummaryItemShownKey() = "ENTERPRISE_IS_TIMELINE_AI_SEARCH_SUMMARY_ITEM_SHOWN_KEY"
        override fun getShowOnlyOpenEyeEventsKey() = "ENTERPRISE_SHOW_ONLY_OPEN_EYE_EVENTS_KEY"
        override fun getStartTimeKey() = "ENTERPRISE_START_TIME_KEY"
        override fun getTabIdKey() = "ENTERPRISE_TAB_ID_KEY"
    }

    /**
     * Video Implementation.
     */
    data object ActivityHistoryDataSourceVideo: ActivityHistoryDataSource() {
        /**
         * Video is the only implementation with a non-empty list, five fixed ids, and it prefixes
         * each key with VIDEO_.
         */
        override fun getCategoryIds() = listOf<Int>(0, 5, 6, 13, 48)
        override fun getFilterCatalogListKey() = "VIDEO_FILTER_CATALOG_LIST_KEY"
        override fun getAllExpandedIdKey() = "VIDEO_ALL_EXPANDED_ID_KEY"
        override fun getBusinessHourFilterDataKey() = "VIDEO_BUSINESS_HOUR_CATEGORIZED_FILTER_DATA_KEY"
        override fun getQuickFilterModelKey() = "VIDEO_FILTER_ENHANCEMENT_QUICK_FILTER_MODEL_KEY"
        override fun getEndTimeKey() = "VIDEO_END_TIME_KEY"
        override fun getEventTypeKey() = "VIDEO_EVENT_TYPE_KEY"
        override fun getBroadsightActivitySearchKey() = "VIDEO_IS_BROADSIGHT_ACTIVITY_SEARCH_KEY"
        override fun getTimelineAiSearchSummaryItemShownKey() = "VIDEO_IS_TIMELINE_AI_SEARCH_SUMMARY_ITEM_SHOWN_KEY"
        override fun getShowOnlyOpenEyeEventsKey() = "VIDEO_SHOW_ONLY_OPEN_EYE_EVENTS_KEY"
        override fun getStartTimeKey() = "VIDEO_START_TIME_KEY"
        override fun getTabIdKey() = "VIDEO_TAB_ID_KEY"
    }
}
