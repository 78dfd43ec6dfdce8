/*
 * Deletes the entry-participant row whose entryId and subject both equal the entity's values.
 */
package app.database.dao

import app.database.entities.DatabaseConversationEntryParticipantCrossRef
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter

class ConversationEntryParticipantDeleteAdapter internal constructor() :
    EntityDeleteOrUpdateAdapter<DatabaseConversationEntryParticipantCrossRef>() {
  protected override fun createQuery(): String =
      "DELETE FROM `DatabaseConversationEntryParticipantCrossRef` WHERE `entryId` = ? AND `subject` = ?"

  /**
   * Placeholder 1 receives entryId and placeholder 2 receives subject, matching their order in the
   * WHERE clause; swapping them would match the wrong row or none.
   */
  protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversationEntryParticipantCrossRef) {
    statement.bindText(1, entity.entryId)
    statement.bindText(2, entity.subject)
  }
}
