/*
 * Deletes DatabaseRoutingResult rows whose id matches the given result, so no other field of the
 * passed object affects which row is removed.
 */
package app.chat.database

import database.DatabaseRoutingResult
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter

public class RoutingResultDeleter : EntityDeleteOrUpdateAdapter<DatabaseRoutingResult>() {
    protected override fun createQuery(): String = "DELETE FROM `DatabaseRoutingResult` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseRoutingResult) {
        statement.bindText(1, entity.id)
    }
}
