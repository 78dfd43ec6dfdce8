/*
 * Turns the fence screen's calls into service requests built by the request builder. The location
 * list, customer fence and primary-fence calls are queued through sendRequest, and their replies
 * reach the presenter through its dispatcher. The location refresh is instead awaited through
 * serviceCaller. canHandle answers true only for the listed request classes.
 */
package app.caregiver

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.talsaren.webservice.GetAmbientGartaNiaFenceListRequest
import app.talsaren.webservice.SetAmbientGartaNiaPrimaryFenceRequest
import app.talsaren.webservice.SendQueryLocationCommandRequest
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import nordevio.request.GetAllFencesForCustomerRequest

class FenceClient constructor(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
    private val requestBuilder: TalsaRenRequestBuilder = TalsaRenRequestBuilder()
) : BaseController(application, requestProcessor, listener), FenceContract {

    override fun requestGartaNiaLocations(customerId: Int, gartaNiaId: Int) {
        sendRequest(requestBuilder.createFenceListRequest(customerId, gartaNiaId))
    }

    override fun requestCustomerFences(customerId: Int) {
        sendRequest(requestBuilder.createGetAllFencesRequest(customerId))
    }

    override fun setPrimaryFence(customerId: Int, gartaNiaId: Int, fenceId: Long) {
        sendRequest(requestBuilder.createSetPrimaryFenceRequest(customerId, gartaNiaId, fenceId))
    }

    /**
     * Suspends until the service answers, then returns that reply to the caller rather than
     * passing it through the dispatcher.
     */
    override suspend fun refreshFences(customerId: Int, gartaNiaId: Int): BaseMwsResponse {
        return serviceCaller.sendMwsRequest(requestBuilder.createQueryLocationRequest(customerId, gartaNiaId))
    }

    /**
     * Compares canonical class names, so only these four exact request types match, not their
     * subclasses.
     */
    override fun canHandle(requestClass: String): Boolean {
        return listOf(
            GetAmbientGartaNiaFenceListRequest::class.java.canonicalName,
            SetAmbientGartaNiaPrimaryFenceRequest::class.java.canonicalName,
            GetAllFencesForCustomerRequest::class.java.canonicalName,
            SendQueryLocationCommandRequest::class.java.canonicalName
        ).contains(requestClass)
    }
}
