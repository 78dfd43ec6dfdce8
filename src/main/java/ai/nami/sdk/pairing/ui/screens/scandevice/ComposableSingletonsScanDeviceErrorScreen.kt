/*
 * Holds a composable lambda that shows the default scan-device error screen for a Wi-Fi sensor
 * with a common pairing error.
 */
package ai.nami.sdk.pairing.ui.screens.scandevice

import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.model.PairingErrorCode
import androidx.compose.runtime.Composable

// Preview content: a Wi-Fi sensor error screen with no-op callbacks.
internal val lambda_1592272723: @Composable () -> Unit =
    @Composable {
        // Retry and exit are empty lambdas, so tapping either button here does nothing.
        DefaultScanDeviceErrorScreen(
            deviceCategory = DeviceCategory.WIFI_SENSOR,
            onRetry = {},
            onExit = {},
            error = PairingError(PairingErrorCode.Common),
        )
    }
