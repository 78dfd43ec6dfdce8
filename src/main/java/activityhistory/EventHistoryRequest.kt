/*
 * Turns an EventHistoryRequestParams into the JSON GetEventHistoryV2 call. The constructor passes
 * the customer id and date range to GetEventHistoryRequest. The init block then adds the remaining
 * filters as string parameters, leaving out user, category and open-eye filters when they are
 * empty or null.
 */
package activityhistory

import com.lorvirio.alarmmobile.model.activityhistory.businessobject.CategoryFilterItem
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.webservice.request.GetEventHistoryRequest

abstract class EventHistoryRequest(params: EventHistoryRequestParams) : GetEventHistoryRequest(
    params.customerId,
    -1,
    params.startDate,
    params.endDate,
    0
) {
    override fun isJsonRequest() = true
    override fun getActionName() = "GetEventHistoryV2"

    companion object {}

    init {
        addParameter("OrderByOldestFirst", params.orderByOldestFirst.toString())
        // Values are joined with semicolons in the set's iteration order, so {3, 7} gives "3;7" or
        // "7;3". An empty set is still sent as an empty string, unlike the user filters below.
        addParameter("CustomerEventHistoryEventFilters", params.eventTypeFilters.joinToString(";"))
        if (params.userFilters.isNotEmpty()) {
            addParameter("CustomerEventHistoryUserFilters", params.userFilters.joinToString(";"))
        }
        addParameter("EventRequestSource", params.eventRequestSource.value.toString())
        // A null lastEventId is sent as an empty string rather than left out.
        addParameter("LastEventId", params.lastEventId?.toString() ?: "")
        addParameter("VideoDeviceId", params.videoDeviceId.toString())
        addParameter("HideOtherVideoClips", params.hideOtherVideoClips.toString())
        if (params.categoryFilters.isNotEmpty()) {
            // Category filters go as one JSON array string, built with a new Moshi instance rather
            // than the shared JSONParser one.
            val moshi = Moshi.Builder().build()
            val listType = Types.newParameterizedType(List::class.java, CategoryFilterItem::class.java)
            val categoryFiltersJSON = moshi.adapter<List<CategoryFilterItem>>(listType).toJson(params.categoryFilters)
            addParameter("CustomerEventHistoryCategoryFilters", categoryFiltersJSON)
        }
        // Sent only when the flag is set, as "true" or "false".
        params.showOnlyOpenEyeEvents?.run {
            addParameter("ShowOnlyOpenEyeEvents", toString())
        }
    }
}
