/*
 * Implements the location update as a controller: it builds an update request from the event and
 * the current customer id, sends it through the inherited service caller, and claims only that
 * request class in canHandle. Unlike the settings client, its listener may be null.
 */
package app.alarmmode.location

import app.alarmmode.location2.AlarmModeLocationEvent
import app.alarmmode.location4.UpdateAlarmModeLocationRequest
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.webservices.response.AlarmModeUpdateDeviceLocationResponse

class DeviceLocationUpdaterImpl(
    applicationContext: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher?,
) : DeviceLocationUpdater,
    BaseController(applicationContext, requestProcessor, listener) {

    private val applicationContext: AlarmAppContract = applicationContext

    /**
     * Compares canonical class names as strings, so every other request class, including both
     * settings requests, returns false here.
     */
    override fun canHandle(requestClass: String): Boolean {
        return requestClass == UpdateAlarmModeLocationRequest::class.java.canonicalName
    }

    /**
     * Uses sendMwsRequestWithResult, so the response comes back in a CoroutineResponse, unlike the
     * settings client's calls. The customer id is read on each call.
     */
    override suspend fun updateDeviceLocation(alarmModeLocationEvent: AlarmModeLocationEvent): CoroutineResponse<AlarmModeUpdateDeviceLocationResponse> =
        serviceCaller.sendMwsRequestWithResult(
            UpdateAlarmModeLocationRequest(
                customerId = DeviceStatus.currentCustomerId(),
                alarmModeLocationEvent = alarmModeLocationEvent,
            ),
        )
}
