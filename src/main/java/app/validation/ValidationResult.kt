/*
 * Gives a validation outcome: the single Valid object, or Invalid with its input type.
 */
package app.validation

sealed class ValidationResult {
    object Valid : ValidationResult()

    data class Invalid(val invalidInputType: InvalidInputType) : ValidationResult()

}
