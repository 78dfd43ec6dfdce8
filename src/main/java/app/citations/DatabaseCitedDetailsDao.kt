/*
 * Room-backed DAO for CitedDetails rows, keyed by parentId instead of a generated id. The insert
 * and update adapters store the citedDetailsType enum as a text name through typeToStorageValue.
 * The delete adapter is the shared CitedDetailsDeleteAdapter. Each public call runs in a
 * read-write transaction through performSuspending.
 */
package app.citations

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.citations.entities.CitedDetails
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetailsType
import kotlin.reflect.KClass

class DatabaseCitedDetailsDao(
    private val database: RoomDatabase,
) : CitedDetailsDao() {
    /**
     * No id column is written, so parentId and the type text make up the row. OR IGNORE drops an
     * insert that conflicts, for example a duplicate key.
     */
    private val __insertionAdapterOfCitedDetails: EntityInsertAdapter<CitedDetails> = object :
        EntityInsertAdapter<CitedDetails>() {
        override fun createQuery(): String {
            return "INSERT OR IGNORE INTO `DatabaseCitedDetails` (`parentId`,`citedDetailsType`) VALUES (?,?)"
        }

        override fun bind(
            statement: SQLiteStatement,
            entity: CitedDetails
        ) {
            statement.bindLong(1, entity.parentId)
            statement.bindText(2, typeToStorageValue(entity.citedDetailsType))
        }
    }

    /**
     * Deletes by parentId, using the same key as the update adapter.
     */
    private val __deleteOrUpdateAdapterOfCitedDetails: EntityDeleteOrUpdateAdapter<CitedDetails> =
        CitedDetailsDeleteAdapter()

    private val __updateAdapterOfCitedDetailsImpl: EntityDeleteOrUpdateAdapter<CitedDetails> = object :
        EntityDeleteOrUpdateAdapter<CitedDetails>() {
        override fun createQuery(): String {
            // The third parameter repeats parentId as the WHERE key, so an update cannot change a
            // row's parentId.
            return "UPDATE OR ABORT `DatabaseCitedDetails` SET `parentId` = ?,`citedDetailsType` = ? WHERE `parentId` = ?"
        }

        override fun bind(
            statement: SQLiteStatement,
            entity: CitedDetails
        ) {
            statement.bindLong(1, entity.parentId)
            statement.bindText(2, typeToStorageValue(entity.citedDetailsType))
            statement.bindLong(3, entity.parentId)
        }
    }

    /**
     * A when expression must cover every constant, so a new CitedDetailsType constant will not
     * compile until it gets a stored name here. InlineMetadata is stored as "InlineMetadata".
     */
    private fun typeToStorageValue(type: CitedDetailsType): String = when (type) {
        CitedDetailsType.InlineMetadata -> "InlineMetadata"
    }

    /**
     * Inserts the whole list in one read-write transaction and returns the ids in list order.
     */
    override suspend fun insertAll(entity: List<CitedDetails>): List<Long> {
        return performSuspending(database, false, true) { __connection -> __insertionAdapterOfCitedDetails.insertAndReturnIdsList(__connection, entity) }
    }
    override suspend fun insert(entity: CitedDetails): Long {
        return performSuspending(database, false, true) { __connection -> __insertionAdapterOfCitedDetails.insertAndReturnId(__connection, entity) }
    }

    /**
     * Returns the count of rows whose parentId matched.
     */
    override suspend fun update(entity: CitedDetails): Int {
        return performSuspending(database, false, true) { __connection -> __updateAdapterOfCitedDetailsImpl.handle(__connection, entity) }
    }

    public companion object {
        public fun getMigrations(): List<KClass<*>> {
            return emptyList()
        }
    }
}
