/*
 * Serves the CustomerRequestView calls by sending the status request for a customer.
 * FenceRequestFactory builds that request in requestStatus. canHandle also defers to
 * FenceRequestFactory, so the factory alone decides which request class names this controller
 * claims.
 */
package app.settings2

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.geofence2.CustomerRequestView
import app.geofence2.FenceRequestFactory
import app.torvavio.RequestClient

class CustomerRequestController(application: AlarmAppContract, requestProcessor: RequestClient, listener: ViewCallbacks.ViewDispatcher) : BaseController(application, requestProcessor, listener), CustomerRequestView {

    override fun canHandle(requestClass: String): Boolean {
        return FenceRequestFactory.isCustomerRequest(requestClass)
    }

    /**
     * The customer id is passed straight to the factory, and whatever request it returns is sent.
     */
    override fun requestStatus(customerId: Int) {
        sendRequest(FenceRequestFactory.createCustomerRequest(customerId))
    }

}
