package app.auth2

/**
 * Helper class to manage authentication listeners.
 */
class AuthListenerRegistry : ListenerSet<AuthListener>() {
    fun notifyFailure(e: Exception) {
        // Every listener gets the same exception, in the set's iteration order.
        items.forEach { it.onFailure(e) }
    }

    fun notifySuccess() {
        items.forEach(AuthListener::onSuccess)
    }
}
