/*
 * Persists DatabaseRoutingResult objects in the DatabaseRoutingResult table through Room adapters
 * that are built in init. Public suspending calls run as write transactions through
 * performSuspending and are forwarded to companion helpers, which hand the connection to the
 * insert or update adapter. The failure and routing enums are stored as their constant names. The
 * nested EstimatedWaitTime object is flattened into two nullable columns. Inserts skip conflicting
 * rows, and updates locate their row by id.
 */
package app.chat.database

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import database.DatabaseRoutingResult
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase

internal class RoutingResultDaoImpl(
    private val database: RoomDatabase
) : EntryDaoBase() {
    /**
     * Binds eight columns, where positions 7 and 8 come from the nested estimated wait time rather
     * than from direct fields.
     */
    private val insertionAdapter: EntityInsertAdapter<DatabaseRoutingResult>
    private val deletionAdapter: EntityDeleteOrUpdateAdapter<DatabaseRoutingResult>
    /**
     * Rewrites every column of the row whose id matches the entity's id.
     */
    private val updateAdapter: EntityDeleteOrUpdateAdapter<DatabaseRoutingResult>
    /**
     * The whole list is inserted in one transaction, and one id is returned per element through
     * insertAndReturnIdsList.
     */
    override suspend fun insertAll(obj: List<DatabaseRoutingResult>): List<Long> = performSuspending(database, false, true) { connection ->
        insertAllOnConnection(this@RoutingResultDaoImpl, obj, connection)
    }

    override suspend fun insert(obj: DatabaseRoutingResult): Long = performSuspending(database, false, true) { connection ->
        insertOnConnection(this@RoutingResultDaoImpl, obj, connection)
    }

    /**
     * Returns the count that the adapter's handle call reports for the UPDATE, which is 0 when no
     * row has the entity's id.
     */
    override suspend fun update(obj: DatabaseRoutingResult): Int = performSuspending(database, false, true) { connection ->
        updateOnConnection(this@RoutingResultDaoImpl, obj, connection)
    }

    /**
     * Maps each failure type to the text stored in failureType, for example Cancelled to
     * "Cancelled". The when expression has no else branch, so every constant needs a branch.
     */
    private fun failureTypeName(value: RoutingFailureType): String = when (value) {
        RoutingFailureType.None -> "None"
        RoutingFailureType.Unknown -> "Unknown"
        RoutingFailureType.SubmissionError -> "SubmissionError"
        RoutingFailureType.RoutingError -> "RoutingError"
        RoutingFailureType.Cancelled -> "Cancelled"
    }

    /**
     * Maps each routing type to the text stored in routingType, for example Transfer to
     * "Transfer".
     */
    private fun routingTypeName(value: RoutingType): String = when (value) {
        RoutingType.Initial -> "Initial"
        RoutingType.Transfer -> "Transfer"
        RoutingType.Conference -> "Conference"
        RoutingType.Unknown -> "Unknown"
    }

    public companion object {
        /**
         * Always returns an empty list.
         */
        public fun getMigrations(): List<kotlin.reflect.KClass<*>> = emptyList()

        /**
         * These helpers take the DAO explicitly so that companion code can reach its private name
         * mappings.
         */
        private fun failureTypeToString(_dao: RoutingResultDaoImpl, value: RoutingFailureType): String =  _dao.failureTypeName(value)

        private fun routingTypeToString(_dao: RoutingResultDaoImpl, value: RoutingType): String =  _dao.routingTypeName(value)

        /**
         * These helpers only forward the supplied connection and entity to the matching adapter
         * call.
         */
        private fun insertOnConnection(_dao: RoutingResultDaoImpl, obj: DatabaseRoutingResult, _connection: SQLiteConnection):
                Long = _dao.insertionAdapter.insertAndReturnId(_connection, obj)

        private fun insertAllOnConnection(_dao: RoutingResultDaoImpl, obj: List<DatabaseRoutingResult>,
                _connection: SQLiteConnection): List<Long> = _dao.insertionAdapter.insertAndReturnIdsList(_connection, obj)

        private fun updateOnConnection(_dao: RoutingResultDaoImpl, obj: DatabaseRoutingResult, _connection:
                SQLiteConnection): Int = _dao.updateAdapter.handle(_connection, obj)
    }

    /**
     * All three adapters are vals assigned here, before any public method can use them.
     */
    init {
        this.insertionAdapter = object : EntityInsertAdapter<DatabaseRoutingResult>() {
            // INSERT OR IGNORE lets SQLite skip a row that violates a uniqueness constraint
            // instead of raising an error.
            protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseRoutingResult` (`id`,`recordId`,`failureType`,`routingType`,`failureReason`,`parentEntryId`,`isEWTRequested`,`estimatedWaitTimeInSeconds`) VALUES (?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseRoutingResult) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.recordId)
                statement.bindText(3, failureTypeToString(this@RoutingResultDaoImpl, entity.failureType))
                statement.bindText(4, routingTypeToString(this@RoutingResultDaoImpl, entity.routingType))
                // failureReason and parentEntryId are passed straight to bindText, with no null
                // branch like the wait time columns have.
                statement.bindText(5, entity.failureReason)
                statement.bindText(6, entity.parentEntryId)
                // A missing EstimatedWaitTime stores NULL in both columns, which is the same row
                // content as an object whose two fields are both null.
                val _ewt: EstimatedWaitTime? = entity.estimatedWaitTime
                if (_ewt != null) {
                    val _ewtRequested: Boolean? = _ewt.isEWTRequested
                    // The Boolean becomes an SQLite integer, so true is stored as 1, false as 0,
                    // and null as NULL.
                    val _tmp: Int? = if (_ewtRequested == null) null else (if (_ewtRequested) 1 else 0)
                    if (_tmp == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindLong(7, _tmp.toLong())
                    }
                    // Seconds are widened from Int to Long for bindLong, so a value of 90 is
                    // stored as 90.
                    val _estimatedWaitTime: Int? = _ewt.estimatedWaitTimeInSeconds
                    if (_estimatedWaitTime == null) {
                        statement.bindNull(8)
                    } else {
                        statement.bindLong(8, _estimatedWaitTime.toLong())
                    }
                } else {
                    statement.bindNull(7)
                    statement.bindNull(8)
                }
            }
        }
        // Deletion is delegated to RoutingResultDeleter, which matches rows by id alone.
        this.deletionAdapter = RoutingResultDeleter()
        this.updateAdapter = object : EntityDeleteOrUpdateAdapter<DatabaseRoutingResult>() {
            // UPDATE OR ABORT stops the statement and raises an error on a constraint conflict.
            protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseRoutingResult` SET `id` = ?,`recordId` = ?,`failureType` = ?,`routingType` = ?,`failureReason` = ?,`parentEntryId` = ?,`isEWTRequested` = ?,`estimatedWaitTimeInSeconds` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseRoutingResult) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.recordId)
                statement.bindText(3, failureTypeToString(this@RoutingResultDaoImpl, entity.failureType))
                statement.bindText(4, routingTypeToString(this@RoutingResultDaoImpl, entity.routingType))
                statement.bindText(5, entity.failureReason)
                statement.bindText(6, entity.parentEntryId)
                // The wait time flattening repeats the insert logic exactly, so the inserted and
                // updated rows encode these columns the same way.
                val _ewt: EstimatedWaitTime? = entity.estimatedWaitTime
                if (_ewt != null) {
                    val _ewtRequested: Boolean? = _ewt.isEWTRequested
                    val _tmp: Int? = if (_ewtRequested == null) null else (if (_ewtRequested) 1 else 0)
                    if (_tmp == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindLong(7, _tmp.toLong())
                    }
                    val _estimatedWaitTime: Int? = _ewt.estimatedWaitTimeInSeconds
                    if (_estimatedWaitTime == null) {
                        statement.bindNull(8)
                    } else {
                        statement.bindLong(8, _estimatedWaitTime.toLong())
                    }
                } else {
                    statement.bindNull(7)
                    statement.bindNull(8)
                }
                // Position 9 fills the WHERE clause with the same id as position 1, so the key
                // column keeps its value.
                statement.bindText(9, entity.id)
            }
        }
    }
}
