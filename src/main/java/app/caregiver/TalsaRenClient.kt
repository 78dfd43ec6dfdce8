/*
 * Builds the care recipients screen's requests. The participant list and the eligible logins are
 * queued through sendRequest, while a removal is awaited and its reply returned directly. The list
 * and the removal use DeviceStatus's current customer, and the eligible logins use the id passed
 * in.
 */
package app.caregiver

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.talsaren.webservice.GetAmbientCareReceiversListRequest
import app.talsaren.webservice.GetEligibleTalsaRenParticipantLoginsRequest
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.RemoveAmbientGartaNiaResponse

class TalsaRenClient constructor(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
    private val requestBuilder: TalsaRenRequestBuilder = TalsaRenRequestBuilder()
) : BaseController(application, requestProcessor, listener), TalsaRenContract {

    /**
     * Reloading only fetches the participant list again.
     */
    override fun reload() {
        fetchTalsaRenParticipants()
    }

    override fun fetchTalsaRenParticipants() {
        sendRequest(requestBuilder.createCareReceiversListRequest(DeviceStatus.currentCustomerId()))
    }

    override fun refreshTalsaRen(customerId: Int) {
        sendRequest(requestBuilder.createEligibleParticipantLoginsRequest(customerId))
    }

    /**
     * Suspends until the service answers; the removal reply goes back to the caller and is not
     * dispatched.
     */
    override suspend fun removeGartaNia(gartaNiaId: Int): RemoveAmbientGartaNiaResponse? {
        return serviceCaller.sendMwsRequest(
            requestBuilder.createRemoveGartaNiaRequest(DeviceStatus.currentCustomerId(), gartaNiaId)
        )
    }

    /**
     * Only the two queued requests are listed, compared by exact canonical name.
     */
    override fun canHandle(requestClass: String): Boolean {
        return listOf(
            GetAmbientCareReceiversListRequest::class.java.canonicalName,
            GetEligibleTalsaRenParticipantLoginsRequest::class.java.canonicalName
        ).contains(requestClass)
    }
}
