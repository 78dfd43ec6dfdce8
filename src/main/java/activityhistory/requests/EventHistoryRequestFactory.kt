/*
 * Contract for the V2 event history request: build it from EventHistoryRequestParams, recognise
 * its class by name, and give its response class.
 */
package activityhistory.requests

import activityhistory.EventHistoryRequest
import activityhistory.EventHistoryRequestParams
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.GetEventHistoryV2Response

interface EventHistoryRequestFactory {
    fun isRequestClass(requestClass: String): Boolean
    fun getResponseClass(): Class<out GetEventHistoryV2Response>
    fun createRequest(params: EventHistoryRequestParams): EventHistoryRequest
}
