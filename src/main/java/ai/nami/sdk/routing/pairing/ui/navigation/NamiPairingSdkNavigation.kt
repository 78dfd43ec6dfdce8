/*
 * Validates pairing input into the starting route of the pairing flow and keeps routing state that
 * the pairing graph shares. It holds registered route-change listeners, which may swap in a custom
 * route, and the navigation data stored when such a swap happens. The graph calls
 * getCustomRouteFor on every screen transition and calls store when a listener redirects.
 * resumeRoute later returns the stored next route so the host can continue the flow, and reset
 * clears both pieces of state.
 */
package ai.nami.sdk.routing.pairing.ui.navigation

import ai.nami.sdk.NamiSDK
import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.routing.common.NamiPairingInput
import ai.nami.sdk.routing.common.NamiSdkNavStoreData
import ai.nami.sdk.routing.listener.OnRouteChangeListener
import ai.nami.sdk.routing.pairing.navigation.NamiNavigationBuilder
import ai.nami.sdk.routing.pairing.ui.screens.scanqrcode.ScanQRCodeNavigation

import androidx.annotation.Keep

@Keep
object NamiPairingSdkNavigation {
    /**
     * Set only through store, which the graph calls when a listener redirects a transition; it
     * holds the route the flow would otherwise have taken.
     */
    private var storedRouteData: NamiSdkNavStoreData? = null
    private val listOnRouteChangeListeners = mutableListOf<OnRouteChangeListener>()

    internal fun addOnRouteChangeListener(listener: OnRouteChangeListener) {
        listOnRouteChangeListeners.add(listener)
    }

    @Throws(Exception::class)
    fun createRoute(input: NamiPairingInput): String {
        if (NamiSDK.shouldInit()) throw Exception("You have to init SDK first.")
        val category: DeviceCategory? = input.deviceCategory
        val placeId = input.placeId ?: throw Exception("Invalid placeId: ${input.placeId}")
        val zoneId = input.zoneId ?: throw Exception("Invalid zoneId: ${input.zoneId}")
        val zoneName = input.zoneName ?: throw Exception("Invalid zoneName: ${input.zoneName}")
        // roomId arrives as text and must parse as an Int: "12" passes, while "" or "12a" throws.
        val roomId = input.roomId.toIntOrNull() ?: throw Exception("Invalid roomId: ${input.roomId}")
        return ScanQRCodeNavigation.createNavigationRoute(
            placeId = placeId,
            zoneId = zoneId,
            roomId = roomId,
            zoneName = zoneName,
            deviceCategory = category,
            countryCode = input.countryCode,
            parameters = input.parameters,
        )
    }

    internal fun getCustomRouteFor(
        data: NamiSdkNavStoreData,
        parameter: Map<String, String>?,
    ): String? {
        // Listeners are asked in registration order and the first non-empty answer wins; null or
        // empty answers fall through to the next listener, and the non-local return stops the loop
        // early.
        listOnRouteChangeListeners.forEach { listener ->
            listener.onChange(data, parameter)?.also {
                if (it.isNotEmpty()) return it
            }
        }
        return null
    }

    internal fun reset() {
        storedRouteData = null
        listOnRouteChangeListeners.clear()
    }

    fun resumeRoute(shouldCancelPairing: Boolean = false): String? {
        val route = storedRouteData?.nextRoute
        // Without stored data this returns null whatever the flag says; the flag only wraps an
        // existing route.
        return if (route != null && shouldCancelPairing) {
            NamiNavigationBuilder.buildCancelableRoute(route)
        } else route
    }

    internal fun store(data: NamiSdkNavStoreData) {
        storedRouteData = data
    }
}
