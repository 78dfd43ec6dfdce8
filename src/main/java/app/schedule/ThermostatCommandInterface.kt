/*
 * Declares the thermostat commands a view can issue: set mode, send a fan-mode request, request
 * one device's status, send a desired state and refresh the thermostat list. Being ViewCallbacks,
 * it also carries the view callbacks.
 */
package app.schedule

import app.analytics2.LocationName
import app.ambient.data.SystemGroupStore
import app.controller.ViewCallbacks
import app.device2.ThermostatStateItem
import app.thermostat.request.SetThermostatFanModeRequest

interface ThermostatCommandInterface : ViewCallbacks {

    fun submitThermostatModeRequest(
        request: app.thermostat.request.SetThermostatModeRequest,
        desiredState: ThermostatStateItem,
        deviceId: Int,
        analyticsLocation: String,
    )
    fun submitMsaRequest(deviceId: Int, deviceType: Int, msaManager: SystemGroupStore)

    fun submitAnalyticsRequest(
        request: SetThermostatFanModeRequest,
        deviceId: Int,
        analyticsLocation: LocationName,
    )

    /**
     * In ThermostatCommandController, tempModeIsHeatType decides whether desiredState must also
     * hold a cool set point.
     */
    fun submitDesiredThermostatState(
        deviceId: Int,
        desiredState: ThermostatStateItem,
        addToPendingCommands: Boolean,
        tempModeIsHeatType: Boolean,
    )

    fun submitDashboardUpdate(
        msaManager: SystemGroupStore,
        forceUpdate: Boolean,
        addToPendingCommands: Boolean,
    )

}
