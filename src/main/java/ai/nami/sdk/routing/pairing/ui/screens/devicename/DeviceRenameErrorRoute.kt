/*
 * Holds an optional composable for the device-rename error screen, in either a deprecated form
 * with many separate arguments or a form taking a RenameDeviceErrorViewModel and a
 * DeviceRenameErrorInput. Both default to null, so a caller may supply either, both or neither,
 * and nothing here chooses between them.
 */
package ai.nami.sdk.routing.pairing.ui.screens.devicename

import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.model.PairingErrorCode
import ai.nami.sdk.pairing.viewmodels.renamedevice.RenameDeviceErrorViewModel
import ai.nami.sdk.routing.pairing.ui.screens.pairingpingpong.PairingPingPongType
import androidx.compose.runtime.Composable

/**
 * In the deprecated form, the last two callbacks both receive a device name and a ping-pong type,
 * and the first of them also gets a Boolean.
 */
data class DeviceRenameErrorRoute(
    @Deprecated("This will be removed soon")
    val deprecatedRoute: (@Composable (
        RenameDeviceErrorViewModel,
        PairingErrorCode,
        String,
        () -> Unit,
        String,
        DeviceCategory?,
        (
            Boolean,
            deviceName: String,
            pingPongType: PairingPingPongType
        ) -> Unit,
        (deviceName: String, pingPongType: PairingPingPongType) -> Unit
    ) -> Unit)? = null,
    val route: (@Composable (
        RenameDeviceErrorViewModel,
        DeviceRenameErrorInput
    ) -> Unit)? = null
)
