/*
 * Contract for the settings screen. Through its parents it receives event transparency callbacks
 * and ThermostatState updates, and it adds calls that show mode, fan-mode and programming settings
 * for one device.
 */
package app.thermostat2

import app.device2.ThermostatState
import app.listener.Updater2
import thermostat.FanMode

interface ThermostatSettingsView : ThermostatEventTransparencyListener,
    Updater2<ThermostatState> {

    fun showModeSettings(deviceId: Int, showOptOutDialog: Boolean, temperatureMode: Int, supportedModes: List<Int>)
    fun showFanModeSettings(deviceId: Int, fanMode: Int, supportedFanModeDurations: List<FanMode>, supportedModes: ArrayList<Int>)
    fun setProgrammingMode(deviceId: Int, programmingMode: Int)
}
