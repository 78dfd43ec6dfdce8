package com.lorvirio.alarmmobile.android.feature.ambient.gartania.presenter

import com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.view.AmbientSettingsView
import app.mvp.BasePresenter
import app.ambient.presenter.LocationPresenter2 as LocationPresenter
import gartania.GeoDeviceClient

/**
 * Contract for the settings screen. Its command handler is the GeoDeviceClient, and it also inherits
 * LocationPresenter behaviour alongside toggle, dialog and navigation actions.
 */
interface AmbientSettingsPresenter : BasePresenter<AmbientSettingsView, GeoDeviceClient>, LocationPresenter {
    fun onOnboardingChecked(hasPostOnBoardingScreens: Boolean)
    fun setAmbientEnabled(enabled: Boolean)
    fun showPermissionDialog()
    fun showSettingsHelp()
    fun navigateBack()
    fun onCancel()
    fun applyToggle(enabled: Boolean, shouldShowSettings: Boolean)
    fun confirmChange()
    fun showBatteryWarning()
    fun onGoToSettingsConfirmed(goToSettingsConfirmed: Boolean)
    fun retryLoad()
    fun onToggleChanged(enabled: Boolean)
}
