/*
 * Builds and parses the route to the Wi‑Fi failure screen, which carries one argument naming the
 * screen to retry.
 */
package ai.nami.sdk.pairing.ui.screens.connectwifi.fail

import ai.nami.sdk.pairing.ui.navigation.NamiNavigationDestination
import androidx.annotation.Keep
import androidx.navigation.NavBackStackEntry

internal object ConnectWifiFailNavigation : NamiNavigationDestination {

    @Keep
    internal const val retryScreenArg: String = "RetryScreenArg"

    override val destination: String = "connect_wifi_fail_destination"

    override val route: String = "connect_wifi_fail_route/" +
            "$retryScreenArg={$retryScreenArg}"

    /**
     * The name is written unencoded, and getRetryScreen turns it back into a screen through
     * fromName.
     */
    internal fun createRoute(retryScreen: ConnectWifiFailScreen) =
        "connect_wifi_fail_route/${retryScreenArg}=${retryScreen.name}"

    /**
     * Throws IllegalArgumentException when the argument is absent or no screen is resolved from
     * it.
     */
    internal fun getRetryScreen(entry: NavBackStackEntry): ConnectWifiFailScreen {
        return requireNotNull(
            entry.arguments?.getString(retryScreenArg)?.let { ConnectWifiFailScreen.fromName(it) }
        ) {
            "screen name is required"
        }
    }
}
