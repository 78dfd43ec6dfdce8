/*
 * Writes DatabaseChoiceListCrossRef rows through Room. The init block builds statement adapters,
 * each pairing an SQL string with a bind step that maps entity fields to numbered placeholders.
 * The suspend methods run those adapters against the held database through performSuspending. Rows
 * are matched on choiceListId and conversationId together, and the UUID is stored as a byte blob.
 */
package app.database.entities

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.convertUUIDToByte
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

public class ChoiceListCrossRefDao(
  __db: RoomDatabase,
) : ChoiceListCrossRefStoreBase() {
  private val __db: RoomDatabase
  private val __insertAdapterOfChoiceListCrossRef: EntityInsertAdapter<DatabaseChoiceListCrossRef>
  private val __deleteAdapterOfChoiceListCrossRef: EntityDeleteOrUpdateAdapter<DatabaseChoiceListCrossRef>
  private val __updateAdapterOfChoiceListCrossRef: EntityDeleteOrUpdateAdapter<DatabaseChoiceListCrossRef>
  init {
    this.__db = __db
    // With INSERT OR IGNORE, a row that conflicts with an existing one is skipped instead of
    // replaced, and Room reports -1 as its id.
    this.__insertAdapterOfChoiceListCrossRef = object : EntityInsertAdapter<DatabaseChoiceListCrossRef>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DatabaseChoiceListCrossRef` (`name`,`choiceListId`,`conversationId`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseChoiceListCrossRef) {
        statement.bindText(1, entity.name)
        statement.bindText(2, entity.choiceListId)
        // The UUID is stored in byte form, so any query on conversationId must bind it the same
        // way.
        statement.bindBlob(3, convertUUIDToByte(entity.conversationId))
      }
    }
    this.__deleteAdapterOfChoiceListCrossRef = object : EntityDeleteOrUpdateAdapter<DatabaseChoiceListCrossRef>() {
      protected override fun createQuery(): String =
          "DELETE FROM `DatabaseChoiceListCrossRef` WHERE `choiceListId` = ? AND `conversationId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseChoiceListCrossRef) {
        statement.bindText(1, entity.choiceListId)
        statement.bindBlob(2, convertUUIDToByte(entity.conversationId))
      }
    }
    this.__updateAdapterOfChoiceListCrossRef = object : EntityDeleteOrUpdateAdapter<DatabaseChoiceListCrossRef>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseChoiceListCrossRef` SET `name` = ?,`choiceListId` = ?,`conversationId` = ? WHERE `choiceListId` = ? AND `conversationId` = ?"

      // Placeholders 1 to 3 set the new values and 4 and 5 form the WHERE key, all taken from the
      // same entity. An update can therefore only change name; changing either key field needs a
      // delete and an insert.
      protected override fun bind(statement: SQLiteStatement, entity: DatabaseChoiceListCrossRef) {
        statement.bindText(1, entity.name)
        statement.bindText(2, entity.choiceListId)
        statement.bindBlob(3, convertUUIDToByte(entity.conversationId))
        statement.bindText(4, entity.choiceListId)
        statement.bindBlob(5, convertUUIDToByte(entity.conversationId))
      }
    }
  }

  /**
   * The returned ids follow the order of obj, with -1 for each ignored row, and the whole list is
   * written in one transaction.
   */
  public override suspend fun insertAll(obj: List<DatabaseChoiceListCrossRef>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfChoiceListCrossRef.insertAndReturnIdsList(_connection, obj)
  }

  public override suspend fun insert(obj: DatabaseChoiceListCrossRef): Long =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfChoiceListCrossRef.insertAndReturnId(_connection, obj)
  }

  /**
   * Returns the number of rows changed, which is 0 when no row has this key.
   */
  public override suspend fun update(obj: DatabaseChoiceListCrossRef): Int =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfChoiceListCrossRef.handle(_connection, obj)
  }

  public companion object {
    public fun getMigrations(): List<KClass<*>> = emptyList()
  }
}
