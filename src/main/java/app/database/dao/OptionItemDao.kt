package app.database.dao

import app.database.entities.DatabaseOptionItemCrossRef
import androidx.room.util.performSuspending
import kotlin.reflect.KClass as d_2
import androidx.room.EntityDeleteOrUpdateAdapter as f
import androidx.room.EntityInsertAdapter as g
import androidx.room.RoomDatabase as w

/**
 * Write access to DatabaseOptionItemCrossRef rows. Each operation passes its adapter to c_2.f on
 * __db with the same flags.
 */
@SuppressWarnings("deprecation")
class OptionItemDao (
  __db: w,
) : OptionItemDaoBase() {
  private val __db: w

  private val __insertAdapterOfOptionItemCrossRef: g<DatabaseOptionItemCrossRef>

  private val __deleteAdapterOfOptionItemCrossRef: f<DatabaseOptionItemCrossRef>

  private val __updateAdapterOfOptionItemCrossRef: f<DatabaseOptionItemCrossRef>

  /**
   * Adapters are created once here and shared by every call on this DAO.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfOptionItemCrossRef = OptionItemInsertAdapter()
    this.__deleteAdapterOfOptionItemCrossRef = OptionItemDeleteAdapter()
    this.__updateAdapterOfOptionItemCrossRef = OptionItemUpdateAdapter()
  }

  public override suspend fun insert(entity: DatabaseOptionItemCrossRef): Long =
      performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfOptionItemCrossRef.insertAndReturnId(_connection, entity)
      }

  /**
   * The list is processed inside one c_2.f call, not per element.
   */
  public override suspend fun insertAll(items: List<DatabaseOptionItemCrossRef>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfOptionItemCrossRef.insertAndReturnIdsList(_connection, items)
      }

  public override suspend fun update(entity: DatabaseOptionItemCrossRef): Int =
      performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfOptionItemCrossRef.handle(_connection, entity)
      }

  public companion object {
    /**
     * Always returns an empty list.
     */
    public fun getMigrationSpecs(): List<d_2<*>> = listOf()
  }
}
