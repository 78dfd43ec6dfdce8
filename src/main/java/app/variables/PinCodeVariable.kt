/*
 * Holds a PIN code entry with a numeric id and a nullable name and value.
 */
package app.variables

data class PinCodeVariable(
    val id: Int,
    val name: String?,
    val value: String?,
) : Variable2
