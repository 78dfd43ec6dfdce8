package activityhistory2

import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.QuickFilterModel

/**
 * Config for creating [com.lorvirio.alarmmobile.android.feature.activityhistory.view.ActivityHistoryCategorizedFiltersFragment]
 *
 * @param filterScreenState permits for specifying which filter screen to be loaded.
 */
data class CategorizedFiltersConfig(
  override val isFullscreen: Boolean,
  val filterScreenState: FilterScreenState = FilterScreenState.CATEGORIZED_FILTERS,
  val model: QuickFilterModel = QuickFilterModel(),
  val allowUnrestrictedPastDates: Boolean = false,
) : ActivityFiltersConfig()
