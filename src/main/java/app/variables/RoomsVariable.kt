package app.variables

/**
 * Wraps the room list from RoomsVariableParser.parseRooms as a Variable2.
 */
data class RoomsVariable(val rooms: List<Room2>) : Variable2
