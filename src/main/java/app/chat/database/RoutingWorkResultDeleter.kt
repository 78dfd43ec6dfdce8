/*
 * Deletes a DatabaseRoutingWorkResult row by its text id, which is bound as the only parameter, so
 * the entity's workType and parentEntryId play no part in the match.
 */
package app.chat.database

import database.DatabaseRoutingWorkResult
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter

internal class RoutingWorkResultDeleter : EntityDeleteOrUpdateAdapter<DatabaseRoutingWorkResult>() {
    override fun createQuery(): String =
        """
                |DELETE FROM `DatabaseRoutingWorkResult` WHERE `id` = ?
            """.trimMargin()


    override fun bind(statement: SQLiteStatement, entity: DatabaseRoutingWorkResult) {
        statement.bindText(1, entity.id)
    }

}
