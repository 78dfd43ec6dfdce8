/*
 * Inserts a RichLinkEntity into DatabaseRichLink, binding its eight properties to the positional
 * placeholders of an INSERT OR IGNORE.
 */
package app.database2

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.chat.entity.RichLinkEntity

internal class RichLinkInsertionAdapter : EntityInsertAdapter<RichLinkEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `DatabaseRichLink` (`imageId`,`title`,`url`,`assetUrl`,`mimeType`,`description`,`name`,`parentEntryId`) VALUES (?,?,?,?,?,?,?,?)"
    
    /**
     * Indexes 1 to 8 follow the column list in createQuery; both must change together.
     */
    protected override fun bind(statement: SQLiteStatement, entity: RichLinkEntity) {
        statement.bindText(1, entity.imageId)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.url)
        statement.bindText(4, entity.assetUrl)
        statement.bindText(5, entity.mimeType)
        // Only description is nullable here; a null value binds SQL NULL because bindText needs a
        // non-null string.
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpDescription)
        }
        statement.bindText(7, entity.name)
        statement.bindText(8, entity.parentEntryId)
    }
}
