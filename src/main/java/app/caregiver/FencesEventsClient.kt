/*
 * Builds the care receiver detail requests and queues the events summary and fence requests
 * through sendRequest. The participant id request instead runs with a callback that
 * createTeldeZoCall builds over router. The events summary takes its customer from DeviceStatus,
 * while the fence request uses the customer id the caller passes.
 */
package app.caregiver

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.talsaren.webservice.GetAmbientGartaNiaEventsSummaryRequest
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response.ParticipantIdResult
import nordevio.request.GetAllFencesForCustomerRequest
import teldezo.request.TeldeZoRequest

class FencesEventsClient constructor(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
    private val requestBuilder: TalsaRenRequestBuilder = TalsaRenRequestBuilder()
) : BaseController(application, requestProcessor, listener), FencesEventsContract {

    override fun requestEventsSummary(gartaNiaId: Int, noOfDays: Int) {
        sendRequest(requestBuilder.createEventsSummaryRequest(DeviceStatus.currentCustomerId(), gartaNiaId, noOfDays))
    }

    /**
     * Sends the same events summary request as requestEventsSummary, with the same arguments.
     */
    override fun requestEvents(gartaNiaId: Int, noOfDays: Int) {
        requestEventsSummary(gartaNiaId, noOfDays)
    }

    override fun requestFences(customerId: Int) {
        sendRequest(requestBuilder.createGetAllFencesRequest(customerId))
    }

    override fun sendGartaNiaStatus(gartaNiaId: Int) {
        // The request is typed with a nullable result; its callback takes the non-null type.
        @Suppress("UNCHECKED_CAST")
        val request = requestBuilder.createParticipantIdRequest(gartaNiaId) as TeldeZoRequest<ParticipantIdResult>
        runWithCallback(request, requestBuilder.createTeldeZoCall(request, router))
    }

    /**
     * Compared by canonical name, so only these two exact request classes match.
     */
    override fun canHandle(requestClass: String): Boolean {
        return listOf(
            GetAmbientGartaNiaEventsSummaryRequest::class.java.canonicalName,
            GetAllFencesForCustomerRequest::class.java.canonicalName
        ).contains(requestClass)
    }
}
