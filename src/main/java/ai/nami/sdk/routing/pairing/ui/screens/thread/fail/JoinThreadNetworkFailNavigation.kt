/*
 * Registers the screen shown when joining a Thread network fails. It defines a route template with
 * an optional device category id and an error code, builds concrete routes from those values, and
 * reads them back from a back stack entry. The composable makes a CancelPairingViewModel for the
 * entry and decodes both arguments. It then passes them, with the exit callback, to the custom
 * route set in NamiPairingRoutes. When no custom route is set, the destination draws nothing.
 */
package ai.nami.sdk.routing.pairing.ui.screens.thread.fail

import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.model.PairingErrorCode
import ai.nami.sdk.pairing.viewmodels.cancelpairing.CancelPairingViewModel
import ai.nami.sdk.pairing.viewmodels.di.NamiPairingViewModelModule
import ai.nami.sdk.pairing.ui.navigation.NamiNavigationDestination
import ai.nami.sdk.routing.pairing.routing.NamiPairingRoutes
import androidx.annotation.Keep
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

object JoinThreadNetworkFailNavigation : NamiNavigationDestination {

    @Keep
    const val deviceCategoryIdArg = "deviceCategoryIdArg"

    @Keep
    const val errorCodeArg = "errorCodeArg"

    /**
     * Both arguments are query parameters, so a concrete route may leave either out; each
     * placeholder in braces is matched by name to an entry in arguments().
     */
    override val route = "$baseRoute?" +
            "$deviceCategoryIdArg={$deviceCategoryIdArg}&" +
            "$errorCodeArg={$errorCodeArg}"

    override val destination = "join_thread_network_fail_destination"

    /**
     * As a const, this value is inlined, so route can use it even though it is declared
     * afterwards.
     */
    private const val baseRoute = "join_thread_network_fail_route"

    /**
     * The device category id is a nullable string that defaults to null when absent; the error
     * code is read as an Int.
     */
    fun arguments(): List<NamedNavArgument> = listOf(
        navArgument(deviceCategoryIdArg) {
            type = NavType.StringType
            nullable = true
            defaultValue = null
        },
        navArgument(errorCodeArg) {
            type = NavType.IntType
        }
    )

    // Only the arguments that are set are appended to the route
    fun createRoute(deviceCategory: DeviceCategory?, errorCode: Int?): String {
        // For example, a category whose id is "x" with error code 3 gives
        // "join_thread_network_fail_route?deviceCategoryIdArg=x&errorCodeArg=3", and a null
        // category with code 3 gives "join_thread_network_fail_route?errorCodeArg=3".
        val url = StringBuilder(baseRoute)

        if (deviceCategory != null) {
            url.append("?${deviceCategoryIdArg}=${deviceCategory.id}")
        }
        if (errorCode != null) {
            // The first parameter added needs "?" and any later one needs "&".
            if (deviceCategory != null) {
                url.append("&")
            } else {
                url.append("?")
            }
            url.append("${errorCodeArg}=$errorCode")
        }
        return url.toString()
    }

    fun deviceCategory(navBackStackEntry: NavBackStackEntry): DeviceCategory? {
        val deviceCategory = navBackStackEntry.arguments?.getString(deviceCategoryIdArg)
        // A missing or blank id yields null without calling DeviceCategory.from.
        return if (deviceCategory.isNullOrBlank()) {
            null
        } else {
            DeviceCategory.from(deviceCategory)
        }
    }

    fun getErrorCode(entry: NavBackStackEntry): PairingErrorCode? {
        // The result is null only when the entry has no arguments bundle; otherwise the stored Int
        // goes to PairingErrorCode.from.
        return entry.arguments?.getInt(errorCodeArg).let {
            if (it == null) {
                null
            } else {
                PairingErrorCode.from(it)
            }
        }
    }
}

fun NavGraphBuilder.joinThreadNetworkFail(
    onExitPairing: () -> Unit
) {
    composable(
        route = JoinThreadNetworkFailNavigation.route,
        arguments = JoinThreadNetworkFailNavigation.arguments()
    ) {
        // Using the back stack entry as owner ties the view model to this destination's lifetime
        // and gives it that entry's SavedStateHandle.
        val viewModel: CancelPairingViewModel = viewModel(
            viewModelStoreOwner = it,
            factory = viewModelFactory {
                initializer {
                    NamiPairingViewModelModule.provideCancelPairingViewModel(
                        it.savedStateHandle
                    )
                }
            }
        )
        val deviceCategory = JoinThreadNetworkFailNavigation.deviceCategory(it)
        val errorCode = JoinThreadNetworkFailNavigation.getErrorCode(it)
        // Every link in this chain is optional, so nothing is composed unless a custom
        // join-failure route has been registered.
        NamiPairingRoutes.customRoute?.joinThreadNetworkFailRoute?.route?.invoke(
            viewModel,
            deviceCategory,
            errorCode,
            onExitPairing
        )
    }
}
