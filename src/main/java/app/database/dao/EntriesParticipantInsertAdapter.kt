/*
 * Inserts an entries-participant row made of a numeric unitId and a text subject.
 */
package app.database.dao

import app.database.entities.DatabaseEntriesParticipantCrossRef
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter

class EntriesParticipantInsertAdapter internal constructor() : EntityInsertAdapter<DatabaseEntriesParticipantCrossRef>() {
  /**
   * OR IGNORE skips a row that would violate a uniqueness constraint.
   */
  protected override fun createQuery(): String =
      "INSERT OR IGNORE INTO `DatabaseEntriesParticipantCrossRef` (`unitId`,`subject`) VALUES (?,?)"

  /**
   * Binding order matches the column list: unitId, then subject.
   */
  protected override fun bind(statement: SQLiteStatement, entity: DatabaseEntriesParticipantCrossRef) {
    statement.bindLong(1, entity.unitId)
    statement.bindText(2, entity.subject)
  }
}
