/*
 * Writes form error records to the DatabaseFormError table, where parentEntryId is the only column
 * the update and delete statements match on. Each suspend method runs its adapter through
 * performSuspending as a writable transaction, and inserts skip rows that break a table
 * constraint. The error type is stored as its constant name, the message always as text, and the
 * code as text or NULL.
 */
package database.dao

import app.formresult.FormErrorItem
import kotlin.reflect.KClass as KClassRef
import androidx.room.util.performSuspending
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase

class FormErrorDao(
    private val database: RoomDatabase
) : FormErrorStore() {

    companion object {
        /**
         * Empty: every column is bound directly as text or NULL.
         */
        fun getRequiredConverters(): List<KClassRef<*>> = emptyList()
    }

    /**
     * Each error type maps to its constant name; with no else branch, a new error type must be
     * named here before this compiles.
     */
    private fun FormError.ErrorType.converErrorType(): String = when (this) {
        FormError.ErrorType.InvalidFormResponse -> "InvalidFormResponse"
        FormError.ErrorType.FormRequestExpired -> "FormRequestExpired"
        FormError.ErrorType.ApiResultErrorCode -> "ApiResultErrorCode"
        FormError.ErrorType.InternalServerError -> "InternalServerError"
    }

    private val insertStatement = object : EntityInsertAdapter<FormErrorItem>() {
        // Four placeholders bound in column order: parent entry id, error type name, message,
        // code.
        protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseFormError` (`parentEntryId`,`errorType`,`errorMessage`,`errorCode`) VALUES (?,?,?,?)"

        protected override fun bind(
            statement: SQLiteStatement,
            entity: FormErrorItem
        ) {
            statement.bindText(1, entity.parentEntryId)
            statement.bindText(2, entity.errorType.converErrorType())
            statement.bindText(3, entity.errorMessage)
            // Only the code may be NULL; errorMessage is bound as non-null text.
            val _tmperrorCode: String? = entity.errorCode
            if (_tmperrorCode == null) statement.bindNull(4) else statement.bindText(4, _tmperrorCode)
        }
    }
    private val deleteStatement: EntityDeleteOrUpdateAdapter<FormErrorItem> = FormErrorDeleteStatement()
    private val updateStatement = object : EntityDeleteOrUpdateAdapter<FormErrorItem>() {
        // Matching on parentEntryId alone means one call rewrites every error row sharing that
        // entry id with this item's type, message and code.
        protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseFormError` SET `parentEntryId` = ?,`errorType` = ?,`errorMessage` = ?,`errorCode` = ? WHERE `parentEntryId` = ?"

        protected override fun bind(
            statement: SQLiteStatement,
            entity: FormErrorItem
        ) {
            statement.bindText(1, entity.parentEntryId)
            statement.bindText(2, entity.errorType.converErrorType())
            statement.bindText(3, entity.errorMessage)
            val _tmperrorCode: String? = entity.errorCode
            if (_tmperrorCode == null) statement.bindNull(4) else statement.bindText(4, _tmperrorCode)
            // The fifth placeholder is the WHERE key, taken from the same item as the new values.
            statement.bindText(5, entity.parentEntryId)
        }
    }

    /**
     * Returns the row id of each item, in the order of the list.
     */
    override suspend fun insertAll(items: List<FormErrorItem>): List<Long> =
        performSuspending(database, false, true) { connection ->
            insertStatement.insertAndReturnIdsList(connection, items)
        }

    override suspend fun insert(item: FormErrorItem): Long =
        performSuspending(database, false, true) { __connection ->
            insertStatement.insertAndReturnId(__connection, item)
        }

    /**
     * Returns how many rows with the item's parentEntryId were rewritten, 0 when there are none.
     */
    override suspend fun update(item: FormErrorItem) =
        performSuspending(database, false, true) { __connection ->
            updateStatement.handle(__connection, item)
        }
}
