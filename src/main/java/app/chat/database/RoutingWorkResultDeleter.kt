package app.chat.database

import database.DatabaseRoutingWorkResult
import androidx.sqlite.SQLiteStatement as d_2
import androidx.room.EntityDeleteOrUpdateAdapter as f

/**
 * Matches by id alone; the entity's other fields play no part in the delete.
 */
internal class RoutingWorkResultDeleter : f<DatabaseRoutingWorkResult>() {
    override fun createQuery(): String =
        """
                |DELETE FROM `DatabaseRoutingWorkResult` WHERE `id` = ?
            """.trimMargin()


    override fun bind(statement: d_2, entity: DatabaseRoutingWorkResult) {
        statement.bindText(1, entity.id)
    }

}
