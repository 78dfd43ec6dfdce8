/*
 * Carries two optional composables for the device-rename error screen; both default to null, so a
 * caller may set either one or neither.
 */
package ai.nami.sdk.pairing.ui.customize.devicename

import androidx.compose.runtime.Composable
import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.model.PairingErrorCode

data class DeviceRenameErrorScreenLayoutData(
    @Deprecated(message = "Use customLayout instead")
    val deprecatedLayout: (@Composable (
        errorCode: PairingErrorCode,
        errorMessage: String,
        isFatal: Boolean,
        onRetry: () -> Unit,
        onCancel: () -> Unit,
        deviceName: String
    ) -> Unit)? = null,
    val customLayout: (@Composable (
        errorCode: PairingErrorCode,
        errorMessage: String,
        deviceCategory: DeviceCategory,
        onRetry: () -> Unit,
        onCancel: () -> Unit,
        deviceName: String
    ) -> Unit)? = null
)
