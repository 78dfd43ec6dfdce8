/*
 * Builds thermostat server requests from device ids and desired values. The customer id is not a
 * parameter, so implementations supply it themselves, as ThermostatRequestBuilderImpl does from
 * its constructor.
 */
package app.schedule

import app.thermostat.request.GetThermostatsListRequest
import app.thermostat.request.SetThermostatFanModeRequest
import devicestatus.request.GetLatestDeviceStatusV2Request
import thermostat.SetThermostatModeRequestParams

interface ThermostatRequestBuilder {

    /**
     * Returns a status request for one thermostat.
     */
    fun buildMsaRequest(thermostatDeviceId: Int, deviceType: Int): GetLatestDeviceStatusV2Request

    fun buildThermostatModeRequest(
        deviceId: Int,
        requestParams: SetThermostatModeRequestParams,
    ): app.thermostat.request.SetThermostatModeRequest

    fun buildFanModeRequest(
        thermostatDeviceId: Int,
        desiredFanMode: Int,
        desiredDurationHours: Int
    ): SetThermostatFanModeRequest

    fun buildDashboardRequest(forceUpdate: Boolean, addToPendingCommands: Boolean): GetThermostatsListRequest
}
