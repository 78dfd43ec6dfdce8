/*
 * Immutable record of a name, a value and a nullable PinVerificationVariable, usable wherever a
 * Variable2 is expected.
 */
package app.variables

data class EditPinCodeVariable(
    val name: String,
    val value: String,
    val verificationResult: PinVerificationVariable?
) : Variable2
