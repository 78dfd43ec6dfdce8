/*
 * Checks that the whole string matches PatternsCompat's email address pattern.
 */
package app.validation2

import androidx.core.util.PatternsCompat

class EmailValidator {
    fun isValidEmail(email: String): Boolean {
        return PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()
    }
}
