/*
 * Writes rows of the form-option-item cross-reference table. insert and insertAll use the shared
 * insert adapter, and update uses the update adapter. Every call goes through performSuspending on
 * a writable connection in a transaction.
 */
package app.database.dao

import app.database.entities.DatabaseFormOptionItemCrossRef
import androidx.room.util.performSuspending
import kotlin.reflect.KClass
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase

@SuppressWarnings("deprecation")
class FormOptionItemDao (
  __db: RoomDatabase,
) : FormOptionItemDaoBase() {
  /**
   * Database that supplies the connection for each write.
   */
  private val __db: RoomDatabase

  /**
   * One instance serves both insert and insertAll.
   */
  private val __insertAdapterOfFormOptionItemCrossRef: EntityInsertAdapter<DatabaseFormOptionItemCrossRef>

  private val __deleteAdapterOfFormOptionItemCrossRef: EntityDeleteOrUpdateAdapter<DatabaseFormOptionItemCrossRef>

  private val __updateAdapterOfFormOptionItemCrossRef: EntityDeleteOrUpdateAdapter<DatabaseFormOptionItemCrossRef>

  /**
   * Each val is set exactly once here.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfFormOptionItemCrossRef = FormOptionItemInsertAdapter()
    this.__deleteAdapterOfFormOptionItemCrossRef = FormOptionItemDeleteAdapter()
    this.__updateAdapterOfFormOptionItemCrossRef = FormOptionItemUpdateAdapter()
  }

  /**
   * Returns the new rowid, or -1 if OR IGNORE skipped the row.
   */
  public override suspend fun insert(entity: DatabaseFormOptionItemCrossRef): Long =
      performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfFormOptionItemCrossRef.insertAndReturnId(_connection, entity)
      }

  /**
   * The batch runs in one transaction; ids follow input order, with -1 for skipped items.
   */
  public override suspend fun insertAll(items: List<DatabaseFormOptionItemCrossRef>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfFormOptionItemCrossRef.insertAndReturnIdsList(_connection, items)
      }

  /**
   * Returns the changed-row count, 0 when no row has this parentSectionId and parentId.
   */
  public override suspend fun update(entity: DatabaseFormOptionItemCrossRef): Int =
      performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfFormOptionItemCrossRef.handle(_connection, entity)
      }

  public companion object {
    /**
     * Supplies no migration spec classes.
     */
    public fun getMigrationSpecs(): List<KClass<*>> = listOf()
  }
}
