/*
 * ThermostatCommandController asks this for the listener of each mode request and device-status
 * request, so a test or subclass can substitute its own listeners without changing how requests
 * are submitted.
 */
package app.schedule

import app.ambient.data.SystemGroupStore
import app.ambient.data2.SessionApi
import app.device2.ThermostatStateItem
import app.mibelia.TellaDorCallbacks
import devicestatus.DeviceStatusV2ListRequest
import devicestatus.request.GetLatestDeviceStatusV2Request

/**
 * Creates the listeners for thermostat requests sent to the server.
 */
interface ThermostatRequestFactory {

    /**
     * In the implementation, comingFrom travels to the shade state update after the response.
     */
    fun createSetThermostatModeRequest(
        request: app.thermostat.request.SetThermostatModeRequest,
        modelRequestListenerDelegate: TellaDorCallbacks,
        deviceId: Int,
        desiredState: ThermostatStateItem,
        comingFrom: String,
    ): SetThermostatModeRequest

    fun createMsaRequest(
        request: GetLatestDeviceStatusV2Request,
        appNetworkInterface: SessionApi,
        msaManager: SystemGroupStore,
        comingFrom: String,
    ): DeviceStatusV2ListRequest
}
