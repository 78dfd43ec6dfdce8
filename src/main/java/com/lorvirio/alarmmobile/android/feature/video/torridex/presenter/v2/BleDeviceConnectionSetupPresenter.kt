/*
 * Declares what the BLE connection setup screen can ask of its presenter: changing the page state,
 * opening the guide, and reporting needed and granted permissions.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.v2

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2.BleDeviceConnectionSetupPageUiState

interface BleDeviceConnectionSetupPresenter : BaseInstallationPresenterV2 {
    fun getRequiredPermissions(): Array<String>

    fun showInstallationGuide()

    fun showRecoveryMacAddressState()
    fun showVerifyStatusLed()
    fun showReadyForScanning()
    fun showDefaultState()
    fun showFallbackUi(fallbackUiState: BleDeviceConnectionSetupPageUiState)
    /**
     * A null argument asks the implementation to work out the state from device checks instead of
     * using a given one.
     */
    fun updateUi(providedUiState: BleDeviceConnectionSetupPageUiState? = null)
    fun refreshUi()

    fun isBluetoothPermissionGranted(): Boolean
}
