package app.database.dao

import app.database.entities.ItemWithInteractionsCrossRef
import androidx.sqlite.SQLiteStatement as d_2
import androidx.room.EntityDeleteOrUpdateAdapter as f

class ItemWithInteractionsDeleteAdapter internal constructor() :
    f<ItemWithInteractionsCrossRef>() {
  /**
   * Matches on both key columns. An entity with no matching row deletes nothing.
   */
  protected override fun b(): String =
      "DELETE FROM `DatabaseItemWithInteractionsCrossRef` WHERE `itemId` = ? AND `parentId` = ?"

  /**
   * Binds in the same order as the insert: itemId to placeholder 1, parentId to placeholder 2.
   */
  protected override fun a(statement: d_2, entity: ItemWithInteractionsCrossRef) {
    statement.g(1, entity.itemId)
    statement.j1(2, entity.parentId)
  }
}
