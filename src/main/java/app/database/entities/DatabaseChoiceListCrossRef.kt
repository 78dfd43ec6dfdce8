package app.database.entities

import java.util.UUID

/**
 * This represents the relationship a parent [DatabaseChoiceList] and a
 * [DatabaseConversation]
 */
public data class DatabaseChoiceListCrossRef(
  public val name: String,
  val choiceListId: String,
  val conversationId: UUID,
)
