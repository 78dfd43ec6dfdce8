/*
 * Groups the three models for joining a network: the in-progress state and the failure states for
 * secured and open networks.
 */
package ble.setup.ui

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.BleInstallationStepUiModel

data class DeviceNetworkConnectUiStates(
    val connectingToNetworkUiModel: BleInstallationStepUiModel,
    val securedNetworkConnectionFailedUiModel: BleInstallationStepUiModel,
    val openNetworkConnectionFailedUiModel: BleInstallationStepUiModel,
)
