/*
 * Accepts non-blank notes of at most 1000 chars, so 1000 passes and 1001 fails.
 */
package app.mivetix

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data object NotesMessageValidator {
    fun isValid(input: String): Boolean {
        return input.isNotBlank() && input.length <= 1000
    }
}
