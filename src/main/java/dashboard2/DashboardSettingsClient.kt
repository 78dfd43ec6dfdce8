/*
 * Sends requests to save or load a customer's dashboard card settings through the BaseController
 * sendRequest path. canHandle matches a request class name against the canonical names of the two
 * request classes this client builds, so routing depends on those names.
 */
package dashboard2

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.model4.DashboardCardSettings
import app.torvavio.RequestClient
import app.webservice.request.GetDashboardCardSettingsRequest
import app.webservice.request.SetDashboardCardSettingsRequest
import java.util.ArrayList

class DashboardSettingsClient(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    alarmClientListener: ViewCallbacks.ViewDispatcher
) : BaseController(application, requestProcessor, alarmClientListener), DashboardSettingsService {

    override fun saveCardSettings(
        customerId: Int,
        dashboardCardSettingsList: ArrayList<DashboardCardSettings>
    ) {
        // The list is passed as given and the method returns nothing, so no result comes back to
        // the caller from this call itself.
        sendRequest(SetDashboardCardSettingsRequest(customerId, dashboardCardSettingsList))
    }

    /**
     * The match is on exact canonical names, so any other request type, including a subclass of
     * these two, returns false.
     */
    override fun canHandle(requestClass: String) =
        requestClass == SetDashboardCardSettingsRequest::class.java.canonicalName
                || requestClass == GetDashboardCardSettingsRequest::class.java.canonicalName

    override fun requestCards(customerId: Int) {
        // A new request holding only the customer id is built on each call.
        sendRequest(GetDashboardCardSettingsRequest(customerId))
    }
}
