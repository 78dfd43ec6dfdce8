/*
 * Rewrites all eight columns of one DatabaseRichLink row, locating the row by imageId.
 */
package app.database2

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.chat.entity.RichLinkEntity

internal class RichLinkUpdateAdapter : EntityDeleteOrUpdateAdapter<RichLinkEntity>() {
    /**
     * OR ABORT makes a constraint conflict abort this statement, and the error reaches the DAO's
     * update caller.
     */
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `DatabaseRichLink` SET `imageId` = ?,`title` = ?,`url` = ?,`assetUrl` = ?,`mimeType` = ?,`description` = ?,`name` = ?,`parentEntryId` = ? WHERE `imageId` = ?"
    
    /**
     * Binds nine slots: eight SET values and then imageId again for WHERE. Because slots 1 and 9
     * hold the same value, the key itself never changes.
     */
    protected override fun bind(statement: SQLiteStatement, entity: RichLinkEntity) {
        statement.bindText(1, entity.imageId)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.url)
        statement.bindText(4, entity.assetUrl)
        statement.bindText(5, entity.mimeType)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpDescription)
        }
        statement.bindText(7, entity.name)
        statement.bindText(8, entity.parentEntryId)
        // Key column for the WHERE clause
        statement.bindText(9, entity.imageId)
    }
}
