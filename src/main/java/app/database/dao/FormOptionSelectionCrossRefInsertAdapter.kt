package app.database.dao

import app.database.entities.DatabaseFormOptionItemSelectionCrossRef
import androidx.sqlite.SQLiteStatement as d_2
import androidx.room.EntityInsertAdapter as g

class FormOptionSelectionCrossRefInsertAdapter internal constructor(
) : g<DatabaseFormOptionItemSelectionCrossRef>() {
  /**
   * A row that breaks a table constraint is skipped silently instead of aborting the insert.
   */
  protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseFormOptionItemSelectionCrossRef` (`id`,`optionId`) VALUES (?,?)"

  /**
   * Indexes 1 and 2 follow the column order in the statement above.
   */
  protected override fun bind(statement: d_2, entity: DatabaseFormOptionItemSelectionCrossRef) {
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.optionId)
  }

}
