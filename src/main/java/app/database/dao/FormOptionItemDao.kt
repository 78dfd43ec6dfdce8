package app.database.dao

import app.database.entities.DatabaseFormOptionItemCrossRef
import androidx.room.util.performSuspending
import kotlin.reflect.KClass as d_2
import androidx.room.EntityDeleteOrUpdateAdapter as f
import androidx.room.EntityInsertAdapter as g
import androidx.room.RoomDatabase as w

/**
 * Write access to DatabaseFormOptionItemCrossRef rows. Each operation passes its adapter to c_2.f
 * on __db with the same flag values.
 */
@SuppressWarnings("deprecation")
class FormOptionItemDao (
  __db: w,
) : FormOptionItemDaoBase() {
  private val __db: w

  private val __insertAdapterOfFormOptionItemCrossRef: g<DatabaseFormOptionItemCrossRef>

  private val __deleteAdapterOfFormOptionItemCrossRef: f<DatabaseFormOptionItemCrossRef>

  private val __updateAdapterOfFormOptionItemCrossRef: f<DatabaseFormOptionItemCrossRef>

  /**
   * One instance of each adapter is created here and reused for every call.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfFormOptionItemCrossRef = FormOptionItemInsertAdapter()
    this.__deleteAdapterOfFormOptionItemCrossRef = FormOptionItemDeleteAdapter()
    this.__updateAdapterOfFormOptionItemCrossRef = FormOptionItemUpdateAdapter()
  }

  public override suspend fun insert(entity: DatabaseFormOptionItemCrossRef): Long =
      performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfFormOptionItemCrossRef.insertAndReturnId(_connection, entity)
      }

  /**
   * The whole list is handled within a single c_2.f call, not per element.
   */
  public override suspend fun insertAll(items: List<DatabaseFormOptionItemCrossRef>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfFormOptionItemCrossRef.insertAndReturnIdsList(_connection, items)
      }

  public override suspend fun update(entity: DatabaseFormOptionItemCrossRef): Int =
      performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfFormOptionItemCrossRef.handle(_connection, entity)
      }

  public companion object {
    /**
     * Always returns an empty list.
     */
    public fun getMigrationSpecs(): List<d_2<*>> = listOf()
  }
}
