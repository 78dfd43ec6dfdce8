/*
 * Pairs a numeric unit id with a participant subject string.
 */
package app.database.entities

public data class DatabaseEntriesParticipantCrossRef(
  val unitId: Long,
  val subject: String,
)
