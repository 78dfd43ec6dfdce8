/*
 * Writes ValsaRexRecord rows into the DatabaseValsaRex table and defines no query that reads them
 * back. A row is identified by the pair of targetMessageIdentifier and sequenceNumber, which both
 * the update's WHERE clause and ValsaRexDeleter match on. The nested validationResult is flattened
 * into the valid and reason columns of the same row. insert, insertAll and update each run through
 * performSuspending as a non-read-only transaction.
 */
package app.chat.database

import app.valsarex.ValsaRexRecord
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.valsaRex.ValsaRexType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.valsaRex.ValsaRexValidationResult
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase

internal class ValsaRexDao(private val database: RoomDatabase) : BaseValsaRexDao() {
    /**
     * OR IGNORE skips an entity that collides with an existing row, for instance one with the same
     * targetMessageIdentifier and sequenceNumber, and keeps the stored values.
     */
    private val insertionAdapter: EntityInsertAdapter<ValsaRexRecord> = object :
        EntityInsertAdapter<ValsaRexRecord>() {
        override fun createQuery(): String =
            """
                    |INSERT OR IGNORE INTO `DatabaseValsaRex` (`tokenType`,`sequenceNumber`,`timestamp`,`targetMessageIdentifier`,`text`,`valid`,`reason`) VALUES (?,?,?,?,?,?,?)
                """.trimMargin()


        // Binding order follows the column list: tokenType, sequenceNumber, timestamp,
        // targetMessageIdentifier, text, valid and reason.
        override fun bind(statement: SQLiteStatement, entity: ValsaRexRecord) {
            val _tmptokenType: String = tokenTypeToString(entity.tokenType)
            statement.bindText(1, _tmptokenType)
            // The sequence number is widened with toLong because SQLite integers are bound only as
            // Long.
            statement.bindLong(2, entity.sequenceNumber.toLong())
            statement.bindLong(3, entity.timestamp)
            statement.bindText(4, entity.targetMessageIdentifier)
            val _tmptext: String? = entity.text
            if (_tmptext == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmptext)
            }
            // A null validationResult writes NULL to both valid and reason, whereas a present
            // result always writes valid as 0 or 1.
            val _tmpvalidationResult: ValsaRexValidationResult? = entity.validationResult
            if (_tmpvalidationResult != null) {
                // The Boolean is stored as an integer. For example, valid = true with reason =
                // null binds 1 and NULL.
                statement.bindLong(6, if (_tmpvalidationResult.valid) 1L else 0L)
                val _tmpreason: String? = _tmpvalidationResult.reason
                if (_tmpreason == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpreason)
                }
            } else {
                statement.bindNull(6)
                statement.bindNull(7)
            }
        }

    }

    private val deletionAdapter: EntityDeleteOrUpdateAdapter<ValsaRexRecord> = ValsaRexDeleter()
    /**
     * OR ABORT turns a constraint conflict into an exception instead of a skipped write.
     */
    private val updateAdapter: EntityDeleteOrUpdateAdapter<ValsaRexRecord> = object :
        EntityDeleteOrUpdateAdapter<ValsaRexRecord>() {
        override fun createQuery(): String =
            """
                    |UPDATE OR ABORT `DatabaseValsaRex` SET `tokenType` = ?,`sequenceNumber` = ?,`timestamp` = ?,`targetMessageIdentifier` = ?,`text` = ?,`valid` = ?,`reason` = ? WHERE `targetMessageIdentifier` = ? AND `sequenceNumber` = ?
                """.trimMargin()


        // Parameters 1 to 7 mirror insertionAdapter's binding, including the same flattening of
        // validationResult, so both writes store identical column values for the same record.
        override fun bind(statement: SQLiteStatement, entity: ValsaRexRecord) {
            val _tmptokenType: String = tokenTypeToString(entity.tokenType)
            statement.bindText(1, _tmptokenType)
            statement.bindLong(2, entity.sequenceNumber.toLong())
            statement.bindLong(3, entity.timestamp)
            statement.bindText(4, entity.targetMessageIdentifier)
            val _tmptext: String? = entity.text
            if (_tmptext == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmptext)
            }
            val _tmpvalidationResult: ValsaRexValidationResult? = entity.validationResult
            if (_tmpvalidationResult != null) {
                statement.bindLong(6, if (_tmpvalidationResult.valid) 1L else 0L)
                val _tmpreason: String? = _tmpvalidationResult.reason
                if (_tmpreason == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpreason)
                }
            } else {
                statement.bindNull(6)
                statement.bindNull(7)
            }
            // Parameters 8 and 9 locate the row by the composite key. Because the SET clause
            // writes those same two values back, an update never re-keys a row; an entity with an
            // unknown pair changes nothing.
            statement.bindText(8, entity.targetMessageIdentifier)
            statement.bindLong(9, entity.sequenceNumber.toLong())
        }

    }

    /**
     * Each case is stored by its name. A new ValsaRexType case won't compile until it gets a
     * string here.
     */
    private fun tokenTypeToString(value: ValsaRexType): String {
        return when (value) {
            ValsaRexType.ValsaRexValidation -> "ValsaRexValidation"
            ValsaRexType.MessageValsaRex -> "MessageValsaRex"
        }
    }

    /**
     * Returns one value per entity in input order: the SQLite row id, or -1 for an entity skipped
     * by OR IGNORE.
     */
    override suspend fun insertAll(entities: List<ValsaRexRecord>): List<Long> {
        return performSuspending(database, false, true) { _connection ->
            insertionAdapter.insertAndReturnIdsList(_connection, entities)
        }
    }

    override suspend fun insert(entity: ValsaRexRecord): Long {
        return performSuspending(database, false, true) { _connection ->
            insertionAdapter.insertAndReturnId(_connection, entity)
        }
    }

    /**
     * Returns the number of rows changed, which is 0 when no stored row has the entity's
     * targetMessageIdentifier and sequenceNumber.
     */
    override suspend fun update(entity: ValsaRexRecord): Int {
        return performSuspending(database, false, true) { _connection ->
            updateAdapter.handle(_connection, entity)
        }
    }

    /**
     * The token type and validation result are mapped inline, so no separate type converters are
     * listed.
     */
    companion object {
        fun getRequiredConverters(): List<kotlin.reflect.KClass<*>> = emptyList()
    }
}
