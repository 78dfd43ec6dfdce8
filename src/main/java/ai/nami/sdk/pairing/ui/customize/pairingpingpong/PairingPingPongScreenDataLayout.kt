/*
 * Wraps one required composable for the ping-pong pairing screen, given the device category and a
 * continue callback.
 */
package ai.nami.sdk.pairing.ui.customize.pairingpingpong

import androidx.compose.runtime.Composable
import ai.nami.sdk.model.DeviceCategory

data class PairingPingPongScreenDataLayout(
    val customLayout: @Composable (deviceCategory: DeviceCategory, onContinue: () -> Unit) -> Unit,
)
