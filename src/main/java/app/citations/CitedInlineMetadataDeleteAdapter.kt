/*
 * Deletes one CitedInlineMetadata row by its id, which is bound as the statement's single
 * parameter.
 */
package app.citations

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.citations.entities.CitedInlineMetadata

class CitedInlineMetadataDeleteAdapter : EntityDeleteOrUpdateAdapter<CitedInlineMetadata>() {
    override fun createQuery(): String {
        return "DELETE FROM `DatabaseCitedInlineMetadata` WHERE `id` = ?"
    }

    override fun bind(statement: SQLiteStatement,entity: CitedInlineMetadata) {
        // An id of 0 matches no row, so nothing is deleted.
        statement.bindLong(1, entity.id)
    }
}
