/*
 * Turns each edit-dashboard call into one session request and hands it to
 * BaseController.sendRequest. canHandle answers true for exactly the three request classes this
 * controller sends.
 */
package app.alarm.list

import app.ambient.data2.SessionApi
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.torvavio.RequestClient
import app.webservice.request.GetDashboardRequest
import dashboard.DashboardTileItem

/**
 * Sends the edit-dashboard screen's requests; their responses reach the screen's presenter
 * through the view dispatcher.
 */
class AlarmListPresenter(
    api: SessionApi,
    requestClient: RequestClient,
    dispatcher: ViewCallbacks.ViewDispatcher
) : BaseController(api, requestClient, dispatcher), AlarmListView {

    override fun updateAlarmStatus(customerId: Int, isInAlarm: Boolean) {
        sendRequest(GetDashboardRequest(customerId, isInAlarm))
    }

    override fun refreshCustomer(customerId: Int) {
        sendRequest(GetDashboardTileSettingsRequest(customerId))
    }

    override fun showTiles(tiles: List<DashboardTileItem>, customerId: Int) {
        sendRequest(SetDashboardTileSettingsRequest(customerId, tiles))
    }

    /**
     * The match is on canonical names, so any class whose name differs from these three is not
     * handled, even a subclass of one of them.
     */
    override fun canHandle(className: String): Boolean = className in HANDLED

    private companion object {
        /**
         * Kept in the companion, so the set is built once and shared by every presenter.
         */
        val HANDLED = setOf(
            GetDashboardRequest::class.java.canonicalName,
            GetDashboardTileSettingsRequest::class.java.canonicalName,
            SetDashboardTileSettingsRequest::class.java.canonicalName
        )
    }
}
