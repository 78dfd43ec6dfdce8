/*
 * Inserts one entry-participant row from an entity's entryId and subject.
 */
package app.database.dao

import app.database.entities.DatabaseConversationEntryParticipantCrossRef
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter

class ConversationEntryParticipantInsertAdapter internal constructor() :
    EntityInsertAdapter<DatabaseConversationEntryParticipantCrossRef>() {
  /**
   * With OR IGNORE, a row that breaks a uniqueness constraint is skipped rather than raising an
   * error.
   */
  protected override fun createQuery(): String =
      "INSERT OR IGNORE INTO `DatabaseConversationEntryParticipantCrossRef` (`entryId`,`subject`) VALUES (?,?)"

  /**
   * The binding order follows the column list: 1 is entryId and 2 is subject.
   */
  protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversationEntryParticipantCrossRef) {
    statement.bindText(1, entity.entryId)
    statement.bindText(2, entity.subject)
  }
}
