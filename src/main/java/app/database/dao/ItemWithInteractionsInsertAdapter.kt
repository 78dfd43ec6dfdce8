/*
 * Inserts an item-with-interactions row from an entity's itemId and parentId.
 */
package app.database.dao

import app.database.entities.DatabaseItemWithInteractionsCrossRef
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter

class ItemWithInteractionsInsertAdapter internal constructor() :
    EntityInsertAdapter<DatabaseItemWithInteractionsCrossRef>() {
  /**
   * OR IGNORE skips a row that would break a uniqueness constraint.
   */
  protected override fun createQuery(): String =
      "INSERT OR IGNORE INTO `DatabaseItemWithInteractionsCrossRef` (`itemId`,`parentId`) VALUES (?,?)"

  /**
   * Binding order follows the column list: itemId, then parentId.
   */
  protected override fun bind(statement: SQLiteStatement, entity: DatabaseItemWithInteractionsCrossRef) {
    statement.bindLong(1, entity.itemId)
    statement.bindText(2, entity.parentId)
  }
}
