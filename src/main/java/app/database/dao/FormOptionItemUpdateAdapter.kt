/*
 * Rewrites the form-option-item row matching an entity's parentSectionId and parentId.
 */
package app.database.dao

import app.database.entities.DatabaseFormOptionItemCrossRef
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter

class FormOptionItemUpdateAdapter internal constructor() : EntityDeleteOrUpdateAdapter<DatabaseFormOptionItemCrossRef>() {
  /**
   * OR ABORT ends the statement with an error on a constraint violation.
   */
  protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseFormOptionItemCrossRef` SET `parentSectionId` = ?,`parentId` = ? WHERE `parentSectionId` = ? AND `parentId` = ?"

  /**
   * Indices 1–2 fill SET and 3–4 fill WHERE from the same entity. Only a row already holding this
   * pair is matched, and it keeps those values.
   */
  protected override fun bind(statement: SQLiteStatement, entity: DatabaseFormOptionItemCrossRef) {
    statement.bindLong(1, entity.parentSectionId)
    statement.bindText(2, entity.parentId)
    statement.bindLong(3, entity.parentSectionId)
    statement.bindText(4, entity.parentId)
  }
}
