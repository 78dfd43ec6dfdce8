/*
 * Holds a PIN check result; the no-argument constructor stands for success with no error.
 */
package app.variables

import ai.nami.sdk_ui_extensions.models.variable.PinVerificationError

data class PinVerificationVariable(
    val success: Boolean,
    val error: PinVerificationError?
) : Variable2 {
    constructor() : this(true, null)
}
