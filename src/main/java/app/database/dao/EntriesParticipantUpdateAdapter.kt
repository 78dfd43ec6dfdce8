/*
 * Rewrites the entries-participant row matching an entity's unitId and subject.
 */
package app.database.dao

import app.database.entities.DatabaseEntriesParticipantCrossRef
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter

class EntriesParticipantUpdateAdapter internal constructor() : EntityDeleteOrUpdateAdapter<DatabaseEntriesParticipantCrossRef>() {
  /**
   * OR ABORT makes a constraint violation raise an error for this statement.
   */
  protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseEntriesParticipantCrossRef` SET `unitId` = ?,`subject` = ? WHERE `unitId` = ? AND `subject` = ?"

  /**
   * Indices 1–2 are the SET values and 3–4 the WHERE values, all from one entity. For example,
   * unitId 7 and subject "a" match only the row (7, "a"), and that row keeps the same values.
   */
  protected override fun bind(statement: SQLiteStatement, entity: DatabaseEntriesParticipantCrossRef) {
    statement.bindLong(1, entity.unitId)
    statement.bindText(2, entity.subject)
    statement.bindLong(3, entity.unitId)
    statement.bindText(4, entity.subject)
  }
}
