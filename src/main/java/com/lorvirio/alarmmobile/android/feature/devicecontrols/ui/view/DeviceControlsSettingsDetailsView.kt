/*
 * Declares the view contract for one system's device controls settings screen. Through it the
 * presenter switches between loading, error, empty and content states, pushes security and
 * biometric switch states, sets availability and the unit setting row, and supplies the list of
 * device type switch rows.
 */
package com.lorvirio.alarmmobile.android.feature.devicecontrols.ui.view

import com.lorvirio.alarmmobile.android.feature.devicecontrols.presenter.DeviceControlsSettingsDetailsPresenter
import app.devicecontrol.DeviceControlsSettingsSwitchRowItem
import app.capability.MvpView

interface DeviceControlsSettingsDetailsView : MvpView<DeviceControlsSettingsDetailsPresenter> {

    fun showLoading()
    fun setSecurityEnabled(isPasscodeOrBiometricsEnabled: Boolean)
    /**
     * Both flags arrive together, so an implementation can derive availability from device
     * presence and the passcode or biometrics state at once.
     */
    fun updateAvailability(hasAvailableDevices: Boolean, isPasscodeOrBiometricsEnabled: Boolean)
    fun showError()
    fun showEmptyView()
    fun setBiometricsEnabled(isPasscodeOrBiometricsEnabled: Boolean)
    fun showDeviceTypes(deviceTypeRows: List<DeviceControlsSettingsSwitchRowItem>)
    fun updateUnitSetting(isEnabled: Boolean, unitDescription: String)
}
