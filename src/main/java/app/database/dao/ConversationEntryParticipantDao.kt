package app.database.dao

import app.database.entities.DatabaseConversationEntryParticipantCrossRef
import androidx.room.util.performSuspending
import kotlin.reflect.KClass as d_2
import androidx.room.EntityDeleteOrUpdateAdapter as f
import androidx.room.EntityInsertAdapter as g
import androidx.room.RoomDatabase as w

/**
 * Write access to DatabaseConversationEntryParticipantCrossRef rows. Insert, bulk insert and
 * update each run their adapter through c_2.f on __db with identical arguments.
 */
@SuppressWarnings("deprecation")
class ConversationEntryParticipantDao (
  __db: w,
) : ConversationEntryParticipantDaoBase() {
  private val __db: w

  private val __insertAdapterOfConversationEntryParticipantCrossRef:
      g<DatabaseConversationEntryParticipantCrossRef>

  private val __deleteAdapterOfConversationEntryParticipantCrossRef:
      f<DatabaseConversationEntryParticipantCrossRef>

  private val __updateAdapterOfConversationEntryParticipantCrossRef:
      f<DatabaseConversationEntryParticipantCrossRef>

  /**
   * The adapters carry only fixed SQL and binding logic and no per-call state, so one instance of
   * each serves the DAO's lifetime.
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

  public override suspend fun insert(entity: DatabaseConversationEntryParticipantCrossRef): Long {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfConversationEntryParticipantCrossRef.insertAndReturnId(_connection, entity)
    }
  }

  /**
   * All items are handed to the adapter within one c_2.f call, so the batch shares a single call
   * rather than one per element.
   */
  public override suspend fun insertAll(items: List<DatabaseConversationEntryParticipantCrossRef>): List<Long> {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfConversationEntryParticipantCrossRef.insertAndReturnIdsList(_connection, items)
    }
  }

  public override suspend fun update(entity: DatabaseConversationEntryParticipantCrossRef): Int {
    return performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfConversationEntryParticipantCrossRef.handle(_connection, entity)
    }
  }

  public companion object {
    /**
     * Always returns an empty list.
     */
    public fun getMigrationSpecs(): List<d_2<*>> = listOf()
  }
}
