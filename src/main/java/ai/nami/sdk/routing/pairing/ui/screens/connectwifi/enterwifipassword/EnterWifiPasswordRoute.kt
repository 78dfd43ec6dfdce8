/*
 * Wraps a caller-supplied composable that draws the Wi-Fi password screen, called with the view
 * model, optional device category, Wi-Fi name, back callback and continue callback in that order.
 */
package ai.nami.sdk.routing.pairing.ui.screens.connectwifi.enterwifipassword

import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.viewmodels.connectwifi.enterwifipassword.EnterWifiPasswordViewModel
import androidx.compose.runtime.Composable

data class EnterWifiPasswordRoute(
    val route: @Composable (EnterWifiPasswordViewModel, DeviceCategory?, String, () -> Unit, () -> Unit) -> Unit
)
