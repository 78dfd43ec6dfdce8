/*
 * Inserts a form-option-item row from an entity's parentSectionId and parentId.
 */
package app.database.dao

import app.database.entities.DatabaseFormOptionItemCrossRef
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter

class FormOptionItemInsertAdapter internal constructor() : EntityInsertAdapter<DatabaseFormOptionItemCrossRef>() {
  /**
   * OR IGNORE skips a row that conflicts with a uniqueness constraint instead of raising an error.
   */
  protected override fun createQuery(): String =
      "INSERT OR IGNORE INTO `DatabaseFormOptionItemCrossRef` (`parentSectionId`,`parentId`) VALUES (?,?)"

  /**
   * Binding order matches the column list: parentSectionId, then parentId.
   */
  protected override fun bind(statement: SQLiteStatement, entity: DatabaseFormOptionItemCrossRef) {
    statement.bindLong(1, entity.parentSectionId)
    statement.bindText(2, entity.parentId)
  }
}
