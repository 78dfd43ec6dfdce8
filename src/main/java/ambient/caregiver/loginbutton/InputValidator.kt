/*
 * Checks a username against an allowed-character pattern and an email against Android's built-in
 * email address pattern.
 */
package ambient.caregiver.loginbutton

import android.util.Patterns

import androidx.compose.runtime.internal.StabilityInferred

import java.util.regex.Pattern

@StabilityInferred(parameters = 1)
class InputValidator {
    fun isValidUsername(username: String): Boolean {
        // matches() requires the whole name to use these characters; length is not checked.
        val regex = "[a-zA-Z0-9!@#$%^&*()\\-_+=\\[\\]|;:,.?/]*"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(username)
        return matcher.matches()
    }

    fun isValidEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    companion object
}
