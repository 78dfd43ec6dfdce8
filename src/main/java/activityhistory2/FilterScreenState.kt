package activityhistory2

/**
 * Which filter screen is shown.
 */
enum class FilterScreenState {
  /**
   * CategorizedFiltersConfig defaults to CATEGORIZED_FILTERS, and CategorizedActivityFiltersData
   * defaults to FILTERS.
   */
  CATEGORIZED_FILTERS,
  CATEGORIZED_FILTERS_CREATE,
  CATEGORIZED_FILTERS_EDIT,
  FILTERS,
  CATEGORIZED_FILTERS_ENTERPRISE
}
