/*
 * Room-backed DAO for CitedInlineMetadata that passes inserts and updates to the standalone
 * adapter classes, so its SQL and claim-offset flattening live there. Each public call runs in a
 * read-write transaction through performSuspending on the injected database.
 */
package app.citations

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.citations.entities.CitedInlineMetadata
import kotlin.reflect.KClass

class DatabaseCitedInlineMetadataDao(
    private val database: RoomDatabase,
) : CitedInlineMetadataDao() {
    /**
     * Stores an id of 0 as NULL and writes a missing claim as two NULL offsets.
     */
    private val __insertionAdapterOfCitedInlineMetadata: EntityInsertAdapter<CitedInlineMetadata> = CitedInlineMetadataInsertAdapter()

    private val __deleteAdapterOfCitedInlineMetadata: EntityDeleteOrUpdateAdapter<CitedInlineMetadata> =
        CitedInlineMetadataDeleteAdapter()

    /**
     * Finds the row by id, so a changed id can't be saved through this adapter.
     */
    private val __updateAdapterOfCitedInlineMetadata: EntityDeleteOrUpdateAdapter<CitedInlineMetadata> = CitedInlineMetadataUpdateAdapter()

    /**
     * All rows are inserted in a single transaction, and the ids are returned in input order.
     */
    override suspend fun insertAll(entity: List<CitedInlineMetadata>): List<Long> {
        return performSuspending(database, false, true) { __connection -> __insertionAdapterOfCitedInlineMetadata.insertAndReturnIdsList(__connection, entity) }
    }

    override suspend fun insert(entity: CitedInlineMetadata): Long {
        return performSuspending(database, false, true) { __connection -> __insertionAdapterOfCitedInlineMetadata.insertAndReturnId(__connection, entity) }
    }

    /**
     * Returns how many rows matched the entity's id, normally 0 or 1.
     */
    override suspend fun update(entity: CitedInlineMetadata): Int {
        return performSuspending(database, false, true) { __connection -> __updateAdapterOfCitedInlineMetadata.handle(__connection, entity) }
    }

    public companion object {
        public fun getMigrations(): List<KClass<*>> {
            return emptyList()
        }
    }
}
