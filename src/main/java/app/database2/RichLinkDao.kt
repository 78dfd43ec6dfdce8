/*
 * Writes RichLinkEntity rows into the DatabaseRichLink table of a RoomDatabase. Each public
 * suspend method hands a private body function to performSuspending, which supplies a
 * SQLiteConnection. The body then calls a prepared insert or update adapter, which holds the SQL
 * text and the binding. The adapters are built once per DAO and reused on every call.
 */
package app.database2

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.chat.entity.RichLinkEntity
import kotlin.reflect.KClass

class RichLinkDao(
    private val database: RoomDatabase,
) : RichLinkDaoBase() {
    /**
     * Its statement uses INSERT OR IGNORE, so an entity whose imageId is already present is
     * skipped without an error.
     */
    private val insertionAdapter: EntityInsertAdapter<RichLinkEntity> = RichLinkInsertionAdapter()
    
    private val deletionAdapter: EntityDeleteOrUpdateAdapter<RichLinkEntity> =
        RichLinkDeletionAdapter()
    
    /**
     * handle returns the number of rows changed, so update yields 0 when no stored row has the
     * entity's imageId.
     */
    private val updateAdapter: EntityDeleteOrUpdateAdapter<RichLinkEntity> =
        RichLinkUpdateAdapter()
    
    private fun insertSingleBody(entity: RichLinkEntity, _connection: SQLiteConnection): Long {
        val _result: Long = insertionAdapter.insertAndReturnId(_connection, entity)
        return _result
    }
    
    /**
     * The returned ids are in the same order as the input list.
     */
    private fun insertAllBody(entities: List<RichLinkEntity>, _connection: SQLiteConnection):
            List<Long> {
        val _result: List<Long> = insertionAdapter.insertAndReturnIdsList(_connection, entities)
        return _result
    }
    
    private fun updateBody(entity: RichLinkEntity, _connection: SQLiteConnection): Int {
        val _result: Int = updateAdapter.handle(_connection, entity)
        return _result
    }
    
    /**
     * The flags ask for a writable connection inside a transaction, so an exception on any element
     * rolls back the whole batch.
     */
    public override suspend fun insertAll(entities: List<RichLinkEntity>): List<Long> =
        performSuspending(database, false, true) { _connection ->
        return@performSuspending insertAllBody(entities, _connection)
    }
    
    public override suspend fun insert(entity: RichLinkEntity): Long =
        performSuspending(database, false, true) { _connection ->
        return@performSuspending insertSingleBody(entity, _connection)
    }
    
    public override suspend fun update(entity: RichLinkEntity): Int =
        performSuspending(database, false, true) { _connection ->
        return@performSuspending updateBody(entity, _connection)
    }

    /**
     * The list is empty because no type converters are needed for these columns.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
