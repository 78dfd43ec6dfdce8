/*
 * Holds a form's title and message, tied to the entry id of its parent.
 */
package form

class FormHeader constructor(
    val parentEntryId: String,
    val formTitle: String,
    val message: String,
)
