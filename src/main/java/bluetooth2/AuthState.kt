/*
 * Authentication states, each holding a private integer code; UNKNOWN uses 255.
 */
package bluetooth2

enum class AuthState(private val intvalue: Int) {
    OK(0),
    FAILED(1),
    AUTHENTICATED(2),
    COMPLETE(3),
    UNKNOWN(255);

    companion object
}
