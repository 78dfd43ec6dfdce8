/*
 * Room DAO for FormHeader rows in DatabaseFormInputs. Insert and update each run their adapter
 * inside performSuspending with isReadOnly false and inTransaction true, so every call is a
 * writable transaction on __db. Each adapter pairs one SQL statement with a bind method whose
 * 1-based indexes follow the column order in that statement. A delete adapter keyed on
 * parentEntryId is also built.
 */
package database.dao

import androidx.room.util.performSuspending
import form.FormHeader

@Suppress("UNCHECKED_CAST")
public class FormInputDao(
  private val __db: androidx.room.RoomDatabase,
) : FormInputDaoBase() {
  /**
   * Uses INSERT OR IGNORE, so a row that conflicts with an existing one is skipped rather than
   * raising an error.
   */
  private val __insertAdapterOfFormHeader: androidx.room.EntityInsertAdapter<FormHeader> = FormInputInsertAdapter()

  private val __deleteAdapterOfFormHeader: androidx.room.EntityDeleteOrUpdateAdapter<FormHeader> = FormInputDeleteAdapter()

  private val __updateAdapterOfFormHeader: androidx.room.EntityDeleteOrUpdateAdapter<FormHeader> = FormInputUpdateAdapter()

  /**
   * All rows go in one transaction, and the returned ids follow the input order.
   */
  public override suspend fun insertAll(obj: List<FormHeader>): List<Long> = performSuspending(__db, false, true) { connection ->
    __insertAdapterOfFormHeader.insertAndReturnIdsList(connection, obj)
  }

  /**
   * Returns the new row id, or -1 when the insert was ignored.
   */
  public override suspend fun insert(obj: FormHeader): Long = performSuspending(__db, false, true) { connection ->
    __insertAdapterOfFormHeader.insertAndReturnId(connection, obj)
  }

  /**
   * Returns the number of rows changed, which is 0 when no row has this parentEntryId.
   */
  public override suspend fun update(obj: FormHeader): Int = performSuspending(__db, false, true) { connection ->
    __updateAdapterOfFormHeader.handle(connection, obj)
  }

  private class FormInputInsertAdapter : androidx.room.EntityInsertAdapter<FormHeader>() {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `DatabaseFormInputs` (`parentEntryId`,`formTitle`,`message`) VALUES (?,?,?)"

    protected override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: FormHeader) {
      statement.bindText(1, entity.parentEntryId)
      statement.bindText(2, entity.formTitle)
      statement.bindText(3, entity.message)
    }
  }

  private class FormInputDeleteAdapter : androidx.room.EntityDeleteOrUpdateAdapter<FormHeader>() {
    protected override fun createQuery(): String = "DELETE FROM `DatabaseFormInputs` WHERE `parentEntryId` = ?"

    protected override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: FormHeader) {
      statement.bindText(1, entity.parentEntryId)
    }
  }

  private class FormInputUpdateAdapter : androidx.room.EntityDeleteOrUpdateAdapter<FormHeader>() {
    /**
     * parentEntryId is both set and used as the key. Index 4 binds the same value, so the key
     * never changes. OR ABORT makes a constraint conflict fail the statement.
     */
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `DatabaseFormInputs` SET `parentEntryId` = ?,`formTitle` = ?,`message` = ? WHERE `parentEntryId` = ?"

    protected override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: FormHeader) {
      statement.bindText(1, entity.parentEntryId)
      statement.bindText(2, entity.formTitle)
      statement.bindText(3, entity.message)
      statement.bindText(4, entity.parentEntryId)
    }
  }

  public companion object {
    /**
     * Returns an empty list.
     */
    public fun getColumns(): List<kotlin.reflect.KClass<*>> = emptyList()
  }
}
