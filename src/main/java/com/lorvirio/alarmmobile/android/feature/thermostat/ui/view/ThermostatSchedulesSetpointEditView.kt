/*
 * Declares what ThermostatSchedulesSetpointEditPresenter can drive on a setpoint edit screen. This
 * covers heat and cool setpoint text, whether each control and the increase or decrease buttons
 * are enabled, and the description and mode indicator. It also covers a warning, the setpoint
 * buffer and a list of temperature sensors.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.thermostat.presenter.ThermostatSchedulesSetpointEditPresenter
import com.lorvirio.alarmmobile.feature.thermostat.presenter.TempSensorRecyclerViewPresentable

interface ThermostatSchedulesSetpointEditView : MvpView<ThermostatSchedulesSetpointEditPresenter> {
    /**
     * Setpoints arrive as Strings already formatted by the caller, so the view does no number
     * formatting.
     */
    fun showCoolSetpoint(coolSetpoint: String)
    fun showHeatSetpoint(heatSetpoint: String)
    fun setHeatControlEnabled(enabled: Boolean)
    fun setCoolControlEnabled(enabled: Boolean)
    fun setIncreaseEnabled(enabled: Boolean)
    fun setDecreaseEnabled(enabled: Boolean)
    fun setDescription(descriptionResource: Int)
    fun setModeIndicator(imageResource: Int, descriptionResource: Int, colorResId: Int)
    fun setWarningVisible(shouldShowWarning: Boolean)
    /**
     * The buffer is a raw Double given with a unit flag, so the view works out its own display for
     * Fahrenheit or the other unit.
     */
    fun setSetpointBuffer(setpointBufferDegrees: Double, isFahrenheitThermostat: Boolean)
    fun showTempSensors(tempSensors: ArrayList<TempSensorRecyclerViewPresentable>)
}
