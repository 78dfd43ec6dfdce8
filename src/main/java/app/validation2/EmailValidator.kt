package app.validation2

import util.pool.e

class EmailValidator {
    fun isValidEmail(email: String): Boolean {
        // matches() requires the whole string to fit the pattern, not just a substring.
        return e.j.matcher(email).matches()
    }
}
