/*
 * Inserts an EntryEntity into DatabaseOptionItem, mapping each property to one positional
 * placeholder of the INSERT OR IGNORE statement.
 */
package app.database2

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.chat.convert.MessageFormatMapper
import app.chat.entity.EntryEntity

internal class OptionItemInsertionAdapter : EntityInsertAdapter<EntryEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `DatabaseOptionItem` (`optionId`,`title`,`type`,`sortId`,`optionValue`,`parentId`) VALUES (?,?,?,?,?,?)"
    
    /**
     * Indexes 1 to 6 match the column list in createQuery; reordering either one without the other
     * stores values in the wrong columns.
     */
    protected override fun bind(statement: SQLiteStatement, entity: EntryEntity) {
        statement.bindText(1, entity.optionId)
        val _tmpTitle: String? = entity.title
        // A null title binds SQL NULL, because bindText takes only a non-null string.
        if (_tmpTitle == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _tmpTitle)
        }
        // The type is stored as the text returned by MessageFormatMapper.formatTypeName, not as
        // the raw value.
        statement.bindText(3, MessageFormatMapper.formatTypeName(entity.type))
        statement.bindLong(4, entity.sortId.toLong())
        val _tmpOptionValue: String? = entity.optionValue
        if (_tmpOptionValue == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpOptionValue)
        }
        statement.bindText(6, entity.parentId)
    }
}
