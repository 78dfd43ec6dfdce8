package database.dao

import form.FormInput.DatePickerInput
import androidx.sqlite.SQLiteStatement as d_2
import androidx.room.EntityDeleteOrUpdateAdapter as f

internal class DatePickerInputDeleteStatement : f<DatePickerInput>() {
    /**
     * Uses the same key pair as the update, bound as id first, then parentSectionId.
     */
    protected override fun createQuery(): String = "DELETE FROM `DatabaseDatePickerInput` WHERE `id` = ? AND `parentSectionId` = ?"

    protected override fun bind(statement: d_2, entity: DatePickerInput) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.parentSectionId)
    }
}
