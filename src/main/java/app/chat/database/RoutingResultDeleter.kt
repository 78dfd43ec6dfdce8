package app.chat.database

import database.DatabaseRoutingResult
import androidx.sqlite.SQLiteStatement as d_2
import androidx.room.EntityDeleteOrUpdateAdapter as f

/**
 * Deletes by id alone; other fields of the entity are never read.
 */
public class RoutingResultDeleter : f<DatabaseRoutingResult>() {
    protected override fun createQuery(): String = "DELETE FROM `DatabaseRoutingResult` WHERE `id` = ?"

    protected override fun bind(statement: d_2, entity: DatabaseRoutingResult) {
        statement.bindText(1, entity.id)
    }
}
