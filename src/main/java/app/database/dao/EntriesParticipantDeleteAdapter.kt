package app.database.dao

import app.database.entities.DatabaseEntriesParticipantCrossRef
import androidx.sqlite.SQLiteStatement as d_2
import androidx.room.EntityDeleteOrUpdateAdapter as f

class EntriesParticipantDeleteAdapter internal constructor() : f<DatabaseEntriesParticipantCrossRef>() {
  /**
   * Deletes only where both unitId and subject match. A pair that is not stored deletes nothing.
   */
  protected override fun createQuery(): String =
      "DELETE FROM `DatabaseEntriesParticipantCrossRef` WHERE `unitId` = ? AND `subject` = ?"

  /**
   * Binding order is identical to the insert adapter's.
   */
  protected override fun bind(statement: d_2, entity: DatabaseEntriesParticipantCrossRef) {
    statement.bindLong(1, entity.unitId)
    statement.bindText(2, entity.subject)
  }
}
