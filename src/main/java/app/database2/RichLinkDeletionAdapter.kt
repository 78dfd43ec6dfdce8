/*
 * Deletes a DatabaseRichLink row, matching it by imageId alone.
 */
package app.database2

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.chat.entity.RichLinkEntity

internal class RichLinkDeletionAdapter : EntityDeleteOrUpdateAdapter<RichLinkEntity>() {
    protected override fun createQuery(): String =
        "DELETE FROM `DatabaseRichLink` WHERE `imageId` = ?"
    
    /**
     * Only imageId is bound, so all other entity fields are ignored here.
     */
    protected override fun bind(statement: SQLiteStatement, entity: RichLinkEntity) {
        statement.bindText(1, entity.imageId)
    }
}
