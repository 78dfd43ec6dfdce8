package database.dao

import app.formresult.FormErrorItem
import androidx.sqlite.SQLiteStatement as d_2
import androidx.room.EntityDeleteOrUpdateAdapter as f

/**
 * Deletes by parentEntryId alone, the same key the update uses.
 */
internal class FormErrorDeleteStatement : f<FormErrorItem>() {
    protected override fun createQuery(): String = "DELETE FROM `DatabaseFormError` WHERE `parentEntryId` = ?"

    protected override fun bind(statement: d_2, entity: FormErrorItem) {
        statement.bindText(1, entity.parentEntryId)
    }
}
