/*
 * Controller covering two steps of a session: submitOnboarding sends the onboarding payload as a
 * LookupDeviceInfoRequest, and addNode sends a ContinueCommissioningRequest. Each builds its
 * request, then runs it through runWithCallback with a TeldeZoCallback bound to that same request
 * and the network interface.
 */
package commissioning

import app.controller.BaseController
import app.controller.ViewCallbacks.ViewDispatcher
import app.core2.AlarmAppContract
import app.matter2.CancelCommissioningRequest
import app.matter2.ContinueCommissioningRequest
import app.matter2.LookupDeviceInfoRequest
import app.teldezo.TeldeZoCallback
import app.torvavio.RequestClient

class NodeOnboardingRequestHandler(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewDispatcher,
) : BaseController(application, requestProcessor, listener), NodeOnboardingHandler {

    override fun addNode(sessionId: String, nodeId: String) {
        // Same request shape as NodeAddRequestHandler.addNode, so both controllers produce
        // identical requests for the same ids.
        val request = ContinueCommissioningRequest(sessionId, nodeId)
        runWithCallback(request, TeldeZoCallback(request, mAppNetworkInterface))
    }

    override fun submitOnboarding(sessionId: String, onboardingPayload: String) {
        val request = LookupDeviceInfoRequest(sessionId, onboardingPayload)
        runWithCallback(request, TeldeZoCallback(request, mAppNetworkInterface))
    }

    override fun canHandle(requestClass: String): Boolean {
        // Claims the continue, cancel and device-info lookup requests by exact canonical name.
        return (
                requestClass == ContinueCommissioningRequest::class.java.canonicalName ||
                        requestClass == CancelCommissioningRequest::class.java.canonicalName ||
                        requestClass == LookupDeviceInfoRequest::class.java.canonicalName
                )
    }

}
