package ai.nami.sdk.routing.positioning.ui.navigation

import ai.nami.sdk.routing.common.NamiPositioningInput
import ai.nami.sdk.routing.common.NamiSdkNavStoreData
import ai.nami.sdk.routing.listener.OnRouteChangeListener
import ai.nami.sdk.routing.pairing.navigation.NamiNavigationBuilder
import ai.nami.sdk.routing.positioning.ui.screens.info.WidarInfoNavigation
import ai.nami.sdk.routing.positioning.ui.screens.recommendations.WidarRecommendationsNavigation

/**
 * Process-wide state. Listeners and stored route data outlive any single graph until reset is
 * called.
 */
object NamiPositionSdkNavigation {

    private val listOnRouteChangeListeners = mutableListOf<OnRouteChangeListener>()

    //Store the next route and next destination here when a nami sdk route uses onRouteChanged
    //This should only be used inside namiPositioningSDKGraph, when custom routing callback completes,
    //after that this should be cleared by calling reset
    private var storedRouteData: NamiSdkNavStoreData? = null

    fun addOnRouteChangeListener(listener: OnRouteChangeListener) {
        listOnRouteChangeListeners.add(listener)
    }

    /**
     * A missing placeId becomes -1 because the route's placeId argument is a non-nullable Int.
     */
    fun createRoute(input: NamiPositioningInput): String {
        return if (input.isOpenInfoScreenFirst) {
            WidarInfoNavigation.createRoute(
                urn = input.deviceUrn,
                deviceName = input.deviceName,
                port = input.devicePort,
                ip = input.deviceIp,
                placeId = input.placeId ?: -1,
                params = input.params
            )
        } else {
            WidarRecommendationsNavigation.createRoute(
                urn = input.deviceUrn,
                deviceName = input.deviceName,
                port = input.devicePort,
                ip = input.deviceIp,
                placeId = input.placeId ?: -1,
                params = input.params
            )
        }
    }

    /**
     * Drops all listeners as well, so they must be added again before the next flow.
     */
    fun reset() {
        storedRouteData = null
        listOnRouteChangeListeners.clear()
    }

    /**
     * Listeners are asked in the order they were added. The first non-null, non-empty answer wins
     * and later listeners are not called. Returns null when none answers.
     */
    fun getCustomRouteFor(
        data: NamiSdkNavStoreData,
        params: Map<String, String>?
    ): String? {
        listOnRouteChangeListeners.forEach {
            val route = it.onChange.invoke(data, params.orEmpty())
            route?.let { r ->
                if (r.isNotEmpty()) {
                    return r
                }
            }
        }
        return null
    }

    fun store(data: NamiSdkNavStoreData) {
        storedRouteData = data
    }

    /**
     * Returns the next route stored by a custom route change, or null if none was stored.
     * @param shouldCancelPairing whether the stored route is returned as a cancelable route
     */
    fun resumeRoute(shouldCancelPairing: Boolean = false): String? {
        val nextRoute = storedRouteData?.nextRoute
        // Without stored data this returns null, even when shouldCancelPairing is true.
        return if (nextRoute != null && shouldCancelPairing) {
            NamiNavigationBuilder.buildCancelableRoute(nextRoute)
        } else {
            nextRoute
        }
    }
}
