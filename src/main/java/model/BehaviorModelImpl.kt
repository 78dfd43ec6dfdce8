/*
 * Turns the behavior screen's call into one GetWellnessBehaviorRequest for the given system and
 * sends it through BaseController's sendRequest; canHandle accepts that request class only.
 */
package model

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.wellness.webservice.GetWellnessBehaviorRequest

/**
 * Sends the wellness behavior request; its response goes to [listener].
 */
class BehaviorModelImpl(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
) : BaseController(application, requestProcessor, listener), BehaviorModel {

    override fun loadCustomer(customerId: Int) {
        sendRequest(GetWellnessBehaviorRequest(customerId))
    }

    /**
     * An exact canonical-name match: a request of any other class, a subclass included, is turned
     * down.
     */
    override fun canHandle(className: String): Boolean =
        className == GetWellnessBehaviorRequest::class.java.canonicalName
}
