package app.capability

import app.validation.ValidationResult
import kotlinx.coroutines.flow.Flow
import validator.Validator

/**
 * Keeps the text inputs of a form, each under a key with its own validator, and reports how the
 * entered values validate.
 */
interface CapabilityChecker {

    fun addValidator(key: String, validator: Validator)

    fun updateValue(key: String, value: String)

    /**
     * The result for the key's latest value, checked again on each new value and whenever the
     * validator asks for it. Null for a key without a validator; nothing is emitted before the
     * first value arrives.
     */
    fun validationEvents(key: String): Flow<ValidationResult>?

    /** True while every key's value (an empty text when none was entered) passes its validator. */
    fun formValidityEvents(): Flow<Boolean>
}
