package app.database.dao

import app.database.entities.ItemWithInteractionsCrossRef
import androidx.sqlite.SQLiteStatement as d_2
import androidx.room.EntityDeleteOrUpdateAdapter as f

class ItemWithInteractionsUpdateAdapter internal constructor() :
    f<ItemWithInteractionsCrossRef>() {
  /**
   * With OR ABORT, a constraint violation stops this statement and undoes its changes instead of
   * skipping the row.
   */
  protected override fun b(): String = "UPDATE OR ABORT `DatabaseItemWithInteractionsCrossRef` SET `itemId` = ?,`parentId` = ? WHERE `itemId` = ? AND `parentId` = ?"

  /**
   * Placeholders 1–2 set the columns and 3–4 pick the row, all from the same two fields. A matched
   * row therefore keeps its key values.
   */
  protected override fun a(statement: d_2, entity: ItemWithInteractionsCrossRef) {
    statement.g(1, entity.itemId)
    statement.j1(2, entity.parentId)
    statement.g(3, entity.itemId)
    statement.j1(4, entity.parentId)
  }
}
