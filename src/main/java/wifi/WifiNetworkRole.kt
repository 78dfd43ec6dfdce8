/*
 * Enumerates network role codes 0–3. fromValue returns the matching entry (for example, 2 gives
 * GUEST) and returns UNKNOWN for any other code, such as 9.
 */
package wifi

enum class WifiNetworkRole(val value: Int, private val desc: String) {
    UNKNOWN(0, "Unknown"),
    PRIMARY(1, "Primary"),
    GUEST(2, "Guest"),
    SECURITY(3, "Security"),
    ;

    companion object {
        fun fromValue(value: Int): WifiNetworkRole {
            return entries.find { it.value == value } ?: UNKNOWN
        }
    }
}
