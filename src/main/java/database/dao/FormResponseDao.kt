/*
 * Writes form results to the DatabaseFormResponse table, matched for update and delete by
 * parentEntryId alone. Each suspend method runs its adapter through performSuspending as a
 * writable transaction, and inserts skip rows that break a table constraint. The result type is
 * stored as its constant name and the form title as text or NULL.
 */
package database.dao

import app.formresult.FormResultItem
import kotlin.reflect.KClass as KClassRef
import androidx.room.util.performSuspending
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase

class FormResponseDao(
    private val database: RoomDatabase
) : RecordDaoBase() {
    companion object {
        /**
         * Empty: all three columns are bound directly as text or NULL.
         */
        fun getRequiredConverters(): List<KClassRef<*>> = emptyList()
    }

    /**
     * Stores each result type under its constant name; a new result type must be added here before
     * the exhaustive when compiles.
     */
    private fun FormResult.FormResultType.convertResultType(): String = when (this) {
        FormResult.FormResultType.FormRecordsResult -> "FormRecordsResult"
        FormResult.FormResultType.FormErrorResult -> "FormErrorResult"
        FormResult.FormResultType.FormInputsResponse -> "FormInputsResponse"
    }

    private val insertStatement = object : EntityInsertAdapter<FormResultItem>() {
        // Three placeholders in column order: parent entry id, result type name, form title.
        protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseFormResponse` (`parentEntryId`,`resultType`,`formTitle`) VALUES (?,?,?)"

        protected override fun bind(
            statement: SQLiteStatement,
            entity: FormResultItem
        ) {
            statement.bindText(1, entity.parentEntryId)
            statement.bindText(2, entity.resultType.convertResultType())
            // A null title binds SQL NULL at position 3.
            val _tmpformTitle: String? = entity.formTitle
            if (_tmpformTitle == null) statement.bindNull(3) else statement.bindText(3,
                _tmpformTitle)
        }
    }
    private val deleteStatement: EntityDeleteOrUpdateAdapter<FormResultItem> = FormResponseDeleteStatement()
    private val updateStatement = object : EntityDeleteOrUpdateAdapter<FormResultItem>() {
        // Rewrites every row with the item's parentEntryId; UPDATE OR ABORT backs out this
        // statement's changes if a constraint fails.
        protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseFormResponse` SET `parentEntryId` = ?,`resultType` = ?,`formTitle` = ? WHERE `parentEntryId` = ?"

        protected override fun bind(
            statement: SQLiteStatement,
            entity: FormResultItem
        ) {
            statement.bindText(1, entity.parentEntryId)
            statement.bindText(2, entity.resultType.convertResultType())
            val _tmpformTitle: String? = entity.formTitle
            if (_tmpformTitle == null) statement.bindNull(3) else statement.bindText(3,
                _tmpformTitle)
            // The WHERE key at position 4 comes from the same item as the new values.
            statement.bindText(4, entity.parentEntryId)
        }
    }

    /**
     * Returns one row id per item, in the order of the list.
     */
    override suspend fun insertAll(items: List<FormResultItem>): List<Long> =
        performSuspending(database, false, true) { connection ->
            insertStatement.insertAndReturnIdsList(connection, items)
        }

    override suspend fun insert(item: FormResultItem): Long =
        performSuspending(database, false, true) { __connection ->
            insertStatement.insertAndReturnId(__connection, item)
        }

    /**
     * Returns the number of rows rewritten, 0 when the parentEntryId has no row.
     */
    override suspend fun update(item: FormResultItem) =
        performSuspending(database, false, true) { __connection ->
            updateStatement.handle(__connection, item)
        }
}
