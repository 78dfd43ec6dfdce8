/*
 * Picks the filters fragment for a config subtype and passes that config's fields to the
 * fragment's newInstance.
 */
package activityhistory2

import com.lorvirio.alarmmobile.android.feature.activityhistory.view.ActivityHistoryCategorizedFiltersFragment
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.ActivityHistoryFiltersFragment
import com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.view.EnterpriseActivityHistoryFiltersFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

/**
 * Creates the filters fragment matching an [ActivityFiltersConfig].
 */
object FiltersFragmentFactory {

  /**
   * Only the categorized config passes a model and a past-date flag; the plain and enterprise
   * configs pass their video-screen flag instead.
   */
  fun createFragment(config: ActivityFiltersConfig): AlarmFragment {
    // The when has no else branch, so it compiles only while it covers every ActivityFiltersConfig
    // subtype; a new subtype needs a branch here.
    return when (config) {
      is CategorizedFiltersConfig -> ActivityHistoryCategorizedFiltersFragment.newInstance(
          config.isFullscreen,
          config.filterScreenState,
          config.model,
          config.allowUnrestrictedPastDates
      )
      is FiltersConfig -> ActivityHistoryFiltersFragment.newInstance(
          config.isFullscreen,
          config.isInVideoScreen,
          config.extraProperties
      )
      is EnterpriseFiltersConfig -> EnterpriseActivityHistoryFiltersFragment.newInstance(
          config.isFullscreen,
          config.isInVideoScreen,
          config.filterScreenState
      )
    }
  }
}
