/*
 * Writes DatabaseRoutingWorkResult rows to the DatabaseRoutingWorkResult table through insert,
 * insertAll and update, and defines no query that reads rows back. Each write runs through
 * performSuspending as a non-read-only transaction. RoutingWorkType is stored as its case name by
 * workTypeToString. Rows are located by their text id, which both updateAdapter and
 * RoutingWorkResultDeleter match on.
 */
package app.chat.database

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType
import database.DatabaseRoutingWorkResult
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase

internal class RoutingWorkResultDao(private val database: RoomDatabase) : RoutingResultDao() {
    /**
     * OR IGNORE skips an entity whose id conflicts with a stored row, leaving the stored workType
     * and parentEntryId unchanged.
     */
    private val insertionAdapter: EntityInsertAdapter<DatabaseRoutingWorkResult> = object :
        EntityInsertAdapter<DatabaseRoutingWorkResult>() {
        override fun createQuery(): String =
            """
                    |INSERT OR IGNORE INTO `DatabaseRoutingWorkResult` (`id`,`workType`,`parentEntryId`) VALUES (?,?,?)
                """.trimMargin()


        // All three columns are bound as text, and none is checked for null, so every field must
        // be present.
        override fun bind(statement: SQLiteStatement, entity: DatabaseRoutingWorkResult) {
            statement.bindText(1, entity.id)
            val _tmpworkType: String = workTypeToString(entity.workType)
            statement.bindText(2, _tmpworkType)
            statement.bindText(3, entity.parentEntryId)
        }

    }

    private val deletionAdapter: EntityDeleteOrUpdateAdapter<DatabaseRoutingWorkResult> =
        RoutingWorkResultDeleter()
    /**
     * OR ABORT raises an exception on a constraint conflict rather than silently skipping the
     * update.
     */
    private val updateAdapter: EntityDeleteOrUpdateAdapter<DatabaseRoutingWorkResult> = object :
        EntityDeleteOrUpdateAdapter<DatabaseRoutingWorkResult>() {
        override fun createQuery(): String =
            """
                    |UPDATE OR ABORT `DatabaseRoutingWorkResult` SET `id` = ?,`workType` = ?,`parentEntryId` = ? WHERE `id` = ?
                """.trimMargin()


        override fun bind(statement: SQLiteStatement, entity: DatabaseRoutingWorkResult) {
            statement.bindText(1, entity.id)
            val _tmpworkType: String = workTypeToString(entity.workType)
            statement.bindText(2, _tmpworkType)
            statement.bindText(3, entity.parentEntryId)
            // Parameter 4 is the WHERE id, equal to the value written in parameter 1, so an update
            // cannot move a row to a different id.
            statement.bindText(4, entity.id)
        }

    }

    /**
     * The when is exhaustive over RoutingWorkType, so a new case fails to compile until it gets a
     * stored name. Each name matches its case, for example TransferError becomes "TransferError".
     */
    private fun workTypeToString(value: RoutingWorkType): String {
        return when (value) {
            RoutingWorkType.Assigned -> "Assigned"
            RoutingWorkType.Accepted -> "Accepted"
            RoutingWorkType.Closed -> "Closed"
            RoutingWorkType.Declined -> "Declined"
            RoutingWorkType.Cancelled -> "Cancelled"
            RoutingWorkType.TransferError -> "TransferError"
            RoutingWorkType.Transferred -> "Transferred"
            RoutingWorkType.Unknown -> "Unknown"
        }
    }

    /**
     * Returns one value per entity in order: the SQLite row id, or -1 where OR IGNORE skipped the
     * entity.
     */
    override suspend fun insertAll(entities: List<DatabaseRoutingWorkResult>): List<Long> {
        return performSuspending(database, false, true) { _connection ->
            insertionAdapter.insertAndReturnIdsList(_connection, entities)
        }
    }

    override suspend fun insert(entity: DatabaseRoutingWorkResult): Long {
        return performSuspending(database, false, true) { _connection ->
            insertionAdapter.insertAndReturnId(_connection, entity)
        }
    }

    /**
     * Returns 0 when no row has the entity's id, otherwise the number of rows changed.
     */
    override suspend fun update(entity: DatabaseRoutingWorkResult): Int {
        return performSuspending(database, false, true) { _connection ->
            updateAdapter.handle(_connection, entity)
        }
    }

    /**
     * workTypeToString handles the only enum column inline, so no type converters are listed.
     */
    companion object {
        fun getRequiredConverters(): List<kotlin.reflect.KClass<*>> = emptyList()
    }
}
