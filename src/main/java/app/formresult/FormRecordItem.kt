/*
 * Holds one form record result for a parent entry, with a created flag and an optional message.
 */
package app.formresult

class FormRecordItem(
    val parentEntryId: String,
    val recordReferenceId: String,
    val isCreated: Boolean,

    val resultMessage: String?
)
