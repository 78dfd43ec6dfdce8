package database.dao

import app.formresult.FormResultItem
import androidx.sqlite.SQLiteStatement as d_2
import androidx.room.EntityDeleteOrUpdateAdapter as f

/**
 * Deletes by parentEntryId alone, the same key the update uses.
 */
internal class FormResponseDeleteStatement : f<FormResultItem>() {
    protected override fun createQuery(): String = "DELETE FROM `DatabaseFormResponse` WHERE `parentEntryId` = ?"

    protected override fun bind(statement: d_2, entity: FormResultItem) {
        statement.bindText(1, entity.parentEntryId)
    }
}
