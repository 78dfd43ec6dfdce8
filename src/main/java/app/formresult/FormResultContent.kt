/*
 * Groups a form result's base item with its optional input, record and error lists.
 */
package app.formresult

import form.FormInputSelection

class FormResultContent(
    val base: FormResultItem,
    val inputs: List<FormInputSelection>?,
    val records: List<FormRecordItem>?,
    val errors: List<FormErrorItem>?
)
