/*
 * Writes date-picker form inputs to the DatabaseDatePickerInput table. Each suspend method hands
 * its statement adapter to performSuspending as a writable transaction on the given database, so a
 * batch insert commits or rolls back as a whole. Inserts skip rows that break a table constraint,
 * while the update and delete adapters find rows by the pair of id and parentSectionId. Nullable
 * fields bind as SQL NULL, the required flag as 1 or 0, and the input type as its constant name.
 */
package database.dao

import kotlin.reflect.KClass as KClassRef
import androidx.room.util.performSuspending
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import form.FormInput.DatePickerInput
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase

class DatePickerInputDao(
    private val database: RoomDatabase
) : DatePickerInputStore() {
    companion object {
        /**
         * Empty because every column is bound by hand as text, integer or NULL, so no type
         * converter is involved.
         */
        fun getRequiredConverters(): List<KClassRef<*>> = emptyList()
    }

    /**
     * Stores the input type as its constant name; the when has no else branch, so a new input type
     * fails to compile until it gets a name here.
     */
    private fun Input.InputType.convertInputType(): String = when (this) {
        Input.InputType.SelectInput -> "SelectInput"
        Input.InputType.OptionPickerInput -> "OptionPickerInput"
        Input.InputType.DatePickerInput -> "DatePickerInput"
        Input.InputType.TextInput -> "TextInput"
    }

    private val insertStatement = object : EntityInsertAdapter<DatePickerInput>() {
        // The ten placeholders follow the column order, and bind fills positions 1 through 10 in
        // that same order, so a new column must be added to both.
        protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseDatePickerInput` (`parentSectionId`,`id`,`label`,`hintText`,`required`,`dateFormat`,`startDate`,`minimumDate`,`maximumDate`,`inputType`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: DatePickerInput) {
            statement.bindLong(1, entity.parentSectionId)
            statement.bindText(2, entity.id)
            statement.bindText(3, entity.label)
            val _tmphintText: String? = entity.hintText
            if (_tmphintText == null) statement.bindNull(4) else statement.bindText(4,
                _tmphintText)
            // The nullable Boolean becomes a nullable Int: true binds 1, false binds 0, and null
            // leaves the column NULL rather than false.
            val _tmprequired: Int? = entity.required?.let { if (it) 1 else 0 }
            if (_tmprequired == null) statement.bindNull(5) else statement.bindLong(5,
                _tmprequired.toLong())
            val _tmpdateFormat: String? = entity.dateFormat
            if (_tmpdateFormat == null) statement.bindNull(6) else statement.bindText(6,
                _tmpdateFormat)
            val _tmpstartDate: String? = entity.startDate
            if (_tmpstartDate == null) statement.bindNull(7) else statement.bindText(7,
                _tmpstartDate)
            val _tmpminimumDate: String? = entity.minimumDate
            if (_tmpminimumDate == null) statement.bindNull(8) else statement.bindText(8,
                _tmpminimumDate)
            val _tmpmaximumDate: String? = entity.maximumDate
            if (_tmpmaximumDate == null) statement.bindNull(9) else statement.bindText(9,
                _tmpmaximumDate)
            statement.bindText(10, entity.inputType.convertInputType())
        }
    }
    private val deleteStatement: EntityDeleteOrUpdateAdapter<DatePickerInput> = DatePickerInputDeleteStatement()
    private val updateStatement = object : EntityDeleteOrUpdateAdapter<DatePickerInput>() {
        // UPDATE OR ABORT backs out this statement's changes if a constraint fails; placeholders 1
        // to 10 carry the new values and 11 and 12 the WHERE key.
        protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseDatePickerInput` SET `parentSectionId` = ?,`id` = ?,`label` = ?,`hintText` = ?,`required` = ?,`dateFormat` = ?,`startDate` = ?,`minimumDate` = ?,`maximumDate` = ?,`inputType` = ? WHERE `id` = ? AND `parentSectionId` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: DatePickerInput) {
            statement.bindLong(1, entity.parentSectionId)
            statement.bindText(2, entity.id)
            statement.bindText(3, entity.label)
            val _tmphintText: String? = entity.hintText
            if (_tmphintText == null) statement.bindNull(4) else statement.bindText(4,
                _tmphintText)
            val _tmprequired: Int? = entity.required?.let { if (it) 1 else 0 }
            if (_tmprequired == null) statement.bindNull(5) else statement.bindLong(5,
                _tmprequired.toLong())
            val _tmpdateFormat: String? = entity.dateFormat
            if (_tmpdateFormat == null) statement.bindNull(6) else statement.bindText(6,
                _tmpdateFormat)
            val _tmpstartDate: String? = entity.startDate
            if (_tmpstartDate == null) statement.bindNull(7) else statement.bindText(7,
                _tmpstartDate)
            val _tmpminimumDate: String? = entity.minimumDate
            if (_tmpminimumDate == null) statement.bindNull(8) else statement.bindText(8,
                _tmpminimumDate)
            val _tmpmaximumDate: String? = entity.maximumDate
            if (_tmpmaximumDate == null) statement.bindNull(9) else statement.bindText(9,
                _tmpmaximumDate)
            statement.bindText(10, entity.inputType.convertInputType())
            // The WHERE key comes from the same entity as the new values, so id and
            // parentSectionId are set to what they already are, and an entity with no matching row
            // changes nothing.
            statement.bindText(11, entity.id)
            statement.bindLong(12, entity.parentSectionId)
        }
    }

    /**
     * Returns one row id per input, in the order of the list.
     */
    override suspend fun insertAll(inputs: List<DatePickerInput>): List<Long> =
        performSuspending(database, false, true) { connection ->
            insertStatement.insertAndReturnIdsList(connection, inputs)
        }

    override suspend fun insert(input: DatePickerInput): Long =
        performSuspending(database, false, true) { __connection ->
            insertStatement.insertAndReturnId(__connection, input)
        }

    /**
     * Returns the count of rows the update touched, 0 when no row has that id and parentSectionId.
     */
    override suspend fun update(input: DatePickerInput) =
        performSuspending(database, false, true) { __connection ->
            updateStatement.handle(__connection, input)
        }
}
