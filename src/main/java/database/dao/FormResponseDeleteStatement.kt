/*
 * Deletes the DatabaseFormResponse rows whose parentEntryId matches the item's; that id fills the
 * only placeholder and no other field of the item is used.
 */
package database.dao

import app.formresult.FormResultItem
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter

internal class FormResponseDeleteStatement : EntityDeleteOrUpdateAdapter<FormResultItem>() {
    protected override fun createQuery(): String = "DELETE FROM `DatabaseFormResponse` WHERE `parentEntryId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: FormResultItem) {
        statement.bindText(1, entity.parentEntryId)
    }
}
