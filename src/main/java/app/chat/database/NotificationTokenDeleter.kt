/*
 * Deletes a ConversationRecord2 row from DatabaseNotificationToken by matching only its id. Every
 * other field of the passed entity is ignored, so a stale copy still deletes the row.
 */
package app.chat.database

import app.chat.entity.ConversationRecord2
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter

internal class NotificationTokenDeleter : EntityDeleteOrUpdateAdapter<ConversationRecord2>() {
    override fun createQuery(): String =
        """
                |DELETE FROM `DatabaseNotificationToken` WHERE `id` = ?
            """.trimMargin()


    override fun bind(statement: SQLiteStatement, entity: ConversationRecord2) {
        statement.bindLong(1, entity.id)
    }

}
