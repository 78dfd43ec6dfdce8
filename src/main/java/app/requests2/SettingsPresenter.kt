/*
 * Sends alarm mode and fence requests through the BaseController. Toggle and sync requests use the
 * current customer id from DeviceStatus; the fence request uses the id passed in.
 */
package app.requests2

import alarmmode.webservice.GetAlarmModeSettingsRequest
import alarmmode.webservice.UpdateAlarmModeSettingsRequest
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import nordevio.request.GetAllFencesForCustomerRequest

/**
 * A [BaseController] that sends the alarm mode settings requests and the fence request for a customer.
 */
class SettingsPresenter(
    application: AlarmAppContract, requestProcessor: RequestClient, listener: ViewCallbacks.ViewDispatcher
) : BaseController(application, requestProcessor, listener), SettingsActions {
    /**
     * Canonical class names of the three request types that canHandle accepts.
     */
    private val requestClasses = listOf(
        GetAlarmModeSettingsRequest::class.java.canonicalName,
        UpdateAlarmModeSettingsRequest::class.java.canonicalName,
        GetAllFencesForCustomerRequest::class.java.canonicalName
    )

    override fun onToggleChanged(isChecked: Boolean) {
        sendRequest(UpdateAlarmModeSettingsRequest(DeviceStatus.currentCustomerId(), isChecked))
    }

    override fun requestSync() {
        sendRequest(GetAlarmModeSettingsRequest(DeviceStatus.currentCustomerId()))
    }

    override fun loadCustomer(customerId: Int) {
        sendRequest(GetAllFencesForCustomerRequest(customerId))
    }

    /**
     * Matches by exact canonical name string, so a subclass of a listed request is not accepted.
     */
    override fun canHandle(requestClass: String): Boolean {
        return requestClasses.contains(requestClass)
    }
}
