/*
 * Deletes the entries-participant row that matches both the numeric unitId and the subject.
 */
package app.database.dao

import app.database.entities.DatabaseEntriesParticipantCrossRef
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter

class EntriesParticipantDeleteAdapter internal constructor() : EntityDeleteOrUpdateAdapter<DatabaseEntriesParticipantCrossRef>() {
  protected override fun createQuery(): String =
      "DELETE FROM `DatabaseEntriesParticipantCrossRef` WHERE `unitId` = ? AND `subject` = ?"

  /**
   * unitId is bound as a long at index 1 and subject as text at index 2, following the WHERE
   * clause.
   */
  protected override fun bind(statement: SQLiteStatement, entity: DatabaseEntriesParticipantCrossRef) {
    statement.bindLong(1, entity.unitId)
    statement.bindText(2, entity.subject)
  }
}
