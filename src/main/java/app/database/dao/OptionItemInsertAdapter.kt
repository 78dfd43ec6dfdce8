/*
 * Inserts an option-item row pairing an entryId with an optionId.
 */
package app.database.dao

import app.database.entities.DatabaseOptionItemCrossRef
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter

class OptionItemInsertAdapter internal constructor() : EntityInsertAdapter<DatabaseOptionItemCrossRef>() {
  /**
   * OR IGNORE skips a row that conflicts with a uniqueness constraint.
   */
  protected override fun createQuery(): String =
      "INSERT OR IGNORE INTO `DatabaseOptionItemCrossRef` (`entryId`,`optionId`) VALUES (?,?)"

  /**
   * Binding order matches the column list: entryId, then optionId.
   */
  protected override fun bind(statement: SQLiteStatement, entity: DatabaseOptionItemCrossRef) {
    statement.bindText(1, entity.entryId)
    statement.bindText(2, entity.optionId)
  }
}
