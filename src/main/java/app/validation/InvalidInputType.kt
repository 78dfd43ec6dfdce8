/*
 * Carries a validation message that is marked as either an error or a warning.
 */
package app.validation

sealed class InvalidInputType(val message: String) {
    class ErrorInputType(message: String) : InvalidInputType(message)

    class WarningInputType(message: String) : InvalidInputType(message)
}
