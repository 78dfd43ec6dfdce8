/*
 * Deletes the form-option-item row whose numeric parentSectionId and text parentId both match.
 */
package app.database.dao

import app.database.entities.DatabaseFormOptionItemCrossRef
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter

class FormOptionItemDeleteAdapter internal constructor() : EntityDeleteOrUpdateAdapter<DatabaseFormOptionItemCrossRef>() {
  protected override fun createQuery(): String =
      "DELETE FROM `DatabaseFormOptionItemCrossRef` WHERE `parentSectionId` = ? AND `parentId` = ?"

  /**
   * parentSectionId goes to index 1 as a long and parentId to index 2 as text, as the WHERE clause
   * orders them.
   */
  protected override fun bind(statement: SQLiteStatement, entity: DatabaseFormOptionItemCrossRef) {
    statement.bindLong(1, entity.parentSectionId)
    statement.bindText(2, entity.parentId)
  }
}
