package app.chat.database

import database.DatabaseEntryBase

/**
 * Stores a participant's client menu row (table DatabaseParticipantMenu); [ParticipantMenuDao] is its
 * Room implementation.
 */
abstract class ParticipantMenuEntryDao {
    abstract suspend fun insertParticipantMenuEntry(entry: DatabaseEntryBase): Long
}
