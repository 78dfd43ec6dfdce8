package app.database.entities

/**
 * [parentId] defaults to a key derived from [itemId].
 */
public data class DatabaseItemWithInteractionsCrossRef(
  val itemId: Long,
  val parentId: String = "ItemWithInteractionsCrossRef-$itemId",
)
