/*
 * Video implementation of EventHistoryRequestFactory, wrapping the params in
 * GetEventHistoryV2VideoRequest and returning GetEventHistoryV2VideoResponse as its response type.
 */
package activityhistory.requests

import activityhistory.EventHistoryRequest
import activityhistory.EventHistoryRequestParams
import activityhistory.GetEventHistoryV2VideoRequest
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.GetEventHistoryV2Response
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.GetEventHistoryV2VideoResponse

class VideoEventHistoryRequestFactory : EventHistoryRequestFactory {
    override fun isRequestClass(requestClass: String): Boolean {
        // Matches only the exact canonical name of the video request class, so the activity
        // request's name is rejected here.
        return requestClass == GetEventHistoryV2VideoRequest::class.java.canonicalName
    }

    override fun getResponseClass(): Class<out GetEventHistoryV2Response> = GetEventHistoryV2VideoResponse::class.java

    override fun createRequest(params: EventHistoryRequestParams): EventHistoryRequest {
        return GetEventHistoryV2VideoRequest(params)
    }
}
