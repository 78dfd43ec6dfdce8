package app.analytics4

/**
 * Listens for the app moving to the background.
 */
interface AppLifecycleListener {
    /**
     * App moved to background.
     */
    fun onAppBackgrounded()
}
