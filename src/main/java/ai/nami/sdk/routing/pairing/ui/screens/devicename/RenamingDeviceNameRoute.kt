/*
 * Wraps the composable for the device-rename screen, which receives a RenameDeviceViewModel, a
 * RenamingDeviceInput and five callbacks.
 */
package ai.nami.sdk.routing.pairing.ui.screens.devicename

import ai.nami.sdk.model.ErrorDeviceInZone
import ai.nami.sdk.pairing.model.PairingErrorCode
import ai.nami.sdk.pairing.viewmodels.renamedevice.RenameDeviceViewModel
import ai.nami.sdk.routing.pairing.ui.screens.pairingpingpong.PairingPingPongType
import androidx.compose.runtime.Composable

/**
 * Unlike the error route, this composable is non-null with no default, so each instance must
 * supply one. One callback reports a Boolean, an error code, an optional category string and a
 * list of ErrorDeviceInZone.
 */
data class RenamingDeviceNameRoute(
    val route: @Composable (
        RenameDeviceViewModel,
        RenamingDeviceInput,
        (PairingErrorCode) -> Unit,
        () -> Unit,
        () -> Unit,
        (
            Boolean,
            pairingErrorCode: PairingErrorCode,
            deviceCategory: String?,
            allDisconnectedDevices: List<ErrorDeviceInZone>
        ) -> Unit,
        (pingPongType: PairingPingPongType) -> Unit
    ) -> Unit
)
