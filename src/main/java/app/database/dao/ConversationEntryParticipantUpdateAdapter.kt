/*
 * Rewrites the entry-participant row that matches an entity's entryId and subject.
 */
package app.database.dao

import app.database.entities.DatabaseConversationEntryParticipantCrossRef
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter

class ConversationEntryParticipantUpdateAdapter internal constructor() :
    EntityDeleteOrUpdateAdapter<DatabaseConversationEntryParticipantCrossRef>() {
  /**
   * OR ABORT makes a constraint violation stop this statement with an error, which fails the DAO's
   * update call.
   */
  protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseConversationEntryParticipantCrossRef` SET `entryId` = ?,`subject` = ? WHERE `entryId` = ? AND `subject` = ?"

  /**
   * Placeholders 1–2 feed SET and 3–4 feed WHERE, all from the same entity. A row matches only if
   * it already holds this exact pair, and it is written back with the same values.
   */
  protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversationEntryParticipantCrossRef) {
    statement.bindText(1, entity.entryId)
    statement.bindText(2, entity.subject)
    statement.bindText(3, entity.entryId)
    statement.bindText(4, entity.subject)
  }
}
