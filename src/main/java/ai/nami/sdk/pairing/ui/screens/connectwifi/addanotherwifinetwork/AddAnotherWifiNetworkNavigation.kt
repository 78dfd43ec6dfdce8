/*
 * Describes the destination for adding another Wi‑Fi network. Its route template has placeholders
 * for a device name and a zone name, createRoute fills the same keys with real values, and the
 * getters read both values back from the back stack entry, so the keys in createRoute must match
 * the placeholders in route.
 */
package ai.nami.sdk.pairing.ui.screens.connectwifi.addanotherwifinetwork

import ai.nami.sdk.pairing.ui.navigation.NamiNavigationDestination
import android.net.Uri
import androidx.annotation.Keep
import androidx.navigation.NavBackStackEntry

internal object AddAnotherWifiNetworkNavigation : NamiNavigationDestination {

    @Keep
    internal const val deviceNameArg: String = "deviceNameArg"

    @Keep
    internal const val zoneNameArg: String = "zoneNameArg"

    override val destination: String = "add_another_wifi_network_destination"

    override val route: String = "add_another_wifi_network_route/" +
            "$deviceNameArg={$deviceNameArg}&" +
            "$zoneNameArg={$zoneNameArg}"

    /**
     * Both values are percent-encoded, so a zone named A&B becomes A%26B and cannot split into a
     * second key/value pair.
     */
    internal fun createRoute(deviceName: String, zoneName: String) = "add_another_wifi_network_route/" +
            "${deviceNameArg}=${Uri.encode(deviceName)}&" +
            "${zoneNameArg}=${Uri.encode(zoneName)}"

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
