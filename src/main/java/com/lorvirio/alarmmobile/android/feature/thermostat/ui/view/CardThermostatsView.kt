/*
 * Declares what a CardThermostatsPresenter can ask its view to do for the thermostat card. This
 * covers rendering thermostats and remote sensors, switching to empty, no-thermostat or error
 * states, opening temperature settings and restoring saved extras. It is only a contract, so the
 * order of these calls is set by the presenter.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.view

import android.content.Intent
import android.os.Bundle
import app.capability.MvpView
import app.dashboard.items.ThermostatItemEntry
import com.lorvirio.alarmmobile.android.feature.thermostat.presenter.CardThermostatsPresenter
import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem

interface CardThermostatsView : MvpView<CardThermostatsPresenter> {
    fun showRemoteSensors(remoteSensorList: List<RemoteTemperatureSensorItem>)
    /**
     * Either list may be null, so an implementation has to draw the card without thermostats,
     * without sensors, or without both.
     */
    fun showThermostats(thermostatItems: List<ThermostatItem>?, items: List<RemoteTemperatureSensorItem>?)
    fun refreshCard3()
    /**
     * It takes the same parameters as ThermostatsViewV2.openTemperatureSettings, but here
     * extraArgs must not be null.
     */
    fun openDeviceTemperatureSettings(
            currentDeviceIndexTemperature: Int,
            temperatureModeSettingValue: Int,
            extraArgs: Bundle
    )
    fun showEmptyState()
    fun showNoThermostats()
    fun showEventTransparencyIcon()
    fun showCardError()
    fun dismissDialog()
    fun hideProgress()
    /**
     * extraData may be null, so there may be no saved Bundle to restore.
     */
    fun restoreExtraData(extraData: Bundle?)
    fun showPresentableItems(presentableItems: ArrayList<ThermostatItemEntry>, intent: Intent)
}
