/*
 * Rewrites the item-with-interactions row matching an entity's itemId and parentId.
 */
package app.database.dao

import app.database.entities.DatabaseItemWithInteractionsCrossRef
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter

class ItemWithInteractionsUpdateAdapter internal constructor() :
    EntityDeleteOrUpdateAdapter<DatabaseItemWithInteractionsCrossRef>() {
  /**
   * OR ABORT makes a constraint violation fail this statement with an error.
   */
  protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseItemWithInteractionsCrossRef` SET `itemId` = ?,`parentId` = ? WHERE `itemId` = ? AND `parentId` = ?"

  /**
   * The first pair of indices sets the columns and the second pair selects the row. Both come from
   * one entity, so a matched row is written back unchanged.
   */
  protected override fun bind(statement: SQLiteStatement, entity: DatabaseItemWithInteractionsCrossRef) {
    statement.bindLong(1, entity.itemId)
    statement.bindText(2, entity.parentId)
    statement.bindLong(3, entity.itemId)
    statement.bindText(4, entity.parentId)
  }
}
