package display

/**
 * Whether the web view screens handle the back press themselves (their page history) before the
 * host does. A feature flag, off by default: no file turns it on.
 */
object BackNavigation {
    @JvmStatic
    fun isCustomHandlingEnabled(): Boolean = false
}
