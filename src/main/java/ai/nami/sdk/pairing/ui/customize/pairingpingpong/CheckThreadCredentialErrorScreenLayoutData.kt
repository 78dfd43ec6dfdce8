/*
 * Wraps one required composable for the thread-credential check error screen, handing it the error
 * code and message, a list of ErrorDeviceInZone entries, the device category, and retry and cancel
 * callbacks.
 */
package ai.nami.sdk.pairing.ui.customize.pairingpingpong

import androidx.compose.runtime.Composable
import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.model.ErrorDeviceInZone
import ai.nami.sdk.pairing.model.PairingErrorCode

data class CheckThreadCredentialErrorScreenLayoutData(
    val customLayout: @Composable (
        errorCode: PairingErrorCode,
        errorMessage: String,
        entryErrorReasonList: List<ErrorDeviceInZone>,
        deviceType: DeviceCategory,
        onRetry: () -> Unit,
        onCancel: () -> Unit
    ) -> Unit
)
