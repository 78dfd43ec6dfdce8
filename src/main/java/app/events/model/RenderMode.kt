/*
 * Two render modes keyed by an int. fromValue forwards to findByValue, which returns NATIVE for
 * any unmatched value, such as 7.
 */
package app.events.model

enum class RenderMode(val value: Int) {
    NATIVE(0),
    WEBVIEW(1);
    companion object {
        @JvmStatic
        fun fromValue(value: Int): RenderMode {
            return findByValue(value)
        }

        fun findByValue(value: Int): RenderMode {
            return RenderMode.values().firstOrNull { it.value == value } ?: NATIVE
        }
    }
}
