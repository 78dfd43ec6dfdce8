/*
 * Builds the activity-side event history filters request and reports which request class and
 * response class belong to it, as the activity implementation of EventHistoryFiltersRequestFactory
 * beside the video one.
 */
package activityhistory.requests

import activityhistory.EventRequestSource
import activityhistory.GetEventHistoryFiltersActivityRequest
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.GetEventHistoryFiltersActivityResponse
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.GetEventHistoryFiltersResponse
import teldezo.request.BaseSessionRequest

class ActivityEventHistoryFiltersRequestFactory : EventHistoryFiltersRequestFactory {
    override fun createFiltersRequest(
        customerId: Int,
        eventRequestSource: EventRequestSource,
        isInVideoScreen: Boolean,
    ): BaseSessionRequest<GetEventHistoryFiltersResponse> {
        // All three arguments pass through unchanged and in order; isInVideoScreen is forwarded,
        // not used to choose a variant.
        return GetEventHistoryFiltersActivityRequest(
            customerId,
            eventRequestSource,
            isInVideoScreen
        )
    }

    override fun isRequestClass(requestClass: String): Boolean {
        // True only for the exact canonical name, so a simple or binary class name string gives
        // false.
        return requestClass == GetEventHistoryFiltersActivityRequest::class.java.canonicalName
    }

    override fun getResponseClass(): Class<out GetEventHistoryFiltersResponse> = GetEventHistoryFiltersActivityResponse::class.java
}
