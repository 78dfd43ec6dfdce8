/*
 * Writes rows of the entry-participant cross-reference table through Room statement adapters,
 * running each write on a writable connection inside a transaction. The constructor keeps the
 * RoomDatabase and builds one insert, one delete and one update adapter. insert and insertAll pass
 * their entities to the insert adapter, and update passes its entity to the update adapter. The
 * adapters hold the SQL text and the binding order, so this class only picks the adapter and
 * returns its result.
 */
package app.database.dao

import app.database.entities.DatabaseConversationEntryParticipantCrossRef
import androidx.room.util.performSuspending
import kotlin.reflect.KClass
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase

@SuppressWarnings("deprecation")
class ConversationEntryParticipantDao (
  __db: RoomDatabase,
) : ConversationEntryParticipantDaoBase() {
  /**
   * Database whose connections and transactions every write in this class goes through.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and shared by insert and insertAll.
   */
  private val __insertAdapterOfConversationEntryParticipantCrossRef:
      EntityInsertAdapter<DatabaseConversationEntryParticipantCrossRef>

  private val __deleteAdapterOfConversationEntryParticipantCrossRef:
      EntityDeleteOrUpdateAdapter<DatabaseConversationEntryParticipantCrossRef>

  private val __updateAdapterOfConversationEntryParticipantCrossRef:
      EntityDeleteOrUpdateAdapter<DatabaseConversationEntryParticipantCrossRef>

  /**
   * Each val is assigned here exactly once, before any write method can run.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfConversationEntryParticipantCrossRef =
        ConversationEntryParticipantInsertAdapter()
    this.__deleteAdapterOfConversationEntryParticipantCrossRef =
        ConversationEntryParticipantDeleteAdapter()
    this.__updateAdapterOfConversationEntryParticipantCrossRef =
        ConversationEntryParticipantUpdateAdapter()
  }

  /**
   * The false/true arguments ask for a writable connection inside a transaction. The result is the
   * SQLite rowid of the new row; under INSERT OR IGNORE a skipped row makes Room return -1.
   */
  public override suspend fun insert(entity: DatabaseConversationEntryParticipantCrossRef): Long {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfConversationEntryParticipantCrossRef.insertAndReturnId(_connection, entity)
    }
  }

  /**
   * One transaction covers the whole list, so a thrown error rolls back every item. Ids come back
   * in list order with -1 for each skipped item; an empty list yields an empty list.
   */
  public override suspend fun insertAll(items: List<DatabaseConversationEntryParticipantCrossRef>): List<Long> {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfConversationEntryParticipantCrossRef.insertAndReturnIdsList(_connection, items)
    }
  }

  /**
   * Returns the number of rows changed, 0 when no row holds the entity's entryId and subject.
   */
  public override suspend fun update(entity: DatabaseConversationEntryParticipantCrossRef): Int {
    return performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfConversationEntryParticipantCrossRef.handle(_connection, entity)
    }
  }

  public companion object {
    /**
     * Returns an empty list, so this DAO contributes no migration spec classes.
     */
    public fun getMigrationSpecs(): List<KClass<*>> = listOf()
  }
}
