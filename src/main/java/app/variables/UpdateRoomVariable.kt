/*
 * Carries the new name and icon id for a room update.
 */
package app.variables

data class UpdateRoomVariable(
    val name: String,
    val iconID: Int,
) : Variable2
