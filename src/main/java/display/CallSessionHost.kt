package display

/**
 * A reply that a dashboard card shows or hides by: whether it is armed, visible, and to be shown.
 * (The name stands for other classes in other packages; this is the one the action sets reply
 * implements.)
 */
interface CallSessionHost {
    fun isArmed(): Boolean

    fun isVisible(): Boolean

    fun shouldShow(): Boolean
}
