/*
 * Persists UnknownEntry rows, each an id plus a parentEntryId, in the DatabaseUnknownEntry table
 * through Room. The init block prepares one SQL adapter each for insert, delete and update, with
 * delete and update matching on id. insert, insertAll and update each run their adapter inside
 * performSuspending as a write transaction, and the adapters are reused for every call.
 */
package app.chat.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.chat.entity.UnknownEntry
import kotlin.reflect.KClass

internal class UnknownEntryDao_Impl(
    __db: RoomDatabase,
) : UnknownEntryDaoBase() {
    private val __db: RoomDatabase

    private val __insertAdapterOfUnknownEntry: EntityInsertAdapter<UnknownEntry>

    private val __deleteAdapterOfUnknownEntry: EntityDeleteOrUpdateAdapter<UnknownEntry>

    private val __updateAdapterOfUnknownEntry: EntityDeleteOrUpdateAdapter<UnknownEntry>

    init {
        this.__db = __db
        this.__insertAdapterOfUnknownEntry =
            object : EntityInsertAdapter<UnknownEntry>() {
                // With INSERT OR IGNORE, an entry that conflicts with a table constraint is
                // skipped instead of raising an error, and its reported id is -1.
                protected override fun createQuery(): String =
                    "INSERT OR IGNORE INTO `DatabaseUnknownEntry` (`id`,`parentEntryId`) VALUES (?,?)"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: UnknownEntry,
                ) {
                    statement.bindText(1, entity.id)
                    statement.bindText(2, entity.parentEntryId)
                }
            }
        this.__deleteAdapterOfUnknownEntry =
            object : EntityDeleteOrUpdateAdapter<UnknownEntry>() {
                protected override fun createQuery(): String = "DELETE FROM `DatabaseUnknownEntry` WHERE `id` = ?"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: UnknownEntry,
                ) {
                    statement.bindText(1, entity.id)
                }
            }
        this.__updateAdapterOfUnknownEntry =
            object : EntityDeleteOrUpdateAdapter<UnknownEntry>() {
                protected override fun createQuery(): String =
                    "UPDATE OR ABORT `DatabaseUnknownEntry` SET `id` = ?,`parentEntryId` = ? WHERE `id` = ?"

                // id fills both the SET value and the WHERE key, so an update can change only
                // parentEntryId of the row with the same id; UPDATE OR ABORT throws on a
                // constraint conflict.
                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: UnknownEntry,
                ) {
                    statement.bindText(1, entity.id)
                    statement.bindText(2, entity.parentEntryId)
                    statement.bindText(3, entity.id)
                }
            }
    }

    /**
     * Inserts every entry in one transaction that is rolled back if an insert throws, and returns
     * one id per entry in list order.
     */
    public override suspend fun insertAll(entries: List<UnknownEntry>): List<Long> =
        performSuspending(
            __db,
            false,
            true,
        ) { _connection ->
            __insertAdapterOfUnknownEntry.insertAndReturnIdsList(_connection, entries)
        }

    /**
     * Returns the new row id, or -1 when the insert was ignored.
     */
    public override suspend fun insert(entry: UnknownEntry): Long =
        performSuspending(
            __db,
            false,
            true,
        ) { _connection ->
            __insertAdapterOfUnknownEntry.insertAndReturnId(_connection, entry)
        }

    /**
     * Returns the number of rows changed, which is 0 when no row has this id.
     */
    public override suspend fun update(entry: UnknownEntry): Int =
        performSuspending(
            __db,
            false,
            true,
        ) { _connection ->
            __updateAdapterOfUnknownEntry.handle(_connection, entry)
        }

    public companion object {
        internal fun getMigrations(): List<KClass<*>> = emptyList()
    }
}
