/*
 * Deletes the conversation-participant row whose identifier and subject match the entity.
 */
package app.database.dao

import app.database.entities.DatabaseConversationParticipantCrossRef
import androidx.room.util.convertUUIDToByte
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter

class ConversationParticipantDeleteAdapter internal constructor() :
    EntityDeleteOrUpdateAdapter<DatabaseConversationParticipantCrossRef>() {
  protected override fun createQuery(): String =
      "DELETE FROM `DatabaseConversationParticipantCrossRef` WHERE `identifier` = ? AND `subject` = ?"

  /**
   * The UUID is converted to its 16-byte form before binding, so the comparison uses the same byte
   * representation the insert adapter stores.
   */
  protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversationParticipantCrossRef) {
    statement.bindBlob(1, convertUUIDToByte(entity.identifier))
    statement.bindText(2, entity.subject)
  }
}
