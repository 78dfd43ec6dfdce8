/*
 * Carries the rename-error screen's state across navigation. createRoute encodes zone name, error
 * code, message, device category and error devices into a route string, and the NavGraphBuilder
 * extension reads them back through the per-argument getters when the destination is composed.
 * Each argument name is both a route placeholder and a Bundle key, so route, arguments() and the
 * getters must share the same constants. The composable builds a view model scoped to the back
 * stack entry and an input holding navigation callbacks, then hands both to whichever custom route
 * NamiPairingRoutes supplies.
 */
package ai.nami.sdk.routing.pairing.ui.screens.devicename

import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.model.ErrorDeviceInZone
import ai.nami.sdk.pairing.model.PairingErrorCode
import ai.nami.sdk.routing.common.ErrorDevicesParameterType
import ai.nami.sdk.routing.common.NamiNavErrorDevicesParameter
import ai.nami.sdk.pairing.ui.navigation.NamiNavigationDestination
import android.net.Uri
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument
import ai.nami.sdk.pairing.viewmodels.di.NamiPairingViewModelModule
import ai.nami.sdk.pairing.viewmodels.renamedevice.RenameDeviceErrorViewModel
import ai.nami.sdk.routing.pairing.routing.NamiPairingRoutes
import ai.nami.sdk.routing.pairing.ui.screens.connectwifi.scanning.ScanningWifiNetworkNavigation
import ai.nami.sdk.routing.pairing.ui.screens.pairingpingpong.PairingPingPongNavigation
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * Navigation for the DeviceRenameError destination.
 */
internal object DeviceRenameErrorNavigation : NamiNavigationDestination {
    private const val baseRoute = "device_rename_error_route"

    const val errorCodeArg = "errorCodeArg"
    const val errorMessageArg = "errorMessageArg"
    const val zoneNameArg = "zoneNameArg"
    const val deviceCategoryIdArg = "deviceCategoryIdArg"
    const val errorDevicesArg = "errorDevicesArg"

    /**
     * The zone name sits in the path and must always be present. Everything after the question
     * mark is a query argument, so routes built without the optional ones still match this
     * pattern.
     */
    override val route = "$baseRoute/$zoneNameArg={$zoneNameArg}?$errorCodeArg={$errorCodeArg}&$errorMessageArg={$errorMessageArg}&$deviceCategoryIdArg={$deviceCategoryIdArg}&$errorDevicesArg={$errorDevicesArg}"
    override val destination = "device_rename_error_destination"

    /**
     * The types declared here govern parsing: errorCodeArg is read as an Int, and errorDevicesArg
     * is decoded by the custom ErrorDevicesParameterType.
     */
    fun arguments(): List<NamedNavArgument> = listOf(
        navArgument(errorCodeArg) { type = NavType.IntType },
        navArgument(errorMessageArg) {
            type = NavType.StringType
            nullable = true
        },
        navArgument(zoneNameArg) {
            type = NavType.StringType
            nullable = false
        },
        navArgument(deviceCategoryIdArg) {
            type = NavType.StringType
            nullable = true
            defaultValue = null
        },
        navArgument(errorDevicesArg) {
            type = ErrorDevicesParameterType()
            nullable = true
        },
    )

    fun createRoute(
        zoneName: String,
        pairingErrorCode: PairingErrorCode,
        errorMessage: String?,
        deviceCategory: DeviceCategory?,
        errorDevices: List<ErrorDeviceInZone>,
    ): String {
        // A null message is interpolated as the literal text null in the query below.
        val encodedErrorMessage = errorMessage?.let { Uri.encode(it) }
        // Uri.encode escapes spaces and reserved characters, so a zone named Living Room/Left
        // becomes Living%20Room%2FLeft and cannot split the path or the query.
        val encodedZoneName = Uri.encode(zoneName)
        val routeToCreate =
            StringBuilder("$baseRoute/$zoneNameArg=$encodedZoneName?$errorCodeArg=${pairingErrorCode.code}&$errorMessageArg=$encodedErrorMessage")

        /*
        Optional args
         */
        if (deviceCategory != null) {
            routeToCreate.append("&$deviceCategoryIdArg=${deviceCategory.id}")
        }
        // An empty list is left out entirely. errorDevices then returns an empty list, so omitting
        // the argument and sending no devices read back the same.
        if (errorDevices.isNotEmpty()) {
            // The parameter object is written into the route through string interpolation and read
            // back as a Parcelable by errorDevices.
            routeToCreate.append("&$errorDevicesArg=${NamiNavErrorDevicesParameter(errorDevices)}")
        }

        return routeToCreate.toString()
    }

    /**
     * A missing zone name is a hard failure: composing the destination throws instead of showing a
     * screen with no zone.
     */
    fun zoneName(navBackStackEntry: NavBackStackEntry): String {
        val zoneName = navBackStackEntry.arguments?.getString(zoneNameArg)

        // Only need to check if zoneName arg is not null. No need to check deviceCategory
        return if (zoneName != null) zoneName else {
            throw IllegalArgumentException("zoneName is required")
        }
    }

    fun errorCode(navBackStackEntry: NavBackStackEntry): PairingErrorCode {
        // Bundle.getInt yields 0 for a missing key, so the code is Unknown only when the whole
        // arguments bundle is null; otherwise 0 is passed to PairingErrorCode.from.
        val errorCode = navBackStackEntry.arguments?.getInt(errorCodeArg)
        return if (errorCode == null) {
            PairingErrorCode.Unknown
        } else {
            PairingErrorCode.from(errorCode)
        }
    }

    fun errorMessage(navBackStackEntry: NavBackStackEntry): String? {
        return navBackStackEntry.arguments?.getString(errorMessageArg)
    }

    fun deviceCategory(navBackStackEntry: NavBackStackEntry): DeviceCategory? {
        // Blank strings count as no category, so an empty query value yields null instead of
        // reaching DeviceCategory.from.
        return navBackStackEntry.arguments?.getString(deviceCategoryIdArg)?.takeUnless {
            it.isBlank()
        }?.let {
            DeviceCategory.from(it)
        }
    }

    fun errorDevices(entry: NavBackStackEntry): List<ErrorDeviceInZone> {
        val errorDevices =
            entry.arguments?.getParcelable<NamiNavErrorDevicesParameter>(errorDevicesArg)?.devices

        // A missing bundle, key or devices list all collapse to an empty list.
        return if (errorDevices == null) {
            listOf()
        } else {
            errorDevices
        }
    }
}

fun NavGraphBuilder.deviceRenameError(
    onBack: () -> Unit,
    onExitPairing: (PairingErrorCode) -> Unit,
    checkToGoRoute: (prevScreen: String, toScreen: String, prevScreenRoute: String, toScreenRoute: String) -> Unit
) {
    composable(route = DeviceRenameErrorNavigation.route, arguments = DeviceRenameErrorNavigation.arguments()) {
        val errorCode = DeviceRenameErrorNavigation.errorCode(it)
        val errorMessage = DeviceRenameErrorNavigation.errorMessage(it)
        val zoneName = DeviceRenameErrorNavigation.zoneName(it)
        val deviceCategory = DeviceRenameErrorNavigation.deviceCategory(it)
        val errorDevices = DeviceRenameErrorNavigation.errorDevices(it)

        // Passing the entry as the store owner keeps one view model per back stack entry. It is
        // created from that entry's SavedStateHandle on first use and reused on recomposition.
        val viewModel = viewModel<RenameDeviceErrorViewModel>(viewModelStoreOwner = it) {
            NamiPairingViewModelModule.provideRenameDeviceErrorViewModel(it.savedStateHandle)
        }

        // The Wi-Fi callback ignores its Boolean and ping-pong type. Both callbacks pass
        // checkToGoRoute this screen's route pattern, then the target route built with the
        // captured deviceCategory, then both destination names.
        val input = DeviceRenameErrorInput(
            pairingErrorCode = errorCode,
            errorMessage = errorMessage,
            zoneName = zoneName,
            errorDevices = errorDevices,
            deviceCategory = deviceCategory,
            onExitPairing = onExitPairing,
            onBack = onBack,
            onNavigateConnectWifiScreen = { _, deviceName, _ ->
                checkToGoRoute(
                    DeviceRenameErrorNavigation.route,
                    ScanningWifiNetworkNavigation.createRoute(deviceName, deviceCategory),
                    DeviceRenameErrorNavigation.destination,
                    ScanningWifiNetworkNavigation.destination
                )
            },
            onNavigatePingPongScreen = { deviceName, pingPongType ->
                checkToGoRoute(
                    DeviceRenameErrorNavigation.route,
                    PairingPingPongNavigation.createRoute(deviceName, deviceCategory, pingPongType),
                    DeviceRenameErrorNavigation.destination,
                    PairingPingPongNavigation.destination
                )
            }
        )

        // A custom route takes precedence. Without one, the deprecated route receives individual
        // fields but not the error devices or onExitPairing. If neither is configured, nothing is
        // rendered.
        with(NamiPairingRoutes) {
            customRoute?.deviceRenameErrorRoute?.route?.let { route ->
                route(viewModel, input)
            } ?: customRoute?.deviceRenameErrorRoute?.deprecatedRoute?.invoke(
                viewModel,
                input.pairingErrorCode,
                input.errorMessage,
                input.onBack,
                input.zoneName,
                input.deviceCategory,
                input.onNavigateConnectWifiScreen,
                input.onNavigatePingPongScreen
            )
        }
    }
}
