/*
 * Video counterpart of the activity filters factory: it builds GetEventHistoryFiltersVideoRequest
 * and pairs it with GetEventHistoryFiltersVideoResponse, so the request it creates, the name it
 * recognises and the response class it returns all refer to the video variant.
 */
package activityhistory.requests

import activityhistory.EventRequestSource
import activityhistory.GetEventHistoryFiltersVideoRequest
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.GetEventHistoryFiltersResponse
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.GetEventHistoryFiltersVideoResponse
import teldezo.request.BaseSessionRequest

class VideoEventHistoryFiltersRequestFactory : EventHistoryFiltersRequestFactory {
    override fun createFiltersRequest(
        customerId: Int,
        eventRequestSource: EventRequestSource,
        isInVideoScreen: Boolean,
    ): BaseSessionRequest<GetEventHistoryFiltersResponse> {
        // isInVideoScreen is passed through as given, not forced to true by this factory.
        return GetEventHistoryFiltersVideoRequest(
            customerId,
            eventRequestSource,
            isInVideoScreen
        )
    }
    override fun isRequestClass(requestClass: String): Boolean {
        return requestClass == GetEventHistoryFiltersVideoRequest::class.java.canonicalName
    }

    override fun getResponseClass(): Class<out GetEventHistoryFiltersResponse> = GetEventHistoryFiltersVideoResponse::class.java
}
