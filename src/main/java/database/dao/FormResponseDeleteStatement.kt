package database.dao

import app.formresult.FormResultItem
import androidx.sqlite.SQLiteStatement as d_2
import androidx.room.EntityDeleteOrUpdateAdapter as f

/**
 * Deletes by parentEntryId alone, the same key the update uses.
 */
internal class FormResponseDeleteStatement : f<FormResultItem>() {
    protected override fun b(): String = "DELETE FROM `DatabaseFormResponse` WHERE `parentEntryId` = ?"

    protected override fun a(statement: d_2, entity: FormResultItem) {
        statement.j1(1, entity.parentEntryId)
    }
}
