/*
 * Wraps one composable for the renaming screen, given an integer progress and a message.
 */
package ai.nami.sdk.pairing.ui.customize.devicename

import androidx.compose.runtime.Composable

data class RenamingDeviceScreenLayoutData(
    val customLayout: @Composable (progress: Int, message: String) -> Unit
)
