/*
 * Deletes the DatabaseDatePickerInput rows matching both the input's id and parentSectionId,
 * binding id first and parentSectionId second to follow the WHERE clause.
 */
package database.dao

import form.FormInput.DatePickerInput
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter

internal class DatePickerInputDeleteStatement : EntityDeleteOrUpdateAdapter<DatePickerInput>() {
    protected override fun createQuery(): String = "DELETE FROM `DatabaseDatePickerInput` WHERE `id` = ? AND `parentSectionId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatePickerInput) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.parentSectionId)
    }
}
