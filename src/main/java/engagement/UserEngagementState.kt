package engagement

/**
 * Where the user stands in the engagement wizard, as the login response's "UserEngagementState" (and its
 * parsers' "ms" attribute) number it; 0, also the value of a missing attribute, is NOT_SET.
 */
enum class UserEngagementState(val value: Int) {
    NOT_SET(0),
    ONBOARDING(1),
    MIGRATE_READY(2),
    MIGRATED(3);

    companion object {
        /** The state with this number, or null for a number that names none. */
        @JvmStatic
        fun fromValue(value: Int): UserEngagementState? = entries.firstOrNull { it.value == value }
    }
}
