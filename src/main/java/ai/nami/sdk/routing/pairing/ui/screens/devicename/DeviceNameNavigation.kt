/*
 * Builds and reads the device-name screen's navigation route. createNavigationRoute fills the
 * query-string template held in route, arguments() tells Navigation how to type each placeholder,
 * and the getters read the values back from the back stack entry. The deviceName graph extension
 * registers the destination, reads those arguments and builds a RenameDeviceViewModel from the
 * entry's saved state. It then hands everything to the custom composable in NamiPairingRoutes, if
 * one is set. Its onGoNext callback builds the renaming route from the chosen name and passes both
 * routes and both destinations to checkToGoRoute.
 */
package ai.nami.sdk.routing.pairing.ui.screens.devicename

import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.model.PairingErrorCode
import ai.nami.sdk.pairing.viewmodels.di.NamiPairingViewModelModule
import ai.nami.sdk.pairing.viewmodels.renamedevice.RenameDeviceViewModel
import ai.nami.sdk.pairing.ui.navigation.NamiNavParameter
import ai.nami.sdk.routing.common.NamiNavParameterType
import ai.nami.sdk.routing.pairing.navigation.NamiNavigationBuilder
import ai.nami.sdk.pairing.ui.navigation.NamiNavigationDestination
import ai.nami.sdk.routing.pairing.routing.NamiPairingRoutes
import android.net.Uri
import androidx.annotation.Keep
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

/** This file contains all the necessary navigation methods to move from existing screen to name device screen. */
@Suppress("kotlin:S6315")
object DeviceNameNavigation: NamiNavigationDestination {
    @Keep
    const val parametersArg = "parameters"
    @Keep
    const val zoneNameArg = "zoneNameArg"
    @Keep
    const val productIdArg = "productIdArg"
    @Keep
    const val deviceCategoryIdArg = "deviceCategoryIdArg"
    @Keep
    const val defaultDeviceNameArg = "defaultDeviceNameArg"
    private const val baseRoute = "device_name_route"
    /**
     * Every argument is a query parameter; shouldCancelPairingArg is written as a literal rather
     * than a constant, so the same spelling must be kept here, in arguments() and in
     * createNavigationRoute.
     */
    override val route = "$baseRoute" +
            "?$defaultDeviceNameArg={$defaultDeviceNameArg}" +
            "&$zoneNameArg={$zoneNameArg}" +
            "&$productIdArg={$productIdArg}" +
            "&$deviceCategoryIdArg={$deviceCategoryIdArg}" +
            "&$parametersArg={$parametersArg}" +
            "&shouldCancelPairingArg={shouldCancelPairingArg}"
    override val destination = "device_name_destination"

    /** This method adds the arguments to the [DeviceNameNavigation.route]. */
    fun arguments() = listOf(
        navArgument(parametersArg) {
            type = NamiNavParameterType()
            nullable = true
        },
        navArgument(zoneNameArg) {
            type = NavType.StringType
            nullable = true
        },
        navArgument(productIdArg) {
            // Non-nullable Int with no default, so every route to this screen must carry a product
            // id; createNavigationRoute always writes one.
            type = NavType.IntType
            nullable = false
        },
        navArgument("shouldCancelPairingArg") {
            type = NavType.BoolType
            defaultValue = false
        },
        navArgument(defaultDeviceNameArg) {
            type = NavType.StringType
            nullable = false
        },
        navArgument(deviceCategoryIdArg) {
            // The null default lets routes leave the category out entirely when no category is
            // known.
            type = NavType.StringType
            nullable = true
            defaultValue = null
        },
    )

    /** This method creates the actual [DeviceNameNavigation.route] filled with values. */
    fun createNavigationRoute(
        defaultDeviceName: String,
        zoneName: String,
        productId: Int,
        parameters: Map<String, String>? = null,
        deviceCategory: DeviceCategory?,
    ): String {
        // Percent-encoding keeps names containing spaces, '&' or '=' from splitting the query
        // string; for example "Living Room" becomes "Living%20Room".
        val encodedZoneName = Uri.encode(zoneName)
        val encodedDefaultDeviceName = Uri.encode(defaultDeviceName)
        val navigationRouteBuilder = StringBuilder(
            "$baseRoute?$defaultDeviceNameArg=$encodedDefaultDeviceName" +
                    "&$zoneNameArg=$encodedZoneName" +
                    "&$productIdArg=$productId"
        )
        // Add the device category id to the navigation
        if (deviceCategory != null) {
            // Left out when null, so the argument falls back to its null default and
            // deviceCategory() returns null.
            navigationRouteBuilder.append("&$deviceCategoryIdArg=${deviceCategory.id}")
        }
        // Add all the parameters to the navigation.
        if (parameters?.isNotEmpty() == true) {
            val namiNavParameter = NamiNavParameter(parameters)
            // The holder is interpolated through its toString(), and NamiNavParameterType in
            // arguments() turns it back into a NamiNavParameter on arrival; a null or empty map
            // adds nothing, leaving the argument null.
            navigationRouteBuilder.append("&$parametersArg=$namiNavParameter")
        }
        // Routes built by this method always start with pairing cancellation off.
        return navigationRouteBuilder.append("&shouldCancelPairingArg=false").toString()
    }

    // Since product id is needed to go to rename screen, it is necessary to have id here as well
    // no need to nullable
    fun getProductId(backStackEntry: NavBackStackEntry): Int = backStackEntry.arguments?.getInt(
        productIdArg
    ) ?: throw IllegalStateException("productId is required")

    // Zone name cannot be nullable as well
    fun getZoneName(backStackEntry: NavBackStackEntry): String = backStackEntry.arguments?.getString(
        zoneNameArg
    ) ?: throw IllegalStateException("zoneName is required")

    /**
     * Throws if the value is absent; as a non-nullable argument without a default, it is expected
     * in every route that reaches this screen.
     */
    fun getDefaultDeviceName(backStackEntry: NavBackStackEntry) = backStackEntry.arguments?.getString(
        defaultDeviceNameArg
    ) ?: throw IllegalStateException("default device name is required.")

    /**
     * Returns null, not an empty map, when no parameters were sent.
     */
    fun getParameters(
        backStackEntry: NavBackStackEntry,
    ): Map<String, String>? = backStackEntry.arguments?.getParcelable<NamiNavParameter?>(
        parametersArg
    )?.params

    fun deviceCategory(backStackEntry: NavBackStackEntry): DeviceCategory? {
        val deviceIdCategory = backStackEntry.arguments?.getString(deviceCategoryIdArg)
        // A blank value, such as an empty "deviceCategoryIdArg=", is treated the same as a missing
        // one.
        return if (deviceIdCategory == null || deviceIdCategory.isBlank()) {
            null
        } else {
            DeviceCategory.from(deviceIdCategory)
        }
    }
}

/** Extension method for [NavGraphBuilder] to add the [DeviceNameNavigation.route] destination to the navigation graph. */
internal fun NavGraphBuilder.deviceName(
    onBack: () -> Unit,
    onExitPairing: (pairingErrorCode: PairingErrorCode) -> Unit,
    checkToGoRoute: (String, String, String, String) -> Unit,
) {
    composable(
        route = DeviceNameNavigation.route,
        arguments = DeviceNameNavigation.arguments()
    ) { backStackEntry ->
        val shouldCancelPairing =
            NamiNavigationBuilder.isShouldCancelPairing(backStackEntry)
        // Each required getter throws IllegalStateException when its argument is missing, so a
        // malformed route fails here instead of drawing the screen.
        val productId = DeviceNameNavigation.getProductId(backStackEntry)
        val zoneName = DeviceNameNavigation.getZoneName(backStackEntry)
        val defaultDeviceName = DeviceNameNavigation.getDefaultDeviceName(backStackEntry)
        val deviceCategory = DeviceNameNavigation.deviceCategory(backStackEntry)
        // Get name device view model
        val viewModel = viewModel<RenameDeviceViewModel>(backStackEntry, factory = viewModelFactory { addInitializer(
            RenameDeviceViewModel::class) { NamiPairingViewModelModule.provideRenameDeviceViewModel(backStackEntry.savedStateHandle) }
        }, extras = backStackEntry.defaultViewModelCreationExtras
        )
        // When no custom route is configured, the safe calls make this destination draw nothing.
        NamiPairingRoutes.customRoute?.deviceNameRoute?.route?.invoke(
            viewModel,
            defaultDeviceName,
            deviceCategory,
            productId,
            shouldCancelPairing,
            onExitPairing,
            onBack,
            remember(
                zoneName, productId, deviceCategory, checkToGoRoute,
            ) {
                { newName: String ->
                    val renameDeviceRoute = RenamingDeviceNavigation.createRoute(
                        zoneName = zoneName,
                        productId = productId,
                        deviceName = newName,
                        deviceCategory = deviceCategory,
                    )
                    // Argument order is the current route template, the filled renaming route, the
                    // current destination, then the next destination.
                    checkToGoRoute(
                        DeviceNameNavigation.route,
                        renameDeviceRoute,
                        DeviceNameNavigation.destination,
                        RenamingDeviceNavigation.destination
                    )
                }
            }
        )
    }
}
