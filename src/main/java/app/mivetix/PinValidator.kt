package app.mivetix

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data object PinValidator {
    fun isValid(input: String): Boolean {
        // Only the length is checked; any four characters pass.
        return input.length == 4
    }
}
