/*
 * Room-backed DAO for CitedReference rows, keyed by parentId. The insert and update adapters bind
 * the same five values in the same order, and they store the reference type as text through
 * referenceTypeToStorageValue. recordId and label are optional. The delete adapter is the shared
 * CitedReferenceDeleteAdapter. Each public call runs in a read-write transaction through
 * performSuspending.
 */
package app.citations

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.citations.entities.CitedReference
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReferenceType
import kotlin.reflect.KClass

class DatabaseCitedReferenceDao(
    private val database: RoomDatabase,
) : CitedReferenceDao() {
    /**
     * No generated id is written, and OR IGNORE skips a row that violates a constraint instead of
     * failing the batch.
     */
    private val __insertionAdapterOfCitedReference: EntityInsertAdapter<CitedReference> = object :
        EntityInsertAdapter<CitedReference>() {
        override fun createQuery(): String {
            return "INSERT OR IGNORE INTO `DatabaseCitedReference` (`parentId`,`citedReferenceType`,`url`,`recordId`,`label`) VALUES (?,?,?,?,?)"
        }

        override fun bind(
            statement: SQLiteStatement,
            entity: CitedReference,
        ) {
            statement.bindLong(1, entity.parentId)
            // The enum is stored by name, so renaming a constant's text here changes what gets
            // written for every new row.
            statement.bindText(2, referenceTypeToStorageValue(entity.citedReferenceType))
            // url is bound with bindText and needs no null branch, unlike the two optional fields
            // below.
            statement.bindText(3, entity.url)
            // A null recordId becomes SQL NULL. label is handled the same way.
            val _tmpRecordId: String? = entity.recordId
            if (_tmpRecordId == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpRecordId)
            }
            val _tmpLabel: String? = entity.label
            if (_tmpLabel == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpLabel)
            }
        }
    }

    /**
     * Deletes every reference row with the entity's parentId.
     */
    private val __deleteOrUpdateAdapterOfCitedReference: EntityDeleteOrUpdateAdapter<CitedReference> =
        CitedReferenceDeleteAdapter()

    private val __updateAdapterOfCitedReferenceImpl: EntityDeleteOrUpdateAdapter<CitedReference> = object :
        EntityDeleteOrUpdateAdapter<CitedReference>() {
        override fun createQuery(): String {
            // Every column, parentId included, is rewritten, and the row is found by parentId, so
            // parentId itself stays the same.
            return "UPDATE OR ABORT `DatabaseCitedReference` SET `parentId` = ?,`citedReferenceType` = ?,`url` = ?,`recordId` = ?,`label` = ? WHERE `parentId` = ?"
        }

        override fun bind(
            statement: SQLiteStatement,
            entity: CitedReference
        ) {
            statement.bindLong(1, entity.parentId)
            statement.bindText(2, referenceTypeToStorageValue(entity.citedReferenceType))
            statement.bindText(3, entity.url)
            val _tmpRecordId: String? = entity.recordId
            if (_tmpRecordId == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpRecordId)
            }
            val _tmpLabel: String? = entity.label
            if (_tmpLabel == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpLabel)
            }
            // Parameter 6 is the WHERE key and repeats the value bound to parameter 1.
            statement.bindLong(6, entity.parentId)
        }
    }

    /**
     * The exhaustive when expression stops the build if CitedReferenceType gains a constant with
     * no stored name here. Link maps to "Link".
     */
    private fun referenceTypeToStorageValue(type: CitedReferenceType): String = when (type) {
        CitedReferenceType.Link -> "Link"
    }

    /**
     * The batch insert runs in one transaction and returns one id per input row, in order.
     */
    override suspend fun insertAll(entity: List<CitedReference>): List<Long> {
        return performSuspending(database, false, true) { __connection -> __insertionAdapterOfCitedReference.insertAndReturnIdsList(__connection, entity) }
    }
    override suspend fun insert(entity: CitedReference): Long {
        return performSuspending(database, false, true) { __connection -> __insertionAdapterOfCitedReference.insertAndReturnId(__connection, entity) }
    }

    /**
     * Returns the number of rows whose parentId matched.
     */
    override suspend fun update(entity: CitedReference): Int {
        return performSuspending(database, false, true) { __connection -> __updateAdapterOfCitedReferenceImpl.handle(__connection, entity) }
    }

    public companion object {
        public fun getMigrations(): List<KClass<*>> {
            return emptyList()
        }
    }
}
