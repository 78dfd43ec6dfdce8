/*
 * Pairs a stored input value with the entry records selected for it.
 */
package form

import app.chat.entity.EntryEntity

class FormInputSelection constructor(
    val base: FormInputValue,
    val selectedOptions: List<EntryEntity>,
)
