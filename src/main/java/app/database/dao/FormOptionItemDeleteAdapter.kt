package app.database.dao

import app.database.entities.FormOptionItemCrossRef
import androidx.sqlite.SQLiteStatement as d_2
import androidx.room.EntityDeleteOrUpdateAdapter as f

class FormOptionItemDeleteAdapter internal constructor() : f<FormOptionItemCrossRef>() {
  /**
   * Removes only the row matching both columns. Unknown pairs remove nothing.
   */
  protected override fun b(): String =
      "DELETE FROM `DatabaseFormOptionItemCrossRef` WHERE `parentSectionId` = ? AND `parentId` = ?"

  /**
   * Uses the same binding order as the insert adapter.
   */
  protected override fun a(statement: d_2, entity: FormOptionItemCrossRef) {
    statement.g(1, entity.parentSectionId)
    statement.j1(2, entity.parentId)
  }
}
