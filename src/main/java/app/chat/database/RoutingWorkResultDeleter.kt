package app.chat.database

import database.DatabaseRoutingWorkResult
import androidx.sqlite.SQLiteStatement as d_2
import androidx.room.EntityDeleteOrUpdateAdapter as f

/**
 * Matches by id alone; the entity's other fields play no part in the delete.
 */
internal class RoutingWorkResultDeleter : f<DatabaseRoutingWorkResult>() {
    override fun b(): String =
        """
                |DELETE FROM `DatabaseRoutingWorkResult` WHERE `id` = ?
            """.trimMargin()


    override fun a(statement: d_2, entity: DatabaseRoutingWorkResult) {
        statement.j1(1, entity.id)
    }

}
