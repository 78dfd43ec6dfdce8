/*
 * Writes select-style form inputs to the DatabaseSelectInput table. Each suspend method runs its
 * adapter through performSuspending as a writable transaction; inserts skip rows that break a
 * table constraint, and the update and delete adapters find rows by the pair of id and
 * parentSectionId. Booleans bind as 1 or 0, nullable fields as NULL, and the input type as its
 * constant name.
 */
package database.dao

import kotlin.reflect.KClass as KClassRef
import androidx.room.util.performSuspending
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import form.FormInput.DatabaseSelectInput as SelectInput
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase

class SelectInputDao(
    private val database: RoomDatabase
) : SelectInputStore() {
    companion object {
        /**
         * Empty: every column is bound by hand as text, integer or NULL.
         */
        fun getRequiredConverters(): List<KClassRef<*>> = emptyList()
    }

    /**
     * Same name mapping as DatePickerInputDao; the exhaustive when forces a new input type to be
     * named here before this compiles.
     */
    private fun Input.InputType.convertInputType(): String = when (this) {
        Input.InputType.SelectInput -> "SelectInput"
        Input.InputType.OptionPickerInput -> "OptionPickerInput"
        Input.InputType.DatePickerInput -> "DatePickerInput"
        Input.InputType.TextInput -> "TextInput"
    }

    private val insertStatement = object : EntityInsertAdapter<SelectInput>() {
        // Eight placeholders, filled by bind in column order at positions 1 through 8.
        protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseSelectInput` (`parentSectionId`,`id`,`label`,`hintText`,`required`,`multipleSelection`,`selectedOptionIndex`,`inputType`) VALUES (?,?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: SelectInput) {
            statement.bindLong(1, entity.parentSectionId)
            statement.bindText(2, entity.id)
            statement.bindText(3, entity.label)
            val _tmphintText: String? = entity.hintText
            if (_tmphintText == null) statement.bindNull(4) else statement.bindText(4,
                _tmphintText)
            // required is nullable, so NULL stays distinct from false; true binds 1 and false
            // binds 0.
            val _tmprequired: Int? = entity.required?.let { if (it) 1 else 0 }
            if (_tmprequired == null) statement.bindNull(5) else statement.bindLong(5,
                _tmprequired.toLong())
            // multipleSelection is non-null, so this column always gets 1 or 0, never NULL.
            val _tmpmultipleSelection: Int = if (entity.multipleSelection) 1 else 0
            statement.bindLong(6, _tmpmultipleSelection.toLong())
            // A selected index such as 2 binds as the integer 2, while null binds NULL, so having
            // no selection stays apart from index 0.
            val _tmpselectedOptionIndex: Int? = entity.selectedOptionIndex
            if (_tmpselectedOptionIndex == null) statement.bindNull(7) else statement.bindLong(7,
                _tmpselectedOptionIndex.toLong())
            statement.bindText(8, entity.inputType.convertInputType())
        }
    }
    private val deleteStatement: EntityDeleteOrUpdateAdapter<SelectInput> = SelectInputDeleteStatement()
    private val updateStatement = object : EntityDeleteOrUpdateAdapter<SelectInput>() {
        // Positions 1 to 8 carry the new values and 9 and 10 the WHERE key; UPDATE OR ABORT backs
        // out this statement's changes if a constraint fails.
        protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseSelectInput` SET `parentSectionId` = ?,`id` = ?,`label` = ?,`hintText` = ?,`required` = ?,`multipleSelection` = ?,`selectedOptionIndex` = ?,`inputType` = ? WHERE `id` = ? AND `parentSectionId` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: SelectInput) {
            statement.bindLong(1, entity.parentSectionId)
            statement.bindText(2, entity.id)
            statement.bindText(3, entity.label)
            val _tmphintText: String? = entity.hintText
            if (_tmphintText == null) statement.bindNull(4) else statement.bindText(4,
                _tmphintText)
            val _tmprequired: Int? = entity.required?.let { if (it) 1 else 0 }
            if (_tmprequired == null) statement.bindNull(5) else statement.bindLong(5,
                _tmprequired.toLong())
            val _tmpmultipleSelection: Int = if (entity.multipleSelection) 1 else 0
            statement.bindLong(6, _tmpmultipleSelection.toLong())
            val _tmpselectedOptionIndex: Int? = entity.selectedOptionIndex
            if (_tmpselectedOptionIndex == null) statement.bindNull(7) else statement.bindLong(7,
                _tmpselectedOptionIndex.toLong())
            statement.bindText(8, entity.inputType.convertInputType())
            // The key is read from the same entity, so id and parentSectionId keep their values,
            // and an input with no matching row changes nothing.
            statement.bindText(9, entity.id)
            statement.bindLong(10, entity.parentSectionId)
        }
    }

    /**
     * Returns one row id per input, in the order of the list.
     */
    override suspend fun insertAll(inputs: List<SelectInput>): List<Long> =
        performSuspending(database, false, true) { connection ->
            insertStatement.insertAndReturnIdsList(connection, inputs)
        }

    override suspend fun insert(input: SelectInput): Long =
        performSuspending(database, false, true) { __connection ->
            insertStatement.insertAndReturnId(__connection, input)
        }

    /**
     * Returns the count of updated rows, 0 when the id and parentSectionId pair has no row.
     */
    override suspend fun update(input: SelectInput) =
        performSuspending(database, false, true) { __connection ->
            updateStatement.handle(__connection, input)
        }
}
