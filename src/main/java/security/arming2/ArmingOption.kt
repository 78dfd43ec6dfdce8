package security.arming2

/**
 * An option sent along with an arming command. [code] is the option's server code (bypass lists
 * give them joined by ';'); it also keys the option's check box and its checked state.
 */
enum class ArmingOption(val code: Int) {
    SILENT_ARMING(1),
    NO_ENTRY_DELAY(2),
    BYPASS(3),
    NIGHT_ARMING(4),
    FORCE_ARM(5),
    SELECTIVELY_BYPASS_SENSORS(6);

    val value: Int
        get() = code

    val commandId: Int
        get() = code

    companion object {
        /** The option for the server [code]; throws for a code that names none. */
        @JvmStatic
        fun fromCode(code: Int): ArmingOption =
            entries.firstOrNull { it.code == code } ?: throw IllegalArgumentException("Unknown arming option $code")
    }
}
