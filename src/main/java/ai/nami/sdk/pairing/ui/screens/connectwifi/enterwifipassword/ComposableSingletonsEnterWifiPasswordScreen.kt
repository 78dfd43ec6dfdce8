/*
 * Draws EnterWifiPasswordScreen with a fixed network name, a null second argument and do-nothing
 * callbacks.
 */
package ai.nami.sdk.pairing.ui.screens.connectwifi.enterwifipassword

import androidx.compose.runtime.Composable

val lambda_150933736: @Composable () -> Unit = {
    EnterWifiPasswordScreen(
        "9000 wifi ",
        null,
        onBackClick = {},
        onConnectWifiClick = {},
    )
}
