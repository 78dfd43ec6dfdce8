package activityhistory2

/**
 * Class to hold additional enterprise filters configuration or state.
 */
data class EnterpriseFiltersConfig(
    override val isFullscreen : Boolean,
    val isInVideoScreen : Boolean = false,
    val filterScreenState : FilterScreenState = FilterScreenState.CATEGORIZED_FILTERS_ENTERPRISE
) : ActivityFiltersConfig()
