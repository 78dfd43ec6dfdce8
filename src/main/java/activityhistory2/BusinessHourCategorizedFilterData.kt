/*
 * Pairs a business-hour category, -1 by default, with its event-filter text.
 */
package activityhistory2

data class BusinessHourCategorizedFilterData (
    val category:Int = -1,
    val categoryEventFilters: String = ""

)
