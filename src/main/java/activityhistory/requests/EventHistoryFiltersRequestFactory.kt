/*
 * Contract for building an event history filters request, recognising its request class by name
 * and giving its response class; the activity and video factories implement it.
 */
package activityhistory.requests

import activityhistory.EventRequestSource
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.GetEventHistoryFiltersResponse
import teldezo.request.BaseSessionRequest

interface EventHistoryFiltersRequestFactory {
    fun createFiltersRequest(
        customerId: Int,
        eventRequestSource: EventRequestSource,
        isInVideoScreen: Boolean,
    ): BaseSessionRequest<GetEventHistoryFiltersResponse>
    fun isRequestClass(requestClass: String): Boolean
    fun getResponseClass(): Class<out GetEventHistoryFiltersResponse>
}
