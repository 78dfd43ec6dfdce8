/*
 * Creates the activity variant of the V2 event history request from a params object, and reports
 * the matching request and response classes through EventHistoryRequestFactory.
 */
package activityhistory.requests

import activityhistory.EventHistoryRequest
import activityhistory.EventHistoryRequestParams
import activityhistory.GetEventHistoryV2ActivityRequest
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.GetEventHistoryV2ActivityResponse
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.GetEventHistoryV2Response

class ActivityEventHistoryRequestFactory : EventHistoryRequestFactory {
    override fun isRequestClass(requestClass: String): Boolean {
        // True only for the exact canonical name of GetEventHistoryV2ActivityRequest; any other
        // string, including the video request's name, gives false.
        return requestClass == GetEventHistoryV2ActivityRequest::class.java.canonicalName
    }

    override fun getResponseClass(): Class<out GetEventHistoryV2Response> = GetEventHistoryV2ActivityResponse::class.java

    override fun createRequest(params: EventHistoryRequestParams): EventHistoryRequest {
        return GetEventHistoryV2ActivityRequest(params)
    }
}
