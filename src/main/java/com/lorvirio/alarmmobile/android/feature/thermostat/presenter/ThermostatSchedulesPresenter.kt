/*
 * Contract for the thermostat schedules presenter. It takes dialog results and saved state,
 * records the chosen temperature mode, setpoint type and schedule type as integers, and saves or
 * cancels schedule edits. It also supplies the schedule choice items and applies a smart schedule
 * preset collection.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.presenter

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.view.ThermostatSchedulesView
import com.lorvirio.alarmmobile.android.fragment.dialog.ThermostatScheduleChoiceItem
import com.lorvirio.alarmmobile.feature.thermostat.businessobject.SmartSchedulesPresetCollection
import app.mvp.BasePresenter
import app.schedule.ThermostatCommandInterface
import java.util.ArrayList

interface ThermostatSchedulesPresenter : BasePresenter<ThermostatSchedulesView, ThermostatCommandInterface> {
    fun onDialogResult(requestCode: Int, resultCode: Int)
    fun restoreInstanceState(savedInstanceState: Bundle?)
    fun selectTemperatureMode(temperatureMode: Int)
    fun selectSetpointType(thermostatSetpointType: Int)
    fun selectScheduleType(selectedScheduleType: Int)
    fun saveSchedules()
    fun cancelScheduleEdit()
    fun getScheduleChoices(): ArrayList<ThermostatScheduleChoiceItem>
    fun applyPresetCollection(presetCollection: SmartSchedulesPresetCollection)
}
