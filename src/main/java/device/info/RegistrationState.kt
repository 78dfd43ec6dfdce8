/*
 * Two registration states, each paired with an integer: Unregistered 0, Registered 1.
 */
package device.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class RegistrationState(private val value: Int) {
    Unregistered(0),
    Registered(1);

    companion object {
        private val values = entries
    }
}
