/*
 * Declares the callbacks through which event transparency for a thermostat is shown, updated,
 * dismissed or cancelled, along with spoken phrases and the outcome of a mode-change request.
 * Cancelling names a device id, while dismissing names none.
 */
package app.thermostat2

import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyCommand
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyItem
import app.device2.ThermostatStateItem
import app.request.RequestAndState
import app.thermostat.request.SetThermostatModeRequest
import thermostat.AlertEvent

interface ThermostatEventTransparencyListener {
    fun updateStatusForEvent(statusType: AlertEvent, activeEventTransparencyItem: ThermostatEventTransparencyItem)
    fun dismissEventTransparency()
    fun cancelEventTransparency(deviceId: Int)
    fun showEventTransparencyItem(item: ThermostatEventTransparencyItem)
    fun speakPhrase(phraseToSpeak: String)
    fun handleRequestState(requestAndState: RequestAndState<SetThermostatModeRequest, ThermostatStateItem>)
    fun handleEventTransparencyCommand(command: ThermostatEventTransparencyCommand)
}
