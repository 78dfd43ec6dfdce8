/*
 * Rewrites every column of one DatabaseOptionItem row, locating the row by its old optionId and
 * parentId.
 */
package app.database2

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.chat.convert.MessageFormatMapper
import app.chat.entity.EntryEntity

internal class OptionItemUpdateAdapter : EntityDeleteOrUpdateAdapter<EntryEntity>() {
    /**
     * OR ABORT makes a constraint conflict abort this statement, and the failure surfaces from the
     * DAO's update call.
     */
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `DatabaseOptionItem` SET `optionId` = ?,`title` = ?,`type` = ?,`sortId` = ?,`optionValue` = ?,`parentId` = ? WHERE `optionId` = ? AND `parentId` = ?"
    
    /**
     * Binds eight placeholders: six for SET, then the two key values for WHERE. With optionId "a"
     * and parentId "p", slots 1 and 7 get "a" and slots 6 and 8 get "p", so the key is written
     * back unchanged.
     */
    protected override fun bind(statement: SQLiteStatement, entity: EntryEntity) {
        statement.bindText(1, entity.optionId)
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _tmpTitle)
        }
        statement.bindText(3, MessageFormatMapper.formatTypeName(entity.type))
        statement.bindLong(4, entity.sortId.toLong())
        val _tmpOptionValue: String? = entity.optionValue
        if (_tmpOptionValue == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpOptionValue)
        }
        statement.bindText(6, entity.parentId)
        // Key columns for the WHERE clause
        statement.bindText(7, entity.optionId)
        statement.bindText(8, entity.parentId)
    }
}
