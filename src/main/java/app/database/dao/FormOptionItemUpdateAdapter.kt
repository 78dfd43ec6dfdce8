package app.database.dao

import app.database.entities.FormOptionItemCrossRef
import androidx.sqlite.SQLiteStatement as d_2
import androidx.room.EntityDeleteOrUpdateAdapter as f

class FormOptionItemUpdateAdapter internal constructor() : f<FormOptionItemCrossRef>() {
  /**
   * OR ABORT makes a constraint violation fail this statement and roll back what it changed.
   */
  protected override fun b(): String = "UPDATE OR ABORT `DatabaseFormOptionItemCrossRef` SET `parentSectionId` = ?,`parentId` = ? WHERE `parentSectionId` = ? AND `parentId` = ?"

  /**
   * Placeholders 1–2 set and 3–4 select, all from the same two fields, so a matched row keeps its
   * key.
   */
  protected override fun a(statement: d_2, entity: FormOptionItemCrossRef) {
    statement.g(1, entity.parentSectionId)
    statement.j1(2, entity.parentId)
    statement.g(3, entity.parentSectionId)
    statement.j1(4, entity.parentId)
  }
}
