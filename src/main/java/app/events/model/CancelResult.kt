/*
 * Maps numeric cancel codes to results, and fromValue returns UNKNOWN for any code that matches no
 * entry.
 */
package app.events.model

enum class CancelResult(val value: Int) {
    UNKNOWN(0),
    CANCEL_PROCEED(1),
    ;

    companion object {
        fun fromValue(value: Int): CancelResult = values().find { it.value == value } ?: UNKNOWN
    }
}
