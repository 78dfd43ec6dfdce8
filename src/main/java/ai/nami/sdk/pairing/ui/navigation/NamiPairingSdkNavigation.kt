/*
 * Holds process-wide navigation state for the pairing SDK: the last stored route and a list of
 * route-change listeners. store records a route that resumeRoute can return later, optionally
 * marked as cancelable, while getCustomRouteFor lets the listeners replace a route. reset clears
 * both.
 */
package ai.nami.sdk.pairing.ui.navigation

import ai.nami.sdk.pairing.listeners.OnRouteChangeListener
import ai.nami.sdk.pairing.ui.screens.fetchpairingplace.FetchPairingPlaceNavigation
import androidx.annotation.Keep
import routing.RouteData

@Keep
internal object NamiPairingSdkNavigation {

    private var storedRouteData: RouteData? = null
    private val listOnRouteChangeListeners: MutableList<OnRouteChangeListener> = mutableListOf()

    fun createRoute(sessionCode: String, roomId: String, parameters: Map<String, String>? = null) : String {
        return FetchPairingPlaceNavigation.createNavigationRoute(sessionCode, roomId, parameters)
    }

    internal fun getCustomRouteFor(data: RouteData, parameter: Map<String, String>?) : String? {
        // Listeners are asked in the order they were added; the first non-null, non-empty route is
        // returned and later listeners are not called.
        listOnRouteChangeListeners.forEach {
            val route = it.onChange(data, parameter)
            if (route.isNullOrEmpty().not()) {
                return route
            }
        }
        return null
    }

    internal fun reset() {
        storedRouteData = null
        listOnRouteChangeListeners.clear()
    }

    /**
     * Store the nav route
     */
    internal fun store(data: RouteData) {
        this.storedRouteData = data
    }

    /**
     * Pick up from the last route
     */
    fun resumeRoute(shouldCancelPairing : Boolean = false) : String? {
        // Returns null when nothing has been stored since the last reset.
        return storedRouteData?.route?.run {
            if (shouldCancelPairing) {
                NamiNavigationBuilder.buildCancelableRoute(this)
            } else {
                this
            }
        }
    }

    internal fun addOnRouteChangeListener(listener: OnRouteChangeListener) {
        listOnRouteChangeListeners.add(listener)
    }
}
