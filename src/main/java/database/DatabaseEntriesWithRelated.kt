package database

import participants.ParticipantEntity

/**
 * Only clientMenu may be null. The base and participant are always present.
 */
data class DatabaseEntriesWithRelated(
    val base: DatabaseEntry,
    val participant: ParticipantEntity,
    val clientMenu: DatabaseParticipantMenuWithRelated?
)
