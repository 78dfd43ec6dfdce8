package app.database.dao

import app.database.entities.DatabaseOptionItemCrossRef
import androidx.sqlite.SQLiteStatement as d_2
import androidx.room.EntityDeleteOrUpdateAdapter as f

class OptionItemDeleteAdapter internal constructor() : f<DatabaseOptionItemCrossRef>() {
  /**
   * Removes a row only when both entryId and optionId match. Unknown pairs delete nothing.
   */
  protected override fun createQuery(): String =
      "DELETE FROM `DatabaseOptionItemCrossRef` WHERE `entryId` = ? AND `optionId` = ?"

  /**
   * Uses the same binding order as the insert adapter.
   */
  protected override fun bind(statement: d_2, entity: DatabaseOptionItemCrossRef) {
    statement.bindText(1, entity.entryId)
    statement.bindText(2, entity.optionId)
  }
}
