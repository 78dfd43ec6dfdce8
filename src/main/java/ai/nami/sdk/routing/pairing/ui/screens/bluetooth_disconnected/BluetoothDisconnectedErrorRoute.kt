/*
 * Holds the composable a host app supplies to draw the Bluetooth-disconnected screen from its view
 * model, optional device category and back callback.
 */
package ai.nami.sdk.routing.pairing.ui.screens.bluetooth_disconnected

import androidx.compose.runtime.Composable
import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.viewmodels.cancelpairing.CancelPairingViewModel

data class BluetoothDisconnectedErrorRoute(
    val route: @Composable (
                viewModel: CancelPairingViewModel,
                deviceCategory: DeviceCategory?,
                onBack: () -> Unit,
            ) -> Unit,
)
