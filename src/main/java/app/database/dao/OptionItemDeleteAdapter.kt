/*
 * Deletes the option-item row whose entryId and optionId, both text, match the entity.
 */
package app.database.dao

import app.database.entities.DatabaseOptionItemCrossRef
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter

class OptionItemDeleteAdapter internal constructor() : EntityDeleteOrUpdateAdapter<DatabaseOptionItemCrossRef>() {
  protected override fun createQuery(): String =
      "DELETE FROM `DatabaseOptionItemCrossRef` WHERE `entryId` = ? AND `optionId` = ?"

  /**
   * entryId binds to index 1 and optionId to index 2; swapping them would miss the row.
   */
  protected override fun bind(statement: SQLiteStatement, entity: DatabaseOptionItemCrossRef) {
    statement.bindText(1, entity.entryId)
    statement.bindText(2, entity.optionId)
  }
}
