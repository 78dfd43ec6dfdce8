/*
 * Defines the scanning screen's route pattern, its typed arguments, and helpers to build and parse
 * that route. createRoute produces concrete paths that match the pattern, and arguments() tells
 * the navigation library how to type and default each placeholder. The two readers pull values
 * back out of a back-stack entry.
 */
package ai.nami.sdk.routing.pairing.ui.screens.connectwifi.scanning

import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.ui.navigation.NamiNavigationDestination

import android.net.Uri

import androidx.annotation.Keep

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument

object ScanningWifiNetworkNavigation : NamiNavigationDestination {
    private const val baseRoute = "scanning_wifi_network_route"
    /**
     * Kept under code shrinking so the argument names stay exactly as written.
     */
    @Keep
    const val deviceCategoryIdArg = "deviceCategoryIdArg"
    @Keep
    const val deviceNameArg = "deviceNameArg"
    /**
     * The device name is a required path segment, while the cancel flag and the category are
     * optional query parameters.
     */
    override val route: String = "$baseRoute/$deviceNameArg={$deviceNameArg}" +
            "?shouldCancelPairingArg={shouldCancelPairingArg}" +
            "&$deviceCategoryIdArg={$deviceCategoryIdArg}"
    override val destination: String = "scanning_wifi_network_destination"

    fun arguments(): List<NamedNavArgument> {
        return listOf(
            // Device name
            navArgument(deviceNameArg) {
                type = NavType.StringType
                nullable = false
            },
            // Should Cancel Pairing
            navArgument("shouldCancelPairingArg") {
                type = NavType.BoolType
                defaultValue = false
            },
            // Device Category
            navArgument(deviceCategoryIdArg) {
                type = NavType.StringType
                // A nullable argument with a null default lets a route leave the category out
                // entirely.
                nullable = true
                defaultValue = null
            },
        )
    }

    fun createRoute(
        deviceName: String,
        deviceCategory: DeviceCategory?
    ): String {
        val nameEncode = Uri.encode(deviceName)
        // The cancel flag is always written as false here. For example, createRoute("My Hub",
        // null) gives
        // scanning_wifi_network_route/deviceNameArg=My%20Hub?shouldCancelPairingArg=false.
        val baseRoute = "$baseRoute/$deviceNameArg=$nameEncode" +
                "?shouldCancelPairingArg=false"
        val route = StringBuilder(baseRoute)
        // Only the category id goes into the route, and a null category adds no parameter, so the
        // argument falls back to its null default.
        if(deviceCategory != null){
            route.append("&$deviceCategoryIdArg=${deviceCategory.id}")
        }
        return route.toString()
    }

    fun deviceCategory(backStackEntry: NavBackStackEntry): DeviceCategory? {
        // A missing or blank id yields null without calling DeviceCategory.from.
        return backStackEntry.arguments?.getString(deviceCategoryIdArg)
            ?.takeIf { it.isNotBlank() }
            ?.let { DeviceCategory.from(it) }
    }

    fun getDeviceName(backStackEntry: NavBackStackEntry): String {
        val argument = backStackEntry.arguments?.getString(deviceNameArg)
        // Throws IllegalArgumentException when the entry has no device name.
        requireNotNull(argument){ "deviceName is required." }
        return argument
    }
}
