/*
 * Contract for the event transparency details presenter, adding one action that shows smart
 * schedule information.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.presenter

import com.lorvirio.alarmmobile.android.feature.thermostat.ui.view.ThermostatEventTransparencyDetailsView
import app.controller.LoginCommandHandler
import app.mvp.BasePresenter

interface ThermostatEventTransparencyDetailsPresenter : BasePresenter<ThermostatEventTransparencyDetailsView, LoginCommandHandler> {
    fun showSmartScheduleInfo()
}
