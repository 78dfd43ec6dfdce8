/*
 * Defines the route for the Wi‑Fi password screen, which carries a device name and a zone name as
 * path arguments. createRoute fills the same keys that route declares, and the getters read them
 * back from the entry's arguments once navigation has parsed the route.
 */
package ai.nami.sdk.pairing.ui.screens.connectwifi.enterwifipassword

import ai.nami.sdk.pairing.ui.navigation.NamiNavigationDestination
import android.net.Uri
import androidx.annotation.Keep
import androidx.navigation.NavBackStackEntry

internal object EnterWifiPasswordNavigation : NamiNavigationDestination {

    @Keep
    internal const val deviceNameArg: String = "deviceNameArg"

    @Keep
    internal const val zoneNameArg: String = "zoneNameArg"

    override val destination: String = "enter_wifi_password_destination"

    override val route: String = "enter_wifi_password_route/" +
            "$deviceNameArg={$deviceNameArg}&" +
            "$zoneNameArg={$zoneNameArg}"

    /**
     * Uri.encode keeps spaces and separators from breaking the route, so Living Room becomes
     * Living%20Room.
     */
    internal fun createRoute(
        deviceName: String,
        zoneName: String,
    ) = "enter_wifi_password_route/" +
            "${deviceNameArg}=${Uri.encode(deviceName)}&" +
            "${zoneNameArg}=${Uri.encode(zoneName)}"

    internal fun getDeviceName(entry: NavBackStackEntry): String {
        // A missing argument throws IllegalArgumentException.
        return requireNotNull(entry.arguments?.getString(deviceNameArg)) {
            "deviceName is required."
        }
    }

    /**
     * Throws IllegalArgumentException when the entry carries no zone name.
     */
    internal fun getZoneName(entry: NavBackStackEntry): String {
        return requireNotNull(entry.arguments?.getString(zoneNameArg)) {
            "zoneName is required"
        }
    }
}
