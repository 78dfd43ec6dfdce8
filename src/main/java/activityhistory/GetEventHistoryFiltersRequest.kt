/*
 * Base JSON GetEventHistoryFilters call that sends the request source's integer value and the
 * video-screen flag. The two shown subclasses keep these parameters and override only
 * parseResponse.
 */
package activityhistory

import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.GetEventHistoryFiltersResponse
import teldezo.request.BaseSessionRequest

open class GetEventHistoryFiltersRequest(
    customerId: Int,
    eventRequestSource: EventRequestSource,
    isInVideoScreen: Boolean
) : BaseSessionRequest<GetEventHistoryFiltersResponse>(customerId) {

    override fun isJsonRequest() = true
    override fun getActionName() = "GetEventHistoryFilters"

    /**
     * For example, EventRequestSource.IMAGE_GALLERY with isInVideoScreen true sends "2" and
     * "true".
     */
    init {
        addParameter("EventRequestSource", eventRequestSource.value.toString())
        addParameter("IsInVideoScreen", isInVideoScreen.toString())
    }
}
