/*
 * Fetches customer permissions and the care receiver list. Each suspend method builds a request
 * with the injected TalsaRenRequestBuilder and passes it to getServiceCaller().sendMwsRequest,
 * which returns the typed response.
 */
package gartania

import app.caregiver.TalsaRenRequestBuilder
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.feature.msa.webservice.response.GetCustomerPermissionsResponse

class CustomerPermissionsClient(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    clientListener: ViewCallbacks.ViewDispatcher,
    private val requestBuilder: TalsaRenRequestBuilder = TalsaRenRequestBuilder()
) : BaseController(application, requestProcessor, clientListener), CustomerPermissionsService {

    /**
     * The customerId is passed straight to the builder, and the call suspends until sendMwsRequest
     * returns.
     */
    override suspend fun getCustomerPermissions(customerId: Int): GetCustomerPermissionsResponse {
        return getServiceCaller().sendMwsRequest(
            requestBuilder.createCustomerPermissionsRequest(customerId)
        )
    }

    /**
     * Returns false for every request class name, whatever it is.
     */
    override fun canHandle(requestClass: String) = false

    /**
     * Takes no parameter: the customer id is read from the inherited mAppNetworkInterface each
     * time this is called, so it follows whichever customer that interface holds at that moment.
     */
    override suspend fun getTalsaRenParticipants(): GetTalsaRenParticipantsResponse {
        return getServiceCaller().sendMwsRequest(
            requestBuilder.createCareReceiversListRequest(mAppNetworkInterface.customerId)
        )
    }
}
