package app.citations

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.citations.entities.CitedReference

/**
 * Deletes by parentId, removing every reference row stored under that parent at once.
 */
class CitedReferenceDeleteAdapter : EntityDeleteOrUpdateAdapter<CitedReference>() {
    override fun createQuery(): String {
        return "DELETE FROM `DatabaseCitedReference` WHERE `parentId` = ?"
    }

    override fun bind(statement: SQLiteStatement, entity: CitedReference) {
        statement.bindLong(1, entity.parentId)
    }
}
