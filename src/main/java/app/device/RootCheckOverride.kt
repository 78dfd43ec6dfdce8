package app.device

/**
 * Switch that lets a device skip the root check. Nothing in the app turns it on, so the check
 * always runs.
 */
object RootCheckOverride {
    @JvmStatic
    fun isEnabled(): Boolean = false
}
