/*
 * Describes the navigation destination for the Thread border router setup screen: createRoute
 * packs a device name and zone name into a route string, and the getters read them back from a
 * back stack entry.
 */
package ai.nami.sdk.pairing.ui.screens.thread.borderrouter

import ai.nami.sdk.pairing.ui.navigation.NamiNavigationDestination
import android.net.Uri
import androidx.annotation.Keep
import androidx.navigation.NavBackStackEntry

internal object SetupThreadBorderRouterNavigation : NamiNavigationDestination {
    /**
     * Placeholders in braces are filled by createRoute; the part after ? is read as a query
     * parameter rather than a path segment.
     */
    override val route =
        "setup_border_router_route/deviceNameArg={${deviceNameArg}}&zoneNameArg={${zoneNameArg}}" +
            "?shouldCancelPairingArg={shouldCancelPairingArg}"

    override val destination =
        "setup_border_router_destination"

    @Keep
    const val deviceNameArg = "deviceNameArg"

    @Keep
    const val zoneNameArg = "zoneNameArg"

    /**
     * Names are URI-encoded so characters such as /, & or ? inside them cannot split the route,
     * and shouldCancelPairingArg is always sent as false.
     */
    fun createRoute(deviceName: String, zoneName: String): String {
        return "setup_border_router_route/" +
            "$deviceNameArg=${Uri.encode(deviceName)}" +
            "&$zoneNameArg=${Uri.encode(zoneName)}" +
            "?shouldCancelPairingArg=false"
    }

    fun getDeviceName(entry: NavBackStackEntry): String {
        val deviceName = entry.arguments?.getString(deviceNameArg) ?: throw Exception("Device name is required.")
        return deviceName
    }

    fun getZoneName(entry: NavBackStackEntry): String {
        val zoneName = entry.arguments?.getString(zoneNameArg) ?: throw Exception("Zone name is required.")
        return zoneName
    }
}
