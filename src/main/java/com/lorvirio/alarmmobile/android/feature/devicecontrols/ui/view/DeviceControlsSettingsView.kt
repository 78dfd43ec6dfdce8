/*
 * Declares the view contract for the top-level device controls settings screen: list systems with
 * the set of enabled system ids, open one system's details, or show an error.
 */
package com.lorvirio.alarmmobile.android.feature.devicecontrols.ui.view

import com.lorvirio.alarmmobile.android.feature.devicecontrols.presenter.DeviceControlsSettingsPresenter
import app.capability.MvpView
import systems.SystemInfo

interface DeviceControlsSettingsView : MvpView<DeviceControlsSettingsPresenter> {

    fun showSystemDetails(systemInfo: SystemInfo)
    fun showError()
    fun showSystems(systems: List<SystemInfo>, enabledSystems: Set<Int>)
}
