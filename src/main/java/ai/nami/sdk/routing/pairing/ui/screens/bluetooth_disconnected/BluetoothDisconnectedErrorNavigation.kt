/*
 * Builds and parses the navigation route for a Bluetooth-disconnected error screen, which carries
 * an optional device category id as a query parameter. createRoute produces a concrete path, route
 * and arguments() register the placeholder with the navigation graph, and deviceCategory reads the
 * id back from a back stack entry.
 */
package ai.nami.sdk.routing.pairing.ui.screens.bluetooth_disconnected

import androidx.annotation.Keep
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument
import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.ui.navigation.NamiNavigationDestination

object BluetoothDisconnectedErrorNavigation : NamiNavigationDestination {
    private const val baseRoute = "bluetooth_disconnected_route"
    @Keep
    const val deviceCategoryIdArg: String = "deviceCategoryId"

    override val route: String = "$baseRoute?$deviceCategoryIdArg={$deviceCategoryIdArg}"
    override val destination: String = "bluetooth_disconnected_destination"

    fun createRoute(deviceCategory: DeviceCategory?): String {
        return  if (deviceCategory != null) {
            "$baseRoute?$deviceCategoryIdArg=${deviceCategory.id}"
        } else {
            // With no category the query part is left out, and the nullable argument then falls
            // back to its null default.
            baseRoute
        }
    }

    fun arguments() = listOf(
        navArgument(deviceCategoryIdArg) { type = NavType.StringType; nullable = true; defaultValue = null },
    )

    fun deviceCategory(entry: NavBackStackEntry): DeviceCategory? {
        val deviceCategoryId = entry.arguments?.getString(deviceCategoryIdArg)
        // A missing or blank id gives null without calling DeviceCategory.from.
        return if (deviceCategoryId.isNullOrBlank()) {
            null
        } else {
            DeviceCategory.from(deviceCategoryId)
        }
    }
}
