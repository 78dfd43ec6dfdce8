package activityhistory2

/**
 * Describes which filters fragment [FiltersFragmentFactory] should create.
 */
sealed class ActivityFiltersConfig {
    abstract val isFullscreen: Boolean
}
