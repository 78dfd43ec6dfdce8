/*
 * Deletes the DatabaseSelectInput rows matching both the input's id and parentSectionId, binding
 * id first and parentSectionId second to follow the WHERE clause.
 */
package database.dao

import form.FormInput.DatabaseSelectInput as SelectInput
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter

internal class SelectInputDeleteStatement : EntityDeleteOrUpdateAdapter<SelectInput>() {
    protected override fun createQuery(): String = "DELETE FROM `DatabaseSelectInput` WHERE `id` = ? AND `parentSectionId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: SelectInput) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.parentSectionId)
    }
}
