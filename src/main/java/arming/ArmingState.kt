package arming

/**
 * The arming state of a security panel partition. [value] is the server's code for the state and
 * [commandId] the index of its arming button (disarm 0, arm stay 1, arm away 2, arm night 3).
 */
enum class ArmingState(val value: Int, val commandId: Int) {
    UNKNOWN(-1, -1),
    DISARM(1, 0),
    ARM_STAY(2, 1),
    ARM_AWAY(3, 2),
    ARM_NIGHT(4, 3);

    val code: Int
        get() = value

    fun toInt(): Int = value

    /** Night arming is sent with the no-disarming command. */
    val isNoDisarming: Boolean
        get() = this == ARM_NIGHT

    val isNightOnly: Boolean
        get() = isNoDisarming

    fun usesNoDisarmCommand(): Boolean = isNoDisarming

    companion object {
        /** The state for the server [value]; UNKNOWN for any other code. */
        @JvmStatic
        fun fromValue(value: Int): ArmingState = entries.firstOrNull { it.value == value } ?: UNKNOWN

        @JvmStatic
        fun fromInt(value: Int): ArmingState = fromValue(value)

        @JvmStatic
        fun fromStatus(status: Int): ArmingState = fromValue(status)

        @JvmStatic
        fun fromCode(code: Int): ArmingState = fromValue(code)

        /** The state whose arming button has [commandId]; UNKNOWN for any other id. */
        @JvmStatic
        fun fromCommandId(commandId: Int): ArmingState =
            entries.firstOrNull { it != UNKNOWN && it.commandId == commandId } ?: UNKNOWN

        @JvmStatic
        fun fromCommandType(commandType: Int): ArmingState = fromCommandId(commandType)
    }
}
