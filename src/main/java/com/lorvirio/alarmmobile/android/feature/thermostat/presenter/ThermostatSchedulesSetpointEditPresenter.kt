/*
 * Declares the presenter contract for editing a schedule setpoint: done, cancel, increment and
 * decrement clicks, setpoint changes and temperature sensor selection, plus a getter for the
 * setpoint type.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.presenter

import com.lorvirio.alarmmobile.android.feature.thermostat.ui.view.ThermostatSchedulesSetpointEditView
import app.mvp.BasePresenter
import app.schedule.ThermostatSetpointCommands

interface ThermostatSchedulesSetpointEditPresenter :
    BasePresenter<ThermostatSchedulesSetpointEditView, ThermostatSetpointCommands> {
    fun onDoneClicked()
    fun onDecrementClicked()
    fun onIncrementClicked()
    fun onCancelClicked()
    fun onSetpointChanged()
    fun selectTempSensor(tempSensorId: Int)

    fun getSetpointType(): Int
}
