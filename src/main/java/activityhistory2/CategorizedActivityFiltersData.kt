/*
 * Pairs the filter screen to show, defaulting to FILTERS, with an initial quick filter model that
 * defaults to a freshly constructed one.
 */
package activityhistory2

import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.QuickFilterModel

data class CategorizedActivityFiltersData(
    val activityFiltersState: FilterScreenState = FilterScreenState.FILTERS,
    val initialEditQuickFilterModel: QuickFilterModel = QuickFilterModel()
)
