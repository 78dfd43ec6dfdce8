/*
 * Holds one database entry together with its participant and, when there is one, the participant's
 * menu with its option items.
 */
package database

import app.chat.entity.Participant2 as ParticipantEntity

data class DatabaseEntriesWithRelated(
    val base: DatabaseEntry,
    val participant: ParticipantEntity,
    val clientMenu: DatabaseParticipantMenuWithRelated?
)
