/*
 * Stores DatabaseEntry values in the DatabaseEntries table through Room adapters, and insertAll,
 * insert and update each run through performSuspending with isReadOnly false and inTransaction
 * true, making each call one write transaction. The participant operation enum is written as text
 * by toOperationName, and a unitId of 0 is stored as NULL on insert.
 */
package app.chat.database

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation

import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import database.DatabaseEntry
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase

internal class EntryDao(private val database: RoomDatabase) : UpsertableDao() {
    private val insertAdapter = object : EntityInsertAdapter<DatabaseEntry>() {
        override fun createQuery(): String {
            // nullif(?, 0) turns a bound unitId of 0 into NULL and keeps any other value: 0 stores
            // NULL, 5 stores 5. A NULL unitId never satisfies unitId = ?, so the update matched on
            // unitId cannot reach such a row.
            return "INSERT OR IGNORE INTO `DatabaseEntries` (`entryId`,`operation`,`displayName`,`unitId`) VALUES (?,?,?,nullif(?, 0))"
        }

        override fun bind(statement: SQLiteStatement, entity: DatabaseEntry) {
            statement.bindText(1, entity.entryId)
            statement.bindText(2, toOperationName(entity.operation))
            statement.bindText(3, entity.displayName)
            statement.bindLong(4, entity.unitId)
        }
    }

    private val deleteAdapter = object : EntityDeleteOrUpdateAdapter<DatabaseEntry>() {
        override fun createQuery(): String {
            return "DELETE FROM `DatabaseEntries` WHERE `unitId` = ?"
        }

        override fun bind(statement: SQLiteStatement, entity: DatabaseEntry) {
            statement.bindLong(1, entity.unitId)
        }
    }

    private val updateAdapter = object : EntityDeleteOrUpdateAdapter<DatabaseEntry>() {
        override fun createQuery(): String {
            return "UPDATE OR ABORT `DatabaseEntries` SET `entryId` = ?,`operation` = ?,`displayName` = ?,`unitId` = ? WHERE `unitId` = ?"
        }

        override fun bind(statement: SQLiteStatement, entity: DatabaseEntry) {
            statement.bindText(1, entity.entryId)
            statement.bindText(2, toOperationName(entity.operation))
            statement.bindText(3, entity.displayName)
            statement.bindLong(4, entity.unitId)
            statement.bindLong(5, entity.unitId)
        }
    }

    /**
     * The when has no else branch, so the compiler requires every ParticipantChangedOperation
     * constant to be handled; the stored text is exactly the literal chosen here.
     */
    private fun toOperationName(value: ParticipantChangedOperation): String {
        return when (value) {
            ParticipantChangedOperation.Add -> "Add"
            ParticipantChangedOperation.Remove -> "Remove"
            ParticipantChangedOperation.Unknown -> "Unknown"
        }
    }

    /**
     * All entries are inserted inside one transaction and the returned list holds one id per input
     * entry; entries hitting a constraint are skipped by OR IGNORE rather than failing the batch.
     */
    override suspend fun insertAll(entries: List<DatabaseEntry>): List<Long> {
        return performSuspending(database, false, true) { connection ->
            insertAdapter.insertAndReturnIdsList(connection, entries)
        }
    }

    override suspend fun insert(entry: DatabaseEntry): Long {
        return performSuspending(database, false, true) { connection ->
            insertAdapter.insertAndReturnId(connection, entry)
        }
    }

    /**
     * Returns the count of rows the adapter reports as changed, matched on unitId.
     */
    override suspend fun update(entry: DatabaseEntry): Int {
        return performSuspending(database, false, true) { connection ->
            updateAdapter.handle(connection, entry)
        }
    }

    companion object {
        val migrations: List<kotlin.reflect.KClass<*>>
            get() = emptyList()
    }
}
