/*
 * Controller that turns a start-commissioning call into a StartCommissioningRequest and runs it
 * through BaseController.runWithCallback with a TeldeZoCallback.
 */
package commissioning

import app.controller.BaseController
import app.controller.ViewCallbacks.ViewDispatcher
import app.core2.AlarmAppContract
import app.matter2.StartCommissioningRequest
import app.teldezo.TeldeZoCallback
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.StartCommissioningDeviceRequestBody

class CommissioningRequestHandler(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewDispatcher,
) : BaseController(application, requestProcessor, listener), CommissioningHandler {

    override fun startCommissioning(
        sessionId: String,
        requestBody: StartCommissioningDeviceRequestBody,
    ) {
        val request = StartCommissioningRequest(sessionId, requestBody)
        // The callback is given the same request instance that is run, plus the app network
        // interface.
        runWithCallback(request, TeldeZoCallback(request, mAppNetworkInterface))
    }

    override fun canHandle(requestClass: String): Boolean {
        // Matching compares exact canonical names, so a subclass of StartCommissioningRequest is
        // not claimed here.
        return requestClass == StartCommissioningRequest::class.java.canonicalName
    }

}
