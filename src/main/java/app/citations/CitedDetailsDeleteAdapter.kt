/*
 * Deletes CitedDetails rows by their parentId, binding that one value as the statement's only
 * parameter.
 */
package app.citations

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.citations.entities.CitedDetails

class CitedDetailsDeleteAdapter : EntityDeleteOrUpdateAdapter<CitedDetails>() {
    override fun createQuery(): String {
        // Matching on parentId removes every row that shares the entity's parentId.
        return "DELETE FROM `DatabaseCitedDetails` WHERE `parentId` = ?"
    }

    override fun bind(statement: SQLiteStatement, entity: CitedDetails) {
        statement.bindLong(1, entity.parentId)
    }
}
