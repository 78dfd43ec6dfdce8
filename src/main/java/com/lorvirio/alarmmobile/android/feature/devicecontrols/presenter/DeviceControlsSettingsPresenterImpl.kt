/*
 * Presenter for the device controls settings list, covering all systems. Each time the screen
 * resumes, it passes the view every system from the validator together with the stored set of
 * enabled system ids, so the view can mark which systems have controls on. Clicking a system opens
 * that system's details screen. No commands are issued, so the component is a do-nothing handler.
 */
package com.lorvirio.alarmmobile.android.feature.devicecontrols.presenter

import androidx.compose.runtime.internal.StabilityInferred
import app.ambient.data.SystemGroupStore
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.devicecontrols.DeviceControlsPrefs
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.devicecontrols.ui.view.DeviceControlsSettingsView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import systems.SystemInfo

@StabilityInferred(parameters = 0)
class DeviceControlsSettingsPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private val deviceControlsPreferences: DeviceControlsPrefs = DeviceControlsPrefs(
        application.context,
        msaManager.getDefaultCustomerId(),
        application.router.isEnabled()
    )
) : AlarmPresenterImpl<DeviceControlsSettingsView, LoginCommandHandler>(application, msaManager, requestProcessor), DeviceControlsSettingsPresenter {

    /**
     * Hands the clicked system to the view, which opens the per-system details.
     */
    override fun onSystemClicked(systemInfo: SystemInfo) {
        view?.showSystemDetails(systemInfo)
    }

    override fun showDeviceControls() {
        view?.showError()
    }

    override fun createComponent(): LoginCommandHandler {
        return NoOpCommandHandler()
    }

    override fun onResume6() {
        // Rebuilds the list on every resume, so changes made on the details screen show up when
        // the user returns.
        view?.showSystems(getDevices(), getEnabledDevices())
    }

    private fun getDevices(): List<SystemInfo> {
        // Uses the first element of the validator's pair as the full list of systems.
        return validator.getSystemInfoPair().first
    }

    private fun getEnabledDevices(): Set<Int> {
        // Returns the stored ids of systems with device controls enabled, which the view matches
        // against the systems.
        return deviceControlsPreferences.getEnabledSystems()
    }

}
