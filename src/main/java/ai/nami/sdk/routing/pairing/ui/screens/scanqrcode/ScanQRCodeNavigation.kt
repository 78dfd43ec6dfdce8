/*
 * Defines the navigation destination for the QR code scanning step of pairing: a route pattern
 * with placeholders, the typed arguments that fill them, a builder for concrete route strings, and
 * readers that pull each argument back out of a back stack entry. The scanQRCode extension
 * registers the destination in a graph, reads the arguments, builds a view model scoped to the
 * entry, and hands everything to a custom route when one is registered.
 */
package ai.nami.sdk.routing.pairing.ui.screens.scanqrcode

import android.net.Uri
import androidx.annotation.Keep
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument
import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.ui.navigation.NamiNavParameter
import ai.nami.sdk.routing.common.NamiNavParameterType
import ai.nami.sdk.pairing.ui.navigation.NamiNavigationDestination
import ai.nami.sdk.pairing.model.PairingErrorCode
import ai.nami.sdk.pairing.viewmodels.di.NamiPairingViewModelModule
import ai.nami.sdk.pairing.viewmodels.scanqrcode.ScanQRCodeViewModel
import ai.nami.sdk.routing.pairing.navigation.NamiNavigationBuilder
import ai.nami.sdk.routing.pairing.routing.NamiPairingRoutes
import ai.nami.sdk.routing.pairing.ui.screens.scandevice.ScanDeviceNavigation
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

object ScanQRCodeNavigation : NamiNavigationDestination {

    private const val baseRoute = "scanning_qr_code_route"

    @Keep
    const val placeIdArg = "placeIdArg"

    @Keep
    const val zoneIdArg = "zoneIdArg"

    @Keep
    const val roomIdArg = "roomIdArg"

    @Keep
    const val zoneNameArg = "zoneNameArg"

    @Keep
    const val deviceCategoryIdArg = "deviceCategoryId"

    @Keep
    const val countryCodeArg = "countryCodeArg"

    @Keep
    const val parametersArg = "parameters"

    /**
     * Placeholder names must match the names in arguments() and the keys the getters read; the
     * three ids and the zone name come before the '?', and the optional values after it, in the
     * layout createNavigationRoute writes.
     */
    override val route: String = "$baseRoute&$placeIdArg={$placeIdArg}" +
        "&$zoneIdArg={$zoneIdArg}" +
        "&$zoneNameArg={$zoneNameArg}" +
        "&$roomIdArg={$roomIdArg}" +
        "?$deviceCategoryIdArg={$deviceCategoryIdArg}" +
        "&$countryCodeArg={$countryCodeArg}" +
        "&$parametersArg={$parametersArg}" +
        "&shouldCancelPairingArg={shouldCancelPairingArg}"

    override val destination: String = "scanning_qr_code_destination"

    /**
     * The ids have no default and are not nullable, so navigation requires them; the zone name
     * falls back to an empty string, the category id and country code to null, and the cancel flag
     * to false, while parameters are parsed by the custom parameter type.
     */
    fun arguments(): List<NamedNavArgument> = listOf(
        navArgument(parametersArg) {
            type = NamiNavParameterType()
            nullable = true
        },
        navArgument("shouldCancelPairingArg") {
            type = NavType.BoolType
            defaultValue = false
        },
        navArgument(name = placeIdArg) { type = NavType.IntType },
        navArgument(name = zoneIdArg) { type = NavType.IntType },
        navArgument(name = roomIdArg) { type = NavType.IntType },
        navArgument(name = zoneNameArg) {
            type = NavType.StringType
            defaultValue = ""
        },
        navArgument(name = deviceCategoryIdArg) {
            type = NavType.StringType
            nullable = true
            defaultValue = null
        },
        navArgument("countryCodeArg") {
            type = NavType.StringType
            nullable = true
            defaultValue = null
        },
    )

    /**
     * Builds a concrete route in the same order as the pattern. For example, placeId 5, zoneId 2,
     * roomId 3 and zoneName "A B" with nothing else gives
     * scanning_qr_code_route&placeIdArg=5&zoneIdArg=2&zoneNameArg=A%20B&roomIdArg=3?shouldCancelPairingArg=false.
     */
    fun createNavigationRoute(
        placeId: Int = -1,
        zoneId: Int = -1,
        roomId: Int = -1,
        zoneName: String = "nami_core_sdk_default_zone_name",
        deviceCategory: DeviceCategory? = null,
        countryCode: String? = null,
        parameters: Map<String, String>? = null
    ): String {
        // Encoded because the name lands in the path; navigation decodes it when it is read.
        val zoneNameArgValue = Uri.encode(zoneName)
        return buildString {
            append(baseRoute)
            append("&$placeIdArg=$placeId")
            append("&$zoneIdArg=$zoneId")
            append("&$zoneNameArg=$zoneNameArgValue")
            append("&$roomIdArg=$roomId")
            // A null category or one with a blank id writes only the '?', so the next optional
            // value starts the query; otherwise the id is written with a trailing '&', as is each
            // later optional pair, because the cancel flag always comes last.
            if (deviceCategory?.id.isNullOrBlank()) {
                append("?")
            } else {
                append("?$deviceCategoryIdArg=${deviceCategory?.id}&")
            }
            // A null or blank country code is left out, so the argument takes its null default.
            if (!countryCode.isNullOrBlank()) {
                append("$countryCodeArg=${Uri.encode(countryCode)}&")
            }
            if (!parameters.isNullOrEmpty()) {
                // Parameters are left out when null or empty, and otherwise are written in
                // NamiNavParameter's string form.
                append("$parametersArg=${NamiNavParameter(parameters)}&")
            }
            // The cancel flag is always written as false by this builder.
            append("shouldCancelPairingArg=false")
        }
    }

    /**
     * getInt falls back to 0 when the key is absent, so the exception is thrown only when the
     * entry carries no arguments bundle.
     */
    fun getPlaceId(entry: NavBackStackEntry): Int =
        entry.arguments?.getInt(placeIdArg) ?: throw Exception("PlaceId is required.")

    /**
     * Same rule as getPlaceId: it throws only when there is no arguments bundle.
     */
    fun getZoneId(entry: NavBackStackEntry): Int =
        entry.arguments?.getInt(zoneIdArg) ?: throw Exception("ZoneId is required.")

    /**
     * Same rule as getPlaceId: it throws only when there is no arguments bundle.
     */
    fun getRoomId(entry: NavBackStackEntry): Int =
        entry.arguments?.getInt(roomIdArg) ?: throw Exception("RoomId is required.")

    /**
     * The argument defaults to an empty string, so in practice this throws only when the entry has
     * no arguments bundle.
     */
    fun getZoneName(entry: NavBackStackEntry): String {
        return entry.arguments?.getString(zoneNameArg)
            ?: throw IllegalStateException("zoneName is required")
    }

    /**
     * A missing or blank id maps to null; a non-blank id is resolved through DeviceCategory.from.
     */
    fun deviceCategory(entry: NavBackStackEntry): DeviceCategory? =
        entry.arguments?.getString(deviceCategoryIdArg)?.let {
            if (!it.isNullOrBlank()) {
                DeviceCategory.from(it)
            } else {
                null
            }
        }

    /**
     * A blank code becomes null; any other code is passed through Uri.decode before it is
     * returned.
     */
    fun getCountryCode(entry: NavBackStackEntry): String? =
        entry.arguments?.getString("countryCodeArg")?.let {
            if (!it.isNullOrBlank()) {
                Uri.decode(it)
            } else {
                null
            }
        }

    /**
     * Returns null when no parameters were written into the route.
     */
    fun getParameters(entry: NavBackStackEntry): Map<String, String>? =
        entry.arguments?.getParcelable<NamiNavParameter>(parametersArg)?.params
}

internal fun NavGraphBuilder.scanQRCode(
    onBack: () -> Unit,
    onExitPairing: (PairingErrorCode) -> Unit,
    onParameterGot: (Map<String, String>) -> Unit,
    checkToGoRoute: (String, String, String, String) -> Unit
) {
    composable(
        route = ScanQRCodeNavigation.route,
        arguments = ScanQRCodeNavigation.arguments()
    ) {
        // Arguments are read from the entry on every composition, and the getters above throw if
        // the entry has no arguments.
        val placeId = ScanQRCodeNavigation.getPlaceId(it)
        val zoneId = ScanQRCodeNavigation.getZoneId(it)
        val roomId = ScanQRCodeNavigation.getRoomId(it)
        val zoneName = ScanQRCodeNavigation.getZoneName(it)
        val countryCode = ScanQRCodeNavigation.getCountryCode(it)
        val category = ScanQRCodeNavigation.deviceCategory(it)
        val parameters = ScanQRCodeNavigation.getParameters(it)
        // The callback is invoked in the composable body, so it runs again on each recomposition
        // while parameters are present.
        if (parameters != null) {
            onParameterGot.invoke(parameters)
        }
        val isCancelled = NamiNavigationBuilder.isShouldCancelPairing(it)
        // Passing the entry as the store owner scopes the view model to this back stack entry, and
        // the factory gives it the entry's saved state handle.
        val viewModel: ScanQRCodeViewModel = viewModel(
            viewModelStoreOwner = it,
            factory = viewModelFactory {
                initializer {
                    NamiPairingViewModelModule.provideScanQRCodeViewModel(
                        it.savedStateHandle
                    )
                }
            }
        )
        val input = ScanQRCodeInput(
            isCancelled,
            placeId,
            zoneId,
            roomId,
            zoneName,
            category,
            countryCode
        )
        // If no custom route or QR code route is registered, the null-checked call chain renders
        // nothing for this destination.
        NamiPairingRoutes.customRoute?.scanQRCodeRoute?.route?.invoke(
            viewModel,
            input,
            onBack,
            onExitPairing,
            {
                // The value the screen passes in is combined with the category to build the scan
                // device route; checkToGoRoute receives the current route pattern, that target
                // route and both destination names.
                checkToGoRoute(
                    ScanQRCodeNavigation.route,
                    ScanDeviceNavigation.createRoute(category, it),
                    ScanQRCodeNavigation.destination,
                    ScanDeviceNavigation.destination
                )
            }
        )
    }
}
