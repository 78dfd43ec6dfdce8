/*
 * Deletes one cross-ref row by its composite key. bind fills placeholder 1 with id and placeholder
 * 2 with optionId, in the same order as the WHERE clause in createQuery.
 */
package app.database.dao

import app.database.entities.DatabaseFormOptionItemSelectionCrossRef
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter

class FormOptionSelectionCrossRefDeleteAdapter internal constructor(
) : EntityDeleteOrUpdateAdapter<DatabaseFormOptionItemSelectionCrossRef>() {
  protected override fun createQuery(): String = "DELETE FROM `DatabaseFormOptionItemSelectionCrossRef` WHERE `id` = ? AND `optionId` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: DatabaseFormOptionItemSelectionCrossRef) {
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.optionId)
  }

}
