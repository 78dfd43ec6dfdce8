package database.dao

import form.FormInput.DatabaseSelectInput as SelectInput
import androidx.sqlite.SQLiteStatement as d_2
import androidx.room.EntityDeleteOrUpdateAdapter as f

internal class SelectInputDeleteStatement : f<SelectInput>() {
    /**
     * Uses the same key pair as the update, bound as id first, then parentSectionId.
     */
    protected override fun createQuery(): String = "DELETE FROM `DatabaseSelectInput` WHERE `id` = ? AND `parentSectionId` = ?"

    protected override fun bind(statement: d_2, entity: SelectInput) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.parentSectionId)
    }
}
