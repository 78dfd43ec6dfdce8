/*
 * Builds and parses the route to the Wi‑Fi scanning screen. It passes a device name and a zone
 * name as path arguments and shouldCancelPairingArg as a query argument, and the getters read the
 * two names back, throwing IllegalArgumentException when either is absent.
 */
package ai.nami.sdk.pairing.ui.screens.connectwifi.scanning

import ai.nami.sdk.pairing.ui.navigation.NamiNavigationDestination
import android.net.Uri
import androidx.annotation.Keep
import androidx.navigation.NavBackStackEntry

internal object ScanningWifiNetworkNavigation : NamiNavigationDestination {

    @Keep
    internal const val deviceNameArg: String = "deviceNameArg"

    @Keep
    internal const val zoneNameArg: String = "zoneNameArg"

    override val destination: String = "scanning_wifi_network_destination"

    override val route: String = "scanning_wifi_network_route/" +
            "$deviceNameArg={$deviceNameArg}&" +
            "$zoneNameArg={$zoneNameArg}" +
            "?shouldCancelPairingArg={shouldCancelPairingArg}"

    /**
     * The names are percent-encoded, so characters such as & or ? inside them stay part of the
     * value, and shouldCancelPairingArg is fixed at false.
     */
    internal fun createRoute(
        deviceName: String,
        zoneName: String,
    ) = "scanning_wifi_network_route/" +
            "$deviceNameArg=${Uri.encode(deviceName)}&" +
            "$zoneNameArg=${Uri.encode(zoneName)}" +
            "?shouldCancelPairingArg=false"

    internal fun getDeviceName(entry: NavBackStackEntry): String {
        return requireNotNull(entry.arguments?.getString(deviceNameArg)) {
            "deviceName is required."
        }
    }

    internal fun getZoneName(entry: NavBackStackEntry): String {
        return requireNotNull(entry.arguments?.getString(zoneNameArg)) {
            "zoneName is required"
        }
    }
}
