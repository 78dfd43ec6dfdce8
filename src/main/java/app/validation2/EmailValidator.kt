package app.validation2

import android.util.Patterns

class EmailValidator {
    fun isValidEmail(email: String): Boolean {
        // matches() requires the whole string to fit the pattern, not just a substring.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
