/*
 * Rule levels with integer codes; lookups go by code, not declaration order.
 */
package app.overlay2

enum class RuleLevel(val value: Int) {
    NORMAL(1),
    BELOW_NORMAL(0),
    ABOVE_NORMAL(2),
    NORMAL_WEEK_ONE(4),
    BELOW_NORMAL_WEEK_ONE(3),
    ABOVE_NORMAL_WEEK_ONE(5);

    companion object {
        fun fromValue(value: Int): RuleLevel? {
            return entries.firstOrNull { it.value == value }
        }

        /**
         * A null or non-numeric string, or an unknown number, yields null.
         */
        fun fromString(value: String?): RuleLevel? {
            return value?.toIntOrNull()?.let { fromValue(it) }
        }
    }
}
