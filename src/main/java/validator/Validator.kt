package validator

import app.validation.ValidationResult
import kotlinx.coroutines.flow.Flow

/**
 * Checks a text value; its events tell observers that the value should be validated again.
 */
interface Validator {
    fun validate(value: String): ValidationResult

    fun getValidationEvents(): Flow<Unit>
}
