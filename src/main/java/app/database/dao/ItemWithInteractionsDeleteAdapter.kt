/*
 * Deletes the item-with-interactions row whose numeric itemId and text parentId both match the
 * entity.
 */
package app.database.dao

import app.database.entities.DatabaseItemWithInteractionsCrossRef
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter

class ItemWithInteractionsDeleteAdapter internal constructor() :
    EntityDeleteOrUpdateAdapter<DatabaseItemWithInteractionsCrossRef>() {
  protected override fun createQuery(): String =
      "DELETE FROM `DatabaseItemWithInteractionsCrossRef` WHERE `itemId` = ? AND `parentId` = ?"

  /**
   * itemId is bound as a long at index 1 and parentId as text at index 2, matching the WHERE
   * order.
   */
  protected override fun bind(statement: SQLiteStatement, entity: DatabaseItemWithInteractionsCrossRef) {
    statement.bindLong(1, entity.itemId)
    statement.bindText(2, entity.parentId)
  }
}
