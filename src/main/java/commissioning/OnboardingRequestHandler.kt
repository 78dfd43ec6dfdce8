/*
 * Controller behind OnboardingHandler that sends the session id and onboarding payload as a
 * LookupDeviceInfoRequest through runWithCallback.
 */
package commissioning

import app.controller.BaseController
import app.controller.ViewCallbacks.ViewDispatcher
import app.core2.AlarmAppContract
import app.matter2.LookupDeviceInfoRequest
import app.teldezo.TeldeZoCallback
import app.torvavio.RequestClient

class OnboardingRequestHandler(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewDispatcher,
) : BaseController(application, requestProcessor, listener), OnboardingHandler {

    override fun submitOnboarding(sessionId: String, onboardingPayload: String) {
        val request = LookupDeviceInfoRequest(sessionId, onboardingPayload)
        runWithCallback(request, TeldeZoCallback(request, mAppNetworkInterface))
    }

    override fun canHandle(requestClass: String): Boolean {
        // Only LookupDeviceInfoRequest's exact canonical name is claimed.
        return requestClass == LookupDeviceInfoRequest::class.java.canonicalName
    }

}
