/*
 * Carries the name of a zone to be created.
 */
package app.variables

data class CreateZoneVariable(
    val name: String,
) : Variable2
