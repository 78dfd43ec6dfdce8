/*
 * Writes rows of the item-with-interactions cross-reference table. insert and insertAll pass
 * entities to one shared insert adapter, and update uses the update adapter. Each call runs in a
 * transaction on a writable connection opened by performSuspending.
 */
package app.database.dao

import app.database.entities.DatabaseItemWithInteractionsCrossRef
import androidx.room.util.performSuspending
import kotlin.reflect.KClass
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase

@SuppressWarnings("deprecation")
class ItemWithInteractionsDao (
  __db: RoomDatabase,
) : FormOptionItemDaoBase2() {
  /**
   * Database whose connection each write borrows.
   */
  private val __db: RoomDatabase

  /**
   * Shared by insert and insertAll.
   */
  private val __insertAdapterOfItemWithInteractionsCrossRef:
      EntityInsertAdapter<DatabaseItemWithInteractionsCrossRef>

  private val __deleteAdapterOfItemWithInteractionsCrossRef:
      EntityDeleteOrUpdateAdapter<DatabaseItemWithInteractionsCrossRef>

  private val __updateAdapterOfItemWithInteractionsCrossRef:
      EntityDeleteOrUpdateAdapter<DatabaseItemWithInteractionsCrossRef>

  /**
   * Assigns every val once, before any write method can use it.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfItemWithInteractionsCrossRef = ItemWithInteractionsInsertAdapter()
    this.__deleteAdapterOfItemWithInteractionsCrossRef = ItemWithInteractionsDeleteAdapter()
    this.__updateAdapterOfItemWithInteractionsCrossRef = ItemWithInteractionsUpdateAdapter()
  }

  /**
   * Returns the rowid of the inserted row, or -1 when OR IGNORE skipped it.
   */
  public override suspend fun insert(entity: DatabaseItemWithInteractionsCrossRef): Long =
      performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfItemWithInteractionsCrossRef.insertAndReturnId(_connection, entity)
      }

  /**
   * The whole list is written in one transaction and rolled back together on error. The result has
   * one id per item, in order.
   */
  public override suspend fun insertAll(items: List<DatabaseItemWithInteractionsCrossRef>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfItemWithInteractionsCrossRef.insertAndReturnIdsList(_connection, items)
      }

  /**
   * Gives 0 when no row has this itemId and parentId; otherwise gives the number of rows changed.
   */
  public override suspend fun update(entity: DatabaseItemWithInteractionsCrossRef): Int =
      performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfItemWithInteractionsCrossRef.handle(_connection, entity)
      }

  public companion object {
    /**
     * Returns an empty list of migration spec classes.
     */
    public fun getMigrationSpecs(): List<KClass<*>> = listOf()
  }
}
