/*
 * Defines the route for the add-another-Wi-Fi-network screen, with the device name as a required
 * path segment and the device category id as an optional query parameter. createRoute encodes the
 * name and appends the category only when one is given, arguments() declares both to the
 * navigation graph, and deviceCategory and getDeviceName read them back from a back stack entry.
 */
package ai.nami.sdk.routing.pairing.ui.screens.connectwifi.addanotherwifinetwork

import android.net.Uri
import androidx.annotation.Keep
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument
import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.ui.navigation.NamiNavigationDestination

object AddAnotherWifiNetworkNavigation : NamiNavigationDestination {
    private const val baseRoute = "add_another_wifi_network_route"
    @Keep
    const val deviceNameArg = "deviceNameArg"
    @Keep
    const val deviceCategoryIdArg = "deviceCategoryIdArg"

    override val route = "$baseRoute/$deviceNameArg={$deviceNameArg}?$deviceCategoryIdArg={$deviceCategoryIdArg}"
    override val destination = "add_another_wifi_network_destination"

    fun arguments() = listOf(
        navArgument(deviceNameArg) { type = NavType.StringType; nullable = false },
        navArgument(deviceCategoryIdArg) { type = NavType.StringType; nullable = true; defaultValue = null },
    )

    fun createRoute(
        deviceCategory: DeviceCategory?,
        deviceName: String,
    ): String {
        // Encoding stops names with spaces, slashes or question marks from breaking the path; for
        // example "My Hub/2" becomes "My%20Hub%2F2".
        val encodeDeviceName = Uri.encode(deviceName)
        val builder = StringBuilder("$baseRoute/$deviceNameArg=$encodeDeviceName")
        if (deviceCategory != null) {
            builder.append("?$deviceCategoryIdArg=${deviceCategory.id}")
        }
        return builder.toString()
    }

    fun deviceCategory(navBackStackEntry: NavBackStackEntry): DeviceCategory? {
        val deviceCategoryId = navBackStackEntry.arguments?.getString(deviceCategoryIdArg)
        // A missing or blank id gives null without calling DeviceCategory.from.
        return if (deviceCategoryId.isNullOrBlank()) {
            null
        } else {
            DeviceCategory.from(deviceCategoryId)
        }
    }

    /**
     * Throws when the name argument is absent, in line with nullable = false in arguments().
     */
    fun getDeviceName(entry: NavBackStackEntry): String = entry.arguments?.getString(deviceNameArg)
        ?: throw IllegalArgumentException("deviceName is required.")
}
