/*
 * Turns each contact-list call into a request object and passes it to the inherited sendRequest.
 * canHandle accepts only the two request classes built here, matching them by canonical class
 * name.
 */
package alarm.requests

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.velretia.GetCSContactListRequest
import app.torvavio.RequestClient
import app.webservice.request.SetCSContactsOrderRequest

class ContactAlarmClient(
    alarmApplication: AlarmAppContract?,
    requestProcessor: RequestClient,
    alarmClientListener: ViewCallbacks.ViewDispatcher?
) : BaseController(alarmApplication, requestProcessor, alarmClientListener), AlarmContactsApi {
    override fun setContactLists(customerId: Int, ecvContactIds: List<String>, nonEcvContactIds: List<String>) {
        // The lists are copied into new ArrayLists, so later changes to the caller's lists do not
        // reach the request.
        val request = SetCSContactsOrderRequest(customerId, ArrayList(ecvContactIds), ArrayList(nonEcvContactIds))
        sendRequest(request)
    }

    override fun requestCustomerData(customerId: Int) {
        val request = GetCSContactListRequest(customerId)
        sendRequest(request)
    }

    /**
     * The names come from the class literals, so moving or renaming either request class keeps
     * this check in step.
     */
    override fun canHandle(requestClass: String): Boolean {
        return requestClass == GetCSContactListRequest::class.java.canonicalName ||
            requestClass == SetCSContactsOrderRequest::class.java.canonicalName
    }
}
