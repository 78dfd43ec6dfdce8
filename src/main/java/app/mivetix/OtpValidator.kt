/*
 * Accepts input of exactly six characters, without checking what they are.
 */
package app.mivetix

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data object OtpValidator {
    fun isValid(input: String): Boolean {
        return input.length == 6
    }
}
