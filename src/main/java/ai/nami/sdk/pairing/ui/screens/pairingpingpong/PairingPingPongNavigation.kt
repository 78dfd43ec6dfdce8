/*
 * Builds and parses the ping-pong screen route, which carries a device name, a zone name and the
 * screen to retry. createRoute URI-encodes both names and writes the retry screen by its name, and
 * the getters read the same keys back from a NavBackStackEntry.
 */
package ai.nami.sdk.pairing.ui.screens.pairingpingpong

import ai.nami.sdk.pairing.ui.navigation.NamiNavigationDestination
import ai.nami.sdk.pairing.ui.screens.connectwifi.fail.ConnectWifiFailScreen

import android.net.Uri

import androidx.annotation.Keep
import androidx.navigation.NavBackStackEntry

internal object PairingPingPongNavigation : NamiNavigationDestination {

    @Keep
    const val deviceNameArg = "deviceNameArg"
    @Keep
    const val zoneNameArg = "zoneNameArg"

    @Keep
    const val retryScreenArg = "RetryScreenArg"
    override val route: String
        get() = ROUTE
    override val destination: String
        get() = DESTINATION

    private const val ROUTE =
        "ping_pong_route/$deviceNameArg={$deviceNameArg}&$zoneNameArg={$zoneNameArg}&$retryScreenArg={$retryScreenArg}"
    private const val DESTINATION = "ping_pong_destination"

    fun createRoute(deviceName: String, zoneName: String, retryScreen: ConnectWifiFailScreen): String {
        // All three values are path arguments, so the getters throw when any of them is missing.
        return "ping_pong_route/$deviceNameArg=${Uri.encode(deviceName)}&$zoneNameArg=${Uri.encode(zoneName)}&$retryScreenArg=${retryScreen.name}"
    }

    /**
     * Navigation has already decoded what createRoute encoded. A missing argument throws.
     */
    fun getDeviceName(backStackEntry: NavBackStackEntry): String {
        return backStackEntry.arguments?.getString(deviceNameArg)
            ?: throw IllegalArgumentException("deviceName is required.")
    }

    fun getZoneName(backStackEntry: NavBackStackEntry): String {
        return backStackEntry.arguments?.getString(zoneNameArg)
            ?: throw IllegalArgumentException("zoneName is required")
    }

    /**
     * Turns the stored name back into a screen with fromName, and throws if the argument is
     * missing or fromName returns null.
     */
    fun getRetryScreen(backStackEntry: NavBackStackEntry): ConnectWifiFailScreen {
        return (backStackEntry.arguments?.getString(retryScreenArg)?.let {
            ConnectWifiFailScreen.fromName(
               it
            )
        }) ?: throw IllegalArgumentException("screen name is required")
    }
}
