/*
 * Writes FormSection entities into the `DatabaseSingleInputSection` table through Room's
 * connection API. Each adapter binds entity fields to numbered placeholders, encoding the nullable
 * submitForm flag as 1, 0 or NULL and the section type as text. The suspend insert, insertAll and
 * update methods each run their work inside one write transaction via performSuspending, handing
 * the connection to a private helper.
 */
package database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import form.FormSection
import kotlin.reflect.KClass

class SingleInputSectionDao(__db: RoomDatabase) : FormSectionStore() {
  private val database: RoomDatabase = __db

  private val insertionAdapter: EntityInsertAdapter<FormSection> = object :
      EntityInsertAdapter<FormSection>() {
    override fun createQuery(): String {
      // OR IGNORE skips a conflicting row, and nullif(?, 0) turns an id of 0 into NULL so SQLite
      // assigns the key when `id` is the integer primary key.
      return "INSERT OR IGNORE INTO `DatabaseSingleInputSection` (`parentEntryId`,`nextSectionInputId`,`submitForm`,`sectionType`,`id`) VALUES (?,?,?,?,nullif(?, 0))"
    }

    override fun bind(
      statement: SQLiteStatement,
      entity: FormSection,
    ) {
      statement.bindText(1, entity.parentEntryId)
      if (entity.nextSectionInputId == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, entity.nextSectionInputId)
      }
      // Boolean to SQLite integer: true gives 1, false gives 0, and null stays NULL, so an unset
      // flag is kept distinct from false in the column.
      val _tmp: Int? = if (entity.submitForm == null) null else if (entity.submitForm) 1 else 0
      if (_tmp == null) {
        statement.bindNull(3)
      } else {
        statement.bindLong(3, _tmp.toLong())
      }
      // sectionType has no null check; its single constant is stored as "SingleInputSection".
      statement.bindText(4, sectionTypeToString(entity.sectionType))
      statement.bindLong(5, entity.id)
    }
  }

  private val deletionAdapter: EntityDeleteOrUpdateAdapter<FormSection> = object :
      EntityDeleteOrUpdateAdapter<FormSection>() {
    override fun createQuery(): String {
      return "DELETE FROM `DatabaseSingleInputSection` WHERE `id` = ?"
    }

    override fun bind(
      statement: SQLiteStatement,
      entity: FormSection,
    ) {
      statement.bindLong(1, entity.id)
    }
  }

  private val updateAdapter: EntityDeleteOrUpdateAdapter<FormSection> = object :
      EntityDeleteOrUpdateAdapter<FormSection>() {
    override fun createQuery(): String {
      // Matches on `id`; OR ABORT raises on a constraint violation, and the enclosing transaction
      // rolls back.
      return "UPDATE OR ABORT `DatabaseSingleInputSection` SET `parentEntryId` = ?,`nextSectionInputId` = ?,`submitForm` = ?,`sectionType` = ?,`id` = ? WHERE `id` = ?"
    }

    override fun bind(
      statement: SQLiteStatement,
      entity: FormSection,
    ) {
      statement.bindText(1, entity.parentEntryId)
      if (entity.nextSectionInputId == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, entity.nextSectionInputId)
      }
      val _tmp: Int? = if (entity.submitForm == null) null else if (entity.submitForm) 1 else 0
      if (_tmp == null) {
        statement.bindNull(3)
      } else {
        statement.bindLong(3, _tmp.toLong())
      }
      statement.bindText(4, sectionTypeToString(entity.sectionType))
      // Slot 5 rewrites id with its own value and slot 6 selects the row, so the key is unchanged;
      // no matching row means 0 rows changed.
      statement.bindLong(5, entity.id)
      statement.bindLong(6, entity.id)
    }
  }

  /**
   * Exhaustive when without else: a new SectionType constant fails compilation until it is mapped
   * here.
   */
  private fun sectionTypeToString(value: InputSection.SectionType): String = run {
    when(value) {
      InputSection.SectionType.SingleInputSection -> "SingleInputSection"
    }
  }

  /**
   * Gives the new rowid, or -1 when the insert was ignored.
   */
  private fun insertSingle(entry: FormSection, connection: SQLiteConnection): Long {
    return insertionAdapter.insertAndReturnId(connection, entry)
  }

  /**
   * Ids come back in input order, with -1 for each ignored entry.
   */
  private fun insertAll(entries: List<FormSection>, connection: SQLiteConnection): List<Long> {
    return insertionAdapter.insertAndReturnIdsList(connection, entries)
  }

  private fun updateSingle(entry: FormSection, connection: SQLiteConnection): Int {
    return updateAdapter.handle(connection, entry)
  }

  /**
   * The whole list shares one transaction, so a thrown error undoes every row already inserted in
   * it.
   */
  override suspend fun insertAll(entries: List<FormSection>): List<Long> {
    return performSuspending(
      db = database,
      isReadOnly = false,
      inTransaction = true,
      block = { conn -> insertAll(entries, conn) }
    )
  }

  override suspend fun insert(entry: FormSection): Long {
    return performSuspending(
      db = database,
      isReadOnly = false,
      inTransaction = true,
      block = { conn -> insertSingle(entry, conn) }
    )
  }

  /**
   * Returns the number of rows changed, 0 when no row has the entity's id.
   */
  override suspend fun update(entry: FormSection): Int {
    return performSuspending(
      db = database,
      isReadOnly = false,
      inTransaction = true,
      block = { conn -> updateSingle(entry, conn) }
    )
  }

  companion object {
    /**
     * No converter classes are needed because this class encodes its own enum and boolean fields.
     */
    fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
