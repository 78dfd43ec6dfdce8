/*
 * Rewrites the conversation-participant row keyed by an entity's identifier and subject.
 */
package app.database.dao

import app.database.entities.DatabaseConversationParticipantCrossRef
import androidx.room.util.convertUUIDToByte
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter

class ConversationParticipantUpdateAdapter internal constructor() :
    EntityDeleteOrUpdateAdapter<DatabaseConversationParticipantCrossRef>() {
  /**
   * OR ABORT turns a constraint violation into an error that ends this statement.
   */
  protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseConversationParticipantCrossRef` SET `identifier` = ?,`subject` = ? WHERE `identifier` = ? AND `subject` = ?"

  /**
   * The same UUID and subject are bound twice: first for SET, then for WHERE. The row is therefore
   * found only if it already stores these 16 bytes with this subject, and it keeps the same
   * values.
   */
  protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversationParticipantCrossRef) {
    statement.bindBlob(1, convertUUIDToByte(entity.identifier))
    statement.bindText(2, entity.subject)
    statement.bindBlob(3, convertUUIDToByte(entity.identifier))
    statement.bindText(4, entity.subject)
  }
}
