/*
 * Groups the step model for getting close to the device with the one shown when pairing fails.
 */
package ble.setup.ui

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.BleInstallationStepUiModel

data class BleDeviceConnectionSetupUiStates(
    val getCloseToDeviceUiModel: BleInstallationStepUiModel,
    val pairingFailedUiModel: BleInstallationStepUiModel,
)
