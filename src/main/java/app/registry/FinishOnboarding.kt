/*
 * A Tag carrying the SDK output, suited to a state's effects list.
 */
package app.registry

import ai.nami.sdk_ui_extensions.models.NamiSdkUiExtensionsOutput

data class FinishOnboarding(val output: NamiSdkUiExtensionsOutput) : Tag
