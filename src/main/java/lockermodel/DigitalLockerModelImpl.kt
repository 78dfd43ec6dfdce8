package lockermodel

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.webservice.request.GetDigitalLockerItemsRequest

/**
 * Sends the digital locker items request for the selected system; its response goes to [listener].
 */
class DigitalLockerModelImpl(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
) : BaseController(application, requestProcessor, listener), DigitalLockerModel {

    override fun selectCustomer(customerId: Int) {
        sendRequest(GetDigitalLockerItemsRequest(customerId))
    }

    override fun canHandle(className: String): Boolean =
        className == GetDigitalLockerItemsRequest::class.java.canonicalName
}
