/*
 * Builds a GetTripRouteRequest from the selected customer id and a Long trip id and passes it to
 * the inherited sendRequest. canHandle accepts only that request's canonical name.
 */
package carcontrol

import app.cars.webservice.GetTripRouteRequest
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract as AppContract
import app.torvavio.RequestClient

class TripRequestController(application: AppContract, requestProcessor: RequestClient, listener: ViewCallbacks.ViewDispatcher)
    : BaseController(application, requestProcessor, listener), TripRequestActions{
    override fun canHandle(requestClass: String): Boolean {
        return  requestClass == GetTripRouteRequest::class.java.canonicalName
    }

    override fun requestTrip(selectedCustomerId: Int, tripId: Long) {
        sendRequest(GetTripRouteRequest(selectedCustomerId, tripId))
    }
}
