/*
 * Holds one form section together with its select, date picker and text inputs, each null when
 * absent.
 */
package form

data class DatabaseSingleInputSectionWithRelated constructor(
    val base: FormSection,
    val selectInput: FormInput.DatabaseSelectInput.DatabaseSelectInputWithRelated?,
    val datePickerInput: FormInput.DatePickerInput?,
    val textInput: FormInput.TextInput?,
)
