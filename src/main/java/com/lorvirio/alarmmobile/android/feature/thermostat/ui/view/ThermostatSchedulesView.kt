/*
 * Declares what ThermostatSchedulesPresenter can drive on the schedules screen. This covers
 * showing a schedule or a loading, empty or hidden state, and selecting a device. It also covers
 * showing home, away and sleep presets with their subtexts, confirming a save, opening a preset
 * collection, setting Peak Protect state, restoring a saved Bundle and closing the screen.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.view

import android.os.Bundle
import app.capability.MvpView
import thermostat2.ThermostatSchedulePresentable
import com.lorvirio.alarmmobile.android.feature.thermostat.presenter.ThermostatSchedulesPresenter
import com.lorvirio.alarmmobile.feature.thermostat.businessobject.SmartSchedulesPresetCollection
import com.lorvirio.alarmmobile.feature.thermostat.presenter.TempSensorRecyclerViewPresentable
import thermostat.setpoint.SetpointPresets

interface ThermostatSchedulesView : MvpView<ThermostatSchedulesPresenter> {
    fun showSchedule(schedulePresentable: ThermostatSchedulePresentable)
    fun showLoadingIndicator()
    fun selectDevice(deviceId: Int)
    /**
     * Each preset method takes a SetpointPresets and a Double step value, and the first parameter
     * is named homePresets in all three.
     */
    fun showHomePresets(homePresets: SetpointPresets, setpointStepValue: Double)
    fun showAwayPresets(homePresets: SetpointPresets, setpointStepValue: Double)
    fun showSleepPresets(homePresets: SetpointPresets, setpointStepValue: Double)
    /**
     * savedInstanceState may be null, so there may be no state to restore.
     */
    fun restoreSavedState(savedInstanceState: Bundle?)
    fun showEmptySchedules()
    fun hideSchedules()
    fun showSaveSuccess()
    fun setPresetSubtexts(homeSubtext: String, awaySubtext: String, sleepSubtext: String)
    fun closeScreen()
    /**
     * The setpoint type and the thermostat id are passed as plain Ints, together with the
     * collection and a sensor list for the view to show.
     */
    fun showPresetCollection(thermostatSetpointType: Int, presetCollection: SmartSchedulesPresetCollection, thermostatId: Int, tempSensorCollection: ArrayList<TempSensorRecyclerViewPresentable>)
    /**
     * Visibility and the enabled value are separate flags, so the control can be hidden whatever
     * its enabled value.
     */
    fun setPeakProtectState(isVisible: Boolean, thermostatId: Int, peakProtectEnabled: Boolean)
}
