/*
 * Updates a cross-ref row located by its composite key. OR ABORT stops the statement on a
 * constraint violation.
 */
package app.database.dao

import app.database.entities.DatabaseFormOptionItemSelectionCrossRef
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter

class FormOptionSelectionCrossRefUpdateAdapter internal constructor(
) : EntityDeleteOrUpdateAdapter<DatabaseFormOptionItemSelectionCrossRef>() {
  protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseFormOptionItemSelectionCrossRef` SET `id` = ?,`optionId` = ? WHERE `id` = ? AND `optionId` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: DatabaseFormOptionItemSelectionCrossRef) {
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.optionId)
    // Placeholders 3 and 4 feed the WHERE clause and repeat the values bound to the SET pair.
    statement.bindLong(3, entity.id)
    statement.bindText(4, entity.optionId)
  }

}
