/*
 * Builds and parses the route to the Wi‑Fi intro screen. It takes a zone name, a first-device flag
 * and a device name as path arguments, plus a shouldCancelPairingArg query argument. createRoute
 * writes the keys in the same order as the route template, and the getters read them back from the
 * entry's arguments.
 */
package ai.nami.sdk.pairing.ui.screens.connectwifi.intro

import ai.nami.sdk.pairing.ui.navigation.NamiNavigationDestination
import android.net.Uri
import androidx.annotation.Keep
import androidx.navigation.NavBackStackEntry

internal object ConnectWifiIntroNavigation : NamiNavigationDestination {

    @Keep
    internal const val deviceNameArg: String = "deviceNameArg"

    @Keep
    internal const val zoneNameArg: String = "zoneNameArg"

    @Keep
    internal const val isFirstDeviceArg: String = "isFirstDeviceArg"

    override val destination: String = "connect_wifi_intro_destination"

    override val route: String = "connect_wifi_intro_route/" +
            "$zoneNameArg={$zoneNameArg}&" +
            "$isFirstDeviceArg={$isFirstDeviceArg}&" +
            "$deviceNameArg={$deviceNameArg}" +
            "?shouldCancelPairingArg={shouldCancelPairingArg}"

    /**
     * The flag is written as the literal true or false, and this builder always sets
     * shouldCancelPairingArg to false.
     */
    internal fun createRoute(
        zoneName: String,
        isFirstDevice: Boolean,
        deviceName: String,
    ) = "connect_wifi_intro_route/" +
            "$zoneNameArg=${Uri.encode(zoneName)}&" +
            "$isFirstDeviceArg=$isFirstDevice&" +
            "$deviceNameArg=${Uri.encode(deviceName)}" +
            "?shouldCancelPairingArg=false"

    internal fun getDeviceName(entry: NavBackStackEntry): String {
        return requireNotNull(entry.arguments?.getString(deviceNameArg)) {
            "deviceName is required."
        }
    }

    internal fun getZoneName(entry: NavBackStackEntry): String {
        return requireNotNull(entry.arguments?.getString(zoneNameArg)) {
            "Zone name is required."
        }
    }

    /**
     * Bundle.getBoolean returns false for a missing key, so this check throws only when the entry
     * has no arguments at all.
     */
    internal fun isFirstDevice(entry: NavBackStackEntry): Boolean {
        return requireNotNull(entry.arguments?.getBoolean(isFirstDeviceArg)) {
            "First device is required."
        }
    }
}
