/*
 * Defines the navigation contract for the device-renaming screen: a route template, a builder that
 * fills it with concrete values, the typed argument list that tells the navigation library how to
 * parse them, and readers that pull each value back out of a NavBackStackEntry. createRoute and
 * the route template must stay in step with arguments(), because the navigation library matches
 * placeholders to those declared names.
 */
package ai.nami.sdk.routing.pairing.ui.screens.devicename

import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.ui.navigation.NamiNavigationDestination
import android.net.Uri
import androidx.annotation.Keep
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument

object RenamingDeviceNavigation : NamiNavigationDestination {
    private const val baseRoute = "renaming_device_route"

    @Keep
    const val deviceNameArg = "deviceNameArg"

    @Keep
    const val productIdArg = "productIdArg"

    @Keep
    const val zoneNameArg = "zoneNameArg"
    const val deviceCategoryArg = "deviceCategoryArg"

    /**
     * The zone name, product id and device name sit in the path segment, joined with '&'.
     * shouldCancelPairingArg and deviceCategoryArg sit in the query after '?', so they may be
     * absent and fall back to their defaults.
     */
    override val route =
        "$baseRoute/$deviceNameArg={$deviceNameArg}&$productIdArg={$productIdArg}&$zoneNameArg={$zoneNameArg}?shouldCancelPairingArg={shouldCancelPairingArg}&$deviceCategoryArg={$deviceCategoryArg}"

    override val destination = "renaming_device_destination"

    fun createRoute(zoneName: String, productId: Int, deviceName: String, deviceCategory: DeviceCategory?): String {
        // Uri.encode percent-escapes characters such as '&', '/', '?' and spaces, so a name like
        // "Living Room" becomes "Living%20Room" and cannot split the route into extra arguments.
        val encodedZoneName = Uri.encode(zoneName)
        val encodedDeviceName = Uri.encode(deviceName)
        // For example, zone "Home", product 5, device "Lamp" and a null category give
        // "renaming_device_route/deviceNameArg=Lamp&productIdArg=5&zoneNameArg=Home?shouldCancelPairingArg=false".
        val builder = StringBuilder(
            "$baseRoute/$deviceNameArg=$encodedDeviceName&$productIdArg=$productId&$zoneNameArg=$encodedZoneName?" +
                "shouldCancelPairingArg=${false}"
        )
        // The category's id is appended only when a category is given. Leaving it out lets the
        // argument's null default apply.
        deviceCategory?.let { category ->
            builder.append("&$deviceCategoryArg=${category.id}")
        }
        return builder.toString()
    }

    fun arguments(): List<NamedNavArgument> =
        listOf(
            navArgument(zoneNameArg) {
                type = NavType.StringType
                nullable = false
            },
            navArgument("shouldCancelPairingArg") {
                type = NavType.BoolType
                defaultValue = false
            },
            navArgument(productIdArg) { type = NavType.IntType },
            navArgument(deviceNameArg) { type = NavType.StringType },
            navArgument(deviceCategoryArg) {
                type = NavType.StringType
                nullable = true
                defaultValue = null
            }
        )

    fun getZoneName(entry: NavBackStackEntry): String {
        return entry.arguments?.getString(zoneNameArg)
            ?: throw IllegalArgumentException("zoneName is required")
    }

    /**
     * Bundle.getInt returns 0 for a missing key rather than null, so this error fires only when
     * the entry has no arguments bundle at all.
     */
    fun getProductId(entry: NavBackStackEntry): Int = entry.arguments?.getInt(productIdArg) ?: error("productId is required")

    fun deviceName(entry: NavBackStackEntry): String =
        entry.arguments?.getString(deviceNameArg) ?: throw IllegalArgumentException("device name is required.")

    fun deviceCategory(entry: NavBackStackEntry): DeviceCategory? =
        entry.arguments?.getString(deviceCategoryArg).let {
            // A missing or blank category string yields null. Any other value is handed to
            // DeviceCategory.from.
            it.takeIf { !it.isNullOrBlank() }
                ?.let { DeviceCategory.from(it) }
        }
}
