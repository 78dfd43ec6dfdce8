/*
 * Stores a validator per key and every entered value in one state flow, and derives each key's
 * result and the form's validity by combining that flow with the validators' revalidation events.
 */
package app.capability

import app.validation.ValidationResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import validator.Validator

class CapabilityCheckerImpl : CapabilityChecker {

    private val validators = LinkedHashMap<String, Validator>()
    /**
     * Replaced by a new map on each update, so the last value for a key wins and an identical map
     * is not emitted again.
     */
    private val values = MutableStateFlow<Map<String, String>>(emptyMap())

    override fun addValidator(key: String, validator: Validator) {
        validators[key] = validator
    }

    override fun updateValue(key: String, value: String) {
        values.update { it + (key to value) }
    }

    override fun validationEvents(key: String): Flow<ValidationResult>? {
        val validator = validators[key] ?: return null
        // The start unit lets combine emit before the validator's first event;
        // distinctUntilChanged keeps updates to other keys from validating this one again.
        return combine(
            values.map { it[key] }.filterNotNull().distinctUntilChanged(),
            validator.getValidationEvents().onStart { emit(Unit) },
        ) { value, _ -> validator.validate(value) }
    }

    override fun formValidityEvents(): Flow<Boolean> {
        // The validators registered when this is collected are the ones checked.
        val checked = validators.toMap()
        // With no validators this merge is empty, so only the start unit feeds combine and every
        // emission is true.
        val revalidations = merge(*checked.values.map { it.getValidationEvents() }.toTypedArray())
        return combine(values, revalidations.onStart { emit(Unit) }) { current, _ ->
            checked.all { (key, validator) -> validator.validate(current[key] ?: "") is ValidationResult.Valid }
        }.distinctUntilChanged()
    }
}
