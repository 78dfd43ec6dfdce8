/*
 * Pairs an integer filter type with its categorized business-hour filter data.
 */
package business.hours

import activityhistory2.BusinessHourCategorizedFilterData

data class BusinessHourFiltersData(
    val filterType: Int,
    val businessHourCategorizedFilterData: BusinessHourCategorizedFilterData
)
