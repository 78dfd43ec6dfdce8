package activity

/**
 * How active a system was over a day, as the server codes it: 1 low, 2 medium, 3 high.
 */
enum class ActivityLevel(val value: Int) {
    ACTIVITY_LOW(1),
    ACTIVITY_MEDIUM(2),
    ACTIVITY_HIGH(3);

    companion object {
        /** The level for [value], or null for a code that names none (0 when the server sent nothing). */
        @JvmStatic
        fun fromValue(value: Int): ActivityLevel? = entries.firstOrNull { it.value == value }
    }
}
