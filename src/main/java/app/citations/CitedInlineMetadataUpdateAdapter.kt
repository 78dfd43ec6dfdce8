/*
 * Updates a CitedInlineMetadata row found by id and rewrites all five columns, flattening the
 * nested claim into two offset columns just as the insert adapter does.
 */
package app.citations

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.citations.entities.CitedInlineMetadata
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationClaim

class CitedInlineMetadataUpdateAdapter : EntityDeleteOrUpdateAdapter<CitedInlineMetadata>() {
    override fun createQuery(): String {
        // OR ABORT makes a constraint violation fail this statement and roll back its changes.
        return "UPDATE OR ABORT `DatabaseCitedInlineMetadata` SET `parentId` = ?,`citedLocationOffset` = ?,`id` = ?,`claimStartOffset` = ?,`claimEndOffset` = ? WHERE `id` = ?"
    }

    override fun bind(statement: SQLiteStatement, entity: CitedInlineMetadata) {
        statement.bindLong(1, entity.parentId)
        statement.bindLong(2, entity.citedLocationOffset.toLong())
        statement.bindLong(3, entity.id)
        val _tmpClaim: CitationClaim? = entity.claim
        if (_tmpClaim != null) {
            statement.bindLong(4, _tmpClaim.claimStartOffset.toLong())
            statement.bindLong(5, _tmpClaim.claimEndOffset.toLong())
        } else {
            statement.bindNull(4)
            statement.bindNull(5)
        }
        // The same id both sets the column and picks the row, so this adapter cannot move a row to
        // a new id.
        statement.bindLong(6, entity.id)
    }
}
