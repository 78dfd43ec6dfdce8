/*
 * Pairs a form header with its input sections, each carrying its related records.
 */
package form

data class DatabaseFormInputsWithRelated constructor(
    val base: FormHeader,
    val sections: List<DatabaseSingleInputSectionWithRelated>,
)
