/*
 * Defines the navigation destination for the Wi-Fi connection failure screen and registers it in a
 * navigation graph. The destination object owns the route pattern with three query arguments,
 * builds concrete routes from them, and reads them back from a back stack entry. The graph
 * extension parses those arguments, gets a CancelPairingViewModel tied to the entry, and hands
 * everything to a composable taken from NamiPairingRoutes.customRoute, so the screen's look comes
 * from that configured route. The back callback it passes depends on whether the screen was
 * reached from the ping-pong screen.
 */
package ai.nami.sdk.routing.pairing.ui.screens.connectwifi.fail

import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.model.PairingErrorCode
import ai.nami.sdk.pairing.viewmodels.cancelpairing.CancelPairingViewModel
import ai.nami.sdk.pairing.viewmodels.di.NamiPairingViewModelModule
import ai.nami.sdk.pairing.ui.navigation.NamiNavigationDestination
import ai.nami.sdk.routing.pairing.routing.NamiPairingRoutes
import ai.nami.sdk.routing.pairing.ui.screens.pairingpingpong.PairingPingPongNavigation
import androidx.annotation.Keep
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

internal object WifiNetworkErrorNavigation : NamiNavigationDestination {

    private const val baseRoute = "connect_wifi_fail_route"

    @Keep
    const val errorCodeArg = "errorCodeArg"

    @Keep
    const val isFromPingPongArg = "isFromPingPongArg"

    @Keep
    const val deviceCategoryIdArg = "deviceCategoryIdArg"

    override val destination: String = "connect_wifi_fail_destination"
    /**
     * The pattern must keep the same argument names that arguments() declares and createRoute
     * writes, or the values will not be matched when parsed.
     */
    override val route: String =
        "$baseRoute?errorCodeArg={$errorCodeArg}&isFromPingPongArg={$isFromPingPongArg}&deviceCategoryIdArg={$deviceCategoryIdArg}"

    /**
     * Only the category is nullable with a null default; createRoute always writes the error code
     * and the ping-pong flag.
     */
    fun arguments(): List<NamedNavArgument> {
        return listOf(
            navArgument(deviceCategoryIdArg) {
                type = NavType.StringType
                nullable = true
                defaultValue = null
            },
            navArgument(errorCodeArg) {
                type = NavType.IntType
            },
            navArgument(isFromPingPongArg) {
                type = NavType.BoolType
            },
        )
    }

    fun createRoute(
        deviceCategory: DeviceCategory?,
        errorCode: Int,
        isFromPingPong: Boolean = false,
    ): String {
        return buildString {
            // For example, createRoute(null, 3) gives
            // "connect_wifi_fail_route?errorCodeArg=3&isFromPingPongArg=false".
            append("$baseRoute?$errorCodeArg=$errorCode&$isFromPingPongArg=$isFromPingPong")

            // A null category leaves the parameter out, so the destination sees its default of
            // null.
            deviceCategory?.let {
                val prefix = "&$deviceCategoryIdArg="
                append(prefix).append(deviceCategory.id)
            }
        }
    }

    fun getErrorCode(entry: NavBackStackEntry): PairingErrorCode {
        // A missing bundle fails fast; a bundle without the key makes getInt return 0, which is
        // then passed to PairingErrorCode.from.
        val args = entry.arguments ?: throw IllegalArgumentException("error code is required")
        return PairingErrorCode.from(args.getInt(errorCodeArg))
    }

    fun isFromPingPong(entry: NavBackStackEntry): Boolean {
        // Falls back to false when the entry has no arguments.
        return entry.arguments?.getBoolean(isFromPingPongArg) ?: false
    }

    fun deviceCategory(navBackStackEntry: NavBackStackEntry): DeviceCategory? {
        val categoryId = navBackStackEntry.arguments?.getString(deviceCategoryIdArg)
        // A null or blank id yields null without calling DeviceCategory.from.
        return categoryId?.takeIf { !it.isBlank() }?.let {
            DeviceCategory.from(it)
        }
    }
}

fun NavGraphBuilder.wifiNetworkErrorNavigation(
    navController: NavController,
    onExitPairing: () -> Unit,
) {
    composable(
        route = WifiNetworkErrorNavigation.route,
        arguments = WifiNetworkErrorNavigation.arguments(),
    ) { navBackStackEntry ->
        val errorCode = WifiNetworkErrorNavigation.getErrorCode(navBackStackEntry)
        val isFromPingPong = WifiNetworkErrorNavigation.isFromPingPong(navBackStackEntry)
        val deviceCategory = WifiNetworkErrorNavigation.deviceCategory(navBackStackEntry)
        // Scoping to the back stack entry keeps one view model per visit to this destination and
        // gives the factory that entry's SavedStateHandle.
        val viewModel = viewModel<CancelPairingViewModel>(viewModelStoreOwner = navBackStackEntry) {
            NamiPairingViewModelModule.provideCancelPairingViewModel(navBackStackEntry.savedStateHandle)
        }

        // With no custom route configured, the destination composes nothing.
        val customRoute = NamiPairingRoutes.customRoute?.wifiNetworkErrorRoute?.route
        customRoute?.invoke(
            errorCode,
            viewModel,
            deviceCategory,
            onExitPairing,
            {
                // Coming from the ping-pong screen: pop back past it, otherwise go back one step
                if (isFromPingPong) {
                    // With inclusive set to true, the ping-pong entry is removed as well, so
                    // navigation returns to the screen before it.
                    navController.popBackStack(PairingPingPongNavigation.route, inclusive = true)
                } else {
                    navController.popBackStack()
                }
            },
        )
    }
}
