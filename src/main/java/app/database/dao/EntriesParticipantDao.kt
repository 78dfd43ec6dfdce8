/*
 * Writes rows of the entries-participant cross-reference table. insert and insertAll pass entities
 * to the shared insert adapter, and update passes its entity to the update adapter.
 * performSuspending opens a writable connection and a transaction around each call.
 */
package app.database.dao

import app.database.entities.DatabaseEntriesParticipantCrossRef
import androidx.room.util.performSuspending
import kotlin.reflect.KClass
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase

@SuppressWarnings("deprecation")
class EntriesParticipantDao (
  __db: RoomDatabase,
) : EntriesParticipantDaoBase() {
  /**
   * Database handed to performSuspending for every write.
   */
  private val __db: RoomDatabase

  /**
   * Reused by both insert methods.
   */
  private val __insertAdapterOfEntriesParticipantCrossRef: EntityInsertAdapter<DatabaseEntriesParticipantCrossRef>

  private val __deleteAdapterOfEntriesParticipantCrossRef: EntityDeleteOrUpdateAdapter<DatabaseEntriesParticipantCrossRef>

  private val __updateAdapterOfEntriesParticipantCrossRef: EntityDeleteOrUpdateAdapter<DatabaseEntriesParticipantCrossRef>

  /**
   * Assigns each val once, since none has an initialiser.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfEntriesParticipantCrossRef = EntriesParticipantInsertAdapter()
    this.__deleteAdapterOfEntriesParticipantCrossRef = EntriesParticipantDeleteAdapter()
    this.__updateAdapterOfEntriesParticipantCrossRef = EntriesParticipantUpdateAdapter()
  }

  /**
   * Yields the inserted rowid; -1 means OR IGNORE skipped the row.
   */
  public override suspend fun insert(entity: DatabaseEntriesParticipantCrossRef): Long =
      performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfEntriesParticipantCrossRef.insertAndReturnId(_connection, entity)
      }

  /**
   * Runs the list in a single transaction and returns ids in input order, with -1 for each skipped
   * item; any thrown error undoes all of them.
   */
  public override suspend fun insertAll(items: List<DatabaseEntriesParticipantCrossRef>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfEntriesParticipantCrossRef.insertAndReturnIdsList(_connection, items)
      }

  /**
   * Returns 0 or more changed rows; 0 means no row held this unitId and subject.
   */
  public override suspend fun update(entity: DatabaseEntriesParticipantCrossRef): Int =
      performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfEntriesParticipantCrossRef.handle(_connection, entity)
      }

  public companion object {
    /**
     * Returns no migration spec classes.
     */
    public fun getMigrationSpecs(): List<KClass<*>> = listOf()
  }
}
