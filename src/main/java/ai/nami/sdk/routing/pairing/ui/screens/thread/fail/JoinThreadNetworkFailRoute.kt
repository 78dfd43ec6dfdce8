/*
 * Holds a composable slot that draws the Thread join failure screen from the cancel-pairing view
 * model, an optional device category and error code, and an exit callback.
 */
package ai.nami.sdk.routing.pairing.ui.screens.thread.fail

import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.model.PairingErrorCode
import ai.nami.sdk.pairing.viewmodels.cancelpairing.CancelPairingViewModel
import androidx.compose.runtime.Composable

data class JoinThreadNetworkFailRoute(
    val route: @Composable (CancelPairingViewModel, DeviceCategory?, PairingErrorCode?, () -> Unit) -> Unit
)
