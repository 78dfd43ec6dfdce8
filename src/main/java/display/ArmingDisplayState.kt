package display

/**
 * A security system reply as the arming display reads it: whether its first arming state is
 * enabled.
 */
interface ArmingDisplayState {
    fun isFirstStateEnabled(): Boolean
}
