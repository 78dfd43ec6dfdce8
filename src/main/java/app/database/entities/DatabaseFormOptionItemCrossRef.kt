package app.database.entities

/**
 * [parentId] defaults to a key derived from [parentSectionId].
 */
public data class DatabaseFormOptionItemCrossRef(
  val parentSectionId: Long,
  val parentId: String = "FormOptionItemCrossRef$parentSectionId",
)
