package app.chat.database

import app.chat.entity.ConversationRecord2
import androidx.sqlite.SQLiteStatement as d_2
import androidx.room.EntityDeleteOrUpdateAdapter as f

/**
 * Matches by id only; the record's other fields don't affect which row is deleted.
 */
internal class NotificationTokenDeleter : f<ConversationRecord2>() {
    override fun createQuery(): String =
        """
                |DELETE FROM `DatabaseNotificationToken` WHERE `id` = ?
            """.trimMargin()


    override fun bind(statement: d_2, entity: ConversationRecord2) {
        statement.bindLong(1, entity.id)
    }

}
