/*
 * Deletes the DatabaseValsaRex row whose targetMessageIdentifier and sequenceNumber both match the
 * entity, the same pair ValsaRexDao's update locates rows by. A record that shares only one of the
 * two values deletes nothing, and the sequence number is widened to Long for binding.
 */
package app.chat.database

import app.valsarex.ValsaRexRecord
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter

internal class ValsaRexDeleter : EntityDeleteOrUpdateAdapter<ValsaRexRecord>() {
    override fun createQuery(): String =
        """
                |DELETE FROM `DatabaseValsaRex` WHERE `targetMessageIdentifier` = ? AND `sequenceNumber` = ?
            """.trimMargin()


    override fun bind(statement: SQLiteStatement, entity: ValsaRexRecord) {
        statement.bindText(1, entity.targetMessageIdentifier)
        statement.bindLong(2, entity.sequenceNumber.toLong())
    }

}
