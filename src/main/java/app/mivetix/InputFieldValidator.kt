/*
 * Accepts input that has at least one non-whitespace character; empty or all-space input fails.
 */
package app.mivetix

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data object InputFieldValidator {
    fun isValid(input: String): Boolean {
        return input.isNotBlank()
    }
}
