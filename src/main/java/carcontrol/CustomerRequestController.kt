/*
 * Turns view calls into web-service requests. Each send method asks RequestFactory for a request
 * object and passes it, together with the caller's Bundle, to the inherited sendRequestWithBundle.
 * canHandle tells which request classes this controller accepts, matched by canonical name.
 */
package carcontrol

import android.os.Bundle
import app.cars.webservice.CarEngineStateRequest
import app.cars.webservice.CarTrackingUpdateRequest
import app.cars.webservice.GetAllTripsRequest
import app.cars.webservice.GetCarsListRequest
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract as AppContract
import app.torvavio.RequestClient

/**
 * requestFactory defaults to a new RequestFactory but can be supplied through the constructor,
 * which changes the requests both send methods build.
 */
class CustomerRequestController(application: AppContract, requestProcessor: RequestClient, listener: ViewCallbacks.ViewDispatcher,
                                private var requestFactory: RequestFactory = RequestFactory()) : BaseController(application, requestProcessor, listener),
        CustomerRequestActions {


    companion object {
        /**
         * Holds four canonical names, and two of them, CarEngineStateRequest and
         * CarTrackingUpdateRequest, are not built by this controller.
         */
        private val requestClasses = setOf(
                GetCarsListRequest::class.java.canonicalName,
                GetAllTripsRequest::class.java.canonicalName,
                CarEngineStateRequest::class.java.canonicalName,
                CarTrackingUpdateRequest::class.java.canonicalName
        )
    }

    override fun canHandle(requestClass: String): Boolean {
        return requestClasses.contains(requestClass)
    }

    override fun sendCustomerRequest(suppressServerErrorMessage: Boolean, customerId: Int, extraData: Bundle,
                                     forceServerError: Boolean)
    {
        val req = requestFactory.createCustomerRequest(suppressServerErrorMessage, customerId, forceServerError)
        sendRequestWithBundle(req, extraData)
    }

    override fun sendDeviceRequest(customerId: Int, deviceId: Int, extraData: Bundle) {
        val req = requestFactory.createDeviceRequest(customerId, deviceId)
        sendRequestWithBundle(req, extraData)
    }
}
