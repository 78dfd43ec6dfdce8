/*
 * Links a numeric id to an option given by its string id.
 */
package app.database.entities

public data class DatabaseFormOptionItemSelectionCrossRef(
  val id: Long,
  val optionId: String,
)
