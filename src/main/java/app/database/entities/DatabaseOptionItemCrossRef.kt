package app.database.entities

/**
 * Joins a choices-response entry to one selected option; the pair is the primary key.
 */
public data class DatabaseOptionItemCrossRef(
  val entryId: String,
  val optionId: String,
)
