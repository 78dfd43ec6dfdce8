/*
 * Defines the navigation destination for the ping-pong pairing screen: a route pattern with three
 * arguments, a builder that fills that pattern for navigating, and readers that pull each argument
 * back out of a back-stack entry. createRoute must produce strings that match route, and arguments
 * must declare the same names, or navigation cannot match or parse them.
 */
package ai.nami.sdk.routing.pairing.ui.screens.pairingpingpong

import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.ui.navigation.NamiNavigationDestination
import android.net.Uri
import androidx.annotation.Keep
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument

object PairingPingPongNavigation : NamiNavigationDestination {

    private const val baseRoute = "ping_pong_route"

    @Keep
    const val deviceNameArg = "deviceNameArg"

    @Keep
    const val typeArg = "typeArg"

    @Keep
    const val deviceCategoryIdArg = "deviceCategoryIdArg"

    /**
     * The device category sits after '?' as an optional query argument, so routes built without it
     * still match and the category then reads as null.
     */
    override val route: String = "$baseRoute/$typeArg={$typeArg}&$deviceNameArg={$deviceNameArg}?$deviceCategoryIdArg={$deviceCategoryIdArg}"

    override val destination: String = "ping_pong_destination"

    fun arguments() = listOf(
        navArgument(deviceNameArg) { type = NavType.StringType; nullable = false },
        navArgument(deviceCategoryIdArg) { type = NavType.StringType; nullable = true;  defaultValue = null },
        navArgument(typeArg) { type = NavType.IntType },
    )

    /**
     * Build route string for navigation
     */
    fun createRoute(
        deviceName: String,
        deviceCategory: DeviceCategory?,
        type: PairingPingPongType,
    ): String {
        // Encoded so characters such as '/', '&' or '?' in the name cannot split the route;
        // Navigation decodes it again when the argument is read.
        val deviceNameEncoded = Uri.encode(deviceName)
        // For example, a type value of 1 and the name "My Lamp" give
        // "ping_pong_route/typeArg=1&deviceNameArg=My%20Lamp".
        var baseStr = "$baseRoute/$typeArg=${type.type}&$deviceNameArg=$deviceNameEncoded"
        deviceCategory?.let {
            val deviceCategoryIdEncoded = it.id
            baseStr += "?$deviceCategoryIdArg=$deviceCategoryIdEncoded"
        }
        return baseStr
    }

    /**
     * Extract the device name argument from the entry.
     */
    fun getDeviceName(entry: NavBackStackEntry): String {
        val name = entry.arguments?.getString(deviceNameArg)
        return requireNotNull(name) { "deviceName is required." }
    }

    /**
     * Extract the optional device category argument from the entry.
     */
    fun deviceCategory(entry: NavBackStackEntry): DeviceCategory? {
        val id = entry.arguments?.getString(deviceCategoryIdArg)
        // A missing or blank id yields null without calling DeviceCategory.from.
        if (id.isNullOrBlank()) return null
        return DeviceCategory.from(id)
    }

    fun pingPongType(entry: NavBackStackEntry): PairingPingPongType {
        // The exception is thrown only when the entry has no arguments bundle at all.
        val currentType = entry.arguments?.getInt(PairingPingPongNavigation.typeArg)
            ?: throw IllegalArgumentException("type is required")
        return PairingPingPongType.from(currentType)
    }
}
