package app.database.dao

import app.database.entities.DatabaseFormOptionItemSelectionCrossRef
import androidx.room.util.performSuspending as f
import kotlin.reflect.KClass as d_2
import androidx.room.EntityInsertAdapter as g
import androidx.room.RoomDatabase as w

class FormOptionSelectionCrossRefDao(
  private val __db: w,
) : ItemWithInteractionsDaoBase() {
  /**
   * The insert adapter skips rows that break a table constraint, so a duplicate pair is dropped
   * without an error.
   */
  private val insertAdapter: g<DatabaseFormOptionItemSelectionCrossRef> = FormOptionSelectionCrossRefInsertAdapter()
  private val deleteAdapter: androidx.room.EntityDeleteOrUpdateAdapter<DatabaseFormOptionItemSelectionCrossRef> = FormOptionSelectionCrossRefDeleteAdapter()
  private val updateAdapter: androidx.room.EntityDeleteOrUpdateAdapter<DatabaseFormOptionItemSelectionCrossRef> = FormOptionSelectionCrossRefUpdateAdapter()

  override suspend fun insertAll(entities: List<DatabaseFormOptionItemSelectionCrossRef>): List<Long> =
    f(__db, false, true) { _connection -> insertAdapter.insertAndReturnIdsList(_connection, entities) }

  override suspend fun insert(entity: DatabaseFormOptionItemSelectionCrossRef): Long =
    f(__db, false, true) { _connection -> insertAdapter.insertAndReturnId(_connection, entity) }

  override suspend fun update(entity: DatabaseFormOptionItemSelectionCrossRef): Int =
    f(__db, false, true) { _connection -> updateAdapter.handle(_connection, entity) }

  companion object {
    /**
     * No migrations are supplied for this table; the list is always empty.
     */
    val migrations: List<d_2<*>>
      get() = emptyList()
  }
}
