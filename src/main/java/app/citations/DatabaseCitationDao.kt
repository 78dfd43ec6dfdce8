/*
 * Room-backed DAO for Citation rows that runs each insert and update through its own adapter.
 * Every public call goes through performSuspending on the injected database in a read-write
 * transaction. Citation ids of 0 are stored as NULL on insert, and updates find the row by id. A
 * delete adapter is also built here.
 */
package app.citations

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.citations.entities.Citation
import kotlin.reflect.KClass

class DatabaseCitationDao(
    private val database: RoomDatabase,
) : CitationEntityDao() {
    /**
     * Binds parentEntryId as text and the id, which nullif turns to NULL when it is 0. OR IGNORE
     * skips conflicting rows.
     */
    private val __insertionAdapterOfCitation: EntityInsertAdapter<Citation> = object :
        EntityInsertAdapter<Citation>() {
        override fun createQuery(): String {
            return "INSERT OR IGNORE INTO `DatabaseCitation` (`parentEntryId`,`id`) VALUES (?,nullif(?, 0))"
        }

        override fun bind(
            statement: SQLiteStatement,
            entity: Citation
        ) {
            statement.bindText(1, entity.parentEntryId)
            statement.bindLong(2, entity.id)
        }
    }

    /**
     * Removes one Citation by id.
     */
    private val __deleteOrUpdateAdapterOfCitation: EntityDeleteOrUpdateAdapter<Citation> =
        object :
            EntityDeleteOrUpdateAdapter<Citation>() {
            override fun createQuery(): String {
                return "DELETE FROM `DatabaseCitation` WHERE `id` = ?"
            }

            override fun bind(
                statement: SQLiteStatement,
                entity: Citation
            ) {
                statement.bindLong(1, entity.id)
            }
        }

    /**
     * Rewrites parentEntryId and id for the row whose id equals the entity's id.
     */
    private val __updateAdapterOfCitationImpl: EntityDeleteOrUpdateAdapter<Citation> = object :
        EntityDeleteOrUpdateAdapter<Citation>() {
        override fun createQuery(): String {
            return "UPDATE OR ABORT `DatabaseCitation` SET `parentEntryId` = ?,`id` = ? WHERE `id` = ?"
        }

        override fun bind(
            statement: SQLiteStatement,
            entity: Citation
        ) {
            statement.bindText(1, entity.parentEntryId)
            statement.bindLong(2, entity.id)
            // The third parameter is the WHERE key, so the id is bound a second time.
            statement.bindLong(3, entity.id)
        }
    }

    /**
     * The false and true arguments ask Room for a writable connection inside a transaction, so the
     * whole list is inserted in one transaction and the row ids are returned in list order.
     */
    override suspend fun insertAll(entity: List<Citation>): List<Long> {
        return performSuspending(database, false, true) { __connection -> __insertionAdapterOfCitation.insertAndReturnIdsList(__connection, entity) }
    }
    override suspend fun insert(entity: Citation): Long {
        return performSuspending(database, false, true) { __connection -> __insertionAdapterOfCitation.insertAndReturnId(__connection, entity) }
    }

    /**
     * Returns the number of rows the UPDATE changed, which is 0 when no row has the entity's id.
     */
    override suspend fun update(entity: Citation): Int {
        return performSuspending(database, false, true) { __connection -> __updateAdapterOfCitationImpl.handle(__connection, entity) }
    }

    public companion object {
        /**
         * Always returns an empty list.
         */
        public fun getMigrations(): List<KClass<*>> {
            return emptyList()
        }
    }
}
