/*
 * Immutable value holding the inputs that EventHistoryRequest turns into request parameters. When
 * null, lastEventId is sent as an empty string and showOnlyOpenEyeEvents is left out.
 */
package activityhistory

import com.lorvirio.alarmmobile.model.activityhistory.businessobject.CategoryFilterItem
import java.util.Date

data class EventHistoryRequestParams(
    val customerId: Int,
    val startDate: Date,
    val endDate: Date,
    val eventTypeFilters: HashSet<Int>,
    val userFilters: HashSet<String>,
    val eventRequestSource: EventRequestSource,
    val includeFlags: Boolean,
    val orderByOldestFirst: Boolean,
    val lastEventId: Long?,
    val videoDeviceId: Int,
    val hideOtherVideoClips: Boolean,
    val categoryFilters: List<CategoryFilterItem>,
    val showOnlyOpenEyeEvents: Boolean?
)
