/*
 * Holds the composable that draws the device scanning screen, taking its view model, a flag, back,
 * error-exit and continue callbacks, a category and a string.
 */
package ai.nami.sdk.routing.pairing.ui.screens.scandevice

import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.model.PairingErrorCode
import ai.nami.sdk.pairing.model.PairingType
import ai.nami.sdk.pairing.viewmodels.scandevice.ScanDeviceViewModel
import androidx.compose.runtime.Composable

internal data class ScanDeviceRoute(
    val route: @Composable (
        ScanDeviceViewModel,
        Boolean,
        () -> Unit,
        (PairingErrorCode) -> Unit,
        DeviceCategory,
        String,
        (Int, String, String, DeviceCategory?, PairingType?) -> Unit,
        () -> Unit,
    ) -> Unit
)
