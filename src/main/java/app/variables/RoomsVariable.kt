/*
 * Wraps a list of rooms, using the SDK's Room type under the alias Room2.
 */
package app.variables

import ai.nami.sdk.model.Room as Room2

data class RoomsVariable(val rooms: List<Room2>) : Variable2
