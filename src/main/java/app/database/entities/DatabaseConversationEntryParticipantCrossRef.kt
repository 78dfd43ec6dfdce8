package app.database.entities

/**
 * Joins a conversation entry to one participant subject; the pair is the primary key.
 */
public data class DatabaseConversationEntryParticipantCrossRef(
  val entryId: String,
  val subject: String,
)
