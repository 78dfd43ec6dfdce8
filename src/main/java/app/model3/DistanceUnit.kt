/*
 * Distance units keyed by a stored integer; unknown codes fall back to MILES.
 */
package app.model3

enum class DistanceUnit(val value: Int) {
    MILES(0),
    KILOMETRES(1);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): DistanceUnit {
            return values().find { it.value == value } ?: MILES
        }
    }
}
