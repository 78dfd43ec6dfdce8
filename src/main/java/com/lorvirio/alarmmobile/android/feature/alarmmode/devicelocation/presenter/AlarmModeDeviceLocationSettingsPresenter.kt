/*
 * Declares the presenter contract for device location settings: it binds a view and a
 * DeviceLocationSettingsClient, exposes AlarmLocationState, and accepts a sharing flag and a
 * granularity.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.presenter

import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.ui.view.AlarmModeDeviceLocationSettingsView
import app.alarmmode.settings.LocationGranularity
import app.alarm.location.AlarmLocationState
import app.mvp.BasePresenter
import app.alarmmode.location.DeviceLocationSettingsClient
import state.StateProvider

interface AlarmModeDeviceLocationSettingsPresenter :
    BasePresenter<AlarmModeDeviceLocationSettingsView, DeviceLocationSettingsClient>,
    StateProvider<AlarmLocationState> {
    fun setDeviceLocationSharingEnabled(deviceLocationSharingEnabled: Boolean)
    fun setLocationGranularity(selectedLocationGranularity: LocationGranularity)
    /**
     * Persists the values passed to the two setters above.
     */
    fun saveSettings()
}
