package app.chat.database

import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement as d_2
import database.DatabaseEntryBase as DatabaseParticipantMenuEntry
import androidx.room.EntityDeleteOrUpdateAdapter as f
import androidx.room.EntityInsertAdapter as g
import androidx.room.RoomDatabase as w

/**
 * Row access for `DatabaseParticipantMenu`; every statement below binds entryId alone.
 */
internal class ParticipantMenuDao(database: w) : ParticipantMenuEntryDao() {
    private val __db: w
    private val __insertIgnoreAdapterOfDatabaseParticipantMenuEntry: g<DatabaseParticipantMenuEntry>
    private val __insertReplaceAdapterOfDatabaseParticipantMenuEntry: g<DatabaseParticipantMenuEntry>
    private val __deleteAdapterOfDatabaseParticipantMenuEntry: f<DatabaseParticipantMenuEntry>
    private val __updateAdapterOfDatabaseParticipantMenuEntry: f<DatabaseParticipantMenuEntry>

    init {
        this.__db = database
        // OR IGNORE: when entryId conflicts with a stored row, the stored row is kept and the new
        // one dropped.
        this.__insertIgnoreAdapterOfDatabaseParticipantMenuEntry = object :
            g<DatabaseParticipantMenuEntry>() {
            override fun createQuery(): String {
                return "INSERT OR IGNORE INTO `DatabaseParticipantMenu` (`entryId`) VALUES (?)"
            }

            override fun bind(
                statement: d_2,
                entity: DatabaseParticipantMenuEntry
            ) {
                statement.bindText(1, entity.entryId)
            }
        }
        // OR REPLACE: a conflicting stored row is deleted and this one written in its place.
        this.__insertReplaceAdapterOfDatabaseParticipantMenuEntry = object :
            g<DatabaseParticipantMenuEntry>() {
            override fun createQuery(): String {
                return "INSERT OR REPLACE INTO `DatabaseParticipantMenu` (`entryId`) VALUES (?)"
            }

            override fun bind(
                statement: d_2,
                entity: DatabaseParticipantMenuEntry
            ) {
                statement.bindText(1, entity.entryId)
            }
        }
        this.__deleteAdapterOfDatabaseParticipantMenuEntry = object :
            f<DatabaseParticipantMenuEntry>() {
            override fun createQuery(): String {
                return "DELETE FROM `DatabaseParticipantMenu` WHERE `entryId` = ?"
            }

            override fun bind(
                statement: d_2,
                entity: DatabaseParticipantMenuEntry
            ) {
                statement.bindText(1, entity.entryId)
            }
        }
        // Both placeholders get the same entryId, so the key is set to its current value.
        this.__updateAdapterOfDatabaseParticipantMenuEntry = object :
            f<DatabaseParticipantMenuEntry>() {
            override fun createQuery(): String {
                return "UPDATE OR ABORT `DatabaseParticipantMenu` SET `entryId` = ? WHERE `entryId` = ?"
            }

            override fun bind(
                statement: d_2,
                entity: DatabaseParticipantMenuEntry
            ) {
                statement.bindText(1, entity.entryId)
                statement.bindText(2, entity.entryId)
            }
        }
    }

    /**
     * Uses the replace adapter, so writing the same entryId twice overwrites the row rather than
     * skipping the second write.
     */
    public override suspend fun insertParticipantMenuEntry(entry: DatabaseParticipantMenuEntry): Long {
        return performSuspending(
            this.__db, false, true
        ) { connection ->
            this.__insertReplaceAdapterOfDatabaseParticipantMenuEntry.insertAndReturnId(
                connection,
                entry
            )
        }
    }

    companion object {
        /**
         * The getter returns an empty list.
         */
        val migrations: List<kotlin.reflect.KClass<*>> get() = emptyList()
    }
}
