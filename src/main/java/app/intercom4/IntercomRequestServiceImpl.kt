package app.intercom4

import app.accesscontrol.request.BuzzOpenReaderRequest
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.intercom.GetContactListRequest
import app.torvavio.RequestClient
import app.webservice.request.GetIntercomReadersListRequest
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.request.GetElnoRelTokensRequest
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.GetIntercomContactListResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetIntercomReadersListResponse
import intercom.BaseIntercomRequest

/**
 * The intercom screens' requests: the customer's reader list, the intercom contact list, and
 * buzzing readers open (one request per reader, as the access control card sends them).
 */
class IntercomRequestServiceImpl(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher
) : BaseController(
    application,
    requestProcessor,
    listener
), IntercomRequestService {

    override suspend fun fetchIntercomReaders(customerId: Int): GetIntercomReadersListResponse {
        return serviceCaller.sendMwsRequest(GetIntercomReadersListRequest(customerId))
    }

    override suspend fun fetchIntercomContacts(): GetIntercomContactListResponse? {
        return serviceCaller.sendTeldeZoRequest(GetContactListRequest(refreshData = false))
    }

    /**
     * The source is the screen the buzz came from, handed to the reader's state tracking.
     */
    override fun buzzOpenIntercomDevices(deviceIds: List<Int>, source: String) {
        sendBuzzOpen(deviceIds, source)
    }

    override fun buzzOpen(deviceIds: List<Int>) {
        sendBuzzOpen(deviceIds, null)
    }

    /**
     * Stops this service from hearing the session's responses.
     */
    override fun disconnect() {
        router.removeListener(this)
    }

    override fun canHandle(requestClass: String): Boolean = false

    /**
     * The door-intercom manager's token worker (its startTokenRequest): it hears the session's
     * responses from start to stop, and the token reply reaches the manager through
     * showResultWithState.
     */
    fun start() = onResume()

    fun requestDeviceList() = sendRequest(GetElnoRelTokensRequest())

    fun stop() = disconnect()

    private fun sendBuzzOpen(deviceIds: List<Int>, source: String?) {
        for (readerId in deviceIds) {
            val request = BaseIntercomRequest(router.customerId, readerId)
            sendRequestWithCallback(request, BuzzOpenReaderRequest(request, router, readerId, source))
        }
    }
}
