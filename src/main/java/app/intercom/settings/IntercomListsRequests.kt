/*
 * Fetches the intercom reader and contact lists as suspend calls through serviceCaller. Reader
 * requests go out as an MWS request keyed by the router's customer ID, and contact requests as a
 * TeldeZo request. Each result comes back as the return value, so canHandle claims no request
 * class.
 */
package app.intercom.settings

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.intercom.GetContactListRequest
import app.torvavio.RequestClient
import app.webservice.request.GetIntercomReadersListRequest
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.GetIntercomContactListResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetIntercomReadersListResponse

class IntercomListsRequests(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher
) : BaseController(
    application,
    requestProcessor,
    listener
), IntercomListsSource {

    /** @inheritdoc */
    override suspend fun getReaderList(): GetIntercomReadersListResponse {
        return serviceCaller.sendMwsRequest(GetIntercomReadersListRequest(router.customerId))
    }

    /** @inheritdoc */
    override suspend fun getContactList(): GetIntercomContactListResponse {
        // refreshData is false on every call, and this method has no way to pass true.
        return serviceCaller.sendTeldeZoRequest(GetContactListRequest(refreshData = false))
    }

    /** @inheritdoc */
    override fun canHandle(requestClass: String): Boolean = false
}
