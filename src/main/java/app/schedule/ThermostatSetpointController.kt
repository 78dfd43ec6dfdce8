/*
 * Thermostat controller that adds setpoint preset submission. It requires the builder and factory
 * explicitly and narrows canHandle to list and preset requests.
 */
package app.schedule

import app.ambient.data2.SessionApi
import app.controller.ViewCallbacks
import app.teldezo.MwsRequest
import app.torvavio.RequestClient
import app.thermostat.request.GetThermostatsListRequest
import app.thermostat.request.SetThermostatSetpointPresetsRequest

class ThermostatSetpointController(
    application: SessionApi,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
    receiveDashboardUpdates: Boolean,
    requestBuilder: ThermostatRequestBuilder,
    requestListenerBuilder: ThermostatRequestFactory,
) : ThermostatCommandController(
    application,
    requestProcessor,
    listener,
    receiveDashboardUpdates,
    requestBuilder,
    requestListenerBuilder
), ThermostatSetpointCommands {

    override fun submitSetpointPresets(
        deviceId: Int,
        setpointType: Int,
        heatPreset: Double?,
        coolPreset: Double?,
        tempSensorIds: String,
    ) {
        // Both presets are required; if either is null, nothing is sent and nothing is logged,
        // unlike submitDesiredThermostatState.
        if (coolPreset != null && heatPreset != null) {
            // Built directly rather than through the ThermostatRequestBuilder, using the session's
            // customerId as read at call time.
            val request = SetThermostatSetpointPresetsRequest(
                mAppNetworkInterface.customerId,
                deviceId,
                setpointType,
                heatPreset,
                coolPreset,
                tempSensorIds
            )
            request.listener = MwsRequest(request, mAppNetworkInterface)
            mRequestProcessor.submitRequest(request)
        }
    }

    /**
     * Replaces the parent's list entirely: mode and fan-mode request names are no longer accepted,
     * and receiveDashboardUpdates has no effect on this check.
     */
    override fun canHandle(requestClass: String): Boolean {
        return requestClass == GetThermostatsListRequest::class.java.canonicalName
                || requestClass == SetThermostatSetpointPresetsRequest::class.java.canonicalName
    }
}
