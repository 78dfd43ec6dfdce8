/*
 * PairingEvent variant that carries a NamiSdkUiExtensionsOutput.
 */
package app.devices

import ai.nami.sdk_ui_extensions.models.NamiSdkUiExtensionsOutput

data class StartPairing(
    val output: NamiSdkUiExtensionsOutput,
) : PairingEvent()
