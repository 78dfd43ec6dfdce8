/*
 * Holds the composable that draws the device-name screen. The deviceName graph entry calls it with
 * the view model, the route arguments and the callbacks for exiting, going back and continuing
 * with the new name.
 */
package ai.nami.sdk.routing.pairing.ui.screens.devicename

import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.model.PairingErrorCode
import ai.nami.sdk.pairing.viewmodels.renamedevice.RenameDeviceViewModel
import androidx.compose.runtime.Composable

data class DeviceNameRoute(
    val route: @Composable ((
        viewModel: RenameDeviceViewModel,
        defaultDeviceName: String,
        deviceCategory: DeviceCategory?,
        productId: Int,
        shouldCancelPairing: Boolean,
        onExitPairing: (pairingErrorCode: PairingErrorCode) -> Unit,
        onBack: () -> Unit,
        onGoNext: (newName: String) -> Unit
    ) -> Unit)
)
