/*
 * Default listener factory: each method constructs the matching listener from its arguments in the
 * same order, holding no shared state, so every call returns a new instance.
 */
package app.schedule

import app.ambient.data.SystemGroupStore
import app.ambient.data2.SessionApi
import app.device2.ThermostatStateItem
import app.mibelia.TellaDorCallbacks
import devicestatus.DeviceStatusV2ListRequest
import devicestatus.request.GetLatestDeviceStatusV2Request

class ThermostatRequestFactoryImpl : ThermostatRequestFactory {

    /**
     * ThermostatCommandController passes its session, mAppNetworkInterface, as
     * modelRequestListenerDelegate.
     */
    override fun createSetThermostatModeRequest(
        request: app.thermostat.request.SetThermostatModeRequest,
        modelRequestListenerDelegate: TellaDorCallbacks,
        deviceId: Int,
        desiredState: ThermostatStateItem,
        comingFrom: String
    ) = SetThermostatModeRequest(
        request,
        modelRequestListenerDelegate,
        deviceId,
        desiredState,
        comingFrom
    )

    /**
     * The listener receives the request, session, msaManager and origin exactly as passed.
     */
    override fun createMsaRequest(
        request: GetLatestDeviceStatusV2Request,
        appNetworkInterface: SessionApi,
        msaManager: SystemGroupStore,
        comingFrom: String
    ) = DeviceStatusV2ListRequest(request, appNetworkInterface, msaManager, comingFrom)
}
