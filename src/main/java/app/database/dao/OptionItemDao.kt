/*
 * Writes rows of the option-item cross-reference table. insert and insertAll go through one insert
 * adapter, and update goes through the update adapter. Each call is wrapped by performSuspending
 * in a transaction on a writable connection.
 */
package app.database.dao

import app.database.entities.DatabaseOptionItemCrossRef
import androidx.room.util.performSuspending
import kotlin.reflect.KClass
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase

@SuppressWarnings("deprecation")
class OptionItemDao (
  __db: RoomDatabase,
) : OptionItemDaoBase() {
  /**
   * Database that provides each write's connection.
   */
  private val __db: RoomDatabase

  /**
   * Shared by both insert methods.
   */
  private val __insertAdapterOfOptionItemCrossRef: EntityInsertAdapter<DatabaseOptionItemCrossRef>

  private val __deleteAdapterOfOptionItemCrossRef: EntityDeleteOrUpdateAdapter<DatabaseOptionItemCrossRef>

  private val __updateAdapterOfOptionItemCrossRef: EntityDeleteOrUpdateAdapter<DatabaseOptionItemCrossRef>

  /**
   * Each val is assigned here once.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfOptionItemCrossRef = OptionItemInsertAdapter()
    this.__deleteAdapterOfOptionItemCrossRef = OptionItemDeleteAdapter()
    this.__updateAdapterOfOptionItemCrossRef = OptionItemUpdateAdapter()
  }

  /**
   * Returns the new rowid; -1 means the row was skipped by OR IGNORE.
   */
  public override suspend fun insert(entity: DatabaseOptionItemCrossRef): Long =
      performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfOptionItemCrossRef.insertAndReturnId(_connection, entity)
      }

  /**
   * One transaction for the batch; ids come back in input order.
   */
  public override suspend fun insertAll(items: List<DatabaseOptionItemCrossRef>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfOptionItemCrossRef.insertAndReturnIdsList(_connection, items)
      }

  /**
   * Returns 0 when no row holds this entryId and optionId.
   */
  public override suspend fun update(entity: DatabaseOptionItemCrossRef): Int =
      performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfOptionItemCrossRef.handle(_connection, entity)
      }

  public companion object {
    /**
     * No migration spec classes are provided.
     */
    public fun getMigrationSpecs(): List<KClass<*>> = listOf()
  }
}
