/*
 * Pairs a conversation UUID with a participant subject string.
 */
package app.database.entities

import java.util.UUID

public data class DatabaseConversationParticipantCrossRef(
  val identifier: UUID,
  val subject: String,
)
