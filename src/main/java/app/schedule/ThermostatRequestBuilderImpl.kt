/*
 * Builds each thermostat request with the customer id fixed at construction, so one instance
 * serves a single customer. Every method is a direct constructor call that adds no validation or
 * defaults.
 */
package app.schedule

import app.thermostat.request.GetThermostatsListRequest
import app.thermostat.request.SetThermostatFanModeRequest
import devicestatus.request.GetLatestDeviceStatusV2Request
import thermostat.SetThermostatModeRequestParams

class ThermostatRequestBuilderImpl(private val customerId: Int) : ThermostatRequestBuilder {
    override fun buildMsaRequest(thermostatDeviceId: Int, deviceType: Int): GetLatestDeviceStatusV2Request {
        // Wraps the single device id in a one-element list, since the status request takes a list
        // of device ids.
        return GetLatestDeviceStatusV2Request(customerId, deviceType, arrayListOf(thermostatDeviceId))
    }

    override fun buildThermostatModeRequest(
        deviceId: Int,
        requestParams: SetThermostatModeRequestParams,
    ): app.thermostat.request.SetThermostatModeRequest {
        // Field order follows SetThermostatModeRequestParams: modes, then desired temperature, then low
        // temperature, then the pending-commands flag.
        return app.thermostat.request.SetThermostatModeRequest(
            customerId,
            deviceId,
            requestParams.desiredTemperatureMode,
            requestParams.desiredProgrammingMode,
            requestParams.desiredTemperature,
            requestParams.desiredLowTemperature,
            requestParams.addToPendingCommands
        )
    }

    override fun buildFanModeRequest(
        thermostatDeviceId: Int,
        desiredFanMode: Int,
        desiredDurationHours: Int
    ): SetThermostatFanModeRequest {
        // desiredFanMode and desiredDurationHours pass through unchanged; their ranges are not
        // checked here.
        return SetThermostatFanModeRequest(
            customerId,
            thermostatDeviceId,
            desiredFanMode,
            desiredDurationHours
        )
    }

    override fun buildDashboardRequest(forceUpdate: Boolean, addToPendingCommands: Boolean): GetThermostatsListRequest {
        // forceUpdate and addToPendingCommands pass straight through to the list request.
        return GetThermostatsListRequest(customerId, forceUpdate, addToPendingCommands)
    }
}
