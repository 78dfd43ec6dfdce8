/*
 * Holds composable lambdas for the Wi-Fi scanning screen. One adds a vertical gap of the theme's
 * s12 spacing. Two identical ones draw DefaultScanningWifiNetworkScreen for a Wi-Fi sensor with a
 * one-entry network list and no-op callbacks.
 */
package ai.nami.sdk.pairing.ui.screens.connectwifi.scanning

import ai.nami.sdk.designsystem.theme.NamiSdkTheme
import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.model.PairingWifiInfo
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Needs a LazyItemScope receiver, so it can only be called as lazy list item content.
 */
val lambda_720603595: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(NamiSdkTheme.spaces.s12))
}

/**
 * The single PairingWifiInfo gets "Hello" first, a null second value and 10 third, and the two
 * booleans are passed by position.
 */
val lambda_1588511149: @Composable () -> Unit = {
    DefaultScanningWifiNetworkScreen(
        DeviceCategory.WIFI_SENSOR,
        false,
        true,
        listOf(
            PairingWifiInfo(
                "Hello",
                null,
                10,
            )
        ),
        {},
        {},
        {},
    )
}

val lambda_832856583: @Composable () -> Unit = {
    DefaultScanningWifiNetworkScreen(
        DeviceCategory.WIFI_SENSOR,
        false,
        true,
        listOf(
            PairingWifiInfo(
                "Hello",
                null,
                10,
            )
        ),
        {},
        {},
        {},
    )
}
