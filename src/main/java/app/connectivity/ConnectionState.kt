/*
 * Enumerates connection states and converts numeric codes into them.
 */
package app.connectivity

enum class ConnectionState {
    OFFLINE,
    ACTIVE,
    NORMAL;

    companion object {
        /**
         * Codes 0, 2 and 3 map directly, while 1 and any other value fall back to OFFLINE.
         */
        fun fromCode(code: Int): ConnectionState {
            return when (code) {
                0 -> OFFLINE
                2 -> NORMAL
                3 -> ACTIVE
                else -> OFFLINE
            }
        }
    }
}
