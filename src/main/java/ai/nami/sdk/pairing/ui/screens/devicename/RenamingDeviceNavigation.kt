/*
 * Builds and parses the route to the device-renaming screen, whose only path argument is the zone
 * name, plus a shouldCancelPairingArg query argument.
 */
package ai.nami.sdk.pairing.ui.screens.devicename

import ai.nami.sdk.pairing.ui.navigation.NamiNavigationDestination
import android.net.Uri
import androidx.annotation.Keep
import androidx.navigation.NavBackStackEntry

internal object RenamingDeviceNavigation : NamiNavigationDestination {

    @Keep
    internal const val zoneNameArg: String = "zoneNameArg"

    override val destination: String = "renaming_device_destination"

    override val route: String = "renaming_device_route/" +
            "$zoneNameArg={$zoneNameArg}" +
            "?shouldCancelPairingArg={shouldCancelPairingArg}"

    /**
     * The zone name is percent-encoded, and this builder always sets shouldCancelPairingArg to
     * false.
     */
    fun createRoute(
        zoneName: String,
    ) = "renaming_device_route/" +
            "$zoneNameArg=${Uri.encode(zoneName)}" +
            "?shouldCancelPairingArg=false"

    /**
     * Throws IllegalArgumentException when the entry carries no zone name.
     */
    fun getZoneName(entry: NavBackStackEntry): String {
        return requireNotNull(entry.arguments?.getString(zoneNameArg)) {
            "zoneName is required"
        }
    }
}
