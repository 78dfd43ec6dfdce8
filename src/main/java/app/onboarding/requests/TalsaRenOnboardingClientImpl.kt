/*
 * Builds onboarding-status requests with GartaNiaRequestBuilder and sends them with a callback
 * through the base controller. It claims exactly one request class by canonical name, which the
 * combined onboarding clients reach through delegation.
 */
package app.onboarding.requests

import app.controller.BaseController
import app.core2.AlarmAppContract
import app.teldezo.MwsRequest
import app.torvavio.RequestClient
import app.controller.ViewCallbacks
import gartania.GartaNiaRequestBuilder
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.SetTalsaRenOnboardingStatusResponse
import talsaren.SetTalsaRenOnboardingStatusRequest

/**
 * A client to perform requests that are related to the Family Circle Onboarding API.
 *
 */
class TalsaRenOnboardingClientImpl(
    application: AlarmAppContract?,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher?,
    private val requestBuilder: GartaNiaRequestBuilder  = GartaNiaRequestBuilder()
) : BaseController(application, requestProcessor, listener), TalsaRenOnboardingClient {

    /**
     * Customer id, id and status are passed to the builder unchanged; the optional listener
     * receives the SetTalsaRenOnboardingStatusResponse.
     */
    override fun setTalsaRenOnboardingStatus(customerId: Int,
                                gartaNiaId: Int,
                                onboardingStatus: Int,
                                listener: MwsRequest<SetTalsaRenOnboardingStatusResponse>?) {
        val request = requestBuilder.createSetOnboardingStatusRequest(customerId, gartaNiaId, onboardingStatus)
        // The method neither suspends nor returns a value, so the listener is the only way a
        // caller receives the response.
        sendRequestWithCallback(request, listener)
    }

    /**
     * Matches only SetTalsaRenOnboardingStatusRequest by exact canonical name. Subclasses and
     * other status requests are not claimed.
     */
    override fun canHandle(className: String): Boolean = handlesRequest(className)

    override fun handlesRequest(requestClass: String): Boolean =
        SetTalsaRenOnboardingStatusRequest::class.java.canonicalName == requestClass
}
