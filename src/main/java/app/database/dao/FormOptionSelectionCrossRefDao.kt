/*
 * Room DAO for DatabaseFormOptionItemSelectionCrossRef rows. Each write method runs
 * performSuspending on a writable connection inside a transaction and passes the entity or list to
 * one of the adapters built below. The adapters are created once per DAO and reused on every call.
 */
package app.database.dao

import app.database.entities.DatabaseFormOptionItemSelectionCrossRef
import androidx.room.util.performSuspending
import kotlin.reflect.KClass
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase

class FormOptionSelectionCrossRefDao(
  private val __db: RoomDatabase,
) : ItemWithInteractionsDaoBase() {
  private val insertAdapter: EntityInsertAdapter<DatabaseFormOptionItemSelectionCrossRef> = FormOptionSelectionCrossRefInsertAdapter()
  private val deleteAdapter: androidx.room.EntityDeleteOrUpdateAdapter<DatabaseFormOptionItemSelectionCrossRef> = FormOptionSelectionCrossRefDeleteAdapter()
  private val updateAdapter: androidx.room.EntityDeleteOrUpdateAdapter<DatabaseFormOptionItemSelectionCrossRef> = FormOptionSelectionCrossRefUpdateAdapter()

  /**
   * Returns one row id per entity, in input order. All inserts run in the same transaction, so a
   * failure rolls back the whole batch.
   */
  override suspend fun insertAll(entities: List<DatabaseFormOptionItemSelectionCrossRef>): List<Long> =
    performSuspending(__db, false, true) { _connection -> insertAdapter.insertAndReturnIdsList(_connection, entities) }

  override suspend fun insert(entity: DatabaseFormOptionItemSelectionCrossRef): Long =
    performSuspending(__db, false, true) { _connection -> insertAdapter.insertAndReturnId(_connection, entity) }

  /**
   * Returns the number of rows changed, found by the entity's own id and optionId.
   */
  override suspend fun update(entity: DatabaseFormOptionItemSelectionCrossRef): Int =
    performSuspending(__db, false, true) { _connection -> updateAdapter.handle(_connection, entity) }

  companion object {
    val migrations: List<KClass<*>>
      get() = emptyList()
  }
}
