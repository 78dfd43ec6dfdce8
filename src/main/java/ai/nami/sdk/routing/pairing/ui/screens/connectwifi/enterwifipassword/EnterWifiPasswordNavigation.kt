/*
 * Defines the Wi-Fi password screen's route and converts its arguments to and from route strings.
 * createRoute builds the concrete path, the route template and arguments() tell the nav graph how
 * to match it, and the getters read the same keys back from the opened back stack entry, so
 * renaming a key constant affects all three.
 */
package ai.nami.sdk.routing.pairing.ui.screens.connectwifi.enterwifipassword

import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.ui.navigation.NamiNavigationDestination
import android.net.Uri
import androidx.annotation.Keep
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument

internal object EnterWifiPasswordNavigation : NamiNavigationDestination {
    private const val baseRoute = "enter_wifi_password_route"
    @Keep
    const val deviceNameArg = "deviceNameArg"
    @Keep
    const val wifiNameArg = "wifiNameArg"
    @Keep
    const val deviceCategoryIdArg = "deviceCategoryIdArg"

    override val route = "$baseRoute/$deviceNameArg={$deviceNameArg}&$wifiNameArg={$wifiNameArg}?$deviceCategoryIdArg={$deviceCategoryIdArg}"
    override val destination = "enter_wifi_password_destination"

    fun createRoute(
        deviceName: String,
        wifiName: String,
        deviceCategory: DeviceCategory?
    ) = StringBuilder().run {
        // Names are URL-encoded; e.g. device "Lamp 1", Wi-Fi "Home" and no category give
        // enter_wifi_password_route/deviceNameArg=Lamp%201&wifiNameArg=Home.
        append("$baseRoute/$deviceNameArg=${Uri.encode(deviceName)}&$wifiNameArg=${Uri.encode(wifiName)}")
        deviceCategory?.run {
            append("?$deviceCategoryIdArg=$id")
        }
        toString()
    }

    /**
     * Throws IllegalArgumentException rather than returning null when the argument is absent.
     */
    fun getDeviceName(entry: NavBackStackEntry) =
        entry.arguments?.getString(deviceNameArg)
            ?: throw IllegalArgumentException("deviceName is required.")

    fun getWifiName(entry: NavBackStackEntry) =
        entry.arguments?.getString(wifiNameArg)
            ?: throw IllegalArgumentException("wifiName is required")

    fun deviceCategory(navBackStackEntry: NavBackStackEntry): DeviceCategory? =
        navBackStackEntry.arguments
            ?.getString(deviceCategoryIdArg)
            ?.takeIf { !it.isBlank() }
            ?.let {
                DeviceCategory.from(it)
            }

    fun arguments() = listOf(
        navArgument(deviceNameArg) {
            type = NavType.StringType
            nullable = false
        },
        navArgument(wifiNameArg) {
            type = NavType.StringType
            nullable = false
        },
        navArgument(deviceCategoryIdArg) {
            type = NavType.StringType
            nullable = true
            // Lets a route built without a category still match, with the argument read as null.
            defaultValue = null
        }
    )
}
