/*
 * Inserts CitedInlineMetadata rows by writing the nested claim's start and end offsets into two
 * flat columns, NULL when there is no claim.
 */
package app.citations

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.citations.entities.CitedInlineMetadata
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationClaim

class CitedInlineMetadataInsertAdapter : EntityInsertAdapter<CitedInlineMetadata>() {
    override fun createQuery(): String {
        // nullif stores an id of 0 as NULL, so SQLite can assign the key if id is the integer
        // primary key. OR IGNORE skips rows that hit a constraint instead of failing.
        return "INSERT OR IGNORE INTO `DatabaseCitedInlineMetadata` (`parentId`,`citedLocationOffset`,`id`,`claimStartOffset`,`claimEndOffset`) VALUES (?,?,nullif(?, 0),?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: CitedInlineMetadata) {
        statement.bindLong(1, entity.parentId)
        statement.bindLong(2, entity.citedLocationOffset.toLong())
        statement.bindLong(3, entity.id)
        val _tmpClaim: CitationClaim? = entity.claim
        // The two offsets come from one object, so they are either both set or both NULL and never
        // only one of them.
        if (_tmpClaim != null) {
            statement.bindLong(4, _tmpClaim.claimStartOffset.toLong())
            statement.bindLong(5, _tmpClaim.claimEndOffset.toLong())
        } else {
            statement.bindNull(4)
            statement.bindNull(5)
        }
    }
}
