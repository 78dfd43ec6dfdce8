/*
 * Inserts a conversation-participant row, storing the UUID identifier as a blob next to the text
 * subject.
 */
package app.database.dao

import app.database.entities.DatabaseConversationParticipantCrossRef
import androidx.room.util.convertUUIDToByte
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter

class ConversationParticipantInsertAdapter internal constructor() :
    EntityInsertAdapter<DatabaseConversationParticipantCrossRef>() {
  /**
   * OR IGNORE skips a row that conflicts with a uniqueness constraint instead of failing.
   */
  protected override fun createQuery(): String =
      "INSERT OR IGNORE INTO `DatabaseConversationParticipantCrossRef` (`identifier`,`subject`) VALUES (?,?)"

  /**
   * Index 1 holds the 16-byte UUID and index 2 holds the subject, in column-list order.
   */
  protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversationParticipantCrossRef) {
    statement.bindBlob(1, convertUUIDToByte(entity.identifier))
    statement.bindText(2, entity.subject)
  }
}
