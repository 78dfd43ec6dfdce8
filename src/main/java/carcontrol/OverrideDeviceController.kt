/*
 * Sends an arming-override request for one customer's device by submitting it directly to
 * executor, not through the inherited send helpers. canHandle matches only
 * SetCarArmingOverrideRequest.
 */
package carcontrol

import app.cars.webservice.SetCarArmingOverrideRequest
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract as AppContract
import app.teldezo.MwsRequest
import app.torvavio.RequestClient

class OverrideDeviceController(application: AppContract, requestProcessor: RequestClient, listener: ViewCallbacks.ViewDispatcher)
    : BaseController(application, requestProcessor, listener), CustomerDeviceOverrideActions {
    override fun canHandle(requestClass: String): Boolean {
        return  requestClass == SetCarArmingOverrideRequest::class.java.canonicalName
    }

    override fun setOverrideState(customerId: Int, deviceId: Int, overrideState: Int) {
        // Inside apply, this is the new request, so MwsRequest gets the request and router, and
        // the listener is set before submitRequest receives the request.
        executor.submitRequest(SetCarArmingOverrideRequest(customerId, deviceId, overrideState).apply {
            listener = MwsRequest(this, router)
        })
    }
}
