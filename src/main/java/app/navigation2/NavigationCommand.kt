package app.navigation2

import app.security.WebRequest

/**
 * Either a navigation event to follow, or a request that could not be sent.
 */
sealed class NavigationCommand {

    /** Navigate to a specific screen/activity. */
    data class Navigation(val event: NavigationEvent) : NavigationCommand()

    /** The given [request] could not be sent for lack of a connection. */
    data class NoConnection<T : WebRequest<*>>(val request: T) : NavigationCommand()
}
