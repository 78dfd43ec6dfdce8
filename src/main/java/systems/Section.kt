/*
 * Maps integer codes to sections. Codes that are not listed fall back to UNKNOWN.
 */
package systems

enum class Section(val value: Int) {
    UNKNOWN(0),
    SUMMARY(1),
    THERMOSTATS(2),
    REPORTS(3),
    USER_ACCESS(4),
    TEMPERATURES(5),
    VIDEO(6),
    USERS(7),
    OCCUPANCY(8),
    LOGIN_INFORMATION(9),
    SUPPORT(10),
    /**
     * Code 11 has no entry, so fromValue(11) gives UNKNOWN.
     */
    LOCATIONS_OVERVIEW(12),
    FLEET(13),
    PERSONAL_SAFETY(14),
    DEVICE_ACCESS(15),
    IDENTITY_PROVIDER_SETUP(16),
    RESTRICTED_ACCESS(17),
    NOTIFICATIONS(18),
    ENTERPRISE_ACTIVITY(19),
    COMMUNITY_RESIDENT(20);

    companion object Converter {
        /**
         * The codes are distinct, so no key overwrites another.
         */
        private val map = entries.associateBy { it.value }

        fun fromValue(type: Int) = map[type] ?: UNKNOWN
    }
}
