/*
 * Implements ParticipantMenuEntryDao over a single-column DatabaseParticipantMenu table addressed
 * by entryId, with Room adapters for each write kind built once in init.
 * insertParticipantMenuEntry uses the replacing insert inside a suspending write transaction, so a
 * conflicting existing row is replaced instead of the call failing or being ignored.
 */
package app.chat.database

import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import database.DatabaseEntryBase as DatabaseParticipantMenuEntry
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase

internal class ParticipantMenuDao(database: RoomDatabase) : ParticipantMenuEntryDao() {
    /**
     * The database handle is kept so each write can obtain its connection through
     * performSuspending.
     */
    private val __db: RoomDatabase
    private val __insertIgnoreAdapterOfDatabaseParticipantMenuEntry: EntityInsertAdapter<DatabaseParticipantMenuEntry>
    private val __insertReplaceAdapterOfDatabaseParticipantMenuEntry: EntityInsertAdapter<DatabaseParticipantMenuEntry>
    private val __deleteAdapterOfDatabaseParticipantMenuEntry: EntityDeleteOrUpdateAdapter<DatabaseParticipantMenuEntry>
    private val __updateAdapterOfDatabaseParticipantMenuEntry: EntityDeleteOrUpdateAdapter<DatabaseParticipantMenuEntry>

    /**
     * Every field is assigned here, during construction, before any method can read it.
     */
    init {
        this.__db = database
        this.__insertIgnoreAdapterOfDatabaseParticipantMenuEntry = object :
            EntityInsertAdapter<DatabaseParticipantMenuEntry>() {
            override fun createQuery(): String {
                return "INSERT OR IGNORE INTO `DatabaseParticipantMenu` (`entryId`) VALUES (?)"
            }

            override fun bind(
                statement: SQLiteStatement,
                entity: DatabaseParticipantMenuEntry
            ) {
                statement.bindText(1, entity.entryId)
            }
        }
        // OR REPLACE deletes any row that conflicts on a unique or primary-key constraint and then
        // inserts the new one, so a conflict neither raises an error nor skips the insert.
        this.__insertReplaceAdapterOfDatabaseParticipantMenuEntry = object :
            EntityInsertAdapter<DatabaseParticipantMenuEntry>() {
            override fun createQuery(): String {
                return "INSERT OR REPLACE INTO `DatabaseParticipantMenu` (`entryId`) VALUES (?)"
            }

            override fun bind(
                statement: SQLiteStatement,
                entity: DatabaseParticipantMenuEntry
            ) {
                statement.bindText(1, entity.entryId)
            }
        }
        this.__deleteAdapterOfDatabaseParticipantMenuEntry = object :
            EntityDeleteOrUpdateAdapter<DatabaseParticipantMenuEntry>() {
            override fun createQuery(): String {
                return "DELETE FROM `DatabaseParticipantMenu` WHERE `entryId` = ?"
            }

            override fun bind(
                statement: SQLiteStatement,
                entity: DatabaseParticipantMenuEntry
            ) {
                statement.bindText(1, entity.entryId)
            }
        }
        this.__updateAdapterOfDatabaseParticipantMenuEntry = object :
            EntityDeleteOrUpdateAdapter<DatabaseParticipantMenuEntry>() {
            override fun createQuery(): String {
                return "UPDATE OR ABORT `DatabaseParticipantMenu` SET `entryId` = ? WHERE `entryId` = ?"
            }

            override fun bind(
                statement: SQLiteStatement,
                entity: DatabaseParticipantMenuEntry
            ) {
                statement.bindText(1, entity.entryId)
                statement.bindText(2, entity.entryId)
            }
        }
    }

    /**
     * Runs with isReadOnly false and inTransaction true, so the insert is one write transaction;
     * the returned Long is the id the replacing adapter reports for the inserted row.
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
        val migrations: List<kotlin.reflect.KClass<*>> get() = emptyList()
    }
}
