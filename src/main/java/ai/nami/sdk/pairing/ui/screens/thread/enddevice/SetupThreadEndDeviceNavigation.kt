/*
 * Describes the navigation destination for the Thread end device setup screen: createRoute turns a
 * device name and zone name into a route string, and the getters recover them from a back stack
 * entry.
 */
package ai.nami.sdk.pairing.ui.screens.thread.enddevice

import ai.nami.sdk.pairing.ui.navigation.NamiNavigationDestination
import android.net.Uri
import androidx.annotation.Keep
import androidx.navigation.NavBackStackEntry

internal object SetupThreadEndDeviceNavigation : NamiNavigationDestination {
    /**
     * Brace placeholders match the argument names used by createRoute and the getters;
     * shouldCancelPairingArg after ? is a query parameter.
     */
    override val route =
        "setup_thread_end_device_route/deviceNameArg={${deviceNameArg}}&zoneNameArg={${zoneNameArg}}" +
            "?shouldCancelPairingArg={shouldCancelPairingArg}"

    override val destination =
        "setup_thread_end_device_destination"

    @Keep
    const val deviceNameArg = "deviceNameArg"

    @Keep
    const val zoneNameArg = "zoneNameArg"

    /**
     * URI-encoding keeps a name containing / or & from breaking the route; shouldCancelPairingArg
     * is always false here.
     */
    fun createRoute(deviceName: String, zoneName: String): String {
        return "setup_thread_end_device_route/" +
            "$deviceNameArg=${Uri.encode(deviceName)}" +
            "&$zoneNameArg=${Uri.encode(zoneName)}" +
            "?shouldCancelPairingArg=false"
    }

    fun getDeviceName(entry: NavBackStackEntry): String {
        // Throws when the argument is missing; navigation has already reversed the encoding done
        // in createRoute.
        val deviceName = entry.arguments?.getString(deviceNameArg) ?: throw Exception("Device name is required.")
        return deviceName
    }

    fun getZoneName(entry: NavBackStackEntry): String {
        // Like getDeviceName, a missing zone name throws instead of returning a default.
        val zoneName = entry.arguments?.getString(zoneNameArg) ?: throw Exception("Zone name is required.")
        return zoneName
    }
}
