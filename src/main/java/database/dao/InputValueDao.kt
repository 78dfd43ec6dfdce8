/*
 * Writes FormInputValue entities into the `DatabaseInputValue` table through Room's SQLite
 * connection API. Each statement adapter pairs one SQL string with a bind routine that copies
 * entity fields into numbered placeholders. Enums are stored as their constant names and null
 * fields as SQL NULL. The public suspend methods open a write transaction with performSuspending
 * and pass its connection to a private helper that runs the matching adapter.
 */
package database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value
import form.FormInputValue
import kotlin.reflect.KClass

class InputValueDao(__db: RoomDatabase) : InputValueDaoBase() {
  private val database: RoomDatabase = __db

  /**
   * OR IGNORE skips a row that breaks a key or uniqueness constraint instead of failing, and the
   * insert helpers report -1 for that row.
   */
  private val insertionAdapter: EntityInsertAdapter<FormInputValue> = object :
      EntityInsertAdapter<FormInputValue>() {
    override fun createQuery(): String {
      // nullif(?, 0) stores an id of 0 as NULL, so SQLite picks a fresh rowid when `id` is the
      // integer primary key; a nonzero id such as 42 is kept as given.
      return "INSERT OR IGNORE INTO `DatabaseInputValue` (`parentEntryId`,`inputValueType`,`inputValueId`,`inputValueLabel`,`valueType`,`value`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))"
    }

    override fun bind(
      statement: SQLiteStatement,
      entity: FormInputValue,
    ) {
      // Placeholders are 1-based in column-list order; the first three fields are bound without
      // null checks, so the entity must carry them.
      statement.bindText(1, entity.parentEntryId)
      statement.bindText(2, inputValueTypeToString(entity.inputValueType))
      statement.bindText(3, entity.inputValueId)
      if (entity.inputValueLabel == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, entity.inputValueLabel)
      }
      // A null valueType becomes NULL; otherwise, for example, Value.ValueType.DateValue is
      // written as "DateValue".
      if (entity.valueType == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, valueTypeToString(entity.valueType))
      }
      if (entity.value == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, entity.value)
      }
      statement.bindLong(7, entity.id)
    }
  }

  private val deletionAdapter: EntityDeleteOrUpdateAdapter<FormInputValue> = object :
      EntityDeleteOrUpdateAdapter<FormInputValue>() {
    override fun createQuery(): String {
      return "DELETE FROM `DatabaseInputValue` WHERE `id` = ?"
    }

    override fun bind(
      statement: SQLiteStatement,
      entity: FormInputValue,
    ) {
      statement.bindLong(1, entity.id)
    }
  }

  /**
   * OR ABORT turns a constraint violation into an exception, which also rolls back the enclosing
   * transaction.
   */
  private val updateAdapter: EntityDeleteOrUpdateAdapter<FormInputValue> = object :
      EntityDeleteOrUpdateAdapter<FormInputValue>() {
    override fun createQuery(): String {
      return "UPDATE OR ABORT `DatabaseInputValue` SET `parentEntryId` = ?,`inputValueType` = ?,`inputValueId` = ?,`inputValueLabel` = ?,`valueType` = ?,`value` = ?,`id` = ? WHERE `id` = ?"
    }

    override fun bind(
      statement: SQLiteStatement,
      entity: FormInputValue,
    ) {
      statement.bindText(1, entity.parentEntryId)
      statement.bindText(2, inputValueTypeToString(entity.inputValueType))
      statement.bindText(3, entity.inputValueId)
      if (entity.inputValueLabel == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, entity.inputValueLabel)
      }
      if (entity.valueType == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, valueTypeToString(entity.valueType))
      }
      if (entity.value == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, entity.value)
      }
      // The id fills both the SET slot and the WHERE slot, so an update never changes the key; an
      // id that matches no row makes update return 0.
      statement.bindLong(7, entity.id)
      statement.bindLong(8, entity.id)
    }
  }

  /**
   * The when has no else branch, so a new enum constant fails compilation until it gets a string
   * here; changing a string affects only rows written afterwards.
   */
  private fun inputValueTypeToString(value: InputValue.InputValueType): String = run {
    when(value) {
      InputValue.InputValueType.SingleInputValue -> "SingleInputValue"
      InputValue.InputValueType.SelectedOptionsInputValue -> "SelectedOptionsInputValue"
    }
  }

  private fun valueTypeToString(value: Value.ValueType): String = run {
    when(value) {
      Value.ValueType.TextValue -> "TextValue"
      Value.ValueType.IntegerValue -> "IntegerValue"
      Value.ValueType.DoubleValue -> "DoubleValue"
      Value.ValueType.UrlValue -> "UrlValue"
      Value.ValueType.DateValue -> "DateValue"
      Value.ValueType.DateTimeValue -> "DateTimeValue"
    }
  }

  private fun insertSingle(entry: FormInputValue, connection: SQLiteConnection): Long {
    return insertionAdapter.insertAndReturnId(connection, entry)
  }

  /**
   * Returns one id per entry at the same index, with -1 for each ignored entry; an empty list
   * yields an empty list.
   */
  private fun insertAll(entries: List<FormInputValue>, connection: SQLiteConnection): List<Long> {
    return insertionAdapter.insertAndReturnIdsList(connection, entries)
  }

  private fun updateSingle(entry: FormInputValue, connection: SQLiteConnection): Int {
    return updateAdapter.handle(connection, entry)
  }

  /**
   * The whole batch shares one transaction: ignored conflicts don't stop it, but a thrown error
   * rolls back every row and reaches the caller.
   */
  override suspend fun insertAll(entries: List<FormInputValue>): List<Long> {
    return performSuspending(
      db = database,
      isReadOnly = false,
      inTransaction = true,
      block = { conn -> insertAll(entries, conn) }
    )
  }

  override suspend fun insert(entry: FormInputValue): Long {
    return performSuspending(
      db = database,
      isReadOnly = false,
      inTransaction = true,
      block = { conn -> insertSingle(entry, conn) }
    )
  }

  override suspend fun update(entry: FormInputValue): Int {
    return performSuspending(
      db = database,
      isReadOnly = false,
      inTransaction = true,
      block = { conn -> updateSingle(entry, conn) }
    )
  }

  companion object {
    /**
     * Lists no converter classes because this class maps its enum fields to text itself.
     */
    fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
