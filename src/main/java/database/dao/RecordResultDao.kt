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

  public override suspend fun insertAll(obj: List<FormRecordItem>): List<Long> = performSuspending(__db, false, true) { connection ->
    __insertAdapterOfFormRecordItem.d(connection, obj)
  }

  public override suspend fun insert(obj: FormRecordItem): Long = performSuspending(__db, false, true) { connection ->
    __insertAdapterOfFormRecordItem.c(connection, obj)
  }

  public override suspend fun update(obj: FormRecordItem): Int = performSuspending(__db, false, true) { connection ->
    __updateAdapterOfFormRecordItem.c(connection, obj)
  }

  private class RecordResultInsertAdapter : androidx.room.EntityInsertAdapter<FormRecordItem>() {
    /**
     * OR IGNORE skips a row that breaks a constraint; the existing row is left as it was.
     */
    protected override fun b(): String =
        "INSERT OR IGNORE INTO `DatabaseRecordResult` (`parentEntryId`,`recordReferenceId`,`isCreated`,`resultMessage`) VALUES (?,?,?,?)"

    protected override fun a(statement: j4.d_2, entity: FormRecordItem) {
      statement.j1(1, entity.parentEntryId)
      statement.j1(2, entity.recordReferenceId)
      // SQLite has no boolean type, so isCreated is stored as 1 or 0.
      val _tmp: Int = if (entity.isCreated) 1 else 0
      statement.g(3, _tmp.toLong())
      val _tmpResultMessage: String? = entity.resultMessage
      // A null resultMessage is bound as SQL NULL rather than as text.
      if (_tmpResultMessage == null) {
        statement.j(4)
      } else {
        statement.j1(4, _tmpResultMessage)
      }
    }
  }

  private class RecordResultDeleteAdapter : androidx.room.EntityDeleteOrUpdateAdapter<FormRecordItem>() {
    protected override fun b(): String =
        "DELETE FROM `DatabaseRecordResult` WHERE `parentEntryId` = ?"

    protected override fun a(statement: j4.d_2, entity: FormRecordItem) {
      statement.j1(1, entity.parentEntryId)
    }
  }

  private class RecordResultUpdateAdapter : androidx.room.EntityDeleteOrUpdateAdapter<FormRecordItem>() {
    /**
     * OR ABORT undoes this statement's changes on a constraint violation.
     */
    protected override fun b(): String =
        "UPDATE OR ABORT `DatabaseRecordResult` SET `parentEntryId` = ?,`recordReferenceId` = ?,`isCreated` = ?,`resultMessage` = ? WHERE `parentEntryId` = ?"

    protected override fun a(statement: j4.d_2, entity: FormRecordItem) {
      statement.j1(1, entity.parentEntryId)
      statement.j1(2, entity.recordReferenceId)
      val _tmp: Int = if (entity.isCreated) 1 else 0
      statement.g(3, _tmp.toLong())
      val _tmpResultMessage: String? = entity.resultMessage
      if (_tmpResultMessage == null) {
        statement.j(4)
      } else {
        statement.j1(4, _tmpResultMessage)
      }
      // Parameter 5 is the WHERE key and repeats parentEntryId, so updates find rows by that
      // column.
      statement.j1(5, entity.parentEntryId)
    }
  }

  public companion object {
    public fun getColumns(): List<kotlin.reflect.KClass<*>> = emptyList()
  }
}
