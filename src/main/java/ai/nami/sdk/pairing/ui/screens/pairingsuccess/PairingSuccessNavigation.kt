/*
 * Defines the pairing-success screen's navigation destination: a route template whose placeholders
 * Navigation fills from a concrete route, a builder that produces that concrete route, typed
 * argument declarations, and back-stack-entry getters that read the values back. The keys and
 * their order in buildRoute must match the template, and the types in navArguments must match what
 * the getters read.
 */
package ai.nami.sdk.pairing.ui.screens.pairingsuccess

import ai.nami.sdk.pairing.ui.navigation.NamiNavigationDestination
import android.net.Uri
import androidx.annotation.Keep
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument

internal object PairingSuccessNavigation : NamiNavigationDestination {
    /**
     * Each {name} placeholder is matched against the value at the same position in a built route,
     * so these keys and their order must stay in step with buildRoute.
     */
    override val route: String = "pairing_success_route" +
            "/$productIdArg={$productIdArg}" +
            "&$deviceNameArg={$deviceNameArg}" +
            "&$zoneNameArg={$zoneNameArg}" +
            "&$idArg={$idArg}" +
            "&$isWidarArg={$isWidarArg}"
    override val destination: String = "pairing_success_destination"

    /**
     * Example: (5, "Lamp", "Hall", 42, true) gives
     * pairing_success_route/productIdArg=5&deviceNameArg=Lamp&zoneNameArg=Hall&idArg=42&isWidarArg=true.
     */
    fun buildRoute(
        productId: Int,
        deviceName: String,
        zoneName: String,
        id: Long,
        isWidar: Boolean,
    ): String {
        // Names are Uri-encoded so that '/', '&' or '=' in them cannot split the route. Navigation
        // decodes them when the arguments are read.
        return "pairing_success_route/$productIdArg=$productId" +
                "&$deviceNameArg=${Uri.encode(deviceName)}" +
                "&$zoneNameArg=${Uri.encode(zoneName)}" +
                "&$idArg=$id" +
                "&$isWidarArg=$isWidar"

    }

    /**
     * These keys are shared by the route template, buildRoute, navArguments and the getters below,
     * so renaming one value changes all of them together.
     */
    @Keep
    const val productIdArg = "productIdArg"

    @Keep
    const val deviceNameArg = "deviceNameArg"

    @Keep
    const val zoneNameArg = "zoneNameArg"

    @Keep
    const val idArg = "idArg"

    @Keep
    const val isWidarArg = "isWidarArg"

    /**
     * The types declared here decide how each placeholder string is parsed into the arguments
     * bundle, and they must agree with the get calls below, such as LongType for idArg read with
     * getLong.
     */
    val navArguments
        get() = listOf(
            navArgument(productIdArg) {
                type = NavType.IntType
                nullable = false
            },
            navArgument(deviceNameArg) {
                type = NavType.StringType
                nullable = false
            },
            navArgument(zoneNameArg) {
                type = NavType.StringType
                nullable = false
            },
            navArgument(idArg) {
                type = NavType.LongType
                nullable = false
            },
            navArgument(isWidarArg) {
                type = NavType.BoolType
                nullable = false
            },
        )

    val NavBackStackEntry.deviceName: String
        get() = requireNotNull(arguments?.getString(deviceNameArg)) { "Device's name is required." }

    val NavBackStackEntry.zoneName: String
        get() = requireNotNull(arguments?.getString(zoneNameArg)) { "Zone's name is required." }

    /**
     * Only a missing bundle throws; a bundle without the key yields 0 from getInt.
     */
    val NavBackStackEntry.productId: Int
        get() = requireNotNull(arguments) { "Product ID is required." }.getInt(productIdArg)

    /**
     * Unlike the name getters, this getter and id fall back to false and 0 when there is no bundle
     * instead of throwing.
     */
    val NavBackStackEntry.isWidar: Boolean
        get() = arguments?.getBoolean(isWidarArg) ?: false

    val NavBackStackEntry.id: Long
        get() = arguments?.getLong(idArg) ?: 0L
}
