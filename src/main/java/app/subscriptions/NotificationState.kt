package app.subscriptions

/**
 * The state of a notification subscription as the server sends it (its code); UNSET for a code
 * that names no state.
 */
enum class NotificationState(private val code: Int) {
    UNSET(0),
    ACTIVE(1),
    INACTIVE(2),
    SUGGESTED(3),
    INCOMPLETE(4);

    fun toInt(): Int = code

    companion object {
        @JvmStatic
        fun fromInt(code: Int): NotificationState = entries.firstOrNull { it.code == code } ?: UNSET
    }
}
