/*
 * Holds the composable that draws the error screen; the navigation graph calls it with the entry's
 * view model and the decoded input.
 */
package ai.nami.sdk.routing.pairing.ui.screens.pairingpingpong

import androidx.compose.runtime.Composable
import ai.nami.sdk.pairing.viewmodels.pingpong.CheckThreadCredentialErrorViewModel

internal data class CheckThreadCredentialErrorRoute(
    val route: @Composable (CheckThreadCredentialErrorViewModel, CheckThreadCredentialErrorInput) -> Unit
)
