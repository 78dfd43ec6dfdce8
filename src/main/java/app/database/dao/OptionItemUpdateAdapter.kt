/*
 * Rewrites the option-item row matching an entity's entryId and optionId.
 */
package app.database.dao

import app.database.entities.DatabaseOptionItemCrossRef
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter

class OptionItemUpdateAdapter internal constructor() : EntityDeleteOrUpdateAdapter<DatabaseOptionItemCrossRef>() {
  /**
   * OR ABORT raises an error for this statement on a constraint violation.
   */
  protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseOptionItemCrossRef` SET `entryId` = ?,`optionId` = ? WHERE `entryId` = ? AND `optionId` = ?"

  /**
   * Indices 1–2 feed SET and 3–4 feed WHERE, all from the same entity, so only the existing pair
   * is matched and it keeps its values.
   */
  protected override fun bind(statement: SQLiteStatement, entity: DatabaseOptionItemCrossRef) {
    statement.bindText(1, entity.entryId)
    statement.bindText(2, entity.optionId)
    statement.bindText(3, entity.entryId)
    statement.bindText(4, entity.optionId)
  }
}
