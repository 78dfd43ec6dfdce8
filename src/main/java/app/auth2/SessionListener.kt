package app.auth2

/**
 * Listeners are called in the set's iteration order, not in registration order.
 */
interface SessionListener {
    /**
     * Called synchronously when a user has been signed in.
     */
    fun onSignedIn()

    /**
     * Called synchronously when a user has been signed out.
     */
    fun onSignedOut()
}
