/*
 * Writes rows of the conversation-participant cross-reference table. insert and insertAll share
 * one insert adapter and update uses the update adapter. Each call runs through performSuspending
 * on a writable connection inside a transaction. All three adapters are created once in init and
 * reused for every call on this instance.
 */
package app.database.dao

import app.database.entities.DatabaseConversationParticipantCrossRef
import androidx.room.util.performSuspending
import kotlin.reflect.KClass
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase

@SuppressWarnings("deprecation")
class ConversationParticipantDao (
  __db: RoomDatabase,
) : ConversationParticipantDaoBase() {
  /**
   * Source of the connections that performSuspending opens for each write.
   */
  private val __db: RoomDatabase

  /**
   * Shared by insert and insertAll; it binds the UUID identifier as a blob.
   */
  private val __insertAdapterOfConversationParticipantCrossRef:
      EntityInsertAdapter<DatabaseConversationParticipantCrossRef>

  private val __deleteAdapterOfConversationParticipantCrossRef:
      EntityDeleteOrUpdateAdapter<DatabaseConversationParticipantCrossRef>

  private val __updateAdapterOfConversationParticipantCrossRef:
      EntityDeleteOrUpdateAdapter<DatabaseConversationParticipantCrossRef>

  /**
   * The vals have no initialisers, so each one must be assigned here before first use.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfConversationParticipantCrossRef = ConversationParticipantInsertAdapter()
    this.__deleteAdapterOfConversationParticipantCrossRef = ConversationParticipantDeleteAdapter()
    this.__updateAdapterOfConversationParticipantCrossRef = ConversationParticipantUpdateAdapter()
  }

  /**
   * Returns the new rowid, or -1 when INSERT OR IGNORE skips the row because it conflicts with a
   * constraint.
   */
  public override suspend fun insert(entity: DatabaseConversationParticipantCrossRef): Long =
      performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfConversationParticipantCrossRef.insertAndReturnId(_connection, entity)
      }

  /**
   * The whole batch shares one transaction; the result holds one id per input item in order, and
   * skipped items show -1.
   */
  public override suspend fun insertAll(items: List<DatabaseConversationParticipantCrossRef>):
      List<Long> = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfConversationParticipantCrossRef.insertAndReturnIdsList(_connection, items)
      }

  /**
   * Gives the count of changed rows, which is 0 if no row has this identifier and subject.
   */
  public override suspend fun update(entity: DatabaseConversationParticipantCrossRef): Int =
      performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfConversationParticipantCrossRef.handle(_connection, entity)
      }

  public companion object {
    /**
     * Empty list: no migration spec classes are declared for this DAO.
     */
    public fun getMigrationSpecs(): List<KClass<*>> = listOf()
  }
}
