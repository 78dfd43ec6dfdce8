/*
 * Holds one action's verification outcome: a success flag and an optional error.
 */
package app.variables

import ai.nami.sdk_ui_extensions.models.variable.ActionVerificationError

data class ActionResultVariable(
    val success: Boolean,
    val error: ActionVerificationError?,
) : Variable2
