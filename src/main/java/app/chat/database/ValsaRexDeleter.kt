package app.chat.database

import app.valsarex.ValsaRexRecord
import androidx.sqlite.SQLiteStatement as d_2
import androidx.room.EntityDeleteOrUpdateAdapter as f

/**
 * Matches message and sequenceNumber together, so that message's tokens with other sequence
 * numbers remain.
 */
internal class ValsaRexDeleter : f<ValsaRexRecord>() {
    override fun b(): String =
        """
                |DELETE FROM `DatabaseValsaRex` WHERE `targetMessageIdentifier` = ? AND `sequenceNumber` = ?
            """.trimMargin()


    override fun a(statement: d_2, entity: ValsaRexRecord) {
        statement.j1(1, entity.targetMessageIdentifier)
        statement.g(2, entity.sequenceNumber)
    }

}
