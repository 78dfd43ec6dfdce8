/*
 * A Tag carrying NamiSdkUiExtensionsOutput, compared by the output's equality.
 */
package app.registry

import ai.nami.sdk_ui_extensions.models.NamiSdkUiExtensionsOutput

data class StartPairing(val output: NamiSdkUiExtensionsOutput) : Tag
