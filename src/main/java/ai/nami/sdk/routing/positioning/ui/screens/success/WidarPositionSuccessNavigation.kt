/*
 * Declares a navigation destination whose route carries a required device name in the path and an
 * optional boolean query flag. createRoute fills that template with a concrete path, arguments
 * gives Navigation the types it needs to parse it back, and deviceName reads the decoded name from
 * the resulting back stack entry. The template, argument names and createRoute must stay in step,
 * or navigation cannot match the route.
 */
package ai.nami.sdk.routing.positioning.ui.screens.success

import ai.nami.sdk.pairing.ui.navigation.NamiNavigationDestination
import android.net.Uri
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument

internal object WidarPositionSuccessNavigation : NamiNavigationDestination {
    private const val baseRoute = "widar_position_success_route"
    const val deviceNameArg: String = "deviceNameArg"

    /**
     * The literal "deviceNameArg=" sits inside the path, so createRoute has to write the same
     * prefix before the value.
     */
    override val route: String
        get() = "$baseRoute/" +
            "$deviceNameArg={$deviceNameArg}?" +
            "shouldCancelPairingArg={shouldCancelPairingArg}"

    override val destination: String
        get() = "widar_position_success_destination"

    fun arguments(): List<NamedNavArgument> {
        return listOf(
            navArgument(name = deviceNameArg) {
                type = NavType.StringType
                nullable = false
            },
            navArgument(name = "shouldCancelPairingArg") {
                type = NavType.BoolType
                // The default makes the flag optional, and createRoute always passes false.
                defaultValue = false
            }
        )
    }

    fun createRoute(deviceName: String): String {
        // Uri.encode escapes characters that would otherwise break the path, so "Lamp/1" becomes
        // "Lamp%2F1".
        return "$baseRoute/" +
            "$deviceNameArg=${Uri.encode(deviceName)}?" +
            "shouldCancelPairingArg=false"
    }

    /**
     * Navigation has already reversed the encoding applied in createRoute. Throws when the argument
     * is absent rather than falling back to an empty name.
     */
    fun deviceName(navBackStackEntry: NavBackStackEntry): String {
        return navBackStackEntry.arguments?.getString(deviceNameArg)
            ?: throw Exception("deviceName is required.")
    }
}
