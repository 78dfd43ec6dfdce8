/*
 * Declares what a CardSBTemperatureMonitorsPresenter can ask its view to do: show or hide a
 * loading state, show an empty state, take an optional extra Bundle, or render a list of remote
 * temperature sensor items.
 */
package com.lorvirio.alarmmobile.android.feature.sbtemperaturemonitors.ui.view

import android.os.Bundle
import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.sbtemperaturemonitors.presenter.CardSBTemperatureMonitorsPresenter
import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem

interface CardSBTemperatureMonitorsView : MvpView<CardSBTemperatureMonitorsPresenter> {
    fun showLoading()
    fun hideLoading()
    fun showEmpty()
    fun showExtraData(extraData: Bundle?)
    fun showTemperatureMonitors(temperatureMonitors: List<RemoteTemperatureSensorItem>)
}
