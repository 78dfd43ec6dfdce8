package app.database.dao

import app.database.entities.DatabaseOptionItemCrossRef
import androidx.sqlite.SQLiteStatement as d_2
import androidx.room.EntityInsertAdapter as g

class OptionItemInsertAdapter internal constructor() : g<DatabaseOptionItemCrossRef>() {
  /**
   * With OR IGNORE, an entryId/optionId pair that would break a unique or primary-key constraint
   * is skipped, not reported.
   */
  protected override fun createQuery(): String =
      "INSERT OR IGNORE INTO `DatabaseOptionItemCrossRef` (`entryId`,`optionId`) VALUES (?,?)"

  /**
   * Argument order matches the placeholders: entryId to 1, optionId to 2.
   */
  protected override fun bind(statement: d_2, entity: DatabaseOptionItemCrossRef) {
    statement.bindText(1, entity.entryId)
    statement.bindText(2, entity.optionId)
  }
}
