package activityhistory2

import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.ActivityHistoryExtraProperties

/**
 * Class to hold additional filters configuration or state.
 */
data class FiltersConfig(
    override val isFullscreen : Boolean,
    val isInVideoScreen : Boolean = false,
    val extraProperties : ActivityHistoryExtraProperties?) : ActivityFiltersConfig()
