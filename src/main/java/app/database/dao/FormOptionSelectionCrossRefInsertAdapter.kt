/*
 * Inserts a cross-ref row with id and optionId bound to placeholders 1 and 2. OR IGNORE skips a
 * row that breaks a uniqueness or key constraint instead of raising an error.
 */
package app.database.dao

import app.database.entities.DatabaseFormOptionItemSelectionCrossRef
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter

class FormOptionSelectionCrossRefInsertAdapter internal constructor(
) : EntityInsertAdapter<DatabaseFormOptionItemSelectionCrossRef>() {
  protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseFormOptionItemSelectionCrossRef` (`id`,`optionId`) VALUES (?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: DatabaseFormOptionItemSelectionCrossRef) {
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.optionId)
  }

}
