package app.auth2

class SessionListeners : ListenerSet<SessionListener>() {
    /**
     * Notifies all listeners that the user signed in. This is a synchronous call to all listeners.
     */
    fun notifySignedIn() {
        // Iteration is weakly consistent: listeners added or removed during a notify may or may
        // not be called. An exception from one listener stops the rest.
        for (listener in this.items) {
            listener.onSignedIn()
        }
    }

    /**
     * Notifies all listeners that the user signed out. This is a synchronous call to all listeners.
     */
    fun notifySignedOut() {
        for (listener in this.items) {
            listener.onSignedOut()
        }
    }
}
