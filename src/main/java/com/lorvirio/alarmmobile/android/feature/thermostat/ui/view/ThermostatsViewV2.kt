/*
 * Declares what ThermostatsPresenterV2 can drive on the thermostats screen. This covers opening
 * temperature settings or thermostat detail, showing and applying event transparency items and
 * commands, and a no-devices state. The view also implements ThermostatEventTransparencyListener,
 * so one object both receives those events and renders them.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.view

import android.os.Bundle
import app.capability.MvpView
import app.thermostat2.ThermostatEventTransparencyListener
import app.thermostat2.ThermostatSettingsView
import com.lorvirio.alarmmobile.android.feature.thermostat.presenter.ThermostatsPresenterV2
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyCommand
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyItem
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem

interface ThermostatsViewV2 : MvpView<ThermostatsPresenterV2>, ThermostatEventTransparencyListener {
    /**
     * This may be null, so callers must handle there being no settings view shown.
     */
    val displayedItems: ThermostatSettingsView?
    fun openTemperatureSettings(currentDeviceIndexTemperature: Int, temperatureModeSettingValue: Int, extraArgs: Bundle)
    fun showTransparencyItem(item: ThermostatEventTransparencyItem)
    fun applyTransparencyCommand(command: ThermostatEventTransparencyCommand)
    fun showNoDevices()
    /** Opens the thermostat settings from the settings menu item, as the V1 screen's cog does. */
    fun openThermostatDetail(thermostats: List<ThermostatItem>)
}
