package app.database.dao

import app.database.entities.FormOptionItemSelectionCrossRef
import androidx.sqlite.SQLiteStatement as d_2
import androidx.room.EntityDeleteOrUpdateAdapter as f

class FormOptionSelectionCrossRefUpdateAdapter internal constructor(
) : f<FormOptionItemSelectionCrossRef>() {
  /**
   * OR ABORT: a constraint violation aborts this statement instead of being ignored.
   */
  protected override fun b(): String = "UPDATE OR ABORT `DatabaseFormOptionItemSelectionCrossRef` SET `id` = ?,`optionId` = ? WHERE `id` = ? AND `optionId` = ?"

  /**
   * Indexes 1–2 set the new values and 3–4 find the row; both take the same entity, so the values
   * written equal those matched.
   */
  protected override fun a(statement: d_2, entity: FormOptionItemSelectionCrossRef) {
    statement.g(1, entity.id)
    statement.j1(2, entity.optionId)
    statement.g(3, entity.id)
    statement.j1(4, entity.optionId)
  }

}
