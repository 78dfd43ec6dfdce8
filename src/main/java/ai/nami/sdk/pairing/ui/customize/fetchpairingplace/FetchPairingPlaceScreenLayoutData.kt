/*
 * Wraps one composable for the pairing-place screen, given an enabled flag, button text and a
 * continue callback.
 */
package ai.nami.sdk.pairing.ui.customize.fetchpairingplace

import androidx.compose.runtime.Composable

data class FetchPairingPlaceScreenLayoutData(
    val customLayout: @Composable (isEnabled: Boolean, buttonText: String, onContinueClick: () -> Unit) -> Unit
)
