package database.dao

import app.formresult.FormResultItem
import sqlite.d_2
import w3.f

/**
 * Deletes by parentEntryId alone, the same key the update uses.
 */
internal class FormResponseDeleteStatement : f<FormResultItem>() {
    protected override fun b(): String = "DELETE FROM `DatabaseFormResponse` WHERE `parentEntryId` = ?"

    protected override fun a(statement: d_2, entity: FormResultItem) {
        statement.j1(1, entity.parentEntryId)
    }
}
