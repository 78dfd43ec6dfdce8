/*
 * Room DAO for FormRecordItem rows in DatabaseRecordResult, following the same pattern as
 * FormInputDao. Insert and update run their adapter inside a writable performSuspending
 * transaction on __db. Bind methods convert isCreated to 1 or 0 and write SQL NULL when
 * resultMessage is null. A delete adapter keyed on parentEntryId is also built.
 */
package database.dao

import app.formresult.FormRecordItem
import androidx.room.util.performSuspending

@Suppress("UNCHECKED_CAST")
public class RecordResultDao(
  private val __db: androidx.room.RoomDatabase,
) : RecordResultDaoBase() {
  private val __insertAdapterOfFormRecordItem: androidx.room.EntityInsertAdapter<FormRecordItem> =
      RecordResultInsertAdapter()

  private val __deleteAdapterOfFormRecordItem: androidx.room.EntityDeleteOrUpdateAdapter<FormRecordItem> =
      RecordResultDeleteAdapter()

  private val __updateAdapterOfFormRecordItem: androidx.room.EntityDeleteOrUpdateAdapter<FormRecordItem> =
      RecordResultUpdateAdapter()

  /**
   * All rows are inserted in one transaction. Rows skipped by OR IGNORE come back as -1 in their
   * input position.
   */
  public override suspend fun insertAll(obj: List<FormRecordItem>): List<Long> = performSuspending(__db, false, true) { connection ->
    __insertAdapterOfFormRecordItem.insertAndReturnIdsList(connection, obj)
  }

  public override suspend fun insert(obj: FormRecordItem): Long = performSuspending(__db, false, true) { connection ->
    __insertAdapterOfFormRecordItem.insertAndReturnId(connection, obj)
  }

  /**
   * Returns the count of rows matched by parentEntryId, so 0 means no existing record.
   */
  public override suspend fun update(obj: FormRecordItem): Int = performSuspending(__db, false, true) { connection ->
    __updateAdapterOfFormRecordItem.handle(connection, obj)
  }

  private class RecordResultInsertAdapter : androidx.room.EntityInsertAdapter<FormRecordItem>() {
    /**
     * With OR IGNORE, a conflicting insert leaves the stored row untouched.
     */
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `DatabaseRecordResult` (`parentEntryId`,`recordReferenceId`,`isCreated`,`resultMessage`) VALUES (?,?,?,?)"

    protected override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: FormRecordItem) {
      statement.bindText(1, entity.parentEntryId)
      statement.bindText(2, entity.recordReferenceId)
      // SQLite has no boolean type, so true is stored as 1 and false as 0.
      val _tmp: Int = if (entity.isCreated) 1 else 0
      statement.bindLong(3, _tmp.toLong())
      val _tmpResultMessage: String? = entity.resultMessage
      // A nullable message needs bindNull, because bindText takes only a non-null string.
      if (_tmpResultMessage == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpResultMessage)
      }
    }
  }

  private class RecordResultDeleteAdapter : androidx.room.EntityDeleteOrUpdateAdapter<FormRecordItem>() {
    protected override fun createQuery(): String =
        "DELETE FROM `DatabaseRecordResult` WHERE `parentEntryId` = ?"

    protected override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: FormRecordItem) {
      statement.bindText(1, entity.parentEntryId)
    }
  }

  private class RecordResultUpdateAdapter : androidx.room.EntityDeleteOrUpdateAdapter<FormRecordItem>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `DatabaseRecordResult` SET `parentEntryId` = ?,`recordReferenceId` = ?,`isCreated` = ?,`resultMessage` = ? WHERE `parentEntryId` = ?"

    protected override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: FormRecordItem) {
      statement.bindText(1, entity.parentEntryId)
      statement.bindText(2, entity.recordReferenceId)
      val _tmp: Int = if (entity.isCreated) 1 else 0
      statement.bindLong(3, _tmp.toLong())
      val _tmpResultMessage: String? = entity.resultMessage
      if (_tmpResultMessage == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpResultMessage)
      }
      // Binds parentEntryId again as the key, which matches the value set at index 1.
      statement.bindText(5, entity.parentEntryId)
    }
  }

  public companion object {
    /**
     * Returns an empty list.
     */
    public fun getColumns(): List<kotlin.reflect.KClass<*>> = emptyList()
  }
}
