/*
 * Contract for a settings screen: its presenter pushes the loaded settings model and a nullable
 * device-location sharing flag to the view.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.view

import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.presenter.AlarmModeSettingsPresenter

import app.capability.MvpView

import settings.AlarmModeSettingsModel

interface AlarmModeSettingsView : MvpView<AlarmModeSettingsPresenter> {
    fun showSettings(alarmModeSettingsModel: AlarmModeSettingsModel)
    fun showAllowDeviceLocationSharing(allowDeviceLocationSharing: Boolean?)
}
