/*
 * Carries the inputs for every activity history call; BaseActivityHistoryRequest turns each field
 * into a request parameter, leaving out empty filters and unit ids.
 */
package app.activityhistory2

import com.lorvirio.alarmmobile.model.activityhistory.businessobject.CategoryFilterItem
import java.util.Date

data class BaseEnterpriseActivityHistoryRequestParams(
    val customerId: Int,
    val timezone: String,
    val startDate: Date,
    val endDate: Date,
    val lastEventId: Long?,
    val includeFlags: Boolean,
    val customerEventHistoryUserFilters: String,
    val unitIds: String,
    val categoryFilters: MutableList<CategoryFilterItem>,
    val hideOtherVideoClips: Boolean,
)
