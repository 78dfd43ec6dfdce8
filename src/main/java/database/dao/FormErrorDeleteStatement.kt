package database.dao

import app.formresult.FormErrorItem
import sqlite.d_2
import w3.f

/**
 * Deletes by parentEntryId alone, the same key the update uses.
 */
internal class FormErrorDeleteStatement : f<FormErrorItem>() {
    protected override fun b(): String = "DELETE FROM `DatabaseFormError` WHERE `parentEntryId` = ?"

    protected override fun a(statement: d_2, entity: FormErrorItem) {
        statement.j1(1, entity.parentEntryId)
    }
}
