/*
 * Deletes a DatabaseOptionItem row matched by its composite key of optionId and parentId.
 */
package app.database2

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.chat.entity.EntryEntity

internal class OptionItemDeletionAdapter : EntityDeleteOrUpdateAdapter<EntryEntity>() {
    protected override fun createQuery(): String =
        "DELETE FROM `DatabaseOptionItem` WHERE `optionId` = ? AND `parentId` = ?"
    
    /**
     * Indexes 1 and 2 follow the placeholder order in createQuery, so optionId must come first.
     */
    protected override fun bind(statement: SQLiteStatement, entity: EntryEntity) {
        statement.bindText(1, entity.optionId)
        statement.bindText(2, entity.parentId)
    }
}
