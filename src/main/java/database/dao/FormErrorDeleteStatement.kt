/*
 * Deletes every DatabaseFormError row whose parentEntryId equals the item's, binding that id to
 * the single placeholder; no other field of the item is read.
 */
package database.dao

import app.formresult.FormErrorItem
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter

internal class FormErrorDeleteStatement : EntityDeleteOrUpdateAdapter<FormErrorItem>() {
    protected override fun createQuery(): String = "DELETE FROM `DatabaseFormError` WHERE `parentEntryId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: FormErrorItem) {
        statement.bindText(1, entity.parentEntryId)
    }
}
