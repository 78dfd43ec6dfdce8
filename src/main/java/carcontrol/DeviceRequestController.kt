/*
 * Sends a LocateCarRequest for a given customer and device through the inherited sendRequest, with
 * no extra Bundle. canHandle matches four request classes by canonical name, so it also returns
 * true for the car list, engine state and tracking request names.
 */
package carcontrol

import app.cars.webservice.CarEngineStateRequest
import app.cars.webservice.CarTrackingUpdateRequest
import app.cars.webservice.GetCarsListRequest
import app.cars.webservice.LocateCarRequest
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract as AppContract
import app.torvavio.RequestClient

class DeviceRequestController(application: AppContract, requestProcessor: RequestClient, listener: ViewCallbacks.ViewDispatcher)
    : BaseController(application, requestProcessor, listener), DeviceRequestActions {

    companion object {
        private val requestClasses = setOf(
                GetCarsListRequest::class.java.canonicalName,
                LocateCarRequest::class.java.canonicalName,
                CarEngineStateRequest::class.java.canonicalName,
                CarTrackingUpdateRequest::class.java.canonicalName
        )
    }

    override fun canHandle(requestClass: String): Boolean {
        return requestClasses.contains(requestClass)
    }

    /**
     * The ids go straight into the request with no checks.
     */
    override fun requestDevice(customerId: Int, deviceId: Int) {
        sendRequest(LocateCarRequest(customerId, deviceId))
    }
}
