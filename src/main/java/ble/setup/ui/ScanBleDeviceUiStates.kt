/*
 * Holds the model shown while scanning and the model for choosing among the scanned devices.
 */
package ble.setup.ui

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.BleInstallationStepUiModel

data class ScanBleDeviceUiStates(
    val scanningForDeviceUiModel: BleInstallationStepUiModel,
    val selectDeviceUiModel: BleInstallationStepUiModel,
)
