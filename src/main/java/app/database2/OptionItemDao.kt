/*
 * Writes EntryEntity rows into the DatabaseOptionItem table of a RoomDatabase. Each public suspend
 * method passes a private body function to performSuspending, which supplies a SQLiteConnection.
 * The body then delegates to a prepared insert or update adapter, which holds the SQL text and the
 * parameter binding. The adapters are created once per DAO and reused across calls.
 */
package app.database2

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.chat.entity.EntryEntity
import kotlin.reflect.KClass

class OptionItemDao(
    private val database: RoomDatabase,
) : EntryDaoBase() {
    /**
     * Its statement uses INSERT OR IGNORE, so a row whose key already exists is skipped instead of
     * making the call fail.
     */
    private val insertionAdapter: EntityInsertAdapter<EntryEntity> =
        OptionItemInsertionAdapter()
    
    private val deletionAdapter: EntityDeleteOrUpdateAdapter<EntryEntity> =
        OptionItemDeletionAdapter()
    
    /**
     * handle returns the number of rows changed, so update yields 0 when no row matches the
     * entity's optionId and parentId.
     */
    private val updateAdapter: EntityDeleteOrUpdateAdapter<EntryEntity> =
        OptionItemUpdateAdapter()
    
    private fun insertSingleBody(entity: EntryEntity, _connection: SQLiteConnection): Long {
        val _result: Long = insertionAdapter.insertAndReturnId(_connection, entity)
        return _result
    }
    
    private fun insertAllBody(entities: List<EntryEntity>, _connection: SQLiteConnection):
            List<Long> {
        val _result: List<Long> = insertionAdapter.insertAndReturnIdsList(_connection, entities)
        return _result
    }
    
    private fun updateBody(entity: EntryEntity, _connection: SQLiteConnection): Int {
        val _result: Int = updateAdapter.handle(_connection, entity)
        return _result
    }
    
    /**
     * The flags ask for a writable connection inside a transaction, so an exception on any element
     * rolls back the whole batch.
     */
    public override suspend fun insertAll(entities: List<EntryEntity>): List<Long> =
        performSuspending(database, false, true) { _connection ->
        return@performSuspending insertAllBody(entities, _connection)
    }
    
    public override suspend fun insert(entity: EntryEntity): Long =
        performSuspending(database, false, true) { _connection ->
        return@performSuspending insertSingleBody(entity, _connection)
    }
    
    public override suspend fun update(entity: EntryEntity): Int =
        performSuspending(database, false, true) { _connection ->
        return@performSuspending updateBody(entity, _connection)
    }

    /**
     * No type converters are declared; the adapters convert the type column themselves.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
